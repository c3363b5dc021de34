package injection

import di.SingletonComponentImpl
import remote.ControllerNormalFragmentInjector

/**
 * The hand-written form of Hilt's FragmentCImpl: a fragment component that reaches the
 * application's singleton component.
 */
class FragmentComponentImpl(val singletonComponent: SingletonComponentImpl) : ControllerNormalFragmentInjector

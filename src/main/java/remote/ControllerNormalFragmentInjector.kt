package remote

/**
 * The hand-written form of Hilt's ControllerNormalFragment_GeneratedInjector: the fragment
 * component the remote screen casts its generated component to.
 */
interface ControllerNormalFragmentInjector

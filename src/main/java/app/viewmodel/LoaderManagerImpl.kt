package app.viewmodel

import androidx.lifecycle.LifecycleOwner as v
import androidx.lifecycle.ViewModelProvider as ModelProvider
import androidx.lifecycle.ViewModelStore as d0_2
import androidx.loader.app.AppUpdateStateMachine

class LoaderManagerImpl(private val _owner: v, store: d0_2) :
    AppUpdateInfo() {

    /**
     * Requests the AppUpdateStateMachine from store through FACTORY with kind 0.
     */
    init {
        val mAppUpdateStateMachine: AppUpdateStateMachine =
            ModelProvider(store, AppUpdateStateMachine.FACTORY)
                .get(AppUpdateStateMachine::class.java)
    }

    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")
        var name = _owner.javaClass.simpleName
        // simpleName is empty for anonymous classes, so the name after the last dot is used
        // instead: "a.b.Main$1" gives "Main$1".
        if (name.length <= 0) {
            name = _owner.javaClass.name
            val end = name.lastIndexOf('.')
            if (end > 0) {
                name = name.substring(end + 1)
            }
        }
        sb.append(name)
        sb.append('{')
        sb.append(Integer.toHexString(System.identityHashCode(_owner)))
        sb.append("}}")
        return sb.toString()
    }
}

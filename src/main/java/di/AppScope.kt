package di

import com.bridaren.casttotv.MyApplication

/** Hilt's MyApplication_GeneratedInjector: the application's injector, which the singleton component implements. */
interface AppScope {
    /**
     * MyApplication has no injected fields, so the implementation does nothing.
     */
    fun injectMyApplication(application: MyApplication)
}

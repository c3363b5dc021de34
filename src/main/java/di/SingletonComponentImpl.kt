package di

import android.app.Application
import com.bridaren.casttotv.MyApplication

/**
 * The hand-written Hilt singleton component of the application (what Hilt generates as
 * DaggerMyApplication_HiltComponents_SingletonC); MyApplication has no injected fields.
 */
class SingletonComponentImpl(val application: Application) : AppScope {
    override fun injectMyApplication(application: MyApplication) {
    }
}

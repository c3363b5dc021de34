package app.viewmodel

import androidx.fragment.app.c0_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.a0_2
import models.RetainedModel

// 按 kind 创建对应的实例
class ViewModelFactory(private val kind: Int) : a0_2 {

    /**
     * modelClass is ignored and kind alone decides, so a mismatched T fails at the caller.
     */
    override fun <T : Y_2> a(modelClass: Class<T>): T {
        return when(kind) {
            0 -> AppUpdateStateMachine() as T
            1 -> RetainedModel() as T
            else -> c0_2(true) as T
        }
    }
}

package com.bridaren.casttotv.presentation.ui.lockscreen

import android.app.KeyguardManager
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import app.lockscreen.alarm.AlarmScheduler
import base.BaseActivity
import com.bridaren.casttotv.R
import app.binding.NotifyLockScreenBinding
import app.admob.TaskDispatcher
import app.lockscreen.LockScreenClickListener
import app.lockscreen.SystemUiVisibilityListener
import locksettings.LockScreenType
import java.util.Calendar

class NotifyLockScreenActivity : BaseActivity<NotifyLockScreenBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater) = NotifyLockScreenBinding.inflate(layoutInflater)

    override fun setupViews() {
        val lockScreenTypeValue = settings.lockScreenType
        val lockScreenType = LockScreenType.entries.find { it.value == lockScreenTypeValue } ?: LockScreenType.LOCK_FIRST_TYPE
        when (lockScreenType) {
            LockScreenType.LOCK_FIRST_TYPE -> {
                binding.bannerImg.setImageResource(R.drawable.ic_fake_banner_1)
                binding.nameApp.text = getString(R.string.dummy_content_second)
                binding.description.text = getString(R.string.dummy_content)
            }

            LockScreenType.LOCK_SECOND_TYPE -> {
                binding.bannerImg.setImageResource(R.drawable.ic_fake_banner_2)
                binding.nameApp.text = getString(R.string.dummy_content_second_2)
                binding.description.text = getString(R.string.dummy_content_2)
            }

            LockScreenType.LOCK_THREE_TYPE -> {
                binding.bannerImg.setImageResource(R.drawable.ic_fake_banner_3)
                binding.nameApp.text = getString(R.string.dummy_content_second_3)
                binding.description.text = getString(R.string.dummy_content_3)
            }

            LockScreenType.LOCK_FOUR_TYPE -> {
                binding.bannerImg.setImageResource(R.drawable.ic_fake_banner_4)
                binding.nameApp.text = getString(R.string.dummy_content_second_4)
                binding.description.text = getString(R.string.dummy_content_4)
            }

            LockScreenType.LOCK_FIFTH_TYPE -> {
                binding.bannerImg.setImageResource(R.drawable.ic_fake_banner_5)
                binding.nameApp.text = getString(R.string.dummy_content_second_5)
                binding.description.text = getString(R.string.dummy_content_5)
            }
        }
        AlarmScheduler.scheduleNextAlarm(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }

        val keyguardManager =
            getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AlarmScheduler.scheduled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(false)
            setTurnScreenOn(false)
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            val calendar = Calendar.getInstance()
            Handler(Looper.getMainLooper()).postDelayed(
                TaskDispatcher(
                    calendar,
                    13,
                    this
                ), 1000L
            )

            rootLayout.setOnClickListener(LockScreenClickListener(this@NotifyLockScreenActivity, 1))
            unlockBg.setOnClickListener(LockScreenClickListener(this@NotifyLockScreenActivity, 2))
            description.setOnClickListener(LockScreenClickListener(this@NotifyLockScreenActivity, 0))
        }

        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.statusBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this@NotifyLockScreenActivity.window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
            @Suppress("DEPRECATION")
            window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        }
    }
}

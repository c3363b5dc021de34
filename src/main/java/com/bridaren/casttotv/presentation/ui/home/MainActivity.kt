package com.bridaren.casttotv.presentation.ui.home

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bridaren.casttotv.R
import util.LocaleHelper
import util.LockScreenSettings

/**
 * Host of the cast screens: its layout holds the nav host of the cast graph (start HomeFragment)
 * and fragmentHost, where SettingFragment places its pages by hand. The saved language applies, as on
 * the other screens, so the settings' language change shows once the activity is recreated.
 */
class MainActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // The language is read on every attach, so recreate() after a change wraps the new context
        // in it.
        super.attachBaseContext(LocaleHelper.wrap(newBase, LockScreenSettings().language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}

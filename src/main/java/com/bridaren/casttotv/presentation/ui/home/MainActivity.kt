package com.bridaren.casttotv.presentation.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bridaren.casttotv.R

/**
 * Host of the cast screens: its layout holds the nav host of the cast graph (start HomeFragment)
 * and fragmentHost, where SettingFragment places its pages by hand.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}

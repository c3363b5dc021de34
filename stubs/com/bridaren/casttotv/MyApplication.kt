// Build-order placeholder for the app's own com/bridaren/casttotv/MyApplication.kt, which waits outside the build for its ad, attribution and analytics SDKs: a plain Application, so that PreferenceStore (application: MyApplication) compiles. Delete this file when MyApplication.kt joins compiled.sources.
package com.bridaren.casttotv

import android.app.Application

class MyApplication : Application()

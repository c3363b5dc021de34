package com.bridaren.casttotv.presentation.ui.setting

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.data.LanguageManager
import app.ui.language.LanguageAdapter

/**
 * Leaves this settings screen: a screen opened over the activity's fragment host is removed from
 * it (a pop of the activity's back stack would go to the nav host, the primary navigation fragment,
 * and leave the settings instead), the settings destination itself is popped from the graph.
 */
fun Fragment.backToGlobal() {
    val activityManager = requireActivity().supportFragmentManager
    // An identity check: only a fragment added straight to the activity's manager is removed by
    // hand.
    if (parentFragmentManager === activityManager) {
        // commit is asynchronous, so the fragment is still attached when this returns.
        activityManager.beginTransaction().remove(this).commit()
    } else {
        NavHostFragment.findNavController(this).popBackStack()
    }
}

/**
 * Opens a settings child screen in the activity's container; its own back removes it.
 */
fun Fragment.backToGlobal(containerId: Int, fragment: Fragment) {
    // This uses add, not replace, so the settings screen stays underneath. There is no
    // addToBackStack, so the fragment manager's back does not undo it and the child removes
    // itself.
    requireActivity().supportFragmentManager.beginTransaction()
        .add(containerId, fragment)
        .commit()
}

/**
 * Shares the app's store link as plain text through the system chooser.
 */
fun Fragment.share(context: Context?) {
    // A null context does nothing.
    context ?: return
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
    // A null title lets the system chooser show its default title.
    context.startActivity(Intent.createChooser(intent, null))
}

/**
 * Opens the app's page in the Play Store app, or in the browser when there is no store app.
 */
fun Fragment.reviewApp(context: Context?) {
    context ?: return
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
        )
    }
}

/**
 * Saves the language chosen in the list and recreates the activity, so that its screens load in
 * that language. Nothing happens when no language is chosen.
 */
fun LanguageSettingFragment.applyLanguage() {
    // The cast requires the list's adapter to be a LanguageAdapter.
    val item = (binding.rcvLanguage.adapter as LanguageAdapter).getSelectedItem() ?: return
    LanguageManager.setLanguage(requireContext(), item.code)
    requireActivity().recreate()
}

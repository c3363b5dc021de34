/*
 * Reads the IAB TCF consent strings kept under the IABTCF keys in the preferences file named after
 * the package plus _preferences, and turns the first purpose flag into a yes or no.
 * checkConsentResult is a plain check. hasPurposeConsent also hands the counts of granted purpose
 * and vendor entries to FirebaseAnalytics under ump_consent_result_status.
 */
package app.admob;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.bridaren.casttotv.presentation.ui.splash.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class ConsentStatus {
    public static boolean checkConsentResult(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        Log.d("AdsConsentManager", "consentResult: " + purposeConsents);

        // With no stored string the answer is true; otherwise only a leading '1' counts, so "1011"
        // gives true and "0111" gives false.
        boolean isEmpty = purposeConsents.isEmpty();
        if (!isEmpty) {
            char item = purposeConsents.charAt(0);
            return String.valueOf(item).equals("1");
        }
        return true;
    }

    public static boolean hasPurposeConsent(SplashActivity activity) {
        String firstChar;
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        String vendorConsents = prefs.getString("IABTCF_VendorConsents", "");

        // Example: "1101" has length 4 and length 1 after every '1' is removed, so the purpose
        // count is 3.
        Bundle bundle = new Bundle();
        // number of granted ('1') entries in each consent string
        bundle.putInt(
                "ump_manage_opt_purpose_consent", purposeConsents.length() - purposeConsents.replace("1", "").length()
        );
        bundle.putInt(
                "ump_manage_opt_vendor_consent", vendorConsents.length() - vendorConsents.replace("1", "").length()
        );

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        analytics.a(bundle, "ump_consent_result_status");

        // Unlike checkConsentResult, an empty purpose string keeps -1 here and gives false. A
        // first character that is not a digit makes parseInt throw NumberFormatException.
        int consentValue = -1;
        if (!purposeConsents.isEmpty()) {
            firstChar = String.valueOf(purposeConsents.charAt(0));
        } else {
            firstChar = null;
        }
        if (firstChar != null) {
            consentValue = Integer.parseInt(firstChar);
        }
        if (consentValue == 1) {
            return true;
        } else {
            return false;
        }
    }
}

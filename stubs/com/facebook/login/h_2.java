package com.facebook.login;

import androidx.fragment.app.DialogFragment;

/** Stand-in for the Facebook SDK's device-login DeviceAuthDialog as R8 left it: o() = onCancel, which closes the dialog. */
public class h_2 extends DialogFragment {
  public void o() {
    dismissAllowingStateLoss();
  }
}

package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the Facebook SDK's WebDialog: a plain dialog (cancel() closes it). */
public class WebDialog extends Dialog {
  public WebDialog(Context context) {
    super(context);
  }
}

package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Stand-in for Material's package-private DateFormatTextWatcher as R8 left it: the text field
 * (a), its date format (c) and the hook run after an invalid-format error is set (a()).
 */
public class g_2 {
  public final TextInputLayout a;
  public final DateFormat c;

  public g_2(TextInputLayout a, DateFormat c) {
    this.a = a;
    this.c = c;
  }

  /** Called once the error is shown; the watcher itself does nothing more. */
  public void a() {}
}

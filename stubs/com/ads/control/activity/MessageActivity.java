// Stand-in for the AzAds ad module's MessageActivity (com.ads.control): only its view binding A,
// whose c is the progress bar and d the message text.
package com.ads.control.activity;

import android.app.Activity;
import android.view.View;

public class MessageActivity extends Activity {
  public Binding A;

  /** The activity's view binding as R8 left it. */
  public static final class Binding {
    public View c;
    public View d;
  }
}

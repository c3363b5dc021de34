package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/** Stand-in for the AzAds ad module's "loading ad" dialog, a plain Dialog with a spinner shown while a full-screen ad is about to show. */
public final class UpdateInstallStateHolder extends Dialog {
  public UpdateInstallStateHolder(Context context, int kind, byte marker) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new ProgressBar(getContext()));
  }
}

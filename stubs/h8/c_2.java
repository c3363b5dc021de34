package h8;

import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;

/** Stand-in for Material's package-private ClearTextEndIconDelegate as R8 left it: i = the edited field, q() = refresh the end icon. */
public class c_2 {
  public final TextInputLayout layout;
  public EditText i;

  public c_2(TextInputLayout layout) {
    this.layout = layout;
    this.i = layout.getEditText();
  }

  public void q() {
    layout.refreshEndIconDrawableState();
  }
}

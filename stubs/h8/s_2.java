package h8;

import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;

/** Stand-in for Material's package-private PasswordToggleEndIconDelegate as R8 left it: f = the edited field, q() = refresh the end icon. */
public class s_2 {
  public final TextInputLayout layout;
  public EditText f;

  public s_2(TextInputLayout layout) {
    this.layout = layout;
    this.f = layout.getEditText();
  }

  public void q() {
    layout.refreshEndIconDrawableState();
  }
}

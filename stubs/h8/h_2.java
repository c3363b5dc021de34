package h8;

import android.widget.AutoCompleteTextView;

/** Stand-in for Material's package-private DropdownMenuEndIconDelegate as R8 left it: u() shows the dropdown, or hides it when showing. */
public class h_2 {
  public final AutoCompleteTextView autoCompleteTextView;

  public h_2(AutoCompleteTextView autoCompleteTextView) {
    this.autoCompleteTextView = autoCompleteTextView;
  }

  public void u() {
    if (autoCompleteTextView.isPopupShowing()) {
      autoCompleteTextView.dismissDropDown();
    } else {
      autoCompleteTextView.showDropDown();
    }
  }
}

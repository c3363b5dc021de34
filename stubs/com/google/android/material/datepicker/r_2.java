package com.google.android.material.datepicker;

import android.widget.Button;
import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;

/**
 * Stand-in for MaterialDatePicker as R8 left it, whose fields and helpers are private there: Q = the
 * confirm button, O = the header toggle, D = the input mode (0 calendar, 1 text), m() = the date
 * selector (v() = isSelectionComplete), q() = the toggle's description for the mode, p() = show the
 * picker of the mode (here: only the toggle's state).
 */
public class r_2 {
  public Button Q;
  public CheckableImageButton O;
  public int D;
  private final DateSelector<?> selector;

  public r_2(Button confirmButton, CheckableImageButton headerToggle, DateSelector<?> selector) {
    this.Q = confirmButton;
    this.O = headerToggle;
    this.selector = selector;
  }

  public Selection m() {
    return new Selection(selector);
  }

  public void q(CheckableImageButton toggle) {
    toggle.setContentDescription(toggle.getContext().getString(D == 1
        ? R.string.mtrl_picker_toggle_to_calendar_input_mode
        : R.string.mtrl_picker_toggle_to_text_input_mode));
  }

  public void p() {
    O.setChecked(D == 1);
  }

  public static final class Selection {
    private final DateSelector<?> selector;

    Selection(DateSelector<?> selector) {
      this.selector = selector;
    }

    public boolean v() {
      return selector.isSelectionComplete();
    }
  }
}

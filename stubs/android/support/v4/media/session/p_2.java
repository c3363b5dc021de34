// Stands in for an R8-merged class that the how-to row binding (app.binding.RelativeRowBinding) holds as its four buttons: a plain button view.
package android.support.v4.media.session;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

public class p_2 extends AppCompatButton {
    public p_2(Context context) {
        super(context);
    }
}

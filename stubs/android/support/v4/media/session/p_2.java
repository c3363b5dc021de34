// Stands in for an R8-merged class that the how-to row binding (app.binding.RelativeRowBinding) holds as its four buttons: a plain button view;
// its static n is MediaSessionCompat.ensureClassLoader, which TypedDelegate's metadata copy calls.
package android.support.v4.media.session;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

public class p_2 extends AppCompatButton {
    public p_2(Context context) {
        super(context);
    }

    public static void n(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(p_2.class.getClassLoader());
        }
    }
}

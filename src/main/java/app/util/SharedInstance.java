/*
 * Single shared ViewModelProvider.Factory, reached through INSTANCE.
 */
package app.util;

import androidx.lifecycle.ViewModelProvider;

public final class SharedInstance implements ViewModelProvider.Factory {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

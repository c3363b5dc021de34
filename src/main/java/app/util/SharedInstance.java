package app.util;

import viewmodel.ViewModelFactory;

/**
 * Single shared factory instance.
 */
public final class SharedInstance implements ViewModelFactory {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

package com.google.android.material.carousel;

/** Stands in for Material's CarouselLayoutManager (newer than the Material 1.6.0 served here): its refresh runnable as R8 named it (o0);
 * no screen of the app uses a carousel. */
public class CarouselLayoutManager {
    public void o0() {
    }
}

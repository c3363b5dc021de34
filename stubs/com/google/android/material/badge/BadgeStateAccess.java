// Stands in for Material's BadgeState.State as R8 left it in the app (fields a to D, read in the
// order of that newer Material's writeToParcel); Material 1.6.0, the one served here, keeps other
// private fields, so TypedParcelableCreator's kind 9 fills this holder instead.
package com.google.android.material.badge;

import java.util.Locale;

public final class BadgeStateAccess {
    private BadgeStateAccess() {
    }

    public static final class State {
        public int a;
        public Integer b;
        public Integer c;
        public Integer d;
        public Integer e;
        public Integer f;
        public Integer g;
        public Integer h;
        public int i;
        public String j;
        public int k;
        public int l;
        public int m;
        public Locale n;
        public String o;
        public String p;
        public int q;
        public Integer s;
        public Boolean t;
        public Integer u;
        public Integer v;
        public Integer w;
        public Integer x;
        public Integer y;
        public Integer z;
        public Integer A;
        public Integer B;
        public Integer C;
        public Boolean D;

        public State(int kind) {
        }
    }
}

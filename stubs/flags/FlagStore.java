package flags;

import com.google.android.gms.internal.ads.A7_2;

/** Stands in for the Mobile Ads SDK's internal flag store (not rebuilt): every flag reads its default value. */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Reader reader = new Reader();

    /** Reads a flag. */
    public static final class Reader {
        public Object read(A7_2 flag) {
            return flag.getDefaultValue();
        }
    }
}

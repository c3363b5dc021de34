package y7;

/** Stands in for Google Analytics for Firebase's internal shared preferences (zzha) as the merged session tracker reads them:
 * whether a new session is due (O), its start flag (n), last time (r), session id (s) and first-open referrer (x). Analytics is
 * not rebuilt: no session is ever due. */
public class Prefs {
    public final Flag n = new Flag();
    public final LongValue r = new LongValue();
    public final LongValue s = new LongValue();
    public final StringValue x = new StringValue();

    public boolean O(long timeMillis) {
        return false;
    }

    /** A stored flag. */
    public static class Flag {
        private boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    /** A stored number. */
    public static class LongValue {
        public long value;

        public void e(long value) {
            this.value = value;
        }
    }

    /** A stored text. */
    public static class StringValue {
        public String value;

        public String s() {
            return value;
        }
    }
}

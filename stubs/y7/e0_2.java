package y7;

/** Stands in for Google Analytics for Firebase's internal scion (as R8 named it): h = whether it is enabled (never, as Analytics is
 * not rebuilt), m = its session holder. */
public class e0_2 {
    public boolean h() {
        return false;
    }

    public Session m() {
        return new Session();
    }

    /** The scion's session state; T starts a new one. */
    public static class Session {
        public void T() {
        }
    }
}

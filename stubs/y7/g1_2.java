package y7;

/** Stands in for Google Analytics for Firebase's internal session tracker service as R8 left it: K/R = thread checks, I = prefs,
 * C1 = logger, L = event logger, b_3 = the scion. */
public class g1_2 implements H4.f {
    private final Logs logs = new Logs();
    private final Prefs prefs = new Prefs();
    private final Events events = new Events();
    public Object b_3 = new e0_2();

    public void K() {
    }

    public void R() {
    }

    public Prefs I() {
        return prefs;
    }

    @Override
    public Logs C1() {
        return logs;
    }

    public Events L() {
        return events;
    }
}

package y7;

/** Stands in for a Google Analytics for Firebase internal component (as R8 named it) whose logger the merged log call writes to. */
public class Y_2 implements H4.f {
    private final Logs logs = new Logs();

    @Override
    public Logs C1() {
        return logs;
    }
}

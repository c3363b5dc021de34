package scheduling;

/** Stands in for an R8-merged library clock that TypedDelegate's kind-20 constructor takes and does not keep. */
public class Clock {
}

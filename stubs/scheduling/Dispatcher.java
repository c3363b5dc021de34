package scheduling;

/** Stands in for an R8-merged library dispatcher that TypedDelegate's kind-20 constructor keeps. */
public class Dispatcher {
}

package Ha;

/** Stands in for an R8-renamed function type that DataStore's ReplaceFileCorruptionHandler keeps as its produceNewData. */
public interface j_2 {
}

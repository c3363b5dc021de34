package app.payload;

/** Stands in for an R8-merged library payload source that the merged class keeps (kind 15). */
public class PayloadSource {
}

package r3;

/** Stands in for an R8-merged Glide engine handler type. */
public class k {
}

package p3;

/** Stands in for Glide's Options as R8 named it. */
public class i_2 {
}

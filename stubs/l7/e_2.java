package l7;

/** Stands in for an R8-merged Glide pool type. */
public class e_2 {
}

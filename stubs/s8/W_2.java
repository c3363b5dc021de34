package s8;

/** Stands in for an R8-renamed library entry type that the merged map factory stores next to its map. */
public class W_2 {
}

/*
 * Holds three immutable values set once by the constructor, whose parameter names differ from the
 * fields index, enabled and level.
 */
package app.bundle;

public final class Triplet {
    public final int index;
    public final boolean enabled;
    public final int level;

    public Triplet(int selectionAdaptability, boolean inherited, int decoders) {
        this.index = selectionAdaptability;
        this.enabled = inherited;
        this.level = decoders;
    }
}

package app.util.collection;

/** Stands in for androidx.collection's private DELETED marker of its sparse arrays. */
public final class ContainerMarkers {
    public static final Object DELETED = new Object();
}

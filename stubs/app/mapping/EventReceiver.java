package app.mapping;

/** Stands in for the receiver of the merged EventDispatcher: told of an added, changed or removed payload, or of a clear. */
public interface EventReceiver {
    void onAdded(EventPayload payload);

    void onChanged(EventPayload payload);

    void onRemoved(EventPayload payload);

    void onCleared();
}

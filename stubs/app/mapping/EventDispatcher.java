package app.mapping;

/** Stands in for a listener-set event interface R8 merged into BundleDecoder: hands one payload to a receiver. */
public interface EventDispatcher {
    void dispatchEvent(EventReceiver receiver, EventPayload payload);
}

package app.mapping;

/** Stands in for the payload of the merged EventDispatcher; its callers use no member of it. */
public interface EventPayload {
}

/*
 * Declares no members; implementing it only adds a checkable type.
 */
package app.model2;

public interface Marker {}

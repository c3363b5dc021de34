/*
 * Declares a memberless class whose only constructor is private.
 */
package app.internal

class EmptyMarker private constructor()

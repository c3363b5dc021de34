/*
 * An empty class that only its own code could construct.
 */
package app.internal

class EmptyToken private constructor()

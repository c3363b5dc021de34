/*
 * Map key for preload queues; equal ad unit lists plus layout id match.
 */
package app.dorvavex

data class KeyPreloadList(val adUnitIds: List<Any?>, val layoutId: Int)

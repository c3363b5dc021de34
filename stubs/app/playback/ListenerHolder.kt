// Stand-in for ExoPlayer 2's private ListenerSet.ListenerHolder: one registered listener (RunnableTask case 26).
package app.playback

class ListenerHolder(val listener: Any?)

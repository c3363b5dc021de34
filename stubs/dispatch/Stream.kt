// Stands in for an R8-merged SDK event stream (an entry's id, a listener's onEvent, its event and data); no stream ever runs here.
package dispatch

class StreamEntry(val id: String)

class StreamEvent

class StreamData

interface StreamListener {
    fun onEvent(id: String, event: StreamEvent, data: StreamData)
}

// Stands in for Google's transport runtime context and event (TransportContext's backend name, EventInternal).
package transport

class TaskRequest(val backendName: String)

class TransportEvent

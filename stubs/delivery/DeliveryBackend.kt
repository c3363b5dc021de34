// Stands in for Google's transport runtime backend (TransportBackend.decorate); Firebase transports are not rebuilt, so no backend is ever registered.
package delivery

import transport.TransportEvent

interface DeliveryBackend {
    fun decorate(event: TransportEvent): Any?
}

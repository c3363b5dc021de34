// Stands in for Play services' BaseGmsClient as the Cast client's internals use it: the connected service interface.
package gmsclient

open class ServiceClient(private val service: Any?) {
    fun getServiceInterface(): Any? = service
}

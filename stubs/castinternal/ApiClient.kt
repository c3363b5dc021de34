// Stands in for the Cast SDK's internal device-controller client (a GmsClient of play-services-cast): holds its connected service.
package castinternal

import gmsclient.ServiceClient

class ApiClient(service: ApiService?) : ServiceClient(service)

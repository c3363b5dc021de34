// Stands in for the Cast SDK's internal status client (a GmsClient of play-services-cast): holds its connected service.
package castinternal

import gmsclient.ServiceClient

class StatusClient(service: StatusService?) : ServiceClient(service)

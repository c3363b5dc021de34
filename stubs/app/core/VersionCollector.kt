// Stands in for Firebase's DefaultUserAgentPublisher (platform info, not served here): the library versions it is built from and the registrar that adds more.
package app.core

class VersionCollector(val entries: Set<VersionEntry>, val registrar: TypedDelegate)

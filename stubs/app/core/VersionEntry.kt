// Stands in for Firebase's LibraryVersion (platform info, not served here): the type its components are gathered by.
package app.core

class VersionEntry

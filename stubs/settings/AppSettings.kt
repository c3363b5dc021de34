// Stands in for the app's settings object that Hilt's singleton component provides to RemoteActivity's
// injection (HostStateCallback kind 0); the activity takes it but uses none of its members.
package settings

class AppSettings

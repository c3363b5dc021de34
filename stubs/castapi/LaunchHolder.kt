// Stands in for the Cast SDK's private launchApplication completion holder (CastSession internals): it names the session that asked.
package castapi

class LaunchHolder(@JvmField val owner: Any?)

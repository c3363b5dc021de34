// Stand-in for an unidentified R8-obfuscated library's session controller, its manager and kit registry (RunnableTask case 2): kits are kept by id, and a refresh only clears the changed flag; nothing in the app builds one.
package app.session

class SessionController(val sessionManager: SessionManager) {
    var sessionName: String? = null
}

class SessionManager {
    val config = SessionConfig()
    var kitsChanged = false

    fun refresh() {
        kitsChanged = false
    }
}

class SessionConfig {
    val kitRegistry = KitRegistry()
}

class KitRegistry {
    val kits = HashMap<String, Any>()
}

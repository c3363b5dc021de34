// Stand-in for an unidentified R8-obfuscated library's kit loader (RunnableTask case 2): the kit it loads, if any, and its id.
package app.session

interface KitSource {
    fun loadKit(): Any?

    fun kitId(): String
}

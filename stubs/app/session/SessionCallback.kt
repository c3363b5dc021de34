// Stand-in for an unidentified R8-obfuscated library callback (RunnableTask case 2) that holds its session controller lazily; nothing in the app builds one.
package app.session

class SessionCallback(val holder: Lazy<Any?>)

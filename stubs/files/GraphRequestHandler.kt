// Stands in for an obfuscated Facebook SDK Graph request handler holder; only its type is used.
package files

class GraphRequestHandler

// Stands in for androidx.core's PathParser.PathDataNode, whose constructors are package-private: one path command and its numbers.
package pathdata

class PathNode(val type: Char, val params: FloatArray) {
    constructor(node: PathNode) : this(node.type, node.params.copyOf())
}

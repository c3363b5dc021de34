// Stands in for an R8-merged library interface that runs an action on a target (ResultMapper implements it; nothing in the app calls it).
package app.mapping

interface TargetAction {
    fun perform(target: Target, context: TargetContext)
}

/** The target that a TargetAction runs. */
interface Target {
    fun execute()
}

/** The context handed along with a TargetAction's target. */
class TargetContext

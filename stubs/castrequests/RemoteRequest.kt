// Stands in for the Cast SDK's pending media request (RemoteMediaClient internals): its result may be set once.
package castrequests

class RemoteRequest(@JvmField val client: MediaClient) {
    private var outcome: RequestResult? = null

    fun setResult(result: RequestResult) {
        check(outcome == null) { "Result already set" }
        outcome = result
    }
}

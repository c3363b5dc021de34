// Stands in for the Cast SDK's internal MediaChannelResult implementation (RemoteMediaClient internals): a status and its kind.
package castrequests

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status

class RequestResult(private val status: Status, @JvmField val kind: Int) : Result {
    override fun getStatus(): Status = status
}

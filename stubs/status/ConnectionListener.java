package status;

import com.google.android.gms.common.ConnectionResult;

/** Stands in for Play services' OnConnectionFailedListener as R8 merged it. */
public interface ConnectionListener {
    void onConnectionResult(ConnectionResult result);
}

package connection;

import com.google.android.gms.common.ConnectionResult;

/** Stands in for Play services' private connection-failure handler that the merged TypedDelegate forwards to. */
public interface ConnectionHandler {
    void onConnectionResult(ConnectionResult result);
}

/*
 * Turns an IBinder into a ReceiverService. A local object registered under the interface
 * descriptor is returned directly; otherwise a new ReceiverServiceProxy wrapping the binder is
 * returned.
 */
package ppml.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {

    public static ReceiverService asInterface(IBinder iBinder) {
        IInterface localInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        // The local object is used only when it actually implements ReceiverService; otherwise
        // calls go through the Binder proxy.
        if (localInterface != null && (localInterface instanceof ReceiverService)) {
            return (ReceiverService) localInterface;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        // Setting the field here is what makes the proxy usable, since sendBundle transacts on
        // remote.
        proxy.remote=iBinder;
        return proxy;
    }


}

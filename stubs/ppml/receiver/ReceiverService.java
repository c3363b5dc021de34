// Stands in for Facebook's AIDL interface com.facebook.ppml.receiver.IReceiverService; callers use only IInterface's asBinder.
package ppml.receiver;

import android.os.IInterface;

public interface ReceiverService extends IInterface {
}

package ppml.receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements ReceiverService {

    public IBinder remote;


    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final int sendBundle(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The token must match the one checked on the receiving side.
            obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // A 1 marks a non-null bundle ahead of its contents; bundle itself must be non-null.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            // Transaction code 1 must match the receiving side.
            this.remote.transact(1, obtain, obtain2, 0);
            // Rethrows any exception the remote side reported, before the result is read.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            // Both parcels go back to the pool on every path.
            obtain2.recycle();
            obtain.recycle();
        }
    }

}

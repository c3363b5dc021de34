// Stands in for the Cast SDK's internal device-controller binder proxy (play-services-cast internals).
package castinternal

import android.os.IBinder
import com.google.android.gms.internal.ads.C5_2

class ApiService(remote: IBinder?) : C5_2(remote, "com.google.android.gms.cast.internal.ICastDeviceController")

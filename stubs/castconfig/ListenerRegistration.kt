// Stands in for Play services' listener registration holder (ListenerHolder internals of the Cast client): the binder callback it registers.
package castconfig

import android.os.IInterface

class ListenerRegistration(@JvmField val callback: IInterface?)

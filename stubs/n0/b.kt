// Stand-in for androidx.datastore.preferences' internal PreferenceDataStoreSingletonDelegate as R8 left it (a = the store's name), whose file lambda the app's FragmentViewModelSupplier kind 14 holds.
package n0

class b(@JvmField val a: String)

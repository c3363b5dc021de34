// Stands in for the Facebook SDK's access-token cache helper as R8 named it (a_2): built and dropped by its caller, it holds nothing.
package com.facebook

class a_2(@JvmField val kind: Int)

// Stands in for AndroidX DataStore's internal Final state: the store ended with this error.
package store

class FailureState(@JvmField val finalException: Throwable)

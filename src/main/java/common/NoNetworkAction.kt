package common

/**
 * The fail action handed to NetworkChecker.checkConnection by the remote's sends and navigation
 * (kinds 15-17): nothing more is done when the phone has no network.
 */
class NoNetworkAction(private val kind: Int) : () -> Unit {
    /**
     * Empty for every kind, so a failed network check just drops the press or navigation.
     */
    override fun invoke() {
    }
}

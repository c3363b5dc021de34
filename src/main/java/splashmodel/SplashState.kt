package splashmodel

/** What the splash's ad step reports: still loading, or done (the splash may move on). */
sealed class SplashState

object SplashLoading : SplashState()

class SplashCompleted private constructor() : SplashState() {
    companion object {
        @JvmField
        val INSTANCE = SplashCompleted()
    }
}

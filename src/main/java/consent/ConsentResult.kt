package consent

/**
 * Outcome of one UMP consent step, as the consent listeners resume their caller with it: a
 * success value or the failure's error.
 */
sealed class ConsentResult<out T, out E>

/**
 * Nothing fills the unused type slot, so either subclass fits any ConsentResult<T, E>.
 */
data class ConsentSuccess<out T>(val value: T) : ConsentResult<T, Nothing>()

data class ConsentFailure<out E>(val value: E) : ConsentResult<Nothing, E>()

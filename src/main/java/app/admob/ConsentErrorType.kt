package app.admob

/**
 * Why the consent-info request failed, mapped by ConsentManager from the UMP form error codes.
 */
enum class ConsentErrorType {
    INTERNAL_ERROR,
    INVALID_OPERATION,
    TIME_OUT,
    INTERNET_ERROR
}

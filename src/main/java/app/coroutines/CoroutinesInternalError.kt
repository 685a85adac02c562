package app.coroutines

/**
 * A fatal error in the coroutines machinery itself.
 */
class CoroutinesInternalError(message: String, cause: Throwable?) : Error(message, cause)

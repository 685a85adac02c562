package Z2

/**
 * A fatal error in the coroutines machinery itself.
 */
class a_2(message: String, cause: Throwable?) : Error(message, cause)

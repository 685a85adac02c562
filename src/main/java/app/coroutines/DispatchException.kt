package app.coroutines

/**
 * Thrown when dispatching fails; cause is the exception that gets reported.
 */
class DispatchException(override val cause: Throwable) : RuntimeException(cause)

package app.coroutines

/**
 * A completed state that failed with the exception cause.
 */
open class CompletedExceptionally(@JvmField val cause: Throwable)

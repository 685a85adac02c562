package app.coroutines

/**
 * A task that a dispatcher runs, with its submission time and whether it may block.
 */
abstract class Task(
    @JvmField var submissionTime: Long,
    @JvmField var isBlocking: Boolean
) : Runnable

package s3

/**
 * A task that a dispatcher runs; a is its submission time and b whether it may block.
 */
abstract class j_2(
    @JvmField var a: Long,
    @JvmField var b: Boolean
) : Runnable

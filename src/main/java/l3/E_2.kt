package l3

/**
 * A handle whose dispose undoes a registration.
 */
interface E_2 {
    fun dispose()
}

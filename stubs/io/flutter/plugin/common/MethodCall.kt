// Stand-in for the Flutter engine's method call (the engine is not served by any registry here).
package io.flutter.plugin.common

/**
 * Non-map arguments give null from argument here; Flutter's MethodCall throws instead.
 */
class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    /** The value under [key] when the arguments are a map, else null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as? Map<*, *>)?.get(key) as T?
}

// Replacement for the ADB library's exception (the library is not served by the registry here):
// thrown by AdbConnection.connect when the device does not know this identity.
package io.github.muntashirakon.adb

class AdbPairingRequiredException(message: String) : Exception(message)

// Stand-in for the Flutter engine's Dart executor (the engine is not served by any registry here):
// it only holds the messenger that the channels use.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor {
    val binaryMessenger = BinaryMessenger()
}

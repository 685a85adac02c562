// Stand-in for the Flutter engine (not served by any registry here): it runs no Dart code and only
// holds the Dart executor whose messenger the channels use.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine(val context: Context) {
    val dartExecutor = DartExecutor()
}

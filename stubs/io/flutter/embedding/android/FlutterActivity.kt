// Stand-in for the Flutter engine's activity (the engine is not served by any registry here): it
// creates the engine and hands it to configureFlutterEngine, as the real activity does on create.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        configureFlutterEngine(engine)
    }

    /**
     * This is empty here; Flutter's activity registers the generated plugins by default.
     */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}

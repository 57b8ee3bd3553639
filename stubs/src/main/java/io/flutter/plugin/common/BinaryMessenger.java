// Stand-in for Flutter's messenger: carries method calls by channel name between the app's handlers
// (platform) and the handlers that play the Dart side (dart).
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> platform = new HashMap<>();
    public final Map<String, MethodChannel.MethodCallHandler> dart = new HashMap<>();

    public static void send(Map<String, MethodChannel.MethodCallHandler> side, String channel,
                            MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = side.get(channel);
        // Unlike Flutter, an unhandled call never replies.
        if (handler != null) {
            handler.onMethodCall(call, result);
        }
    }
}

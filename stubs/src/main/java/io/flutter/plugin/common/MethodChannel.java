// Stand-in for Flutter's MethodChannel: a named channel on the messenger, app side.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.platform.put(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        BinaryMessenger.send(messenger.dart, name, new MethodCall(method, arguments), null);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Only success here; Flutter's Result also declares error and notImplemented.
     */
    public interface Result {
        void success(Object result);
    }
}

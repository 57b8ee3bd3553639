// Stand-in for the Xiaomi push SDK's message; the app reads none of its fields.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}

// Stand-in for the Xiaomi push SDK's command message; the app reads none of its fields.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}

// Stand-in for androidx.multidex: on API 21 and later the runtime loads every dex file itself.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}

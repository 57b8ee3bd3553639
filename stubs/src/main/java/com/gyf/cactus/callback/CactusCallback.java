// Stand-in for the Cactus keep-alive library's callback.
package com.gyf.cactus.callback;

public interface CactusCallback {
    void doWork(int times);

    void onStop();
}

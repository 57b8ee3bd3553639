// Stand-in for the Cactus keep-alive library: register runs each callback's doWork.
package com.gyf.cactus;

import android.content.Context;

import com.gyf.cactus.callback.CactusCallback;

import java.util.ArrayList;
import java.util.List;

public class Cactus {
    private static final Cactus instance = new Cactus();
    private final List<CactusCallback> callbacks = new ArrayList<>();
    private int times;

    public static Cactus getInstance() {
        return instance;
    }

    public Cactus addCallback(CactusCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public void register(Context context) {
        times++;
        for (CactusCallback callback : callbacks) {
            callback.doWork(times);
        }
    }
}

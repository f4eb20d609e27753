// Stand-in for StarrySky's com.lzx.starrysky.utils.TimerTaskManager (not served by any registry): runs the
// progress task on the main thread at once and then every second, from startToUpdateProgress() until
// stopToUpdateProgress().
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

public class TimerTaskManager {
    private static final long PERIOD_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (task != null) {
                task.run();
            }
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    public void startToUpdateProgress() {
        handler.removeCallbacks(tick);
        running = true;
        handler.post(tick);
    }

    public void stopToUpdateProgress() {
        running = false;
        handler.removeCallbacks(tick);
    }
}

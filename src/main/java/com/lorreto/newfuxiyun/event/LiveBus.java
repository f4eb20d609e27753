package com.lorreto.newfuxiyun.event;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/**
 * The app's event bus, keyed by name, on LiveEventBus: an observer gets the events posted after it
 * subscribed, on the main thread, while its owner lives.
 */
public class LiveBus {
    private static final LiveBus INSTANCE = new LiveBus();

    public static LiveBus getDefault() {
        return INSTANCE;
    }

    public <T> Observable<T> subscribe(Object eventKey, Class<T> type) {
        return LiveEventBus.get(String.valueOf(eventKey), type);
    }

    public <T> void postEvent(Object eventKey, T value) {
        LiveEventBus.get(String.valueOf(eventKey)).post(value);
    }
}

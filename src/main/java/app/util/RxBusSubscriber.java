package app.util;

import android.util.Log;

import rx.Subscriber;

/**
 * Bus subscriber: each event reaches {@link #onEvent}; an error is logged, not thrown.
 */
public abstract class RxBusSubscriber<T> extends Subscriber<T> {
    protected abstract void onEvent(T event);

    @Override
    public void onNext(T event) {
        onEvent(event);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxBus", "event failed", e);
    }

    @Override
    public void onCompleted() {
    }
}

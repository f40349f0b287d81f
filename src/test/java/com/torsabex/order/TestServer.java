package com.torsabex.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.RxBus;
import butterknife.internal.DebouncingOnClickListener;
import orderstub.OrderServer;
import org.robolectric.util.ReflectionHelpers;
import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * The order server stand-in for tests: started once on a free port, with the app pointed at it
 * before its first request, and its data seeded afresh for each test (call {@link #fresh()} first).
 */
public final class TestServer {
    private static OrderServer server;
    /** Counts the tests; main-thread work subscribed in an earlier test is dropped. */
    private static int generation;

    static {
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return new ThisTestsMainThread();
            }
        });
        AndroidSchedulers.reset();
    }

    /**
     * The main thread for work subscribed during the current test: a reply to a screen of an earlier
     * test (that test's process is gone) never reaches the main thread of a later one.
     */
    private static final class ThisTestsMainThread extends Scheduler {
        private final Scheduler main = AndroidSchedulers.from(Looper.getMainLooper());

        @Override
        public Worker createWorker() {
            final int subscribedIn = generation;
            final Worker worker = main.createWorker();
            return new Worker() {
                private Action0 ifStillThisTest(Action0 action) {
                    return () -> {
                        if (subscribedIn == generation) {
                            action.call();
                        }
                    };
                }

                @Override
                public Subscription schedule(Action0 action) {
                    return worker.schedule(ifStillThisTest(action));
                }

                @Override
                public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
                    return worker.schedule(ifStillThisTest(action), delayTime, unit);
                }

                @Override
                public void unsubscribe() {
                    worker.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return worker.isUnsubscribed();
                }
            };
        }
    }

    public static synchronized OrderServer fresh() {
        if (server == null) {
            try {
                server = new OrderServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("order.baseUrl", server.baseUrl());
        }
        generation++;
        server.db.reload();
        // ButterKnife's click debounce is re-enabled by a runnable posted to the main looper; a
        // test that ended before it ran would leave the next test's first click swallowed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Each test is a fresh app process: the screens of earlier tests hear no more events.
        ReflectionHelpers.setField(RxBus.getDefault(), "bus", new SerializedSubject<>(PublishSubject.create()));
        return server;
    }

    /**
     * Runs the main looper until the condition holds and the app has gone quiet (no request answered
     * for 150 ms, so a second reply on its way, such as a screen's reload, is shown first), for up
     * to 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        long served = server.served();
        long quietSince = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server.served() != served || server.busy()) {
                served = server.served();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 150 && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

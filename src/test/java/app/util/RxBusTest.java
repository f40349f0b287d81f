/*
 * Checks that RxBus delivers a posted object only to subscribers of its class, drops objects
 * nobody subscribed to, and stops delivering once a subscription is cancelled.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import app.model.CartRefreshEvent;
import app.model.RefreshEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class RxBusTest {
    @Test
    public void anEventReachesOnlySubscribersOfItsType() {
        final List<Object> refreshes = new ArrayList<>();
        final List<Object> cartRefreshes = new ArrayList<>();
        Subscription a = RxBus.getDefault().toObservable(RefreshEvent.class).subscribe(new RxBusSubscriber<RefreshEvent>() {
            @Override
            protected void onEvent(RefreshEvent event) {
                refreshes.add(event);
            }
        });
        Subscription b = RxBus.getDefault().toObservable(CartRefreshEvent.class).subscribe(new RxBusSubscriber<CartRefreshEvent>() {
            @Override
            protected void onEvent(CartRefreshEvent event) {
                cartRefreshes.add(event);
            }
        });

        RxBus.getDefault().post(new RefreshEvent());
        // A String matches neither subscription, so it must reach neither list.
        RxBus.getDefault().post("not an event anyone hears");
        a.unsubscribe();
        b.unsubscribe();
        // This one is posted after both unsubscribed, so the count must stay at one.
        RxBus.getDefault().post(new RefreshEvent());

        assertEquals(1, refreshes.size());
        // Only a RefreshEvent was posted, so the CartRefreshEvent subscriber must have heard
        // nothing.
        assertEquals(0, cartRefreshes.size());
    }
}

/*
 * Lists store 1001's service phones from a fresh test server and checks that clicking a row starts
 * a dial intent carrying that row's number.
 */
package com.torsabex.order.me.phone;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicePhoneTest {
    @Test
    public void theStoresPhonesAreListedAndARowOpensTheDialler() {
        TestServer.fresh();
        MeTestSupport.login("store1001");
        ServicePhoneActivity activity = Robolectric.buildActivity(ServicePhoneActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Three phones are listed, and the third belongs to the regional supervisor.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("区域指导员 王经理", ((TextView) row(list, 2).findViewById(R.id.tv_phone_name)).getText().toString());

        click(row(list, 2).findViewById(R.id.rl_phone));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the number filled in and does not place the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001001", dial.getDataString());
    }
}

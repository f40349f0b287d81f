/*
 * Checks that the validation screen shows store 1001's net code exactly as stored in the server's
 * netCodes table. The code arrives asynchronously, so the test waits until the text is non-empty
 * before comparing.
 */
package com.torsabex.order.me.validate;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class ValidateActivityTest {
    @Test
    public void theScreenShowsTheStoresNetCodeFromTheServer() {
        OrderServer server = TestServer.fresh();
        MeTestSupport.login("store1001");
        TextView code = Robolectric.buildActivity(ValidateActivity.class).setup().get().findViewById(R.id.tv_net_code);
        TestServer.await(() -> code.getText().length() > 0);
        assertEquals(server.db.find("netCodes", "storeId", 1001).get("netCode").getAsString(), code.getText().toString());
    }
}

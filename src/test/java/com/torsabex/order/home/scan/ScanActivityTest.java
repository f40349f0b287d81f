/*
 * Runs the scanner screen under Robolectric and feeds codes straight into its ZXingView, with no
 * camera frames involved. ShadowCamera decides whether a back camera exists, and it must be set
 * before the activity is built. The isReback extra chooses between opening search results for the
 * code and posting the code on RxBus. In both modes the screen finishes after one code.
 */
package com.torsabex.order.home.scan;

import static com.torsabex.order.home.HomeTestSupport.idle;
import static com.torsabex.order.home.HomeTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.home.HomeTestSupport;
import com.torsabex.order.home.searchresult.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;

import app.model.CodeBean;
import app.util.RxBus;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Before
    public void setUp() {
        // The server is reset but not kept, because these tests never read it.
        TestServer.fresh();
        HomeTestSupport.loginStore1001();
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Registers camera 0 as back-facing; without this the screen reports a camera error, as the
     * last test shows.
     */
    private static void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    private ScanActivity scan(boolean returnMode) {
        Intent intent = new Intent().putExtra("isReback", returnMode);
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    private static void cameraSees(ScanActivity activity, String code) {
        // decode must report success, and idle then lets the activity handle the result on the
        // main looper.
        assertTrue(((ZXingView) activity.findViewById(R.id.zxingview)).decode(code));
        idle();
    }

    @Test
    public void aScannedCodeOpensItsSearchResults() {
        backCamera();
        ScanActivity activity = scan(false);
        assertEquals(activity.getString(R.string.scan), activity.tvToolTitle.getText().toString());
        cameraSees(activity, "6901234500059");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6901234500059", next.getStringExtra("searchTitle"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inReturnModeTheCodeGoesOnTheBus() {
        backCamera();
        List<String> codes = new ArrayList<>();
        // Subscribed before the activity is built so the posted code cannot be missed.
        Subscription listening = RxBus.getDefault().toObservable(CodeBean.class).subscribe(bean -> codes.add(bean.code));
        ScanActivity activity = scan(true);
        cameraSees(activity, "6901234500035");
        // Unsubscribes before asserting so that later posts on the shared bus do not reach this
        // list.
        listening.unsubscribe();

        assertEquals(1, codes.size());
        assertEquals("6901234500035", codes.get(0));
        // In return mode the code travels only over the bus, and no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACameraTheScreenSaysSo() {
        ScanActivity activity = scan(false);
        assertEquals(activity.getString(R.string.camera_error), toast());
    }
}

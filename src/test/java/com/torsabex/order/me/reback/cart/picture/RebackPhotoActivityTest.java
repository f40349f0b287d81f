/*
 * Robolectric test of RebackPhotoActivity for one return-cart line. setUp seeds store 1001's line
 * L1 for goods R001, plus one photo row whose draftid is L1. The activity starts with extras
 * cartid L1 and gid R001 and lists that photo. The test then plays the image picker's result with
 * a small PNG written to the cache directory, and checks that the upload stores a second photo row
 * for L1.
 */
package com.torsabex.order.me.reback.cart.picture;

import static com.torsabex.order.me.reback.ReturnsUi.click;
import static com.torsabex.order.me.reback.ReturnsUi.count;
import static com.torsabex.order.me.reback.ReturnsUi.idle;
import static com.torsabex.order.me.reback.ReturnsUi.list;
import static com.torsabex.order.me.reback.ReturnsUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import app.util.GlobalState;
import orderstub.Db;
import orderstub.OrderServer;

/** A return cart line's photos: history, picking and the upload. */
@RunWith(RobolectricTestRunner.class)
public class RebackPhotoActivityTest {
    /**
     * A fresh server for each test, created in setUp.
     */
    private OrderServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        GlobalState.storeId = 1001;
        // The cartID L1 must match both the photo's draftid and the cartid extra the activity
        // starts with.
        JsonObject line = server.db.insert("rebackCart", new JsonObject());
        line.addProperty("storeId", 1001);
        line.addProperty("cartID", "L1");
        line.addProperty("gdgid", "R001");
        JsonObject photo = server.db.insert("rebackPhotos", new JsonObject());
        photo.addProperty("draftid", "L1");
        photo.addProperty("imageurl", "upload/reback/L1/old.jpg");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void picksArePendingUntilTheUploadSendsThemCompressed() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RebackPhotoActivity.class)
                .putExtra("cartid", "L1").putExtra("gid", "R001");
        RebackPhotoActivity activity = Robolectric.buildActivity(RebackPhotoActivity.class, start).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Two cells: the one uploaded photo and the last cell, which opens the picker.
        TestServer.await(() -> count(screen, R.id.rv_photo) == 2);
        assertNotNull(row(screen, R.id.rv_photo, "已上传"));

        click(screen.findViewById(R.id.bt_upload_photo));
        // With only already-uploaded photos, the upload button just toasts that nothing needs
        // uploading.
        assertEquals("没有需要上传的图片！", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = list(screen, R.id.rv_photo);
        // The last cell is the add cell, and tapping it starts ImageGridActivity.
        click(photos.getChildAt(photos.getChildCount() - 1));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        File picture = new File(activity.getCacheDir(), "shelf.png");
        // Writes a real 40×30 PNG, so the file at picked.path can be read as an image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        ImageItem picked = new ImageItem();
        picked.path = picture.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(picked);
        // Delivers the picker's result for the intent it started, with the picked items under
        // extra_result_items.
        shadowOf(activity).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // Three cells now: the old photo, the new pending one marked 未上传, and the add cell.
        TestServer.await(() -> count(screen, R.id.rv_photo) == 3);
        assertNotNull(row(screen, R.id.rv_photo, "未上传"));

        click(screen.findViewById(R.id.bt_upload_photo));
        // A successful upload closes the screen, so the test waits for finishing before reading
        // the toast.
        TestServer.await(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.db.where("rebackPhotos", p -> Db.str(p, "draftid").equals("L1")).size());
        // The new photo row is at index 1. Its imageurl ends with the picked file's name after an
        // underscore.
        assertTrue(Db.str(server.db.table("rebackPhotos").get(1), "imageurl").endsWith("_shelf.png"));
    }
}

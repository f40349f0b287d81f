/*
 * Tests the display-project screens for store1001 against the stub server's exhibits table: the
 * centre's status tiles, enrolling and cancelling a project, and uploading and deleting shelf
 * photos. project() reads a project row from the server, and detail() and the photo tests turn
 * that row into an ExhibitBean with Gson, so those screens start from the server's current data.
 * Screens that close themselves on success are awaited with isFinishing, after which the server
 * row is read again to see the change; refusals are checked by toast text and a closed dialog
 * instead.
 */
package com.torsabex.order.me.exhibit;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.bean.ExhibitBean;
import com.torsabex.order.me.MeTestSupport;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.util.GlobalState;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class ExhibitTest {
    private OrderServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        MeTestSupport.login("store1001");
    }

    /**
     * Looks the row up by project_store_id, such as PS1001-1; tests call it again after each
     * action to read the updated row.
     */
    private JsonObject project(String id) {
        return server.db.find("exhibits", "project_store_id", id);
    }

    private ExhibitDetailActivity detail(String id) {
        // The detail screen reads its bean from the "url" extra, while the photo screen below
        // reads it from "id"; each key must match what its activity reads.
        Intent intent = new Intent().putExtra("url", new Gson().fromJson(project(id), ExhibitBean.class));
        return Robolectric.buildActivity(ExhibitDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theCentreCountsTheServersProjectsIntoTilesThatListThem() {
        ExhibitCenterActivity activity = Robolectric.buildActivity(ExhibitCenterActivity.class).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.swipe_target);
        // Four tiles, each label carrying the number of projects in that state in brackets.
        TestServer.await(() -> tiles.getAdapter().getItemCount() == 4);
        assertEquals("待报名(1)", ((TextView) row(tiles, 0).findViewById(R.id.tv_table_name)).getText().toString());
        assertEquals("待上传(1)", ((TextView) row(tiles, 1).findViewById(R.id.tv_table_name)).getText().toString());

        click(row(tiles, 1));
        Intent bucket = shadowOf(activity).getNextStartedActivity();
        // The projects activity is built from the intent the tile started, so it lists only that
        // tile's state.
        RecyclerView projects = Robolectric.buildActivity(ExhibitsActivity.class, bucket).setup().get()
                .findViewById(R.id.swipe_target);
        assertEquals(1, projects.getAdapter().getItemCount());
        assertEquals("饮料堆头陈列", ((TextView) row(projects, 0).findViewById(R.id.tv_exhibit_name)).getText().toString());
    }

    @Test
    public void enrolThenCancelChangesTheProjectOnTheServer() {
        ExhibitDetailActivity activity = detail("PS1001-1");
        click(activity.findViewById(R.id.bt_exhibit_state));
        // The first confirm answers the enrol prompt itself.
        MeTestSupport.confirm();
        // the store has an attached store, so the server's answer asks a second time
        TestServer.await(() -> MeTestSupport.dialogMessage().contains("附属关系"));
        MeTestSupport.confirm();
        // Success closes the detail screen, so waiting for isFinishing waits for the server's
        // answer.
        TestServer.await(activity::isFinishing);
        // isenroll goes to 1 after the enrol and back to 0 after the cancel below.
        assertEquals(1, project("PS1001-1").get("isenroll").getAsInt());

        // A new screen is built because the old one finished; it starts from the row as the enrol
        // left it.
        activity = detail("PS1001-1");
        click(activity.findViewById(R.id.bt_exhibit_cancle));
        MeTestSupport.confirm();
        TestServer.await(activity::isFinishing);
        assertEquals(0, project("PS1001-1").get("isenroll").getAsInt());
    }

    @Test
    public void pickedPhotosAreCompressedAndUploadedAndAnUploadedOneCanBeDeleted() throws Exception {
        // Read before the upload so the check below can show a successful upload lowers the count
        // by exactly one.
        int pending = GlobalState.currentUser.exhibitCount;
        Intent intent = new Intent().putExtra("id", new Gson().fromJson(project("PS1001-2"), ExhibitBean.class));
        ExhibitPhotoActivity activity = Robolectric.buildActivity(ExhibitPhotoActivity.class, intent).setup().get();
        RecyclerView photos = activity.findViewById(R.id.rv_photo);
        click(row(photos, 0));
        // peek leaves the intent queued; it only checks the tap opens the image picker before
        // pickPhoto supplies the picture.
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        MeTestSupport.pickPhoto(activity, "shelf.jpg");

        click(activity.findViewById(R.id.bt_upload_photo));
        MeTestSupport.confirm();
        TestServer.await(activity::isFinishing);
        // The stored path is checked by prefix only, upload/exhibit/ plus the project id and an
        // underscore, since the rest varies.
        assertTrue(project("PS1001-2").get("my01").getAsString().startsWith("upload/exhibit/PS1001-2_"));
        assertEquals(pending - 1, GlobalState.currentUser.exhibitCount);

        intent = new Intent().putExtra("id", new Gson().fromJson(project("PS1001-2"), ExhibitBean.class));
        activity = Robolectric.buildActivity(ExhibitPhotoActivity.class, intent).setup().get();
        // The delete icon on the first photo cell removes the uploaded photo, which leaves my01
        // empty on the server.
        click(row(activity.findViewById(R.id.rv_photo), 0).findViewById(R.id.iv_delete_photo));
        TestServer.await(() -> project("PS1001-2").get("my01").getAsString().isEmpty());
    }

    @Test
    public void aPictureTappedInThePickersGridIsUploaded() throws Exception {
        // The picture is placed in the public Pictures directory so the picker's grid lists it.
        MeTestSupport.picture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shelf.jpg");
        Intent intent = new Intent().putExtra("id", new Gson().fromJson(project("PS1001-2"), ExhibitBean.class));
        ExhibitPhotoActivity activity = Robolectric.buildActivity(ExhibitPhotoActivity.class, intent).setup().get();
        click(row(activity.findViewById(R.id.rv_photo), 0));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // visible() makes the picker lay out its grid, so getChildAt returns the cells clicked
        // below.
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().visible().get();
        GridView grid = picker.findViewById(R.id.imagepicker_grid);
        // cell 0 takes a photo, cell 1 is the picture
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        click(picker.findViewById(R.id.imagepicker_done));
        // The two activities were built separately, so the picker's result is handed to the photo
        // screen with receiveResult, as onActivityResult would get it.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        click(activity.findViewById(R.id.bt_upload_photo));
        MeTestSupport.confirm();
        TestServer.await(activity::isFinishing);
        assertTrue(project("PS1001-2").get("my01").getAsString().startsWith("upload/exhibit/PS1001-2_"));
    }

    @Test
    public void aRefusedUploadShowsTheServersMessageAndClosesItsDialog() throws Exception {
        Intent intent = new Intent().putExtra("id", new Gson().fromJson(project("PS1001-4"), ExhibitBean.class));
        ExhibitPhotoActivity activity = Robolectric.buildActivity(ExhibitPhotoActivity.class, intent).setup().get();
        // For PS1001-4 the second cell of the photo grid is the one tapped to pick.
        click(row(activity.findViewById(R.id.rv_photo), 1));
        MeTestSupport.pickPhoto(activity, "late.jpg");
        click(activity.findViewById(R.id.bt_upload_photo));
        MeTestSupport.confirm();
        // The server refuses this upload; its message is shown as the toast, the dialog closes,
        // and the screen stays open so the user can retry.
        TestServer.await(() -> "未在上传时间段".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}

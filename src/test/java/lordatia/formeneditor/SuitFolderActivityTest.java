/*
 * Drives SuitFolderActivity against mounted external storage, in a folder named after the app's
 * name string, writing real JPEGs there. The helpers share the folder field. saveImage calls come
 * before open so the files exist when the screen reads the folder, and zoom taps the first grid
 * cell and returns the newest dialog. The tests cover ordering, the empty and no-storage cases,
 * zoom downscaling, sharing, delete with confirmation, home, back and the banner.
 */
package lordatia.formeneditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitFolderActivityTest {

    private File folder;

    @Before
    public void mountStorage() {
        // Storage must read as mounted before any activity is built; showsWhyNothingIsListed later
        // switches it to removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
    }

    private File saveImage(String name, long lastModified) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A large 2000 x 1600 source makes the zoom dialog's downscaling visible, and its 5:4
            // shape lets the test check that the aspect is kept.
            Bitmap.createBitmap(2000, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Explicit timestamps fix the order the listing test expects, whatever the real write
        // times were.
        file.setLastModified(lastModified);
        return file;
    }

    private SuitFolderActivity open() {
        return Robolectric.buildActivity(SuitFolderActivity.class).setup().get();
    }

    private Dialog zoom(SuitFolderActivity activity) {
        GridView grid = activity.findViewById(R.id.gridviewimage);
        // Position 0 is the newest image, so callers must save at least one file first or there is
        // no child to click.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsSavedImagesNewestFirstAsThumbnails() throws IOException {
        File older = saveImage("older.jpg", 1_000_000L);
        File newer = saveImage("newer.jpg", 2_000_000L);
        GridView grid = open().findViewById(R.id.gridviewimage);
        // Idling lets the grid lay out its children, so getChildAt(0) below exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        // The larger lastModified comes first, so the adapter's paths are ordered newest to
        // oldest.
        assertEquals(newer.getAbsolutePath(), grid.getAdapter().getItem(0));
        assertEquals(older.getAbsolutePath(), grid.getAdapter().getItem(1));
        assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
    }

    @Test
    public void showsWhyNothingIsListed() {
        // With the folder present but empty, the no-images view is shown instead of a grid.
        assertEquals(View.VISIBLE, open().findViewById(R.id.ll_nofav).getVisibility());

        // The same test reopens after unmounting and expects the toast instead of a listing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        open();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAThumbnailZoomsItDownscaled() throws IOException {
        saveImage("suit.jpg", 1_000_000L);
        Dialog dialog = zoom(open());
        assertTrue(dialog.isShowing());
        Bitmap shown = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
        // 2000 / 500 = 4 and 1600 / 400 = 4, so the shown bitmap is a quarter of the source on
        // each side.
        assertEquals(500, shown.getWidth());
        assertEquals(400, shown.getHeight());
        // Opening the zoom also raises the ads-loading toast.
        assertEquals("Please Wait Ads is Loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheFileAsAContentUri() throws IOException {
        File file = saveImage("suit.jpg", 1_000_000L);
        SuitFolderActivity activity = open();
        zoom(activity).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser; the actual send intent travels in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme rather than file means receivers read it through the resolver.
        assertEquals("content", uri.getScheme());
        // the provider declared for the code's authority serves the file back
        assertEquals(file.length(), activity.getContentResolver().openFileDescriptor(uri, "r").getStatSize());
    }

    @Test
    public void deleteAsksFirstAndRemovesTheFileOnYes() throws IOException {
        File file = saveImage("suit.jpg", 1_000_000L);
        SuitFolderActivity activity = open();
        Dialog zoomDialog = zoom(activity);

        zoomDialog.findViewById(R.id.delete).performClick();
        // The no button leaves both the file and the zoom dialog in place, so the delete can be
        // retried below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnooo).performClick();
        assertTrue(file.exists());
        assertTrue(zoomDialog.isShowing());

        zoomDialog.findViewById(R.id.delete).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        // Yes must also rebuild the grid from the folder and close the zoom dialog beneath the
        // question.
        question.findViewById(R.id.btyesss).performClick();
        assertFalse(file.exists());
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridviewimage)).getAdapter().getCount());
        assertFalse(question.isShowing());
        assertFalse(zoomDialog.isShowing());
    }

    @Test
    public void homeClosesTheDialogAndTheScreen() throws IOException {
        saveImage("suit.jpg", 1_000_000L);
        SuitFolderActivity activity = open();
        Dialog dialog = zoom(activity);
        // Home dismisses the dialog as well as finishing the activity.
        dialog.findViewById(R.id.home).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesTheScreen() {
        SuitFolderActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerSitsInItsContainer() {
        // Const.isShow starts true, so the banner is added as the container's first child.
        RelativeLayout container = open().findViewById(R.id.adViewContainer);
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}

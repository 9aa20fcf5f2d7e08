/*
 * Drives MA under Robolectric: every test gets a fresh activity already created, started and
 * resumed, presses buttons by their visible labels and checks what MA left behind. The evidence is
 * the next started intent, unwrapped from its chooser, and the rows recorded by the shadow content
 * resolver. Toasts and the log lines of the Adjust stub are checked too. Robolectric resets this
 * shadow state between tests, so no test sees another's clicks.
 */
package app.weldador.constituency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.analytics.setup.AdjustSetup;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MATest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity; setup() runs
     * create through resume so the layout exists before any lookup.
     */
    private final ActivityController<MA> controller = Robolectric.buildActivity(MA.class).setup();
    private final MA activity = controller.get();
    private final ViewPager pager = activity.findViewById(R.id.imgPager);

    /**
     * Takes the first view showing the label; a label that no view shows fails the test with
     * IndexOutOfBoundsException.
     */
    private void click(int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * A chooser intent carries its title in EXTRA_TITLE and the real intent in EXTRA_INTENT.
     * getNextStartedActivity removes the intent it returns, so each call sees the next one
     * started.
     */
    private Intent chooser(String title) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startTellsAdjustAndForwardsPauseAndResume() {
        // Setup already resumed once, so the expected log is onCreate, onResume, then the extra
        // onPause and onResume, showing each lifecycle call reaches Adjust in order.
        controller.pause().resume();
        List<String> told = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            told.add(item.msg);
        }
        assertEquals(Arrays.asList("onCreate environment=production", "onResume", "onPause", "onResume"), told);
        assertTrue(AdjustSetup.appToken.isInitialized());
    }

    @Test
    public void mainScreenShowsTheFiveImagesAndAsksToWrite() {
        assertEquals(5, pager.getAdapter().getCount());
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Jumping without smooth scroll and then idling the main looper lets ViewPager lay out
            // the new page before its children are read.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                ImageView page = (ImageView) pager.getChildAt(c);
                // ViewPager also keeps neighbouring pages as children; the current one is the
                // child whose left edge equals the pager's scroll offset.
                if (page.getLeft() == pager.getScrollX()) {
                    shown.add(((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
                }
            }
        }
        // The top-left pixel serves as each image's fingerprint, compared in imageIds order;
        // requiring five distinct values proves the fingerprints actually tell the images apart.
        List<Integer> expected = new ArrayList<>();
        for (int id : activity.imageIds) {
            expected.add(((BitmapDrawable) activity.getDrawable(id)).getBitmap().getPixel(0, 0));
        }
        assertEquals(expected, shown);
        assertEquals(5, expected.stream().distinct().count());
        // Comparing whole lists also fails if any other permission was requested in the same call.
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void nextAndPreviousMoveOnePageAndStopAtTheFirst() {
        // On the first page, previous leaves the index at 0 instead of wrapping to the last page.
        click(R.string.previous);
        assertEquals(0, pager.getCurrentItem());
        click(R.string.next);
        click(R.string.next);
        assertEquals(2, pager.getCurrentItem());
        click(R.string.previous);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void setWallpaperOffersTheStoredImage() {
        click(R.string.set_wallpaper);
        Intent intent = chooser("Set as:");
        // The authority "media" shows the wallpaper flow hands over an image first stored through
        // MediaStore, not the asset URI that share uses.
        assertEquals("android.intent.action.ATTACH_DATA", intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT));
        assertEquals("media", intent.getData().getAuthority());
        assertEquals("image/jpeg", intent.getType());
        assertEquals("image/jpeg", intent.getStringExtra("mimeType"));
    }

    @Test
    public void shareSendsThePageThatTheProviderServes() throws Exception {
        // After one next the pager is at index 1, yet the shared asset is img_2.png, so asset
        // names count from 1.
        click(R.string.next);
        click(R.string.share);
        Intent intent = chooser("Select");
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/*", intent.getType());
        // The receiving app can open the URI only through this grant.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse("content://app.weldador.constituency/img_2.png"), uri);
        // Reading through the resolver goes through AssetProvider.openAssetFile, so comparing
        // bytes with the asset on disk checks the provider end to end; the path is relative to the
        // module directory Maven runs tests from.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("src/main/assets/img_2.png")), in.readAllBytes()));
        }
    }

    @Test
    public void saveStoresTheImageAndSaysSo() {
        click(R.string.next);
        click(R.string.save);
        // The shadow resolver records inserts instead of storing anything; the image on page 1 is
        // saved under its resource id written in decimal.
        ContentValues stored = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(String.valueOf(activity.imageIds[1]), stored.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Compared exactly, so any change to the success string resource breaks this test.
        assertEquals("\u0418\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u043e.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void saveAndSetSayWhenTheStoreRefusesTheImage() {
        // The test relies on the shadow resolver numbering inserted rows from 1, so failing
        // streams for rows 1 and 2 catch the insert from save and the one from set-wallpaper.
        for (int id = 1; id <= 2; id++) {
            shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), () -> {
                        throw new SecurityException("no storage permission");
                    });
        }
        String failed = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435.";
        click(R.string.save);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        click(R.string.set_wallpaper);
        // Exactly two toasts means set-wallpaper showed the same failure and nothing else.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // Some activity must still have been started, and it must not be a chooser, so the failed
        // write stops set-wallpaper before its chooser.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }
}

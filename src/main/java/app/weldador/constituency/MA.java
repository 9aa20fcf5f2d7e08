/*
 * Activity that pages through five bundled images and acts on the one currently shown. It can step
 * forward or back, save the image to the shared image store, offer it to apps that attach data
 * such as wallpaper pickers, or share it through a content URI. The pager position indexes both
 * imageIds and imageNames, so the two arrays must keep the same length and order. View lookups go
 * through findViewCached. On Android 6 and later the activity asks for the storage write
 * permission at start, which the store inserts depend on.
 */
package app.weldador.constituency;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.viewer.pager.ImagePagerAdapter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MA extends AppCompatActivity {

    public final String packageName = "app.weldador.constituency";

    /**
     * Same order as imageIds, so position i names the same picture in both arrays.
     */
    public final String[] imageNames = new String[]{"img_1.png", "img_2.png", "img_3.png", "img_4.png", "img_5.png"};
    public final int[] imageIds = new int[]{R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5};

    /**
     * Shown when the shared image store refuses the image, as it does without the storage
     * permission.
     */
    private static final String SAVE_FAILED = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435.";

    /**
     * Set in onCreate and null before that.
     */
    public ImagePagerAdapter customPagerAdapter;
    /**
     * Created on the first findViewCached call and keyed by view id.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // The adapter is attached below to the pager found through the cache.
        this.customPagerAdapter = new ImagePagerAdapter(this, this.imageIds);
        Log.d("test","");

        ViewPager imgPager = (ViewPager) this.findViewCached(R.id.imgPager);
        Intrinsics.checkExpressionValueIsNotNull(imgPager, "imgPager");
        imgPager.setAdapter(customPagerAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is requested only when it has not been granted. A denial shows up
            // later as the save-failed toast, when insertImage returns null.
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        0
                );
            }
        }

    }

    /**
     * Inserts the current page's image into the shared image store, then opens a chooser of apps
     * that accept ATTACH_DATA for that JPEG URI.
     */
    public final void set_wallpapare(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        Intent wallpaperIntent = new Intent("android.intent.action.ATTACH_DATA");
        wallpaperIntent.addCategory("android.intent.category.DEFAULT");

        ViewPager imgPager = (ViewPager) this.findViewCached(R.id.imgPager);
        Intrinsics.checkExpressionValueIsNotNull(imgPager, "imgPager");
        int index = imgPager.getCurrentItem();

        // Decodes the resource for the current page at full size; for example, page 2 uses
        // imageIds[2].
        Bitmap photo = BitmapFactory.decodeResource(this.getResources(), this.imageIds[index]);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // insertImage returns the new entry's content URI as a string, or null when the store
        // refuses the image.
        String url = MediaStore.Images.Media.insertImage(this.getContentResolver(),
                photo, "Title", null);
        // Returning here keeps Uri.parse from receiving null, and no chooser is shown.
        if (url == null) {
            Toast.makeText(this, SAVE_FAILED, Toast.LENGTH_LONG).show();
            return;
        }
        Uri imageUri = Uri.parse(url);
        Intrinsics.checkExpressionValueIsNotNull(imageUri, "imageUri");
        wallpaperIntent.setDataAndType(imageUri, "image/jpeg");
        wallpaperIntent.putExtra("mimeType", "image/jpeg");
        this.startActivity(Intent.createChooser(wallpaperIntent, "Set as:"));
    }

    /**
     * Shares the current page by file name as a content URI under this package's authority,
     * without inserting it into the image store.
     */
    public final void share_img_from_assets(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        // index() gives the pager position; for example, position 0 picks img_1.png.
        String filePath = imageNames[this.index()];

        Uri imageUri = Uri.parse(new StringBuilder("content://").append(this.packageName).append('/').append(filePath).toString());
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("image/*");
        sharingIntent.putExtra("android.intent.extra.STREAM", imageUri);
        // Lets the receiving app read that URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        this.startActivity(Intent.createChooser(sharingIntent, "Select"));
    }

    /**
     * Returns the current pager position, which the share and save actions use to pick the image.
     */
    private int index() {
        ViewPager imgPager = (ViewPager) this.findViewCached(R.id.imgPager);
        Intrinsics.checkExpressionValueIsNotNull(imgPager, "imgPager");
        return imgPager.getCurrentItem();
    }

    /**
     * Steps forward one page. ViewPager clamps a position past the last page, so on page 4 of 0 to
     * 4 this stays on page 4.
     */
    public final void neext(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        ViewPager imgPager = (ViewPager) this.findViewCached(R.id.imgPager);
        Intrinsics.checkExpressionValueIsNotNull(imgPager, "imgPager");
        int index = imgPager.getCurrentItem();

        imgPager.setCurrentItem(index + 1);
    }

    public final void prrrev(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        ViewPager imgPager = (ViewPager) this.findViewCached(R.id.imgPager);
        Intrinsics.checkExpressionValueIsNotNull(imgPager, "imgPager");
        int index = imgPager.getCurrentItem();

        // The guard keeps the position from going below zero on the first page.
        if (index != 0) {
            imgPager.setCurrentItem(index - 1);
        }
    }

    /**
     * Saves the current page's drawable into the shared image store, titled by its resource id and
     * described as image, and reports the result in a toast.
     */
    public final void save_img(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        Resources res = this.getResources();
        Drawable drawable = res.getDrawable(this.imageIds[this.index()]);
        Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap;
        // A BitmapDrawable already holds a bitmap, which is used directly unless its size differs
        // from the intrinsic size read above.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (width != bitmapDrawable.getIntrinsicWidth() || height != bitmapDrawable.getIntrinsicHeight()) {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "Bitmap.createScaledBitma\u2026map, width, height, true)");
            } else {
                bitmap = bitmapDrawable.getBitmap();
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
            }
        } else {

            // Other drawables are drawn onto a new bitmap of their intrinsic size. Their bounds
            // are saved first and restored afterward, so the drawable is left as it was found.
            Rect bounds = drawable.getBounds();
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;

            // A drawable with no intrinsic size reports -1, and createBitmap throws for sizes that
            // are not positive.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(left, top, right, bottom);

            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        }

        // index() is read again here. It matches the drawable above as long as the page has not
        // changed in between.
        String url = MediaStore.Images.Media.insertImage(this.getContentResolver(),
                bitmap, String.valueOf(this.imageIds[this.index()]), "image");
        if (url == null) {
            Toast.makeText(this, SAVE_FAILED, Toast.LENGTH_LONG).show();
            return;
        }

        Toast.makeText(this,
                "\u0418\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u043e.",
                Toast.LENGTH_LONG).show();

    }

    /**
     * Calls findViewById once per id and then returns the stored view. A null result is stored
     * too, but because get also returns null for it, that id is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View found = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            return found;
        } else {
            return view;
        }
    }
}

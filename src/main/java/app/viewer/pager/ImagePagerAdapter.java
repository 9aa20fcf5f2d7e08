/*
 * Pager adapter that shows one ImageView for each drawable resource id in the given array. The
 * pager calls instantiateItem for a page, which builds a view, adds it to the container and
 * returns that same view as the page key. isViewFromObject then matches by identity, and
 * destroyItem removes the view it is given. The page count is the array length, so an empty array
 * gives an empty pager.
 */
package app.viewer.pager;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final int[] images;

    public ImagePagerAdapter(Context context, int[] images) {
        if (context != null) {
            if (images != null) {
                this.context = context;
                this.images = images;
                return;
            }
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // Reached only when images is null, and the check throws naming that parameter.
        Intrinsics.checkNotNullParameter(images, "images");
        throw null;
    }

    @Override
    public int getCount() {
        return this.images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough here because instantiateItem returns the view itself as the key.
        return view == object;
    }

    /**
     * Adds a view showing images[position] to the pager and returns it as the page's key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null) {
            if (object != null) {
                // The cast holds because every key this adapter hands out is the ImageView it
                // added.
                container.removeView((View) object);
                return;
            }
        } else {
            Intrinsics.checkNotNullParameter(container, "container");
            throw null;
        }
        Intrinsics.checkNotNullParameter(object, "object");
        throw null;
    }
}

package app.viewer.pager;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager adapter over drawable resource ids. Both constructor arguments must be non-null, or
 * construction throws.
 */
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
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }
        Intrinsics.throwParameterIsNullException("images");
        throw null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null) {
            if (object != null) {
                ((ViewPager) container).removeView((View) object);
                return;
            }
        } else {
            Intrinsics.throwParameterIsNullException("container");
            throw null;
        }
        Intrinsics.throwParameterIsNullException("object");
        throw null;
    }
}

/*
 * Loads a url into an ImageView through Glide, with an error image given as a resource id or a
 * drawable and defaulting to the notdata resource. Every request disallows hardware bitmaps.
 */
package net.evtetix.wbw.base.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;

import net.evtetix.wbw.base.R;

public class GlideUtils {

    public static void show(ImageView imageView, String url) {
        show(imageView, url, R.mipmap.notdata);
    }

    public static void show(ImageView imageView, String url, int errorImage) {
        // An empty url sets the error image at once; the Glide request is still issued afterwards
        // with the same url.
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(errorImage);
        }
        GlideImageLoader.create(imageView).load(url,
                new RequestOptions().disallowHardwareConfig().error(errorImage));
    }

    public static void show(ImageView imageView, String url, Drawable errorDraw) {
        if (StringUtils.isEmpty(url)) {
            imageView.setImageDrawable(errorDraw);
        }
        GlideImageLoader.create(imageView).load(url,
                new RequestOptions().disallowHardwareConfig().error(errorDraw));
    }
}

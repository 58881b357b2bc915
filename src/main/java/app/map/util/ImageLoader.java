/*
 * Loads a URL into an ImageView through Glide with center crop, high priority, full disk caching
 * and a GlideRectRound transform built from the given radius; load does the same with radius 10.
 */
package app.map.util;

import android.content.Context;
import android.widget.ImageView;

import com.dalmelin.pj333.view.GlideRectRound;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;

public class ImageLoader {
    public static void load(Context context, String url, ImageView view) {
      loadWithRadius(context, url, view, 10);
    }

    public static void loadWithRadius(Context context, String url, ImageView view, int radius) {
        // 高优先级加载，并按 radius 做变换
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.transform(new GlideRectRound(context, radius));
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }
}

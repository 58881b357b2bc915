package app.map.util;

import android.content.Context;
import android.widget.ImageView;

import app.common.util.RoundTransform;

import b.c.a.b_2;
import b.c.a.j.j.h;
import b.c.a.n.e_2;

import com.bumptech.glide.Priority;

public class ImageLoader {
    /**
     * Default corner radius is 10.
     */
    public static void load(Context context, String url, ImageView view) {
      loadWithRadius(context, url, view, 10);
    }

    /**
     * Loads url into view at high priority with corners rounded by radius.
     */
    public static void loadWithRadius(Context context, String url, ImageView view, int radius) {
        // 高优先级加载，并按 radius 做变换
        e_2 options = (e_2) new e_2()
                .c()
                .T(Priority.HIGH)
                .g(h.a);
        // The rounding transform is added on top of the base options.
        options = options.c0(new RoundTransform(radius));
        b_2.t(context)
                .r(url)
                .a(options)
                .s0(view);
    }
}

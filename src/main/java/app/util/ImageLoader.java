package app.util;

import android.view.View;
import android.widget.ImageView;

import b.n.a.k_2;

import cn.touchv.auction.R;

import f.d.a.b_2;
import f.d.a.h.f_2;
import f.d.a.i_2;

/**
 * Entry point for image loading; each Loader wraps one request manager taken from either a
 * fragment or a view.
 */
public final class ImageLoader {

    private static String TAG = ImageLoader.class.getSimpleName();

    /**
     * Built once at class load, while the three ids below are still 0. Setting them later changes
     * nothing here unless buildRequestOptions runs again and its result is stored.
     */
    public static f_2 requestOptions = buildRequestOptions();

    public static int placeholderResId = 0;
    public static int errorResId = 0;
    public static int fallbackResId = 0;

    public static f_2 getRequestOptions() {
        return requestOptions;
    }

    public static Loader loaderFor(k_2 fragment) {
        f.d.a.n_2 requestManager = b_2.a(fragment);
        return new Loader(requestManager);
    }

    public static Loader loaderFor(View view) {
        f.d.a.n_2 requestManager = b_2.a(view);
        return new Loader(requestManager);
    }

    public static f_2 buildRequestOptions() {
        return new f_2()
                .a(f.d.a.d.b.r.a)
                .d(placeholderResId)
                .b(errorResId)
                .a(fallbackResId)
                .a(i_2.HIGH);
    }

    public final static class Loader {

        public f.d.a.n_2 requestManager;

        /**
         * A null manager is kept as is, and every load call then returns without doing anything.
         */
        public Loader(f.d.a.n_2 requestManager) {
            this.requestManager = requestManager;
            if (this.requestManager != null) {
                this.requestManager.a(getRequestOptions());
            }
        }

        public void load(String imageUri, ImageView view) {
            loadWithOptions(imageUri, view, null);
        }

        public void loadWithDefaultImage(String imageUri, ImageView view) {
            loadWithOptionsAndPlaceholder(imageUri, view, null, R.drawable.image_def);
        }

        public void loadWithPlaceholder(String imageUri, ImageView view, int defId) {
            loadWithOptionsAndPlaceholder(imageUri, view, null, defId);
        }

        /**
         * Skips the load when the manager or the view is null; null options leave out the extra
         * options step.
         */
        public void loadWithOptions(String imageUri, ImageView view, f_2 imageRequestOptions) {

            if (requestManager != null && view != null) {
                if (imageRequestOptions != null)
                    requestManager.c()
                            .a(imageUri)
                            .a(imageRequestOptions)
                            .a(view);
                else
                    requestManager.c()
                            .a(imageUri)
                            .a(view);
            }
        }

        /**
         * defId goes to both d and a, so one drawable serves both. The null guards match
         * loadWithOptions.
         */
        public void loadWithOptionsAndPlaceholder(String imageUri, ImageView view, f_2 imageRequestOptions, int defId) {

            if (requestManager != null && view != null) {
                if (imageRequestOptions != null)
                    requestManager.c()
                            .a(imageUri)
                            .d(defId)
                            .a(defId)
                            .a(imageRequestOptions)
                            .a(view);
                else
                    requestManager.c()
                            .a(imageUri)
                            .d(defId)
                            .a(defId)
                            .a(view);
            }
        }
    }
}

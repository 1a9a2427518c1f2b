/*
 * Wraps Glide so callers load image URIs into ImageViews with one shared set of default request
 * options. loaderFor picks a RequestManager bound to a Fragment or a View, and the Loader it
 * returns installs requestOptions as that manager's defaults before any load. Every load decodes
 * as a Bitmap and is skipped silently when the manager or target view is null; the placeholder
 * variants add a drawable shown while loading and when the URI is null.
 */
package app.util;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.touchv.auction.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageLoader {

    private static String TAG = ImageLoader.class.getSimpleName();

    /**
     * Built once during class initialization, while the three resource id fields still hold 0;
     * assigning those fields later has no effect here unless buildRequestOptions is called again
     * and its result stored in this field.
     */
    public static RequestOptions requestOptions = buildRequestOptions();

    public static int placeholderResId = 0;
    public static int errorResId = 0;
    public static int fallbackResId = 0;

    public static RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public static Loader loaderFor(Fragment fragment) {
        RequestManager requestManager = Glide.with(fragment);
        return new Loader(requestManager);
    }

    public static Loader loaderFor(View view) {
        RequestManager requestManager = Glide.with(view);
        return new Loader(requestManager);
    }

    public static RequestOptions buildRequestOptions() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .error(errorResId)
                .fallback(fallbackResId)
                .priority(Priority.HIGH);
    }

    public final static class Loader {

        public RequestManager requestManager;

        /**
         * A null manager is tolerated here, and each load method checks for it again, so a Loader
         * made with null simply loads nothing.
         */
        public Loader(RequestManager requestManager) {
            this.requestManager = requestManager;
            if (this.requestManager != null) {
                this.requestManager.applyDefaultRequestOptions(getRequestOptions());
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
         * Options passed here are applied on top of the manager defaults; passing null uses the
         * defaults alone.
         */
        public void loadWithOptions(String imageUri, ImageView view, RequestOptions imageRequestOptions) {

            if (requestManager != null && view != null) {
                if (imageRequestOptions != null)
                    requestManager.asBitmap()
                            .load(imageUri)
                            .apply(imageRequestOptions)
                            .into(view);
                else
                    requestManager.asBitmap()
                            .load(imageUri)
                            .into(view);
            }
        }

        /**
         * defId is set as placeholder and fallback before apply, so a placeholder or fallback set
         * inside imageRequestOptions takes precedence over defId.
         */
        public void loadWithOptionsAndPlaceholder(String imageUri, ImageView view, RequestOptions imageRequestOptions, int defId) {

            if (requestManager != null && view != null) {
                if (imageRequestOptions != null)
                    requestManager.asBitmap()
                            .load(imageUri)
                            .placeholder(defId)
                            .fallback(defId)
                            .apply(imageRequestOptions)
                            .into(view);
                else
                    requestManager.asBitmap()
                            .load(imageUri)
                            .placeholder(defId)
                            .fallback(defId)
                            .into(view);
            }
        }
    }
}

/*
 * Drives one image request through startActivityForResult. takePhoto or pickPhoto starts the
 * camera or the gallery, and the host must forward onActivityResult. That method checks the
 * result, reports the source uri, then calls compress and reports the written file. cameraFile is
 * the only state kept between the two steps, so only one request at a time is supported. Every
 * failure reaches the callback's onError instead of being thrown.
 */
package app.auction.core.util.picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one image from the camera or the gallery for the hosting activity, scales it to cover
 * outputWidth x outputHeight (centre crop), compresses it in compressFormat into the cache folder
 * and reports both results to the callback. The activity hands its onActivityResult calls on.
 * <p>
 * resume() opens the camera and pause() the gallery (the names the main screen calls them by).
 */
public class ImagePicker {
    /**
     * Request codes this picker starts with; onActivityResult ignores every other code, so these
     * must differ from the host activity's own request codes.
     */
    public static final int REQUEST_CAMERA = 0x2101;
    public static final int REQUEST_GALLERY = 0x2102;

    public final Activity activity;
    public final int selectMode;
    public final int maxCount;
    public final boolean showCamera;
    public final Bitmap.CompressFormat compressFormat;
    public final int outputWidth;
    public final int outputHeight;
    /**
     * Must name a FileProvider whose paths cover the cache folder "picker"; otherwise
     * getUriForFile throws IllegalArgumentException, and takePhoto reports it through onError.
     */
    public final String authority;
    public final ImagePickCallback callback;

    /** The file the camera writes to, while a photo is being taken. */
    public File cameraFile;

    public ImagePicker(Builder builder) {
        this.activity = builder.activity;
        this.selectMode = builder.selectMode;
        this.maxCount = builder.maxCount;
        this.showCamera = builder.showCamera;
        this.compressFormat = builder.compressFormat;
        this.outputWidth = builder.outputWidth;
        this.outputHeight = builder.outputHeight;
        this.authority = builder.authority;
        this.callback = builder.callback;
    }

    /** Opens the camera. */
    public void resume() {
        takePhoto();
    }

    /** Opens the gallery. */
    public void pause() {
        pickPhoto();
    }

    public void takePhoto() {
        // With showCamera false, asking for a photo opens the gallery instead.
        if (!showCamera) {
            pickPhoto();
            return;
        }
        try {
            File dir = new File(activity.getCacheDir(), "picker");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The timestamp gives each photo its own file name in the shared picker folder.
            cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(activity, authority, cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The grants let the camera app write to the content uri this app shares.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            cameraFile = null;
            fail(e);
        }
    }

    public void pickPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            fail(e);
        }
    }

    /** Handles the results of the requests this picker started; other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        // A cancelled or failed pick reports nothing to the callback; it only forgets the camera
        // file.
        if (resultCode != Activity.RESULT_OK) {
            cameraFile = null;
            return;
        }
        Uri source;
        if (requestCode == REQUEST_CAMERA) {
            // The camera puts the photo in the EXTRA_OUTPUT file and may return no data, so
            // success is judged by that file existing.
            if (cameraFile == null || !cameraFile.exists()) {
                fail(new IOException("the camera wrote no photo"));
                return;
            }
            source = Uri.fromFile(cameraFile);
        } else {
            source = data != null ? data.getData() : null;
            if (source == null) {
                fail(new IOException("no image was picked"));
                return;
            }
        }
        // cameraFile is cleared before the callbacks run, so a callback that starts another photo
        // keeps its new file.
        cameraFile = null;
        if (callback != null) {
            callback.onUriResult(source);
        }
        // Compression runs on the calling thread, which is the UI thread when the host forwards
        // onActivityResult.
        try {
            File out = compress(source);
            if (callback != null) {
                callback.onFileResult(out);
            }
        } catch (IOException | RuntimeException e) {
            fail(e);
        }
    }

    /**
     * Decodes the image at a reduced power-of-two sample size, scales it to cover the output box,
     * crops the centre and writes the result to a new cache file. With no positive output size,
     * the image is decoded at full size and written unscaled.
     */
    public final File compress(Uri source) throws IOException {
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (outputWidth > 0 && outputHeight > 0) {
            opts.inJustDecodeBounds = true;
            // The first pass reads only the bounds. That stream is used up, so the full decode
            // opens a second one.
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            opts.inJustDecodeBounds = false;
            int sample = 1;
            // Doubles the sample while the next halving still covers the output. Example:
            // 4000x3000 to 800x600 stops at 4, because 8 would give 500 wide, so the image decodes
            // at about 1000x750.
            while (opts.outWidth / (sample * 2) >= outputWidth && opts.outHeight / (sample * 2) >= outputHeight) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        } catch (OutOfMemoryError e) {
            throw new IOException("cannot decode " + source, e);
        }
        // decodeStream returns null for data it cannot read as an image.
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        Bitmap scaled = bitmap;
        if (outputWidth > 0 && outputHeight > 0) {
            // The larger ratio makes the image cover both sides. For a 1000x1000 bitmap and
            // 800x600 output the scale is 0.8, which gives 800x800, and the crop starts at (0,
            // 100).
            float scale = Math.max(outputWidth / (float) bitmap.getWidth(), outputHeight / (float) bitmap.getHeight());
            // Math.max stops rounding from leaving a side below the output size, which would push
            // the crop rectangle outside the bitmap.
            int w = Math.max(outputWidth, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(outputHeight, Math.round(bitmap.getHeight() * scale));
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, w, h, true);
            scaled = Bitmap.createBitmap(resized, (w - outputWidth) / 2, (h - outputHeight) / 2, outputWidth, outputHeight);
        }
        File dir = new File(activity.getCacheDir(), "picker");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // PNG output gets .png and every other format gets .jpg.
        String ext = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        File out = new File(dir, "picked_" + System.currentTimeMillis() + ext);
        try (OutputStream os = new FileOutputStream(out)) {
            // Quality 90 applies to lossy formats; PNG ignores it.
            scaled.compress(compressFormat, 90, os);
        }
        return out;
    }

    /**
     * With no callback set, errors are dropped.
     */
    private void fail(Exception e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    /**
     * Defaults are one image, camera allowed, JPEG and an output size of 0x0, which skips scaling
     * and cropping in compress.
     */
    public static class Builder {
        final Activity activity;
        int selectMode = 1;
        int maxCount = 1;
        boolean showCamera = true;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        int outputWidth;
        int outputHeight;
        String authority;
        ImagePickCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 1: a single image. */
        public Builder setSelectMode(int selectMode) {
            this.selectMode = selectMode;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setOutputWidth(int outputWidth) {
            this.outputWidth = outputWidth;
            return this;
        }

        public Builder setOutputHeight(int outputHeight) {
            this.outputHeight = outputHeight;
            return this;
        }

        /** The FileProvider authority the camera's output file is shared under. */
        public Builder setAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder setCallback(ImagePickCallback callback) {
            this.callback = callback;
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }
    }
}

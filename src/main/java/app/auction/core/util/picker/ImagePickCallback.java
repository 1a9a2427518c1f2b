/*
 * On success onUriResult comes first and onFileResult second; onError can follow onUriResult when
 * compressing fails.
 */
package app.auction.core.util.picker;

import android.net.Uri;

import java.io.File;

/**
 * Results of an ImagePicker: the picked (or photographed) image's uri, then the scaled and
 * compressed copy as a file; or the error that stopped it.
 */
public interface ImagePickCallback {
    void onUriResult(Uri uri);

    void onFileResult(File file);

    void onError(Exception e);
}

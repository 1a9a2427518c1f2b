/*
 * Callback for a result delivered as a file, a Uri, or an error.
 */
package app.pay.callback;

import android.net.Uri;

import java.io.File;

public interface PayResultCallback {
    // 文件返回
    void onFileResult(File file);

    // Uri 返回
    void onUriResult(Uri uri);

    // 错误
    void onError(Exception e);
}

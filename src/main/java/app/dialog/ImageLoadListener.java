/*
 * Callback for the big-image loader that logs each loading stage and calls
 * MBigImageView.stopLoadingFor on the given view on a cache hit, a cache miss, finish, success and
 * failure. The start event only logs, and progress updates are ignored.
 */
package app.dialog;

import com.bravano.dcloudauction.widget.MBigImageView;

import app.util.Logger;

import java.io.File;

public class ImageLoadListener implements com.github.piasy.biv.loader.ImageLoader.Callback {

    public final MBigImageView view;

    public ImageLoadListener(MBigImageView view) {
        this.view = view;
    }

    @Override
    public void onCacheHit(int type, File file) {
        Logger.log("图片加载缓存 存在 ");
        MBigImageView.stopLoadingFor(view);
    }

    @Override
    public void onCacheMiss(int type, File file) {
        Logger.log("图片加载缓存 完成 ");
        MBigImageView.stopLoadingFor(view);
    }

    @Override
    public void onStart() {
        Logger.log("图片加载 开始 ");
    }

    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onFinish() {
        Logger.log("图片加载 完成 ");
        MBigImageView.stopLoadingFor(view);
    }

    @Override
    public void onSuccess(File file) {
        Logger.log("图片加载 成功 ");
        MBigImageView.stopLoadingFor(view);
    }

    @Override
    public void onFail(Exception e) {
        Logger.log("图片加载 失败 ");
        MBigImageView.stopLoadingFor(view);
    }
}

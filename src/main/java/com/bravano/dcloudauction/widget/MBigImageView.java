/*
 * Large-image view paired with an optional LoadingLayout spinner. setLoadingLayout stores the
 * spinner and installs an ImageLoadListener for this view. Those callbacks can stop the spinner
 * through stopLoadingFor. Detaching from the window removes the callback and hides the spinner, if
 * one was set.
 */
package com.bravano.dcloudauction.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.piasy.biv.view.BigImageView;

import app.util.Logger;
import app.dialog.ImageLoadListener;

public class MBigImageView extends BigImageView {

    /**
     * Null until setLoadingLayout is called; stopLoading needs it to be set.
     */
    public LoadingLayout loadingLayout;

    public MBigImageView(Context context) {
        super(context);
    }

    public MBigImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MBigImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log("图片 attach to window");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Logger.log("图片 detach to window");
        // Removing the callback means load events after detach no longer reach this view.
        setImageLoaderCallback(null);
        if (loadingLayout != null) {
            stopLoading();
        }
    }

    public void setLoadingLayout(LoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
        setImageLoaderCallback(new ImageLoadListener(this));
    }

    /** Stops the loading spinner of the given view (for the load callbacks). */
    public static void stopLoadingFor(MBigImageView view) {
        view.stopLoading();
    }

    public final void stopLoading() {
        Logger.log("图片 stop loading call");
        // Stops the spin and removes the spinner from layout with GONE.
        loadingLayout.stopRotation();
        loadingLayout.setVisibility(GONE);
    }
}

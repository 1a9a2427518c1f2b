/*
 * Shows the crash screen set up by the CustomActivityOnCrash config carried in the launching
 * intent. onCreate makes sure an AppCompat theme is in force, inflates the layout, and wires the
 * restart button, more-info button and image from that config. The app.crash listeners get this
 * activity, and the restart and close listeners also get the config. copyErrorDetails puts the
 * full error report from the same intent on the clipboard, and copyErrorDetailsOf reaches it
 * through a static call.
 */
package com.bravano.dcloudauction.crash;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import cn.touchv.auction.R;

import app.crash.CloseAppClickListener;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import app.crash.MoreInfoClickListener;
import app.crash.RestartAppClickListener;

/**
 * Default error activity shown when an uncaught exception happens.
 */
public final class DefaultErrorActivity extends AppCompatActivity {

    public static void copyErrorDetailsOf(DefaultErrorActivity activity) {
        activity.copyErrorDetails();
    }

    @SuppressLint("PrivateResource")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme check must come before setContentView, because setTheme doesn't restyle views
        // that are already inflated.
        final TypedArray a = obtainStyledAttributes(com.bravano.dcloudauction.R.styleable.AppCompatTheme);

        // Fall back to an AppCompat theme when the current theme lacks this AppCompatTheme attribute
        if (!a.hasValue(com.bravano.dcloudauction.R.styleable.AppCompatTheme_windowActionBar)) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }

        a.recycle();

        setContentView(R.layout.customactivityoncrash_default_error_activity);

        Button restartButton = findViewById(R.id.customactivityoncrash_error_activity_restart_button);

        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // Restart is offered only when it is enabled and a restart activity class is set.
        // Otherwise the button keeps its layout text and gets CloseAppClickListener instead.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app);
            restartButton.setOnClickListener(new RestartAppClickListener(this, config));
        } else {
            restartButton.setOnClickListener(new CloseAppClickListener(this, config));
        }

        Button moreInfoButton = findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        // With error details disabled the button is set to GONE, so it takes no space in the
        // layout.
        if (config.isShowErrorDetails()) {
            moreInfoButton.setOnClickListener(new MoreInfoClickListener(this));
        } else {
            moreInfoButton.setVisibility(View.GONE);
        }

        Integer defaultErrorActivityDrawableId = config.getErrorDrawable();
        ImageView errorImageView = findViewById(R.id.customactivityoncrash_error_activity_image);

        // A null drawable id leaves whatever image the layout defines.
        if (defaultErrorActivityDrawableId != null) {
            errorImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), defaultErrorActivityDrawableId, getTheme()));
        }
    }

    public final void copyErrorDetails() {
        // The report is built again from the intent extras on every call.
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorInformation);
        clipboard.setPrimaryClip(clip);
    }

}

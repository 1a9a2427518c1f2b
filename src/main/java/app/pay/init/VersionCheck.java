/*
 * Reads the running device's Android SDK level when given the Application.
 */
package app.pay.init;

import android.app.Application;
import android.os.Build;

/**
 * 检查运行的android版本
 */
public class VersionCheck {

    public static void init(Application application) {

        int sdkVersion = Build.VERSION.SDK_INT;

    }
}

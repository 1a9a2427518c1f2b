// Stand-in for material-dialogs (com.afollestad.materialdialogs.DialogAction). Its only Maven
// version with this API (0.9.x) is built on the old support library, which is not served.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}

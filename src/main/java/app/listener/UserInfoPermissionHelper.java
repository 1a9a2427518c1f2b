/*
 * Gates the avatar camera and gallery actions behind runtime permissions. The two
 * WithPermissionCheck methods are the entry points. When a permission is missing, the fragment's
 * permission result must be passed on to onRequestPermissionsResult, which matches the request
 * code back to the right action.
 */
package app.listener;

import android.Manifest;

import com.bravano.dcloudauction.activity.UserInfoFragment;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission checks in front of the two avatar sources of UserInfoFragment, in the shape of a
 * PermissionsDispatcher helper: a granted permission runs the action at once, otherwise the
 * fragment asks for it and onRequestPermissionsResult runs the action once everything is granted.
 * The camera goes through UserInfoFragment.onHomeTab and the gallery through onSettingsTab, the
 * fragment's two ways into the activity's image picker.
 */
public final class UserInfoPermissionHelper {

    /**
     * These request codes tell the two permission requests apart in onRequestPermissionsResult, so
     * they must stay distinct.
     */
    public static final int REQUEST_TAKE_PHOTO = 0;
    public static final String[] PERMISSION_TAKE_PHOTO = new String[]{Manifest.permission.CAMERA};

    public static final int REQUEST_PICK_PHOTO = 1;
    public static final String[] PERMISSION_PICK_PHOTO = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private UserInfoPermissionHelper() {
    }

    public static void takePhotoWithPermissionCheck(UserInfoFragment target) {
        // hasSelfPermissions needs every listed permission to be granted. requireActivity throws
        // if the fragment is not attached.
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKE_PHOTO)) {
            target.onHomeTab();
        } else {
            target.requestPermissions(PERMISSION_TAKE_PHOTO, REQUEST_TAKE_PHOTO);
        }
    }

    public static void pickPhotoWithPermissionCheck(UserInfoFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_PICK_PHOTO)) {
            target.onSettingsTab();
        } else {
            target.requestPermissions(PERMISSION_PICK_PHOTO, REQUEST_PICK_PHOTO);
        }
    }

    public static void onRequestPermissionsResult(UserInfoFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // verifyPermissions is false for an empty result array, as on an interrupted
                // request, and when any permission was denied. In those cases nothing runs and no
                // message is shown.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onHomeTab();
                }
                break;
            case REQUEST_PICK_PHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onSettingsTab();
                }
                break;
            // Other request codes of the fragment pass through untouched.
            default:
                break;
        }
    }
}

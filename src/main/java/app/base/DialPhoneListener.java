/*
 * Action-sheet item listener bound to one phone number; a click opens the dialer with that number
 * filled in.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;

import app.dialog.ActionSheetDialog;

/**
 * 拨打电话监听
 */
public class DialPhoneListener implements ActionSheetDialog.OnSheetItemClickListener {
    public final BaseActivity activity;
    public final String phoneNum;
    public DialPhoneListener(BaseActivity activity,String phoneNum){
        this.activity=activity;
        this.phoneNum = phoneNum;
    }
    @Override
    public void onItemClick(int which) {
        // ACTION_DIAL only fills in the dialer and leaves the call to the user, so no call
        // permission is involved. The item index is ignored because each item has its own
        // listener.
        Intent intent=new Intent(Intent.ACTION_DIAL);
        Uri data=Uri.parse("tel:"+ phoneNum);
        intent.setData(data);
        activity.startActivity(intent);
    }
}

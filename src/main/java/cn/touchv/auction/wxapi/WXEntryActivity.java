/*
 * Receives WeChat SDK callbacks for this app. The incoming intent is handed to the SDK, which
 * calls onResp. The result is turned into one of two EventBus events, and then the activity
 * closes.
 */
package cn.touchv.auction.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.eventbus.share.ShareStubOne;
import app.eventbus.share.ShareStubTwo;

/**
 * The screen WeChat starts (application id + ".wxapi.WXEntryActivity") to answer a share the
 * share sheet sent: the answer goes to the sheet as ShareStubTwo (shared) or ShareStubOne (not
 * shared), and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag asks the SDK to check the WeChat app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, ShareDialogFragment.WX_APP_ID, true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent matches the intent just handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than ERR_OK, such as a cancel, counts as not shared.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // EventBus delivers this only to subscribers that are registered at the moment of
            // posting.
            EventBus.getDefault().post(new ShareStubTwo());
        } else {
            EventBus.getDefault().post(new ShareStubOne());
        }
        finish();
    }
}

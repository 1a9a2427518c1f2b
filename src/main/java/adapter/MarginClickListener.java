/*
 * When a row is clicked, opens MarginDetailActivity for one margin list entry and passes its
 * margin id under the "margin_id" extra. The adapter's context is used both to build the Intent
 * and to start the activity.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.bravano.dcloudauction.activity.MarginDetailActivity;
import com.bravano.dcloudauction.response.MarginInfoListResponse;

public class MarginClickListener implements View.OnClickListener {
        public final MarginListAdapter adapter;
        public final MarginInfoListResponse.DataBean.ListBean marginItem;
public MarginClickListener(MarginListAdapter adapter, MarginInfoListResponse.DataBean.ListBean item) {
        this.adapter= adapter;
        this.marginItem= item;
        }

@Override
public void onClick(View v) {
        Intent intent=new Intent(MarginListAdapter.getAdapterContext(adapter), MarginDetailActivity.class);
        intent.putExtra("margin_id",marginItem.getMargin_id());
        MarginListAdapter.getAdapterContextAlt(adapter).startActivity(intent);
        }
        }

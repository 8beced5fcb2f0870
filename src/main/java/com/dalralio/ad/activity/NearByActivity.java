/*
 * Lists nearby shops by category. onCreate first asks the controller for the category list. When
 * it arrives, the custom radio group is filled with those categories and refreshed with index 0.
 * Checking a button finds the category whose name equals the button text and requests that
 * category's shops, passing 1 and 10 to the controller. Both replies come back to onComplete, told
 * apart by the request index. The shop reply also updates the location text from the controller.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.adpter.NearByAdapter;
import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.controller.NearByController;
import com.dalralio.ad.model.ModelNearBy;
import com.dalralio.ad.model.ModelNearBySort;
import com.dalralio.ad.widget.SortStringRadioGroup;

import java.util.ArrayList;

public class NearByActivity extends Activity implements HttpEventListener {

	ListView nearListView;
	NearByAdapter nearByAdapter;
	TextView loctiontextview;
	NearByController nearByController;
	SortStringRadioGroup sortRadioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby);
		initView();
		initData();
	}

	public void initView() {
		nearListView = (ListView) findViewById(R.id.nearby_listview);
		// The adapter is created here but only attached to the list once a non-empty shop reply
		// arrives.
		nearByAdapter = new NearByAdapter(this);
		loctiontextview = (TextView) findViewById(R.id.nearby_location);
		sortRadioGroup = (SortStringRadioGroup) findViewById(R.id.nearby_sort_radiogroup);
		sortRadioGroup.setOnCheckedChangeListener(changeListener);

	}

	public void initData() {
		nearByController = new NearByController(this);
		// The activity itself is passed as the listener, so the reply is handled in onComplete
		// under the category request index.
		nearByController.getNearBySortJson(this);
	}

	@Override
	public void onComplete(String reponse, int reqindex) {
		Log.d("NearByActivity-->onComplete-->reponse", reponse);
		switch (reqindex) {
		case AppConst.SQGetNearBySort: // nearby categories
			sortRadioGroup.setNearbySortList(nearByController
					.parseNearBySort(reponse));
			sortRadioGroup.refreshRadioButton(this, 0);
			break;
		case AppConst.SQGetNearBy: // nearby shops
			ArrayList<ModelNearBy> showlist = nearByController
					.parserNearBy(reponse);
			
			loctiontextview.setText(nearByController.getLocation());
			// An empty result leaves whatever list was already shown and only shows a toast.
			if (showlist.size() > 0) {
				nearByAdapter.setProduct_list(showlist);
				nearListView.setAdapter(nearByAdapter);
				nearByAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this, "本分类没有附近信息", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(Exception e) {
		// Any request failure is reported with the same timeout message, whatever the exception.
		Toast.makeText(SqAdApplication.getInstance(), "连接超时，请检查您的网络！",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {

	}

	RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Matching is by display text and the loop does not stop at the first match. If two
			// categories share a name, each of them triggers its own shop request.
			RadioButton rbtn = (RadioButton) findViewById(checkedId);
			for (ModelNearBySort nearbySort : sortRadioGroup.getNearbySortList()) {
				if (rbtn.getText().toString()
						.equals(nearbySort.getSortname())) {
					nearByController.getNearbyBySortJson(
							NearByActivity.this, nearbySort.getSortid(), 1, 10);
				}
			}
		}
	};

	public void onTitleBack(View v) {
		finish();
	}

}

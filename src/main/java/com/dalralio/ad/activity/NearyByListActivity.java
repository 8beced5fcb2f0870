/*
 * Shows a nearby shop list with four category tabs laid out as clickable LinearLayouts. The
 * controller is created in initData, before initView looks up the views. initView wires all four
 * tabs to one click listener and highlights the first. Clicking a tab only changes which tab is
 * highlighted. onComplete handles a shop reply by parsing it, showing the controller's location
 * and filling the list. Errors show a network toast, and cancellation does nothing.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.adpter.NearByAdapter;
import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.controller.NearByController;
import com.dalralio.ad.model.ModelNearBy;

import java.util.ArrayList;

public class NearyByListActivity extends Activity implements HttpEventListener {

	ListView nearListView;
	NearByAdapter nearByAdapter;
	TextView loctiontextview;
	NearByController nearByController;
    LinearLayout yulelayout;
    LinearLayout fuzhuanglayout;
    LinearLayout meironglayout;
    LinearLayout canyinlayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_new_nearby);
		initData();
		initView();
	}
	public void initData(){
		nearByController=new NearByController(this);
	}
	public void initView() {
		nearListView = (ListView) findViewById(R.id.nearby_shop_listview);
		yulelayout=(LinearLayout) findViewById(R.id.nearby_yule_layout);
		fuzhuanglayout=(LinearLayout) findViewById(R.id.nearby_fuzhuang_layout);
		meironglayout=(LinearLayout) findViewById(R.id.nearby_meirong_layout);
		canyinlayout=(LinearLayout) findViewById(R.id.nearby_canyin_layout);
		yulelayout.setOnClickListener(onLayoutClick);
		fuzhuanglayout.setOnClickListener(onLayoutClick);
		meironglayout.setOnClickListener(onLayoutClick);
		canyinlayout.setOnClickListener(onLayoutClick);
		loctiontextview=(TextView) findViewById(R.id.nearby_location_tv);
		// The adapter is only set on the list when a shop reply arrives, so the list starts empty.
		nearByAdapter = new NearByAdapter(this);
		// Starting with index 0 makes the first tab appear selected when the screen opens.
		changeColor(0);
	}
	/**
	 * Each tab id maps to its index in changeColor, from 0 for the first wired layout to 3 for the
	 * last. Clicks from any other view fall to default and change nothing.
	 */
	View.OnClickListener onLayoutClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.nearby_yule_layout:
				changeColor(0);
				break;
			case R.id.nearby_fuzhuang_layout:
				changeColor(1);
				break;
			case R.id.nearby_meirong_layout:
				changeColor(2);
				break;
			case R.id.nearby_canyin_layout:
				changeColor(3);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 改变背景颜色 index: 0=娱乐；1=服装；2=美容；3=餐饮
	 */
	public void changeColor(int index) {
		// Exactly one layout gets title_gray and the other three get notice_gray, so the selected
		// tab stands out. For example, index 2 colours the third layout title_gray. An index
		// outside 0 to 3 changes nothing and keeps the previous highlight.
		if (index == 0) {
			yulelayout.setBackgroundResource(R.color.title_gray);
			fuzhuanglayout.setBackgroundResource(R.color.notice_gray);
			meironglayout.setBackgroundResource(R.color.notice_gray);
			canyinlayout.setBackgroundResource(R.color.notice_gray);
		} else if (index == 1) {
			yulelayout.setBackgroundResource(R.color.notice_gray);
			fuzhuanglayout.setBackgroundResource(R.color.title_gray);
			meironglayout.setBackgroundResource(R.color.notice_gray);
			canyinlayout.setBackgroundResource(R.color.notice_gray);

		} else if (index == 2) {
			yulelayout.setBackgroundResource(R.color.notice_gray);
			fuzhuanglayout.setBackgroundResource(R.color.notice_gray);
			meironglayout.setBackgroundResource(R.color.title_gray);
			canyinlayout.setBackgroundResource(R.color.notice_gray);

		} else if (index == 3) {
			yulelayout.setBackgroundResource(R.color.notice_gray);
			fuzhuanglayout.setBackgroundResource(R.color.notice_gray);
			meironglayout.setBackgroundResource(R.color.notice_gray);
			canyinlayout.setBackgroundResource(R.color.title_gray);

		}
	}

	@Override
	public void onComplete(String reponse, int reqindex) {
		switch (reqindex) {
		case AppConst.SQGetNearBy: // nearby shops
			ArrayList<ModelNearBy> showlist = nearByController
					.parserNearBy(reponse);
			loctiontextview.setText(nearByController.getLocation());
			// This checks for null rather than emptiness, unlike NearByActivity. An empty non-null
			// list therefore shows a list with no rows and no toast.
			if (showlist != null) {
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
		// Every failure shows the same timeout message, whatever the exception.
		Toast.makeText(SqAdApplication.getInstance(), "连接超时，请检查您的网络！",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {

	}

	public void onTitleBack(View v) {
		finish();
	}
}

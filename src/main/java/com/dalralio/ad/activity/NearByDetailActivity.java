/*
 * Shows a static nearby-shop detail layout; the title-bar back handler just finishes the activity.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dalralio.ad.R;

public class NearByDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearyby_detail);
	
	}
	
	public void onTitleBack(View v){
		finish();
	}

}

/*
 * Shows a home screen whose layout is chosen by intent extras. With no "VIEW" extra the default
 * layout is used. With "VIEW" equal to "test" a second layout is used and its four colour blocks
 * are painted from the scheme number in "WHAT". initView then starts an auto-flowing image
 * carousel with an indicator, sizes the ad frame from the screen width, and starts the number
 * change on the money and points text views.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalralio.ad.R;
import com.dalralio.ad.adpter.ImageAdapter;
import com.dalralio.ad.utils.StringUtil;
import com.dalralio.ad.widget.AutoScrollTextView;
import com.dalralio.ad.widget.CircleFlowIndicator;
import com.dalralio.ad.widget.MagicTextView;
import com.dalralio.ad.widget.ViewFlow;

public class TestNewHomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any "VIEW" value other than "test" sets no layout here.
		if (getIntent().getStringExtra("VIEW") != null) {
			if (getIntent().getStringExtra("VIEW").equals("test")) {
				setContentView(R.layout.activity_test_newhome_two);
				// The "WHAT" string is turned into the scheme number passed to initBgColor.
				initBgColor(StringUtil.getInt(getIntent().getStringExtra(
						"WHAT")));
			}
		} else {
			setContentView(R.layout.activity_test_newhome);
		}
		initView();
	}

	LinearLayout colorLayout1;
	LinearLayout colorLayout2;
	LinearLayout colorLayout3;
	LinearLayout colorLayout4;

	public void initBgColor(int what) {
		colorLayout1 = (LinearLayout) findViewById(R.id.test_layout1);
		colorLayout2 = (LinearLayout) findViewById(R.id.test_layout2);
		colorLayout3 = (LinearLayout) findViewById(R.id.test_layout3);
		colorLayout4 = (LinearLayout) findViewById(R.id.test_layout4);
		// Schemes 1 to 4 each give the four blocks their own colour set; any other number leaves
		// the layout's backgrounds as they are.
		switch (what) {
		case 1:
			colorLayout1.setBackgroundColor(getResources().getColor(
					R.color.test_color_1_1));
			colorLayout2.setBackgroundColor(getResources().getColor(
					R.color.test_color_1_2));
			colorLayout3.setBackgroundColor(getResources().getColor(
					R.color.test_color_1_3));
			colorLayout4.setBackgroundColor(getResources().getColor(
					R.color.test_color_1_4));
			break;
		case 2:
			colorLayout1.setBackgroundColor(getResources().getColor(
					R.color.test_color_2_1));
			colorLayout2.setBackgroundColor(getResources().getColor(
					R.color.test_color_2_2));
			colorLayout3.setBackgroundColor(getResources().getColor(
					R.color.test_color_2_3));
			colorLayout4.setBackgroundColor(getResources().getColor(
					R.color.test_color_2_4));
			break;
		case 3:
			colorLayout1.setBackgroundColor(getResources().getColor(
					R.color.test_color_3_1));
			colorLayout2.setBackgroundColor(getResources().getColor(
					R.color.test_color_3_2));
			colorLayout3.setBackgroundColor(getResources().getColor(
					R.color.test_color_3_3));
			colorLayout4.setBackgroundColor(getResources().getColor(
					R.color.test_color_3_4));
			break;
		case 4:
			colorLayout1.setBackgroundColor(getResources().getColor(
					R.color.test_color_4_1));
			colorLayout2.setBackgroundColor(getResources().getColor(
					R.color.test_color_4_2));
			colorLayout3.setBackgroundColor(getResources().getColor(
					R.color.test_color_4_3));
			colorLayout4.setBackgroundColor(getResources().getColor(
					R.color.test_color_4_4));
			break;
		}
	}

	private ViewFlow viewFlow;

	FrameLayout HomeAdLayout;

	MagicTextView money_textview;

	MagicTextView points_textview;

	private AutoScrollTextView autoScrollTextView;

	public void initView() {
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		viewFlow.setAdapter(new ImageAdapter(TestNewHomeActivity.this));
		// A side buffer of 4, matching the picture count given in the inline note.
		viewFlow.setmSideBuffer(4); // 实际图片张数

		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);
		viewFlow.setTimeSpan(4500);
		// The flow starts at position 4 * 1000 = 4000 rather than at 0.
		viewFlow.setSelection(4 * 1000); // 设置初始位置
		viewFlow.startAutoFlowTimer(); // 启动自动播放

		HomeAdLayout = (FrameLayout) findViewById(R.id.home_adlayout);

		WindowManager wm = this.getWindowManager();
		// The height below is set to the screen width while the width fills the parent, so a
		// 1080-pixel-wide screen gives a 1080-pixel-tall ad frame.
		int screenWidth = wm.getDefaultDisplay().getWidth();
		HomeAdLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, screenWidth));

		money_textview = (MagicTextView) findViewById(R.id.home_money_text);
		points_textview = (MagicTextView) findViewById(R.id.home_points_text);
		startChangeNum();
	}

	public void startChangeNum() {
		// Uses fixed sample values. Points uses the format "0", so 35956 shows with no decimals,
		// while money keeps the view's default format.
		money_textview.setValue(123.45);
		money_textview.startChange();
		points_textview.setValue(35956);
		points_textview.setDecimalFormat("0");
		points_textview.startChange();
	}

}

/*
 * Checks the test home screen, the mall, the app detail and the topic list, moving time by hand
 * through Robolectric's main looper. The home test advances the looper clock to see the banner
 * flow move on, and the mall test also draws frames so the pager's scroll can finish; the rest
 * check what a screen shows after setup or which activity a click starts.
 */
package com.dalralio.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.AppTestBase;
import com.dalralio.ad.R;
import com.dalralio.ad.widget.ViewFlow;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The test home, the mall, the app detail and the topics. */
public class HomeMallTest extends AppTestBase {

	/**
	 * Gives the resource id that the drawable in the flow's first child was made from, so a test
	 * can tell which banner is shown without comparing bitmaps.
	 */
	static int shownImage(ViewFlow flow) {
		return shadowOf(((ImageView) flow.getChildAt(0)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homeFlowsAndCountsUp() {
		TestNewHomeActivity home = Robolectric.setupActivity(TestNewHomeActivity.class);
		ViewFlow flow = home.findViewById(R.id.viewflow);
		assertEquals(R.drawable.home_banner1, shownImage(flow));
		// Advancing the main looper by 4.5 s lets the flow's timed advance run; the money and
		// points read after it are the values shown once that time has passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
		assertEquals(R.drawable.home_banner2, shownImage(flow));
		assertEquals("123.45", home.money_textview.getText().toString());
		assertEquals("35956", home.points_textview.getText().toString());
	}

	@Test
	public void testViewTakesTheSecondLayoutAndColourSet() {
		// TestHomeTwoActivity fits a TestNewHomeActivity variable, so it is a subclass; the VIEW
		// and WHAT extras pick the test layout and colour set 2, whose colours land on the colour
		// layouts.
		TestNewHomeActivity home = Robolectric.buildActivity(TestHomeTwoActivity.class,
				new Intent().putExtra("VIEW", "test").putExtra("WHAT", "2")).setup().get();
		assertEquals(home.getColor(R.color.test_color_2_1), ((ColorDrawable) home.colorLayout1.getBackground()).getColor());
		assertEquals(home.getColor(R.color.test_color_2_4), ((ColorDrawable) home.colorLayout4.getBackground()).getColor());
	}

	@Test
	public void mallTabsSwitchPagesAndPagesLoadTheirSort() {
		MallActivity mall = Robolectric.setupActivity(MallActivity.class);
		ViewPager pager = mall.findViewById(R.id.vp_mall_viewpager);
		assertEquals(5, pager.getAdapter().getCount());
		// The pager's first child holds the WebView of page 0, whose URL ends in EXCHANGEend_URL
		// followed by 13.
		WebView first = (WebView) ((android.view.ViewGroup) pager.getChildAt(0)).getChildAt(0);
		assertTrue(shadowOf(first).getLastLoadedUrl().endsWith(AppConst.EXCHANGEend_URL + "13"));

		mall.findViewById(R.id.lay_mall_liuliang).performClick();
		// A ViewPager's smooth scroll only moves when the view is drawn, so each 16 ms of looper
		// time is followed by a draw; 60 frames give about 960 ms for the move to the third page.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			mall.getWindow().getDecorView().draw(new Canvas());
		}
		assertEquals(2, pager.getCurrentItem());
		assertEquals(Color.BLACK, ((TextView) mall.findViewById(R.id.tv_mall_liuliang)).getCurrentTextColor());
		assertEquals(Color.GRAY, ((TextView) mall.findViewById(R.id.tv_mall_tejia)).getCurrentTextColor());
		ImageView line = mall.findViewById(R.id.img_mall_tabline);
		// The tab line's left margin is its width times the page index, e.g. a 120 px line on page
		// 2 sits at 240 px.
		assertEquals(line.getLayoutParams().width * 2, ((RelativeLayout.LayoutParams) line.getLayoutParams()).leftMargin);

		mall.findViewById(R.id.iv_mall_exchange).performClick();
		assertEquals(ExchangeActivity.class.getName(), next(mall).getComponent().getClassName());
	}

	@Test
	public void apkDetailShowsItsType() {
		ApkDetailActivity detail = Robolectric.buildActivity(ApkDetailActivity.class,
				new Intent().putExtra("TYPE", 1)).setup().get();
		assertEquals("天天酷跑", detail.title.getText().toString());
	}

	@Test
	public void topicRowOpensTheBrowser() {
		TopicListActivity topics = Robolectric.setupActivity(TopicListActivity.class);
		assertEquals(8, topics.list.getAdapter().getCount());
		// Row 3 is built straight from the adapter and clicked; it starts BrowserActivity with
		// type "topic".
		topics.topicAdapter.getView(3, null, topics.list).performClick();
		Intent opened = next(topics);
		assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("topic", opened.getStringExtra("type"));
	}
}

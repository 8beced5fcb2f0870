/*
 * Pages through the news list and opens a news detail against the API server from AppTestBase.
 * Paging is driven by moving the list to its last row and calling the activity's scroll listener
 * with an idle state, as the ListView does when a scroll ends; each such call asks for the next
 * page until the server returns an empty one.
 */
package com.dalralio.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.AppTestBase;
import com.dalralio.ad.R;
import com.dalralio.ad.model.ModelNews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** NewsActivity and NewsDetailActivity against the API server stand-in. */
public class NewsTest extends AppTestBase {

	NewsActivity news;

	/**
	 * 0 until the first answer sets the adapter.
	 */
	int rows() {
		ListAdapter adapter = news.newsList.getAdapter();
		return adapter == null ? 0 : adapter.getCount();
	}

	/** Moves the list to its last row and waits until that row is on screen. */
	void showLastRow() throws Exception {
		// setSelection only takes effect at the next layout, hence the wait.
		news.newsList.setSelection(rows() - 1);
		waitFor(() -> news.newsList.getLastVisiblePosition() == rows() - 1);
	}

	/** Scrolls the list to its last row and lets it come to rest there. */
	void scrollToBottom() throws Exception {
		showLastRow();
		// The listener is a private field of the activity, so it is read by reflection and handed
		// SCROLL_STATE_IDLE directly.
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(news, "onScrollListener");
		listener.onScrollStateChanged(news.newsList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void pagesThroughTheFirstSortToItsEnd() throws Exception {
		news = Robolectric.setupActivity(NewsActivity.class);
		waitFor(() -> rows() == 10);
		assertEquals(2, news.sortRadioGroup.getChildCount());
		assertTrue(((RadioButton) news.sortRadioGroup.getChildAt(0)).isChecked());
		assertEquals("城市地铁新线开通", news.newsAdapter.getNewsList().get(0).getNewstitle());

		scrollToBottom();
		// The second page adds two rows, bringing the list to twelve.
		waitFor(() -> rows() == 12);
		assertEquals("老旧小区改造启动", news.newsAdapter.getNewsList().get(11).getNewstitle());

		scrollToBottom();
		// The third page comes back empty, which sets lastlow and shows the last-row toast.
		waitFor(() -> news.lastlow);
		assertEquals("已经是最后一行", ShadowToast.getTextOfLatestToast());
		// With lastlow set, a further scroll sends no request, so nowpage stays at 3.
		scrollToBottom();
		assertEquals(3, news.nowpage);
	}

	@Test
	public void sortWithoutNewsSaysSo() throws Exception {
		news = Robolectric.setupActivity(NewsActivity.class);
		waitFor(() -> rows() == 10);
		news.sortRadioGroup.getChildAt(1).performClick();
		// Unlike the nearby screen, an empty sort here clears the list to zero rows.
		waitFor(() -> rows() == 0);
		assertEquals("本分类没有新闻", ShadowToast.getTextOfLatestToast());

		// the first sort is empty too: no list has been shown yet
		news = Robolectric.buildActivity(NewsActivity.class).create().get();
		// Only create() has run, then the empty answer is fed straight to onComplete with the
		// news-list index, so no adapter exists and rows() stays 0.
		news.onComplete("{\"result\":0,\"list\":[]}", AppConst.SQGetNews);
		assertEquals(0, rows());
		assertEquals("本分类没有新闻", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowOpensItsDetail() throws Exception {
		news = Robolectric.setupActivity(NewsActivity.class);
		waitFor(() -> rows() == 10);
		scrollToBottom();
		waitFor(() -> rows() == 12);
		// The rows on screen now are ones that the list reuses for the last positions.
		showLastRow();
		// The last child of the ListView is the row showing the last position.
		View last = news.newsList.getChildAt(news.newsList.getChildCount() - 1);
		assertEquals("老旧小区改造启动", ((TextView) last.findViewById(R.id.item_news_title)).getText().toString());
		last.performClick();
		Intent opened = next(news);
		assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
		// The clicked row's ModelNews travels in the MODEL extra.
		ModelNews model = (ModelNews) opened.getSerializableExtra("MODEL");
		assertEquals("老旧小区改造启动", model.getNewstitle());

		// The detail is built from the intent the click started; its body text comes from a
		// separate request, hence the wait.
		NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
		TextView content = detail.findViewById(R.id.newsdetail_content);
		waitFor(() -> content.length() > 0);
		assertEquals("老旧小区改造启动：这是第12条新闻的正文。", content.getText().toString());
		assertEquals("老旧小区改造启动", detail.title.getText().toString());
		assertEquals("本地日报", detail.src.getText().toString());
		// The time view shows addtime, given in epoch seconds, formatted as yyyy-MM-dd HH:mm in
		// the device's default zone.
		assertEquals(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault())
				.format(Instant.ofEpochSecond(1700043200)), detail.time.getText().toString());
	}
}

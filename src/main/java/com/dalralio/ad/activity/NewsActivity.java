/*
 * Shows news filtered by sort. On creation it requests the sort list; when that arrives in
 * onComplete, the sort radio group is filled and its check listener installed, so each sort choice
 * requests page 1 of that sort. The fields firstset, nowpage and lastlow are shared by the scroll
 * listener, the check listener and the callbacks. A sort change resets all three, and onComplete
 * uses them to decide whether to replace, append or stop loading.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.R;
import com.dalralio.ad.adpter.NewsAdapter;
import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.controller.NewsController;
import com.dalralio.ad.model.ModelNews;
import com.dalralio.ad.model.ModelNewsSort;
import com.dalralio.ad.widget.SortStringRadioGroup;

import java.util.ArrayList;

public class NewsActivity extends Activity implements HttpEventListener {

	/**
	 * Attached to the list only when the first page of results arrives, not in initView.
	 */
	NewsAdapter newsAdapter;

	ListView newsList;

	SortStringRadioGroup sortRadioGroup;

	NewsController newsController;

	ArrayList<ModelNewsSort> sortList;

	HorizontalScrollView sortListview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);
		// The sort request goes out before initView looks up the views, and its result is handled
		// in onComplete using sortRadioGroup.
		initData();
		initView();
	}

	public void initData() {
		newsController = new NewsController(this);
		newsController.getNewsSortJson(this);
	}

	public void initView() {
		newsList = (ListView) findViewById(R.id.news_listview);
		newsAdapter = new NewsAdapter(this);
		sortRadioGroup = (SortStringRadioGroup) findViewById(R.id.news_sort_radiogroup);
		newsList.setOnScrollListener(onScrollListener);
	}

	/**
	 * Public with one View parameter, the signature an XML onClick attribute needs.
	 */
	public void onTitleBack(View v) {
		finish();
	}

	/**
	 * True until the first page of the current sort is shown; onComplete uses it to choose
	 * replacing over appending.
	 */
	boolean firstset = true;

	/**
	 * Page of the current sort, starting at 1; reset on sort change, raised before each
	 * load-more request and lowered again when it fails.
	 */
	int nowpage = 1;

	/**
	 * Set when a later page comes back empty, and blocks further load-more requests until the sort
	 * changes.
	 */
	boolean lastlow = false;

	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

				Log.w("======OnScrollListener========", "OnScrollListener");
				// 判断滚动到底部
				if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
					if (!lastlow) {
						// Raised before the request so onError can lower it: page 2 is requested
						// and fails, nowpage returns to 1, and the next bottom scroll asks for
						// page 2 again.
						nowpage = nowpage + 1;
						newsController.getNewsJson(NewsActivity.this, nowpage,
								10);
					}
				}

				break;

			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				break;

			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

				break;
			}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};

	RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			firstset = true;
			nowpage = 1;
			lastlow = false;
			// The checked button's label is matched against sort names; every sort whose name
			// equals it triggers a page-1 request of 10 items.
			RadioButton rbtn = (RadioButton) findViewById(checkedId);
			for (ModelNewsSort newsSort : sortRadioGroup.getNewsSortList()) {
				if (rbtn.getText().toString().equals(newsSort.getSortname())) {
					newsController.getNewsBySortJson(NewsActivity.this, nowpage,
							10, newsSort.getSortid());
				}
			}
		}
	};

	@Override
	public void onComplete(String reponse, int reqindex) {
		Log.d("NewsActivity-->onComplete-->reponse", reponse);
		switch (reqindex) {
		// 获取分类
		case AppConst.SQGetNewsSort:
			Log.d("NewsActivity-->SQGetNewsSort-->reponse", reponse);
			sortRadioGroup.setNewsSortList(newsController.parseSortList(reponse));

			// The listener is installed before the buttons are refreshed, so any check made by the
			// refresh reaches changeListener.
			sortRadioGroup.setOnCheckedChangeListener(changeListener);
			sortRadioGroup.refreshRadioButton(NewsActivity.this, 1);
			break;

		// 获取新闻
		case AppConst.SQGetNews:
			Log.d("NewsActivity-->SQGetNews-->reponse", reponse);
			ArrayList<ModelNews> list = newsController.parseNewsList(reponse);
			// A null parse result means no items: page 1 clears the shown list, while a later page
			// sets lastlow.
			if (list != null) {
				if (firstset) {
					newsAdapter.setNewsList(list);
					newsList.setAdapter(newsAdapter);
					newsAdapter.notifyDataSetChanged();
					firstset = false;
				} else {
					newsAdapter.addNewsList(list);
					newsAdapter.notifyDataSetChanged();
				}
			} else {
				if (nowpage != 1) {
					lastlow = true;
					Toast.makeText(NewsActivity.this, "已经是最后一行", Toast.LENGTH_LONG)
							.show();
				} else {
					if (newsAdapter.getNewsList() != null) {
						newsAdapter.getNewsList().clear();
					}
					newsAdapter.notifyDataSetChanged();
					Toast.makeText(NewsActivity.this, "本分类没有新闻",
							Toast.LENGTH_LONG).show();
				}
			}
			break;
		}

	}

	@Override
	public void onError(Exception e) {
		// Never goes below 1, so a failed first-page request leaves the page at 1.
		if (nowpage > 1) {
			nowpage = nowpage - 1;
		}
	}

	@Override
	public void onCancel() {
	}

}

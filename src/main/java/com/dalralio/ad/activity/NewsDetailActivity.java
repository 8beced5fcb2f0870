/*
 * Shows one news item in detail. The ModelNews passed in the intent extra "MODEL" fetches its
 * detail with this activity as listener. onComplete parses the response into that same object and
 * copies title, formatted time, source and contents into the text views.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.model.ModelNews;
import com.dalralio.ad.model.ModelNewsDetail;
import com.dalralio.ad.utils.TimeUtil;

public class NewsDetailActivity extends Activity implements HttpEventListener {
	TextView title, time, src, content, viewcount;

	ModelNews modelNews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		// Views are looked up before the request is sent, so onComplete finds them already bound.
		initView();
		initData();
	}

	public void initView() {
		title = (TextView) findViewById(R.id.newsdetail_title);
		time = (TextView) findViewById(R.id.newsdetail_time);
		src = (TextView) findViewById(R.id.newsdetail_scoure);
		content = (TextView) findViewById(R.id.newsdetail_content);
	}

	public void initData() {
		modelNews = (ModelNews) getIntent().getSerializableExtra("MODEL");
		modelNews.getDetailJson(NewsDetailActivity.this, this);
	}

	@Override
	public void onComplete(String reponse, int reqindex) {
		switch (reqindex) {
		case AppConst.SQGetNewsDetail:
			Log.d("NewsDetailActivity-->SQGetNewsDetail-->reponse", reponse);
			modelNews.parseNewsDetail(reponse);

			ModelNewsDetail detail = modelNews.getDetail();
			title.setText(detail.getNewstitle());
			time.setText(TimeUtil.getStrTime(detail.getAddtime()));
			src.setText(detail.getSource());
			content.setText(detail.getContents());
			break;
		}
	}

	@Override
	public void onError(Exception e) {
		// Uses the application instance as the Toast context; the error is only reported, and
		// nothing is retried.
		Toast.makeText(SqAdApplication.getInstance(), "连接超时，请检查您的网络！",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {

	}
}

/*
 * Shows a topic list by attaching a TopicAdapter to the list view on creation. It implements
 * HttpEventListener but leaves all three callbacks empty.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dalralio.ad.R;
import com.dalralio.ad.adpter.TopicAdapter;
import com.dalralio.ad.business.HttpEventListener;

public class TopicListActivity extends Activity implements HttpEventListener {
	
	TopicAdapter topicAdapter;
	
	ListView list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_list);
		initView();
	}

	
	public void initView(){
		list = (ListView)findViewById(R.id.topic_list);
		topicAdapter = new TopicAdapter(this);
		
		list.setAdapter(topicAdapter);
		
	}
	
	/**
	 * Public with one View parameter, the form an XML onClick attribute calls.
	 */
	public void onTitleBack(View v){
		finish();
	}

	@Override
	public void onComplete(String reponse, int reqindex) {
		
	}

	@Override
	public void onError(Exception e) {
		
	}

	@Override
	public void onCancel() {
		
	}
	
}

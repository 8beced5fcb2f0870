/*
 * Shows eight rows of the topic layout without binding any data; a tap on any row opens
 * BrowserActivity with the extra type set to topic.
 */
package com.dalralio.ad.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalralio.ad.R;
import com.dalralio.ad.activity.BrowserActivity;

public class TopicAdapter extends BaseAdapter {
	Context context;
	public TopicAdapter(Context context) {
		this.context=context;
	}

	@Override
	public int getCount() {
		 // A fixed count with no backing data behind it.
		 return 8;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The views are looked up and the holder stored only on first inflation, and nothing is
		// set into them afterwards, so each row shows the layout's own text.
		if (convertView==null) {
			ViewHodle viewHodle=new ViewHodle();
			convertView=View.inflate(context, R.layout.item_topic_layout, null);
			viewHodle.title=(TextView)convertView.findViewById(R.id.topic_list_itemtitle);
			viewHodle.price=(TextView)convertView.findViewById(R.id.topic_list_itemprice);
			viewHodle.desc=(TextView)convertView.findViewById(R.id.topic_list_itemdesc);
			viewHodle.unit=(TextView)convertView.findViewById(R.id.topic_list_itemunit);
			// Attached only at inflation, so a recycled row keeps the position it was created for;
			// onClick never reads position, so every row opens the same screen.
			convertView.setOnClickListener(new OnItemClick(position));
			convertView.setTag(viewHodle);
		}
		
		return convertView;
	}
	static class ViewHodle{
		TextView title;
		TextView price;
		TextView desc;
		TextView unit;
	}
	class OnItemClick implements View.OnClickListener{
		int position;
		public OnItemClick(int position){
			this.position=position;
		}
		@Override
		public void onClick(View view) {
			Intent i =new Intent();
			i.setClass(context, BrowserActivity.class);
			i.putExtra("type", "topic");
			context.startActivity(i);
		}
		
	}
}

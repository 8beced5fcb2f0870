/*
 * Shows the fixed news category labels from str and highlights the one whose index equals
 * checkednum, starting with the first. Tapping a label stores its position in checkednum and calls
 * notifyDataSetChanged, which rebinds every visible label so the old highlight is cleared and the
 * new one is drawn.
 */
package com.dalralio.ad.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalralio.ad.R;

public class NewsSortAdapter extends BaseAdapter {
	Context context;
	String[] str = new String[] { "推荐", "热点", "社会", "科技", "娱乐", "汽车", "体育","财经", "军事", "国际", "正能量", "非新闻", "趣图", "段子" };
	/**
	 * Index of the highlighted label. Any value outside 0 to str.length minus 1 would leave every
	 * label unhighlighted.
	 */
	int checkednum=0;
	public NewsSortAdapter(Context context){
		this.context=context;
	}
	@Override
	public int getCount() {
		return str.length;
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
		ViewHodle viewHodle;
		if (convertView==null) {
			viewHodle=new ViewHodle();
			convertView=View.inflate(context, R.layout.item_news_sort, null);
			viewHodle.name=(TextView)convertView.findViewById(R.id.news_itemsort);
			convertView.setTag(viewHodle);
		}
		else {
			viewHodle=(ViewHodle)convertView.getTag();
		}
		viewHodle.name.setText(str[position]);
		// Both branches set the background and the text color because a recycled view keeps
		// whatever styling its last position gave it.
		if (checkednum==position) {
			viewHodle.name.setBackgroundResource(R.color.titletext_orange);
			viewHodle.name.setTextColor(Color.WHITE);
		}
		else {
			viewHodle.name.setBackgroundResource(R.color.white);
			viewHodle.name.setTextColor(Color.parseColor("#ffFF8000"));
		}
		// Set on each bind so that a recycled view reports its current position.
		convertView.setOnClickListener(new MyListener(position));
		
		return convertView;
	}
	static class ViewHodle{
		TextView name;
	}
	class MyListener implements View.OnClickListener{
		int nowClicked;
		
		MyListener(int nowClicked) {
			this.nowClicked=nowClicked;
		}

		@Override
		public void onClick(View view) {
			checkednum=nowClicked;
			notifyDataSetChanged();
		}
		
	}
	

	
}

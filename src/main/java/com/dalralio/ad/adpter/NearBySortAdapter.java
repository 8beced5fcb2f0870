/*
 * Shows category cells whose labels come from sort_list, which must be set with setSort_list
 * before the view first asks for a row. getCount returns the fixed value of showing rather than
 * the list size, so sort_list needs at least that many entries or get(position) throws. A tap
 * records the position in touchdown and calls notifyDataSetChanged, which rebinds every visible
 * cell.
 */
package com.dalralio.ad.adpter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalralio.ad.R;
import com.dalralio.ad.model.ModelNearBySort;

import java.util.ArrayList;

public class NearBySortAdapter extends BaseAdapter {
	Context mcontex;
	ArrayList<ModelNearBySort> sort_list;
	int touchdown=-1;
	String[] strs = new String[] { "美食", "电影", "KTV", "筛选", "丽人", "景点门票",
			"今日新单", "更多分类", "展现分类", "展现分类", "展现分类", "收起分类" };
	/**
	 * Row count reported to the view regardless of sort_list's size; for example, with 12 entries
	 * in sort_list only the first 10 appear.
	 */
	int showing=10;
	public NearBySortAdapter(Context context) {
		mcontex = context;
	}

	@Override
	public int getCount() {
		return showing;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void setSort_list(ArrayList<ModelNearBySort> sort_list){
		this.sort_list=sort_list;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(mcontex, R.layout.item_mall_sort, null);
		// A null sort_list throws here; with an empty list the row is returned blank and without a
		// click listener.
		if (sort_list.size()>0) {
			ViewHodle vh = new ViewHodle();
			vh.sortimg = (ImageView) view
					.findViewById(R.id.mallfargment_mallsort_img);
			vh.sorttext = (TextView) view
					.findViewById(R.id.mallfargment_mallsort_text);
			vh.sorttext.setText(sort_list.get(position).getSortname());
			
			view.setOnClickListener(new OnMyClick(position));
		}

		return view;
	}
	class OnMyClick implements View.OnClickListener{
		int which;
		public OnMyClick(int position){
			which=position;
		}

		@Override
		public void onClick(View view) {
			Log.d("--------onClick------------", which+"");
			touchdown=which;
			// Makes the view call getView again for each visible cell.
			notifyDataSetChanged();
		}
		
	}

	static class ViewHodle {
		ImageView sortimg;
		TextView sorttext;
	}
}

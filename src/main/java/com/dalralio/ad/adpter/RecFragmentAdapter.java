/*
 * Shows eight identical rows advertising one app chosen by showtype. The values 0 and 1 each set a
 * name, a description and an icon; any other value leaves whatever the row already held. A tap
 * opens ApkDetailActivity with showtype in the TYPE extra. Callers change showtype through
 * setShowtype and must call notifyDataSetChanged themselves for the rows to redraw.
 */
package com.dalralio.ad.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalralio.ad.R;
import com.dalralio.ad.activity.ApkDetailActivity;

public class RecFragmentAdapter extends BaseAdapter {
	private Context mContext;
	private int showtype=0;//正在显示的是哪个应用的下载内容 0为腾讯新闻  1为天天酷跑.
	public RecFragmentAdapter(Context context){
		this.mContext=context;
	}
	public int getShowtype() {
		return showtype;
	}
	public void setShowtype(int showtype) {
		this.showtype = showtype;
	}	
	@Override
	public int getCount() {
		// A fixed count with no data source, so all eight rows show the same content.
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
		ViewHodle viewHodle;
		if (convertView==null) {
			viewHodle=new ViewHodle();
			convertView=View.inflate(mContext, R.layout.item_apkdownload_layout, null);
			viewHodle.img=(ImageView)convertView.findViewById(R.id.apkdown_icon);
			viewHodle.name=(TextView)convertView.findViewById(R.id.apkdown_name);
			viewHodle.price=(TextView)convertView.findViewById(R.id.apkdown_price);
			viewHodle.desc=(TextView)convertView.findViewById(R.id.apkdown_desc);
			viewHodle.unit=(TextView)convertView.findViewById(R.id.apkdown_unit);
			viewHodle.downBt=(Button)convertView.findViewById(R.id.apkdown_downbt);
			convertView.setTag(viewHodle);
			// Attached only when a row is inflated, so a recycled row keeps its first position;
			// onClick never reads position, so this does not change which screen opens or what it
			// receives.
			convertView.setOnClickListener(new OnItemClick(position));
		}
		else {
		   viewHodle=(ViewHodle)convertView.getTag();
		}
		if (showtype==0) {
			viewHodle.img.setBackgroundResource(R.drawable.txnews);
			viewHodle.name.setText("腾讯新闻");
			viewHodle.desc.setText("30秒内重大事件触达，随时掌握最新信息。");
		}
		else if (showtype==1) {
			viewHodle.name.setText("天天酷跑");
			viewHodle.desc.setText("大家都在玩天天酷跑，你也来参加吧。");
			viewHodle.img.setBackgroundResource(R.drawable.kupao);
		}

		return convertView;
	}
	static class ViewHodle{
		ImageView img;
		TextView name;
		TextView price;
		TextView desc;
		TextView unit;
		Button downBt;
	}
	class OnItemClick implements View.OnClickListener{
		
		int position;
		public OnItemClick(int position){
			this.position=position;
		}
		
		@Override
		public void onClick(View view) {
			Intent i=new Intent();
			i.setClass(mContext, ApkDetailActivity.class);
			// Read at click time, so a tap after setShowtype sends the new value even if the rows
			// have not been redrawn.
			i.putExtra("TYPE", showtype);
			mContext.startActivity(i);
		}
		
	}
}

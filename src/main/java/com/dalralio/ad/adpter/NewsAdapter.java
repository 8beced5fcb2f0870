/*
 * Feeds news headlines to a list. The list is supplied by setNewsList and grown by addNewsList,
 * and getView reuses recycled rows through a holder kept in the row tag. Each row shows the title,
 * the source and a formatted add time, and a click starts NewsDetailActivity with the whole model
 * under the extra MODEL.
 */
package com.dalralio.ad.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.activity.NewsDetailActivity;
import com.dalralio.ad.model.ModelNews;
import com.dalralio.ad.utils.TimeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {
	Context context;
	ArrayList<ModelNews> newsList;
	ImageLoader imageLoader;
	DisplayImageOptions displayImageOptions;
	public NewsAdapter(Context context){
		this.context=context;
		imageLoader=SqAdApplication.getInstance().getImageLoader();
		displayImageOptions=SqAdApplication.getInstance().getOptions();
	}
	@Override
	public int getCount() {
		// newsList stays null until setNewsList runs, and that case counts as zero rows.
		return newsList!=null?newsList.size():0;
	}
	public void setNewsList(ArrayList<ModelNews> newsList){
		this.newsList=newsList;
	}
	/**
	 * Returns the adapter's own list, not a copy, so changes to it change what is shown after the
	 * next refresh.
	 */
	public ArrayList<ModelNews> getNewsList(){
		return newsList;
	}
	/**
	 * Appends to the current list, so setNewsList must run first, or newsList is null and this
	 * throws; the caller still has to call notifyDataSetChanged.
	 */
	public void addNewsList(ArrayList<ModelNews> newsList){
		this.newsList.addAll(newsList);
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
		// A recycled row already carries its holder as a tag, so the findViewById lookups run only
		// when a row is first inflated.
		if (convertView==null) {
			viewHodle=new ViewHodle();
			convertView=View.inflate(context, R.layout.item_news_layout, null);
			viewHodle.img=(ImageView)convertView.findViewById(R.id.item_news_icon);
			viewHodle.title=(TextView)convertView.findViewById(R.id.item_news_title);
			viewHodle.src=(TextView)convertView.findViewById(R.id.item_news_src);
			viewHodle.time=(TextView)convertView.findViewById(R.id.item_news_time);
			convertView.setTag(viewHodle);
		}
		else {
			viewHodle=(ViewHodle) convertView.getTag();
		}
		// Replaced on every bind because a recycled row would otherwise keep the position of the
		// item it showed before.
		convertView.setOnClickListener(new OnItemClick(position));
		// With an empty list, the row is returned without text.
		if (newsList.size()>0) {
			viewHodle.title.setText(newsList.get(position).getNewstitle());
			viewHodle.src.setText(newsList.get(position).getSource());
			viewHodle.time.setText(TimeUtil.getStrTime(newsList.get(position).getAddtime()));
			// Hidden on each bind, so recycled rows never show the icon.
			viewHodle.img.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHodle{
		ImageView img;
		TextView title;
		TextView src;
		TextView time;
	}
	class OnItemClick implements View.OnClickListener{
		int position;
		public OnItemClick(int position){
			this.position=position;
		}
		@Override
		public void onClick(View view) {
			Intent i =new Intent();
			i.setClass(context, NewsDetailActivity.class);
			// The model is passed as an extra, so ModelNews must be Serializable or Parcelable for
			// putExtra to accept it; position is looked up at click time, so the list must still
			// hold that index.
			i.putExtra("MODEL", newsList.get(position));
			context.startActivity(i);
			
		}
		
	}
}

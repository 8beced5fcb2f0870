/*
 * Renders the home recommendation tiles and drives them with raw touch events instead of clicks. A
 * touch listener set on each bind darkens a tile on press and records it in touchdown. On release
 * or cancel it restores the color, and a release on position 0 starts GameViewActivity, on
 * position 1 NearByActivity; other positions open nothing. getView reads touchdown, so a tile
 * redrawn mid-press keeps its pressed color.
 */
package com.dalralio.ad.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalralio.ad.R;
import com.dalralio.ad.activity.GameViewActivity;
import com.dalralio.ad.activity.NearByActivity;

/**
 * Four fixed home tiles. strs, bgcolcr and imgsrc are parallel arrays indexed by position; getCount
 * is the length of strs, so the other two must be as long.
 */
public class RecommendAdapter extends BaseAdapter {
	Context context;
	String[] strs = new String[] { "试试手气", "附近优惠", "最新资讯", "热门话题" };
	String[] bgcolcr = new String[] { "#FC8F7A", "#88DBE5", "#75CAE8", "#A894DA" };
	int[] imgsrc = new int[] { R.drawable.homefragment_game_icon,
			R.drawable.homefragment_nearby_icon,
			R.drawable.homefragment_news_icon,
			R.drawable.homefragment_join_icon };
	/**
	 * Position of the tile being pressed, or -1 when none is pressed; getView uses it to choose
	 * each background.
	 */
	int touchdown = -1;

	public RecommendAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return strs.length;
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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_recommend, null);
		}
		// Set on every bind so that a recycled tile reports its new position.
		convertView.setOnTouchListener(new OnMyTouch(position));
		// A new holder is built on each call and never stored as a tag, so all three lookups run
		// on every bind.
		ViewHolder vh = new ViewHolder();
		vh.img = (ImageView) convertView
				.findViewById(R.id.homefragment_recommend_img);
		vh.img.setBackgroundResource(imgsrc[position]);
		vh.txt = (TextView) convertView
				.findViewById(R.id.homefragment_recommend_txt);
		vh.txt.setText(strs[position]);
		vh.txt.setTextColor(Color.parseColor(bgcolcr[position]));
		vh.lay = (LinearLayout) convertView
				.findViewById(R.id.homefragment_recommend_layout);
		// Example: with touchdown 2, tile 2 gets title_gray and the other three get notice_gray;
		// with -1 all four get notice_gray, which the else branch alone would also give since no
		// position is -1.
		if (touchdown == -1) {
			vh.lay.setBackgroundResource(R.color.notice_gray);
		} else {
			vh.lay.setBackgroundResource((touchdown == position) ? R.color.title_gray
					: R.color.notice_gray);

		}

		return convertView;
	}

	static class ViewHolder {
		ImageView img;
		TextView txt;
		LinearLayout lay;
	}

	class OnMyTouch implements View.OnTouchListener {
		int position;

		public OnMyTouch(int position) {
			this.position = position;
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The pressed color is set directly on the touched view, so this feedback needs no
				// adapter refresh.
				touchdown = position;
				LinearLayout l = (LinearLayout) view
						.findViewById(R.id.homefragment_recommend_layout);

				l.setBackgroundResource(R.color.title_gray);
				break;
			// Any release starts the activity, including one that ends outside the tile, because
			// the event coordinates are not checked.
			case MotionEvent.ACTION_UP:
				touchdown = -1;
				LinearLayout lz = (LinearLayout) view
						.findViewById(R.id.homefragment_recommend_layout);
				lz.setBackgroundResource(R.color.notice_gray);
				Intent i =new Intent();
				if (position==0) {
					//游戏
					i.setClass(context, GameViewActivity.class);
					context.startActivity(i);
					
					
				}
				else if (position==1) {
					//附近优惠
					i.setClass(context, NearByActivity.class);
					context.startActivity(i);
				}
				
				break;

			// Android sends cancel when, for example, a scrolling parent takes over the gesture;
			// the color is reset and nothing is started.
			case MotionEvent.ACTION_CANCEL:
				touchdown = -1;
				LinearLayout ll = (LinearLayout) view
						.findViewById(R.id.homefragment_recommend_layout);
				ll.setBackgroundResource(R.color.notice_gray);

				break;
			}

			// Returning true consumes the gesture, so the later ACTION_UP and ACTION_CANCEL reach
			// this listener, and no click listener on the tile would fire.
			return true;
		}

	}

}

/*
 * Feeds the home banner with four drawables as if the list were endless. getCount reports
 * Integer.MAX_VALUE and every position wraps modulo four, so a carousel can keep advancing without
 * reaching an end.
 */
package com.dalralio.ad.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalralio.ad.R;

/**
 * 首页轮播的四张图，位置按四张循环
 */
public class ImageAdapter extends BaseAdapter {

	Context context;
	int[] images = new int[] { R.drawable.home_banner1, R.drawable.home_banner2,
			R.drawable.home_banner3, R.drawable.home_banner4 };

	public ImageAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Position 5 gives 5 % 4 = 1, which is the second banner.
		return images[position % images.length];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused and must be an ImageView that this adapter created.
		ImageView img = convertView != null ? (ImageView) convertView : new ImageView(context);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.setImageResource(images[position % images.length]);
		return img;
	}
}

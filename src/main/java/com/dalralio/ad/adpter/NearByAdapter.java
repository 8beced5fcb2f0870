/*
 * Backs a list of nearby shops. The constructor takes the shared image loader and display options
 * from the application object and starts with an empty list, which callers either replace with
 * setProduct_list or extend with addProduct_list. getView builds a row for the item at each
 * position, fills in the shop name, distance and image, and attaches a click listener that opens
 * the detail screen.
 */
package com.dalralio.ad.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.activity.NearByDetailActivity;
import com.dalralio.ad.model.ModelNearBy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NearByAdapter extends BaseAdapter {
	Context context;
	List<ModelNearBy> nearby_list;
	ImageLoader imageLoader;
	DisplayImageOptions displayImageOptions;
	public NearByAdapter(Context mcontext){
		this.context=mcontext;
		imageLoader=SqAdApplication.getInstance().getImageLoader();
		displayImageOptions=SqAdApplication.getInstance().getOptions();
		nearby_list=new ArrayList<ModelNearBy>();
	}
	
	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it show up here
	 * after a refresh. Passing null makes getCount return 0, but a later addProduct_list would
	 * then throw.
	 */
	public void setProduct_list(List<ModelNearBy> nearby_list){
		this.nearby_list=nearby_list;
	}
	
	/**
	 * Appends in place and returns what addAll returns, which for an ArrayList is true exactly
	 * when tooAdd_list had elements; the view redraws only after the caller calls
	 * notifyDataSetChanged.
	 */
	public boolean addProduct_list(List<ModelNearBy> tooAdd_list){
		return this.nearby_list.addAll(tooAdd_list);
	}
	
	@Override
	public int getCount() {
		return nearby_list!=null?nearby_list.size():0;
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
		// convertView is not reused, so each call inflates a new row, and the holder below lives
		// only for this call instead of being stored as a tag.
		View view=View.inflate(context, R.layout.item_nearby_shop, null);
		view.setOnClickListener(new OnDetailClick(position));
		ViewHodle viewHodle=new ViewHodle();
		viewHodle.shopImageView=(ImageView)view.findViewById(R.id.nearby_shop_img);
		viewHodle.shopName=(TextView)view.findViewById(R.id.nearby_shop_name);
		viewHodle.shopDist=(TextView)view.findViewById(R.id.nearby_shop_dist);
		// With an empty list the inflated row is returned blank; otherwise position is below
		// getCount, so get(position) finds its own item.
		if (nearby_list.size()>0) {
			viewHodle.shopDist.setText(nearby_list.get(position).getDistance());
			viewHodle.shopName.setText(nearby_list.get(position).getShopname());
			// The model's image path is appended to a fixed host prefix, so getShopimg supplies
			// only the part after the host.
			imageLoader.displayImage("http://res.app.example"+nearby_list.get(position).getShopimg(), viewHodle.shopImageView,displayImageOptions);
		}
		
		return view;
	}
	static class ViewHodle
	{
		ImageView shopImageView;
		TextView shopName;
		TextView shopDist;
	}
	class OnExchangeClick implements View.OnClickListener{
		int position;
		OnExchangeClick(int position){
			this.position=position;
		}
		@Override
		public void onClick(View view) {
			Toast.makeText(context, "兑换中。。。。", Toast.LENGTH_LONG).show();
			//TODO 兑换
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					Message msg=handle.obtainMessage(1);
					handle.sendMessageDelayed(msg, 2000);
					
				}
			}).start();
			
			
		}
		Handler handle=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				
			}
		};
	}
	
	class OnDetailClick implements View.OnClickListener{
		int position;
		OnDetailClick(int position){
			this.position=position;
		}
		@Override
		public void onClick(View view) {
			// The Intent carries no extras, so NearByDetailActivity is told nothing about which
			// row was tapped.
			Intent i =new Intent();
			i.setClass(context, NearByDetailActivity.class);
			context.startActivity(i);
			
		}
	}
}

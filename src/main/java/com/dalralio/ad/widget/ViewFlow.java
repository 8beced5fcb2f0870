/*
 * A frame that shows one adapter view at a time and advances on a timer. setSelection replaces the
 * child with the adapter's view for a position and points the indicator at that position modulo
 * sideBuffer. The autoFlow runnable steps to the next position and reposts itself every timeSpan
 * ms.
 */
package com.dalralio.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 轮播：一次显示适配器的一项，每隔 timeSpan 毫秒换到下一项
 */
public class ViewFlow extends FrameLayout {

	private Adapter adapter;
	private int sideBuffer = 1;
	private CircleFlowIndicator indicator;
	private long timeSpan = 3000;
	private int position;

	private Runnable autoFlow = new Runnable() {
		@Override
		public void run() {
			// Positions only grow, so the adapter must wrap them as ImageAdapter does; with
			// sideBuffer 4, position 6 lights circle 2.
			setSelection(position + 1);
			postDelayed(this, timeSpan);
		}
	};

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		// Must be set before the first setSelection or timer tick.
		this.adapter = adapter;
	}

	/**
	 * 实际图片张数
	 */
	public void setmSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setSelection(int position) {
		this.position = position;
		removeAllViews();
		// A new view is built on each change, since no convertView is passed.
		addView(adapter.getView(position, null, this));
		if (indicator != null) {
			indicator.setCurrent(position % sideBuffer, sideBuffer);
		}
	}

	public void startAutoFlowTimer() {
		// Cancels any pending tick first, so only one timer runs.
		removeCallbacks(autoFlow);
		postDelayed(autoFlow, timeSpan);
	}
}

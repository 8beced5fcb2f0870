/*
 * A TextView subclass with only the layout-inflation constructor and no behaviour of its own.
 */
package com.dalralio.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 首页滚动文字
 */
public class AutoScrollTextView extends TextView {

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * Animates its text from 0 up to a set value in twenty steps of 50 ms, formatted by a
 * DecimalFormat. setValue and setDecimalFormat only store their argument; startChange resets the
 * count and starts it.
 */
package com.dalralio.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字从0逐步增加到设定值
 */
public class MagicTextView extends TextView {

	private static final int STEPS = 20;
	private static final long STEP_TIME = 50;

	private double value;
	private DecimalFormat format = new DecimalFormat("0.00");
	private int step;

	private Runnable change = new Runnable() {
		@Override
		public void run() {
			step++;
			// A value of 10 shows 0.50, 1.00 and so on up to 10.00, and the last step prints
			// exactly the value.
			setText(format.format(value * step / STEPS));
			if (step < STEPS) {
				postDelayed(this, STEP_TIME);
			}
		}
	};

	public MagicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setValue(double value) {
		this.value = value;
	}

	public void setDecimalFormat(String pattern) {
		format = new DecimalFormat(pattern);
	}

	public void startChange() {
		// Cancels a count already in progress so that two counts never interleave.
		removeCallbacks(change);
		step = 0;
		setText(format.format(0));
		postDelayed(change, STEP_TIME);
	}
}

/*
 * Draws a row of circles, one per item, and fills the circle at the current index. setCurrent
 * stores both numbers and asks for a redraw.
 */
package com.dalralio.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播指示器：每张图一个圆，当前图的圆为实心
 */
public class CircleFlowIndicator extends View {

	private int count;
	private int current;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
	}

	public void setCurrent(int current, int count) {
		this.current = current;
		this.count = count;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 3f;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			// The radius r is a third of the height and the centres sit 3r apart starting at 2r.
			// With a height of 30 the circles are centred at x 20, 50 and 80.
			canvas.drawCircle(radius * (2 + 3 * i), getHeight() / 2f, radius, paint);
		}
	}
}

/*
 * Builds adapters directly on a bare Activity and checks the rows they make and the activities
 * their clicks start, which Robolectric records on that activity. The touch test presses a tile
 * with down and up events to watch its highlight, and the sort test puts NewsSortAdapter into a
 * real ListView so its rows go through layout.
 */
package com.dalralio.ad.adpter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalralio.ad.AppTestBase;
import com.dalralio.ad.R;
import com.dalralio.ad.activity.ApkDetailActivity;
import com.dalralio.ad.activity.GameViewActivity;
import com.dalralio.ad.activity.NearByActivity;
import com.dalralio.ad.model.ModelNearBySort;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The adapters that other screens would use. */
public class AdaptersTest extends AppTestBase {

	/**
	 * A new plain Activity per test instance serves as the adapters' context and records the
	 * activities they start.
	 */
	Activity screen = Robolectric.setupActivity(Activity.class);

	/**
	 * Assumes the view's background is a plain colour.
	 */
	static int background(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void recFragmentRowOpensItsApp() {
		RecFragmentAdapter adapter = new RecFragmentAdapter(screen);
		adapter.setShowtype(1);
		// A null convertView makes the adapter inflate a new row.
		View row = adapter.getView(0, null, null);
		assertEquals("天天酷跑", ((TextView) row.findViewById(R.id.apkdown_name)).getText().toString());
		row.performClick();
		Intent opened = next(screen);
		assertEquals(ApkDetailActivity.class.getName(), opened.getComponent().getClassName());
		// TYPE 1 is the same type that HomeMallTest opens ApkDetailActivity with.
		assertEquals(1, opened.getIntExtra("TYPE", 0));
	}

	/**
	 * Presses at (1, 1) with a down then an up event: down sets the inner layout to title_gray and
	 * up returns it to notice_gray; the caller then reads what activity the press started.
	 */
	void press(View tile) {
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(screen.getColor(R.color.title_gray), background(tile.findViewById(R.id.homefragment_recommend_layout)));
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(screen.getColor(R.color.notice_gray), background(tile.findViewById(R.id.homefragment_recommend_layout)));
	}

	@Test
	public void recommendTilesOpenGameAndNearby() {
		RecommendAdapter adapter = new RecommendAdapter(screen);
		View tile = adapter.getView(0, null, null);
		press(tile);
		assertEquals(GameViewActivity.class.getName(), next(screen).getComponent().getClassName());
		// the list hands the same tile back for another position
		press(adapter.getView(1, tile, null));
		assertEquals(NearByActivity.class.getName(), next(screen).getComponent().getClassName());
		press(adapter.getView(2, null, null));
		// The third tile starts nothing.
		assertEquals(null, next(screen));
	}

	@Test
	public void sortRowsShowAndHighlight() throws Exception {
		NearBySortAdapter nearby = new NearBySortAdapter(screen);
		ArrayList<ModelNearBySort> sorts = new ArrayList<ModelNearBySort>();
		for (int i = 0; i < 10; i++) {
			// Ids are the index as text and names come from the adapter's own strs array, which
			// must hold at least ten entries.
			sorts.add(new ModelNearBySort(String.valueOf(i), nearby.strs[i]));
		}
		nearby.setSort_list(sorts);
		View row = nearby.getView(4, null, null);
		assertEquals("丽人", ((TextView) row.findViewById(R.id.mallfargment_mallsort_text)).getText().toString());
		row.performClick();
		// Clicking a row records its position in touchdown.
		assertEquals(4, nearby.touchdown);

		ListView list = new ListView(screen);
		list.setAdapter(new NewsSortAdapter(screen));
		// Setting the list as content lets it lay out and ask the adapter for rows; the wait lasts
		// until at least four are attached.
		screen.setContentView(list);
		waitFor(() -> list.getChildCount() > 3);
		TextView first = (TextView) list.getChildAt(0);
		assertEquals("推荐", first.getText().toString());
		// Before any click row 0 is the selected one, with white text, and row 1 has a white
		// background.
		assertEquals(Color.WHITE, first.getCurrentTextColor());
		assertEquals(screen.getColor(R.color.white), background(list.getChildAt(1)));
		assertEquals("科技", ((TextView) list.getChildAt(3)).getText().toString());
		list.getChildAt(3).performClick();
		waitFor(() -> ((TextView) list.getChildAt(3)).getCurrentTextColor() == Color.WHITE);
		// The child is read again after the click because the list rebinds its rows; the old
		// selection now shows 0xffFF8000 text.
		first = (TextView) list.getChildAt(0);
		assertEquals("推荐", first.getText().toString());
		assertEquals(0xffFF8000, first.getCurrentTextColor());
	}
}

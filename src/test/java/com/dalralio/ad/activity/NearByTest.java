/*
 * Runs the nearby screens against the API server that AppTestBase starts, waiting on the main
 * looper for answers. The shop list, sort buttons and location text come from the server's nearby
 * calls; the failure test points AppConst.BASE_URL at a closed port instead, and the list screen
 * test needs no network.
 */
package com.dalralio.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.AppTestBase;
import com.dalralio.ad.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The nearby screens against the API server stand-in. */
public class NearByTest extends AppTestBase {

	/**
	 * Set by each test; rows() reads its list.
	 */
	NearByActivity nearby;

	/**
	 * Before the first answer no adapter is set, so this gives 0 rather than failing.
	 */
	int rows() {
		ListAdapter adapter = nearby.nearListView.getAdapter();
		return adapter == null ? 0 : adapter.getCount();
	}

	@Test
	public void showsTheFirstSortsShopsAndOpensOne() throws Exception {
		nearby = Robolectric.setupActivity(NearByActivity.class);
		// Three shops for the first sort, and the sort bar has one button per nearby sort.
		waitFor(() -> rows() == 3);
		assertEquals(2, nearby.sortRadioGroup.getChildCount());
		assertEquals("北京市朝阳区建国路", nearby.loctiontextview.getText().toString());
		View row = nearby.nearByAdapter.getView(1, null, nearby.nearListView);
		assertEquals("川味小馆", ((TextView) row.findViewById(R.id.nearby_shop_name)).getText().toString());
		assertEquals("650米", ((TextView) row.findViewById(R.id.nearby_shop_dist)).getText().toString());

		row.performClick();
		assertEquals(NearByDetailActivity.class.getName(), next(nearby).getComponent().getClassName());
		// Started on its own rather than from the intent, so it only checks that the back button
		// finishes it.
		NearByDetailActivity detail = Robolectric.setupActivity(NearByDetailActivity.class);
		detail.onTitleBack(null);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void sortWithoutShopsSaysSo() throws Exception {
		nearby = Robolectric.setupActivity(NearByActivity.class);
		waitFor(() -> rows() == 3);
		// The second sort has no shops: the screen shows a toast and keeps the first sort's three
		// rows instead of emptying the list.
		nearby.sortRadioGroup.getChildAt(1).performClick();
		waitFor(() -> "本分类没有附近信息".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, rows());
	}

	@Test
	public void connectionFailureSaysSo() throws Exception {
		String baseUrl = AppConst.BASE_URL;
		// Nothing is expected to listen on port 1, so the request fails and the screen shows its
		// connection toast; the finally restores the address because AppConst is static and later
		// tests in the same run use it.
		AppConst.BASE_URL = "http://127.0.0.1:1/interface.php?sys=2&key=";
		try {
			nearby = Robolectric.setupActivity(NearByActivity.class);
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		} finally {
			AppConst.BASE_URL = baseUrl;
		}
		assertEquals("连接超时，请检查您的网络！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listTabsMoveTheHighlight() {
		NearyByListActivity list = Robolectric.setupActivity(NearyByListActivity.class);
		int highlight = list.getColor(R.color.title_gray);
		assertEquals(highlight, ((ColorDrawable) list.yulelayout.getBackground()).getColor());
		// Clicking a tab gives it the title_gray highlight and returns the previously highlighted
		// one to notice_gray.
		list.meironglayout.performClick();
		assertEquals(highlight, ((ColorDrawable) list.meironglayout.getBackground()).getColor());
		assertEquals(list.getColor(R.color.notice_gray), ((ColorDrawable) list.yulelayout.getBackground()).getColor());
	}
}

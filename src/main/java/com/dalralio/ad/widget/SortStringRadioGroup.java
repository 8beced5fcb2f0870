/*
 * A radio group that shows one button per category name, taken from either the nearby list or the
 * news list. The lists are set first; refreshRadioButton then rebuilds the buttons from the chosen
 * list and checks the first one.
 */
package com.dalralio.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalralio.ad.model.ModelNearBySort;
import com.dalralio.ad.model.ModelNewsSort;

import java.util.ArrayList;

/**
 * 分类按钮组：每个分类一个按钮，按钮文字为分类名
 */
public class SortStringRadioGroup extends RadioGroup {

	ArrayList<ModelNewsSort> newsSortList = new ArrayList<ModelNewsSort>();
	ArrayList<ModelNearBySort> nearbySortList = new ArrayList<ModelNearBySort>();

	public SortStringRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ArrayList<ModelNewsSort> getNewsSortList() {
		return newsSortList;
	}

	public void setNewsSortList(ArrayList<ModelNewsSort> newsSortList) {
		this.newsSortList = newsSortList;
	}

	public ArrayList<ModelNearBySort> getNearbySortList() {
		return nearbySortList;
	}

	public void setNearbySortList(ArrayList<ModelNearBySort> nearbySortList) {
		this.nearbySortList = nearbySortList;
	}

	/**
	 * 重建按钮：type 0 为附近分类，1 为新闻分类；然后选中第一个
	 */
	public void refreshRadioButton(Context context, int type) {
		// With an empty list the group ends up with no buttons and nothing checked.
		ArrayList<String> names = new ArrayList<String>();
		// Any type other than 0 uses the news list.
		if (type == 0) {
			for (ModelNearBySort sort : nearbySortList) {
				names.add(sort.getSortname());
			}
		} else {
			for (ModelNewsSort sort : newsSortList) {
				names.add(sort.getSortname());
			}
		}
		// Old buttons are removed before the new ones are added, so the group shows only the
		// current list.
		removeAllViews();
		for (String name : names) {
			RadioButton button = new RadioButton(context);
			// RadioGroup tracks the checked button by id, so each new button gets a unique
			// generated id.
			button.setId(View.generateViewId());
			button.setText(name);
			addView(button);
		}
		// setChecked tells the listener once (check() would tell it twice)
		if (getChildCount() > 0) {
			((RadioButton) getChildAt(0)).setChecked(true);
		}
	}
}

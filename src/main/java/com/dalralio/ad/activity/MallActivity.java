/*
 * Shows a coupon mall as five swipeable pages of MallFragment, each created with its own category
 * code, under a row of five tab areas and a sliding underline. onCreate first asks the application
 * to run the product request, then binds the views. initTabLine must run before initViewPager,
 * because the pager's scroll callback reads the underline view and the per-tab width mScreen.
 * Tapping a tab area selects its page index. Selecting a page turns that tab's text black and the
 * others gray, and scrolling moves the underline; the exchange icon opens ExchangeActivity.
 */
package com.dalralio.ad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.fragment.MallFragment;

import java.util.ArrayList;

/**
 * 
 * @Description: 优惠劵
 *
 */
public class MallActivity extends FragmentActivity
{
	// 优惠劵Fragment
	private MallFragment mallFragment_huafei, mallFragment_liuliang, mallFragment_jingpin, mallFragment_tixian,
			mallFragment_tejia;
	// 充值领区域
	private LinearLayout lay_huafei;
	private TextView tv_huafei;
	// 流量领区域
	private LinearLayout lay_liuliang;
	private TextView tv_liuliang;
	private LinearLayout lay_jingpin;
	private TextView tv_jingpin;
	// 提现领区域
	private LinearLayout lay_tixian;
	private TextView tv_tixian;
	// 特价区域
	private TextView tv_tejia;
	private LinearLayout lay_tejia;
	// 商城兑换图标
	private ImageView img_exchange;

	/* fragment 所需定义 */
	private FragmentPagerAdapter mAdapter;
	private ViewPager mViewPager;

	private ImageView img_tabline;
	/**
	 * 存放Fragment的Arrylist
	 */
	private ArrayList<Fragment> mDatas;

	/**
	 * Width in pixels of one tab, one fifth of the display width; it sizes the underline and is
	 * the distance the underline moves per page.
	 */
	private int mScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mall);
		initData();

		initView();
	}

	/**
	 * Uses the three-argument dobusiness, which takes no listener, so this activity gets no
	 * callback for the product request.
	 */
	private void initData()
	{
		// 业务请求 28
		SqAdApplication.getInstance().dobusiness(AppConst.SQGetProduct,
				null, null);
	}

	private void initView()
	{
		// 充值领
		lay_huafei = (LinearLayout) findViewById(R.id.lay_mall_huafei);
		lay_liuliang = (LinearLayout) findViewById(R.id.lay_mall_liuliang);
		lay_jingpin = (LinearLayout) findViewById(R.id.lay_mall_jingpin);
		lay_tixian = (LinearLayout) findViewById(R.id.lay_mall_tixian);
		lay_tejia = (LinearLayout) findViewById(R.id.lay_mall_tejia);

		// 切换点击事件
		lay_huafei.setOnClickListener(onClick);
		lay_liuliang.setOnClickListener(onClick);
		lay_jingpin.setOnClickListener(onClick);
		lay_tixian.setOnClickListener(onClick);
		lay_tejia.setOnClickListener(onClick);

		tv_huafei = (TextView) findViewById(R.id.tv_mall_huafei);
		tv_liuliang = (TextView) findViewById(R.id.tv_mall_liuliang);
		tv_jingpin = (TextView) findViewById(R.id.tv_mall_jingpin);
		tv_tixian = (TextView) findViewById(R.id.tv_mall_tixian);
		tv_tejia = (TextView) findViewById(R.id.tv_mall_tejia);
		img_exchange = (ImageView) findViewById(R.id.iv_mall_exchange);
		img_exchange.setOnClickListener(onClick);
		// 下划线图
		initTabLine();
		// 滑动窗口
		initViewPager();
	}
	
	/**
	 * Public with a single View parameter, the signature an android:onClick layout attribute
	 * needs; it just closes the screen.
	 */
	public void onTitleBack(View view)
	{
		this.finish();
	}

	/**
	 * 点击事件
	 */
	private View.OnClickListener onClick = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.iv_mall_exchange:
				startActivity(new Intent(MallActivity.this, ExchangeActivity.class));
				break;
			// This mapping from tab area to page index must match the order in which initViewPager
			// adds fragments to mDatas. Special offers is page 0, then huafei, liuliang, jingpin
			// and tixian as 1 to 4.
			case R.id.lay_mall_tejia:
				mViewPager.setCurrentItem(0);
				break;
			case R.id.lay_mall_huafei:
				mViewPager.setCurrentItem(1);
				break;
			case R.id.lay_mall_liuliang:
				mViewPager.setCurrentItem(2);
				break;
			case R.id.lay_mall_jingpin:
				mViewPager.setCurrentItem(3);
				break;
			case R.id.lay_mall_tixian:
				mViewPager.setCurrentItem(4);
				break;
			}
		}
	};

	/**
	 * 初始化 滑动窗口
	 */
	private void initViewPager()
	{
		mViewPager = (ViewPager) findViewById(R.id.vp_mall_viewpager);

		// The order of the list below, not the code values, decides each page's index. For
		// example, page 2 shows the fragment created with "11".
		mallFragment_tejia = MallFragment.newInstance("13");
		mallFragment_huafei = MallFragment.newInstance("10");
		mallFragment_liuliang = MallFragment.newInstance("11");
		mallFragment_jingpin = MallFragment.newInstance("12");
		mallFragment_tixian = MallFragment.newInstance("14");

		mDatas = new ArrayList<Fragment>();
		mDatas.add(mallFragment_tejia);
		mDatas.add(mallFragment_huafei);
		mDatas.add(mallFragment_liuliang);
		mDatas.add(mallFragment_jingpin);
		mDatas.add(mallFragment_tixian);
		// Count and items both come from mDatas, so the pager has exactly the five fragments added
		// above.
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
		{
			@Override
			public int getCount()
			{
				return mDatas.size();
			}

			@Override
			public Fragment getItem(int position)
			{
				return mDatas.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object)
			{
				super.destroyItem(container, position, object);
			}
		};

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{

			@Override
			public void onPageSelected(int position)
			{
				// All five labels go gray first, so exactly one is black afterwards, whichever
				// page was selected before.
				resetTextView();
				switch (position)
				{
				case 0:
					tv_tejia.setTextColor(Color.BLACK);
					break;
				case 1:
					tv_huafei.setTextColor(Color.BLACK);
					break;
				case 2:
					tv_liuliang.setTextColor(Color.BLACK);
					break;
				case 3:
					tv_jingpin.setTextColor(Color.BLACK);
					break;
				case 4:
					tv_tixian.setTextColor(Color.BLACK);
					break;
				}
			}

			private void resetTextView()
			{
				tv_huafei.setTextColor(Color.GRAY);
				tv_liuliang.setTextColor(Color.GRAY);
				tv_jingpin.setTextColor(Color.GRAY);
				tv_tixian.setTextColor(Color.GRAY);
				tv_tejia.setTextColor(Color.GRAY);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPix)
			{
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_tabline.getLayoutParams();
				// The page offset is divided by the page count, so a full-width swipe moves the
				// line one tab. For example, at 1080 px wide, mScreen is 216; halfway from page 1
				// to page 2 the offset is 540, giving 216 + 108 = 324, midway between the tab
				// starts 216 and 432 when the pager is as wide as the screen.
				lp.leftMargin = mScreen * position + positionOffsetPix / mDatas.size();
				img_tabline.setLayoutParams(lp);

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});

		mViewPager.setAdapter(mAdapter);
	}

	/**
	 * 初始化下划线
	 */
	private void initTabLine()
	{
		img_tabline = (ImageView) findViewById(R.id.img_mall_tabline);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// The divisor 5 equals the number of fragments added in initViewPager and the number of
		// tab areas; the three must change together.
		mScreen = outMetrics.widthPixels / 5;
		// Only the width is set here. onPageScrolled later sets the left margin and casts these
		// params to RelativeLayout.LayoutParams, so the underline's parent must be a
		// RelativeLayout.
		ViewGroup.LayoutParams lp = img_tabline.getLayoutParams();
		lp.width = mScreen;
		img_tabline.setLayoutParams(lp);
	}

}

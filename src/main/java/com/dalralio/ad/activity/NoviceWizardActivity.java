/*
 * Shows a new-user guide whose rows open setup screens (profile settings, phone binding, shortcut
 * choice and the find screen), plus a row that opens a share panel. finish() is overridden to also
 * start TestHomeTwoActivity, so skipping or otherwise closing the guide leads to the home screen.
 * doShare fills one social share service with a title, text and link built from the current user's
 * UUID and share code, registers the platforms and opens the panel. onActivityResult fetches the
 * same service by the same descriptor, so single-sign-on results reach the handlers doShare
 * registered.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 新手指南
 * 
 */
public class NoviceWizardActivity extends Activity
{

	/**
	 * Guide rows; initView gives each of them the shared click listener.
	 */
	private RelativeLayout lay_setinfo;
	private RelativeLayout lay_bind;
	private RelativeLayout lay_shortcut;
	private RelativeLayout lay_find;
	private RelativeLayout lay_share;

	/**
	 * Skip and login links. Skip finishes the guide, and login opens the same phone-binding screen
	 * as the bind row.
	 */
	private TextView tv_pass;
	private TextView tv_login;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novice_wizard);

		initView();
	}

	/**
	 * 提示APP说明
	 */
	private void showTips()
	{
		new AlertDialog.Builder(this).setMessage("请注意：" + "\n1." + "本应用需要连接移动数据网络或wlan网络，会造成"
				+ "流量耗费;\n2." + "本应用需要通过小区基站定位获取位置" + "信息;")
				.setPositiveButton("确定", null).show();
	}

	/**
	 * 初始化布局
	 */
	private void initView()
	{
		lay_setinfo = (RelativeLayout) findViewById(R.id.lay_novice_setinfo);
		lay_bind = (RelativeLayout) findViewById(R.id.lay_novice_bind);
		lay_shortcut = (RelativeLayout) findViewById(R.id.lay_novice_shortcut);
		lay_find = (RelativeLayout) findViewById(R.id.lay_novice_find);
		lay_share = (RelativeLayout) findViewById(R.id.lay_novice_share);

		tv_pass = (TextView) findViewById(R.id.tv_novice_pass);
		tv_login = (TextView) findViewById(R.id.tv_novice_login);

		lay_bind.setOnClickListener(onClick);
		lay_setinfo.setOnClickListener(onClick);
		lay_shortcut.setOnClickListener(onClick);
		lay_find.setOnClickListener(onClick);
		lay_share.setOnClickListener(onClick);
		tv_login.setOnClickListener(onClick);
		tv_pass.setOnClickListener(onClick);
	}

	/**
	 * 点击监听
	 */
	View.OnClickListener onClick = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// One Intent is reused for every branch; the share and skip branches never start it.
			Intent where = new Intent();
			switch (v.getId())
			{
			case R.id.lay_novice_setinfo:
				where.setClass(NoviceWizardActivity.this,
						UserInfoSettingActivity.class);
				startActivity(where);
				break;
			case R.id.lay_novice_bind:
				where.setClass(NoviceWizardActivity.this, BindMoblieActivity.class);
				startActivity(where);
				break;
			// The only branch that adds an extra: shortcutnum set to 1.
			case R.id.lay_novice_shortcut:
				where.setClass(NoviceWizardActivity.this,
						ShortCutChooseActivity.class);
				where.putExtra("shortcutnum", 1);
				startActivity(where);
				break;
			case R.id.lay_novice_find:
				where.setClass(NoviceWizardActivity.this, FindActivity.class);
				startActivity(where);
				break;
			case R.id.lay_novice_share:
				doShare();
				break;
			case R.id.tv_novice_pass:
				finish();
				break;
			case R.id.tv_novice_login:
				where.setClass(NoviceWizardActivity.this, BindMoblieActivity.class);
				startActivity(where);
				break;
			}
		}
	};

	/**
	 * 完成指南后进入首页
	 */
	@Override
	public void finish()
	{
		// super.finish() runs before the home screen is started. Because Activity's default Back
		// handling calls finish(), pressing Back here also lands on the home screen.
		super.finish();
		startActivity(new Intent(NoviceWizardActivity.this, TestHomeTwoActivity.class));
	}

	/**
	 * 分享APK
	 * 
	 */
	private void doShare()
	{
		// The descriptor string must match the one in onActivityResult, so both methods work on
		// the same service and its registered SSO handlers.
		final UMSocialService mController = UMServiceFactory
				.getUMSocialService("com.umeng.share");
		String content = AppConst.SHAREAPK_TXT + AppConst.SHAREAPK_URL
				+ SqAdApplication.modelUser.getUUID();
		String title = "刷钱App";
		String url = AppConst.SHAREAPK_URL
				+ SqAdApplication.modelUser.getUUID();
		// The referral part is added only for a non-null, non-empty share code. With code AB12,
		// the title gains 【推荐码：AB12】, and "&refid=AB12" is appended after the UUID in both the
		// text and the link.
		if (SqAdApplication.modelUser.getSharecode() != null
				&& !SqAdApplication.modelUser.getSharecode().equals(""))
		{
			title += "【推荐码：" + SqAdApplication.modelUser.getSharecode() + "】";
			content += "&refid=" + SqAdApplication.modelUser.getSharecode();
			url += "&refid=" + SqAdApplication.modelUser.getSharecode();
		}
		// 设置微信分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// Each platform gets its own content object with the same title, text, link and image;
		// setShareMedia registers it for that platform type.
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(url);
		weixinContent.setShareImage(new UMImage(this, R.drawable.bg));
		weixinContent.setShareContent(content);
		mController.setShareMedia(weixinContent);

		// 设置朋友圈分享的内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(new UMImage(this, R.drawable.bg));
		circleMedia.setTargetUrl(url);
		mController.setShareMedia(circleMedia);

		String appID = "YOUR_WEIXIN_APP_ID";
		String appSecret = "YOUR_WEIXIN_APP_SECRET";
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(this, appID, appSecret);
		wxHandler.addToSocialSDK();

		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this, appID, appSecret);
		// The second handler uses the same ID and secret as the first and differs only by
		// setToCircle(true), which targets WeChat Moments instead of a chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 设置新浪SSO handler
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.setTitle(title);
		sinaShareContent.setShareImage(new UMImage(this, R.drawable.bg));
		sinaShareContent.setTargetUrl(url);
		sinaShareContent.setShareContent(content);
		mController.setShareMedia(sinaShareContent);
		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		// Setting the Sina handler in the config lets onActivityResult look it up by request code
		// after authorization returns.
		mController.getConfig().setSsoHandler(sinaSsoHandler);
		sinaSsoHandler.addToSocialSDK();

		// 设置腾讯微博SSO handler
		TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
		tencentWbShareContent.setTitle(title);
		tencentWbShareContent.setShareImage(new UMImage(this, R.drawable.bg));
		tencentWbShareContent.setTargetUrl(url);
		tencentWbShareContent.setShareContent(content);
		mController.setShareMedia(tencentWbShareContent);
		TencentWBSsoHandler tencentWBSsoHandler = new TencentWBSsoHandler();
		mController.getConfig().setSsoHandler(tencentWBSsoHandler);
		tencentWBSsoHandler.addToSocialSDK();

		// The config enables SMS and mail entries in the panel. The SMS content carries only the
		// text, while the mail content also carries the image.
		SocializeConfig config = mController.getConfig();
		// 短信
		config.setShareSms(true);
		SmsShareContent smsShareContent = new SmsShareContent();
		smsShareContent.setShareContent(content);
		mController.setShareMedia(smsShareContent);

		// 邮件
		config.setShareMail(true);
		MailShareContent mailShareContent = new MailShareContent();
		mailShareContent.setShareContent(content);
		mailShareContent.setShareImage(new UMImage(this, R.drawable.bg));
		mController.setShareMedia(mailShareContent);

		// 短信
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();

		// 邮件
		EmailHandler emailHandler = new EmailHandler();
		emailHandler.addToSocialSDK();

		// QZone and QQ are removed from the panel, and no handler for them is set up here.
		config.removePlatform(SHARE_MEDIA.QZONE);
		config.removePlatform(SHARE_MEDIA.QQ);
		// Opens the share panel with all the content and handlers registered above.
		mController.openShare(this, false);
	}

	/** 使用SSO授权必须添加如下代码 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// getSsoHandler returns null when the request code belongs to no registered SSO handler,
		// for example a result from one of the screens started from the guide, so that case is
		// skipped.
		super.onActivityResult(requestCode, resultCode, data);
		final UMSocialService mController = UMServiceFactory
				.getUMSocialService("com.umeng.share");
		// 根据requestCode获取对应的UMSsoHandler
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null)
		{
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}

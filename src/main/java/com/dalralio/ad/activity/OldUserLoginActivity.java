/*
 * Logs an existing user in with an account name and password. The login button checks that both
 * fields are non-blank, then sends the request through the shared UserController with this
 * activity as HttpEventListener and shows a loading dialog; onComplete or onError closes it. On
 * success, the parsed UUID and mobile become the application's current user and are saved locally.
 * This is followed by income, user-info and ad-list requests and an MQTT connect before the screen
 * closes.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.controller.UserController;
import com.dalralio.ad.model.ModelUser;
import com.dalralio.ad.utils.DbOperate;
import com.dalralio.ad.utils.Loading;
import com.dalralio.ad.utils.StringUtil;
import com.dalralio.ad.utils.Utils;

/**
 * 老用户登陆
 * 
 */
public class OldUserLoginActivity extends Activity implements HttpEventListener
{

	EditText nameET;
	EditText pswET;
	Button loginBT;

	/**
	 * Taken from the application singleton in initView, so this screen shares the controller and
	 * the database helper with the rest of the app.
	 */
	UserController userController;
	DbOperate dbOperate;
	Loading load;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_login);
		initView();
	}

	private void initView()
	{
		loginBT = (Button) this.findViewById(R.id.userlogin_loginbt);
		nameET = (EditText) this.findViewById(R.id.userlogin_name_edittext);
		pswET = (EditText) this.findViewById(R.id.userlogin_psw_edittext);

		loginBT.setOnClickListener(loginClick);

		userController = SqAdApplication.getInstance().userController;
		dbOperate = SqAdApplication.getInstance().dbOperate;

		load = new Loading(this);
	}

	/**
	 * 
	 * @Description: 后退事件
	 */
	public void onTitleBack(View view)
	{
		this.finish();
	}

	View.OnClickListener loginClick = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// The account is checked first, so when both fields are empty only the account message
			// shows; nothing is sent until both pass.
			if (!StringUtil.stringIsValid(nameET.getText().toString()))
			{
				Toast.makeText(OldUserLoginActivity.this, "账号不能为空", Toast.LENGTH_SHORT).show();
			}
			else if (!StringUtil.stringIsValid(pswET.getText().toString()))
			{
				Toast.makeText(OldUserLoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
			}
			else
			{
				userController.pushUserLoginRequest(OldUserLoginActivity.this, nameET
						.getText().toString(), pswET.getText().toString());
				// The loading dialog is started after the request is queued; onComplete and
				// onError both stop it.
				load.start("登陆中...", "请稍等...", 10);
			}
		}

	};

	@Override
	public void onComplete(String reponse, int reqindex)
	{
		// Only the login request is handled; any other index is ignored.
		switch (reqindex)
		{
		// 登陆请求的返回
		case AppConst.SQPushUserLogin:
			Log.d("OldUserLoginActivity-->onComplete-->SQPushUserLogin", reponse);
			load.stop();
			// A result of 0 is success. Any other value shows the wrong-credentials toast and
			// keeps the screen open.
			if (userController.parseUserLoginResult(reponse) == 0)
			{
				// A fresh ModelUser replaces the previous user outright; only the UUID, mobile and
				// registered flag are set from the response.
				ModelUser loginUser = new ModelUser();
				loginUser.setUUID(userController.parserUserLogin(reponse));
				loginUser.setMobile(userController.parserUserLoginMoblie(reponse));
				loginUser.setIs_register(true);

				SqAdApplication.modelUser = loginUser;

				// 取消注册锁
				SqAdApplication.getInstance().registerLock = false;

				// 保存用户信息到本地
				userController.saveUserInfoToLocal(dbOperate, loginUser);
				// 登陆成功后的后续业务请求
				SqAdApplication.getInstance().dobusiness(
						AppConst.SQGetMoneyIncome, null, null);
				SqAdApplication.getInstance().dobusiness(
						AppConst.SQGetPointIncome, null, null);
				SqAdApplication.getInstance().dobusiness(
						AppConst.SQGetUserInfo, null, null);
				// 清理广告数据
				Utils.cleanAllAd();
				// Local ads are cleared before the ad list is fetched for the new user. This
				// request passes this activity as listener, and its reply falls into the default
				// branch below.
				SqAdApplication.getInstance().dobusiness(this,
						AppConst.SQGetAdsList, null, null);

				Toast.makeText(this, "登陆成功！", Toast.LENGTH_SHORT).show();
				SqAdApplication.getInstance().doMqttWork(
						AppConst.MqttConnectAction, null);
				// 登陆完成
				finish();
			}
			else
			{
				Toast.makeText(this, "账号或密码错误", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onError(Exception e)
	{
		// Any failed request sent with this listener lands here, not only the login. The toast
		// uses the application context, and the loading dialog is stopped.
		Toast.makeText(SqAdApplication.getInstance(), "连接超时，请检查您的网络！",
				Toast.LENGTH_SHORT).show();
		load.stop();
	}

	@Override
	public void onCancel()
	{
	}

}

/*
 * An empty Activity subclass with no layout, fields or handlers.
 */
package com.dalralio.ad.activity;

import android.app.Activity;

public class UserInfoSettingActivity extends Activity {
}

/*
 * An empty Activity subclass with no fields, views or overrides.
 */
package com.dalralio.ad.activity;

import android.app.Activity;

public class BrowserActivity extends Activity {
}

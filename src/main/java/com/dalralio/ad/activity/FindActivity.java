/*
 * An empty Activity subclass that relies entirely on Activity's defaults.
 */
package com.dalralio.ad.activity;

import android.app.Activity;

public class FindActivity extends Activity {
}

/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.lorreto.newfuxiyun.ui;

import android.app.Activity;

public class SplashActivity extends Activity {
}

/*
 * Full-screen activity with no title bar that loads the bundled help page into the layout's web
 * view.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.dalvivan.roborunnerfree.R;

/**
 * Shows the help page (assets/help.html) in the help layout's web view.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView below, because Android rejects
		// the request once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.help);
		((WebView) findViewById(R.id.help_webview)).loadUrl("file:///android_asset/help.html");
	}
}

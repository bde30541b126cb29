/*
 * Shows the main layout and opens the bandwidth, port-check or contact screen as a new activity
 * when the matching options-menu item is chosen.
 */
package com.mm.android.dhproxy.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.talberel.netsdk.R;
import com.talberel.netsdk.activity.about_Contact;
import com.talberel.netsdk.activity.bandwidthActivity;
import com.talberel.netsdk.activity.checkPort;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_bandwidth:
				startActivity(new Intent(this, bandwidthActivity.class));
				// Returning true marks the selection as handled, so no further handling runs.
				return true;
			case R.id.menu_check_port:
				startActivity(new Intent(this, checkPort.class));
				return true;
			case R.id.menu_about:
				startActivity(new Intent(this, about_Contact.class));
				return true;
		}
		// Any item id not matched above falls through to the default Activity handling.
		return super.onOptionsItemSelected(item);
	}
}

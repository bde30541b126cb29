package com.mm.android.dhproxy.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.talberel.netsdk.R;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the superclass call here, or the activity fails to start.
		super.onCreate(savedInstanceState);
		setContentView(R.attr.actionBarDivider);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.drawable.abc_ab_share_pack_mtrl_alpha, menu);
		// Returning true lets the options menu be shown; false would keep it hidden.
		return true;
	}
}

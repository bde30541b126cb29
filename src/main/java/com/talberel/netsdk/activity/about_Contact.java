/*
 * Displays a fixed screen by inflating the activity_about__contact layout in onCreate, and it
 * holds no state and handles no input.
 */
package com.talberel.netsdk.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talberel.netsdk.R;

public class about_Contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__contact);
    }
}

/*
 * Shows a web page in a WebView and lets two buttons switch it between a port-check page and a
 * P2P-check page, while a third button reloads whatever is currently loaded. The url field holds
 * the address last chosen and is shared by the click handlers. The address box is disabled, so it
 * only shows text that the handlers set. After each load or reload, WebView remote debugging is
 * switched off again.
 */
package com.talberel.netsdk.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.talberel.netsdk.R;

public class checkPort extends AppCompatActivity {
    EditText urlAdd;
    WebView web;
    Button btnRefresh,btncheckPort,btncheckSN;
    /**
     * Starting page, loaded in onCreate and loaded again by the port-check button.
     */
    String url = "https://portcheck.example";
    /**
     * Marked for API 19 because WebView.setWebContentsDebuggingEnabled, called here and in the
     * handlers, is only available from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_port);
        urlAdd = findViewById(R.id.urlAddress);
        web = findViewById(R.id.web);
        btncheckPort = findViewById(R.id.checkPort);
        btncheckSN = findViewById(R.id.checkP2P);
        btnRefresh = findViewById(R.id.refresh);

        // Only the handlers write to the address box, so until a button is pressed it keeps
        // whatever the layout gives it.
        web.loadUrl(url);
        urlAdd.setEnabled(false);
        WebView.setWebContentsDebuggingEnabled(false);
        btncheckPort.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {
                url = "https://portcheck.example";
                urlAdd.setText(url);
                web.loadUrl(url);
                WebView.setWebContentsDebuggingEnabled(false);
            }
        });
        btncheckSN.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {
                url = "http://p2p.portcheck.example";
                // For this page the box gets a descriptive label rather than the address that is
                // loaded.
                urlAdd.setText("Check P2P - Northcam");
                web.loadUrl(url);
                WebView.setWebContentsDebuggingEnabled(false);
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the page the WebView currently shows, which can differ from url if the
                // user has followed links inside it.
                web.reload();
                WebView.setWebContentsDebuggingEnabled(false);
            }
        });
    }
}

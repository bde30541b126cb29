/*
 * Opens the port-check screen and checks which page its WebView loads. It also checks what the
 * read-only address field shows after each button press, and that the refresh button reloads the
 * page.
 */
package com.talberel.netsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.talberel.netsdk.activity.checkPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Robolectric's WebView records the addresses it is asked to load instead of fetching them. */
@RunWith(RobolectricTestRunner.class)
public class CheckPortTest {
    @Test
    public void buttonsPickThePageAndRefreshReloadsIt() {
        checkPort screen = Robolectric.buildActivity(checkPort.class).setup().get();
        WebView web = screen.findViewById(R.id.web);
        EditText address = screen.findViewById(R.id.urlAddress);
        assertEquals("https://portcheck.example", shadowOf(web).getLastLoadedUrl());
        // The address field only displays the current page and cannot be typed into.
        assertFalse(address.isEnabled());

        screen.findViewById(R.id.checkP2P).performClick();
        assertEquals("http://p2p.portcheck.example", shadowOf(web).getLastLoadedUrl());
        // For the P2P page the field shows a title, not the address that was loaded.
        assertEquals("Check P2P - Northcam", address.getText().toString());

        screen.findViewById(R.id.checkPort).performClick();
        assertEquals("https://portcheck.example", shadowOf(web).getLastLoadedUrl());
        // Returning to the port page puts its plain address back in the field.
        assertEquals("https://portcheck.example", address.getText().toString());

        screen.findViewById(R.id.refresh).performClick();
        // The refresh button reloads the current page, so exactly one reload is recorded.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}

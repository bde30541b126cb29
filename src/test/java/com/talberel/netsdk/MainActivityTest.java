/*
 * Starts the app through its manifest launch intent and checks the hint text on the main screen.
 * It then checks that each options-menu item, in menu order, starts the matching tool screen and
 * that the about screen shows its text. shownText() reads the first view placed in the content
 * area, so both screens must set a TextView as their top view.
 */
package com.talberel.netsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.talberel.netsdk.activity.about_Contact;
import com.talberel.netsdk.activity.bandwidthActivity;
import com.talberel.netsdk.activity.checkPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would: the activity that the manifest names for MAIN/LAUNCHER. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static String shownText(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Throws ClassCastException if the screen's first content view is not a TextView.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void launcherOpensAndEachMenuItemStartsItsTool() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is loaded by the name in the launch intent, so the test follows
        // whatever the manifest marks as the launcher.
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertNotNull(main.getActionBar());
        assertEquals(main.getString(R.string.main_hint), shownText(main));

        // The popup is never shown, and its anchor is null; it only supplies an empty Menu for the
        // activity to fill.
        Menu menu = new PopupMenu(main, null).getMenu();
        assertTrue(main.onCreateOptionsMenu(menu));
        Class<?>[] tools = {bandwidthActivity.class, checkPort.class, about_Contact.class};
        // Menu items must be in the same order as tools, because item i is expected to start
        // tools[i].
        assertEquals(tools.length, menu.size());
        for (int i = 0; i < tools.length; i++) {
            assertTrue(main.onOptionsItemSelected(menu.getItem(i)));
            // Takes the recorded intent off the queue, so each loop pass sees only the start
            // caused by its own item.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(tools[i].getName(), started.getComponent().getClassName());
            // Building the started tool with its intent fails the test if that screen throws while
            // starting.
            Robolectric.buildActivity(tools[i].asSubclass(Activity.class), started).setup();
        }
    }

    @Test
    public void aboutScreenShowsTheAboutText() {
        Activity about = Robolectric.buildActivity(about_Contact.class).setup().get();
        assertEquals(about.getString(R.string.about_text), shownText(about));
    }
}

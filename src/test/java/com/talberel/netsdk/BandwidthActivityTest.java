/*
 * Drives the bandwidth estimator screen in Robolectric and checks its two derived outputs: the
 * bitrate field, picked from a table by the resolution and codec spinners, and the two-line
 * Mbps/Gbps estimate, which is recomputed from camera count, days, fps and bitrate. Spinner picks
 * go through select(), which drains the main looper, while typed text needs no draining because
 * the output already changes by the next assertion. Any blank numeric field replaces the estimate
 * with the invalid-data message.
 */
package com.talberel.netsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.talberel.netsdk.activity.bandwidthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BandwidthActivityTest {
    /**
     * The exact message the screen writes into the output field when an input is blank.
     */
    static final String INVALID = "Dữ liệu không hợp lệ!";
    bandwidthActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(bandwidthActivity.class).setup().get();
        // Runs any work posted during startup so the default values and first estimate are in
        // place before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    void type(int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    void select(int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        // Spinner selection callbacks are posted to the main looper, so draining it lets the
        // screen update the bitrate and estimate before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void estimatesTheBandwidthOfTheCameras() {
        assertEquals("1", text(R.id.cameraInput));
        assertEquals("1", text(R.id.dayRecordInput));
        assertEquals("25", text(R.id.fpsInput));
        assertEquals("128", text(R.id.bitrateData));
        // With the defaults (1 camera, 1 day, 25 fps, bitrate 128) the estimate is 0.179 Mbps on
        // the first line and 0.0 Gbps on the second.
        assertEquals("0.179 Mbps\n0.0 Gbps", text(R.id.dataOutput));

        type(R.id.cameraInput, "4");
        select(R.id.resolution, 4);
        select(R.id.compress, 5);
        // Four cameras at resolution position 4 with codec position 5 give the table bitrate 1792
        // and an estimate of 10.025 Mbps.
        assertEquals("1792", text(R.id.bitrateData));
        assertEquals("10.025 Mbps\n0.01 Gbps", text(R.id.dataOutput));

        type(R.id.cameraInput, "");
        assertEquals(INVALID, text(R.id.dataOutput));
    }

    @Test
    public void codecPositionPicksTheBitrateTableOnEitherSpinner() {
        // Per codec position: the bitrate at 2MP (resolution 7), then at 1MP (resolution 4).
        String[][] bitrates = {{"1440", "768"}, {"2048", "1440"}, {"2048", "1440"},
                {"4096", "1792"}, {"4096", "1792"}, {"4096", "1792"}};
        // Counting down, and switching resolution between 7 and 4, makes every select() call
        // change the position, because a spinner reports only a changed selection.
        for (int codec = 5; codec >= 0; codec--) {
            select(R.id.resolution, 7);
            select(R.id.compress, codec);
            assertEquals("codec " + codec, bitrates[codec][0], text(R.id.bitrateData));
            select(R.id.resolution, 4);
            assertEquals("codec " + codec, bitrates[codec][1], text(R.id.bitrateData));
        }
    }

    @Test
    public void typedValuesReplaceTheDefaults() {
        type(R.id.bitrateData, "1000");
        type(R.id.dayRecordInput, "2");
        assertEquals("2.797 Mbps\n0.003 Gbps", text(R.id.dataOutput));
    }

    @Test
    public void emptyFieldShowsInvalidData() {
        // Each field is blanked alone and then set back to "2", so the next pass starts from valid
        // inputs.
        for (int id : new int[] {R.id.bitrateData, R.id.dayRecordInput, R.id.fpsInput}) {
            type(id, "");
            assertEquals(INVALID, text(R.id.dataOutput));
            type(id, "2");
            assertTrue(text(R.id.dataOutput).endsWith(" Gbps"));
        }
    }
}

/*
 * Robolectric tests for small Android-facing types. A work request parcel survives a round trip
 * with and without null strings, and ImageWrapper forwards every getter to its ImageSource and
 * notifies each listener on close. ConfigurationWrapper exposes the OutputConfiguration held by
 * OutputConfigurationParams and passes its setters through.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.Image;
import android.os.Parcel;
import android.util.Size;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandaloneJobsAndroidTest {
    @Test
    public void requestParcelRoundTrips() {
        // In the null pass both fields are null, so each side concatenates to "nullnull" and the
        // assert checks that null strings come back as null.
        for (String s : new String[] {"c", null}) {
            WorkRequestParcel w = new WorkRequestParcel();
            w.category = s;
            w.tag = s == null ? null : "t";
            Parcel p = Parcel.obtain();
            w.writeToParcel(p, 0);
            // Rewinds the parcel so that createFromParcel reads from the start of what was just
            // written.
            p.setDataPosition(0);
            WorkRequestParcel r = WorkRequestParcel.CREATOR.createFromParcel(p);
            assertEquals(w.category + w.tag, r.category + r.tag);
        }
    }

    @Test
    public void imageWrapperDelegatesAndNotifies() {
        ProxyPlane[] pl = {};
        ImageMetadata md = new ImageMetadata() {};
        // A do-nothing Image that is only compared by identity with what getImage returns.
        Image im = new Image() {
            public int getFormat() { return 0; }
            public int getWidth() { return 0; }
            public int getHeight() { return 0; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return null; }
            public void close() {}
        };
        List<Object> log = new ArrayList<>();
        ImageWrapper w = new ImageWrapper(new ImageSource() {
            public int getWidth() { return 4; }
            public int getHeight() { return 3; }
            public int getFormat() { return 35; }
            public ProxyPlane[] getPlanes() { return pl; }
            // The source logs "closed" first, so the expected order shows the source is closed
            // before the listeners run.
            public void close() { log.add("closed"); }
            public ImageMetadata getMetadata() { return md; }
            public Image getImage() { return im; }
        }) {};
        assertTrue(w.getWidth() == 4 && w.getHeight() == 3 && w.getFormat() == 35);
        assertTrue(w.getPlanes() == pl && w.getMetadata() == md && w.getImage() == im);
        // The same reference is added twice and the log expects w twice, so duplicates are kept
        // and each listener receives the wrapper itself.
        w.addListener(log::add);
        w.addListener(log::add);
        w.close();
        assertEquals(List.of("closed", w, w), log);
    }

    @Test
    public void configurationWrapper() {
        OutputConfiguration c = CameraOutputConfigs.createOutputConfiguration(new Size(4, 3), SurfaceTexture.class);
        OutputConfigurationParams p = new OutputConfigurationParams(c);
        ConfigurationWrapper w = new ConfigurationWrapper(p);
        assertSame(c, w.getConfiguration());
        w.setPhysicalCameraId("2");
        w.setTimestamp(5);
        // The physical camera id reaches the OutputConfiguration itself, while the timestamp is
        // stored on the params object.
        assertTrue("2".equals(c.getPhysicalCameraId()) && p.timestamp == 5);
        // A wrapper built straight from an OutputConfiguration, rather than from
        // OutputConfigurationParams, throws IllegalArgumentException when asked for the
        // configuration.
        assertThrows(IllegalArgumentException.class, new ConfigurationWrapper(c)::getConfiguration);
    }
}

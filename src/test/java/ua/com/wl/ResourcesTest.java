/*
 * Checks that the generated R class and the packaged resources agree: app_name's id resolves,
 * through Robolectric's resource loading, to the expected label.
 */
package ua.com.wl;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import io.uployal.tride.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's resources: aapt made R and the resources APK, and Robolectric reads them back. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void appStringResolvesThroughGeneratedR() {
    Context context = ApplicationProvider.getApplicationContext();
    assertEquals("Loyalty", context.getString(R.string.app_name));
  }
}

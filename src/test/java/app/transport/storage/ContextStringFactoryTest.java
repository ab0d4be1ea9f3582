/*
 * Checks that ContextStringFactory.create takes a supplier of a context and gives back a supplier
 * of that context's package name.
 */
package app.transport.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextStringFactoryTest {

  @Test
  public void providesThePackageNameOfTheContext() {
    Context context = RuntimeEnvironment.getApplication();

    assertEquals(context.getPackageName(), ContextStringFactory.create(() -> context).get());
  }
}

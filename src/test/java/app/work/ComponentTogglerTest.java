/*
 * Checks under Robolectric that ComponentToggler.setComponentEnabled switches a component's
 * enabled setting and logs each change under ComponentToggler.TAG. It also checks that a failure
 * while reaching the package manager is caught and logged with its exception rather than thrown.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ComponentTogglerTest {
   private final Application app = RuntimeEnvironment.getApplication();

   @Test
   public void togglesTheComponentAndLogsIt() {
      ComponentName component = new ComponentName(app, Activity.class.getName());
      ComponentToggler.setComponentEnabled(app, Activity.class, false);
      // PackageManager's disabled state is 2 and its enabled state is 1, so the setting must
      // follow each call rather than stay at the default 0.
      assertEquals(2, app.getPackageManager().getComponentEnabledSetting(component));
      ComponentToggler.setComponentEnabled(app, Activity.class, true);
      assertEquals(1, app.getPackageManager().getComponentEnabledSetting(component));
      // Entries are read by index, so the disabled message must come first and the enabled one
      // second, each naming the class in full.
      assertEquals("android.app.Activity disabled",
            ShadowLog.getLogsForTag(ComponentToggler.TAG).get(0).msg);
      assertEquals("android.app.Activity enabled",
            ShadowLog.getLogsForTag(ComponentToggler.TAG).get(1).msg);
   }

   @Test
   public void failureIsCaughtAndLogged() {
      RuntimeException failure = new IllegalStateException();
      // This wrapper throws from getPackageManager, so the test passes only if setComponentEnabled
      // swallows the exception.
      ComponentToggler.setComponentEnabled(new ContextWrapper(app) {
         @Override
         public PackageManager getPackageManager() {
            throw failure;
         }
      }, Activity.class, true);
      ShadowLog.LogItem log = ShadowLog.getLogsForTag(ComponentToggler.TAG).get(0);
      assertEquals("android.app.Activity could not be enabled", log.msg);
      // assertSame proves that the very exception thrown is the one attached to the log entry.
      assertSame(failure, log.throwable);
   }
}

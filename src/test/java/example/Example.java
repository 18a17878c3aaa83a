/*
 * Prints a short tour of WorkState and ComponentToggler. It shows two ids reserved from 10..20,
 * the activity and application tracked after initialize, and whether the ad listener reached the
 * tracker. It then runs a queued listener through flush and prints the component's setting after
 * disabling and then enabling it.
 */
package example;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;

import app.work.ComponentToggler;
import app.work.WorkState;

import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.zc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.TaskOutcome;

// Robolectric plays the host, with its Application and one Activity; each job runs once.
@RunWith(RobolectricTestRunner.class)
public class Example {
   @Test
   public void run() {
      Application app = RuntimeEnvironment.getApplication();
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

      // The counter is not seeded here, so the printed ids depend on whatever value the
      // preferences file already holds. An out-of-range value gives 10 first.
      WorkState ids = new WorkState(app);
      System.out.println("ids reserved in 10..20: " + ids.reserveJobSchedulerId(10, 20) + ", "
            + ids.reserveJobSchedulerId(10, 20));

      // Tracking and queueing use separate int-built instances, so neither touches the id counter
      // or the other's state.
      WorkState tracker = new WorkState(0);
      tracker.initialize(activity);
      System.out.println("tracked: " + tracker.getActivity() + ", " + tracker.getApplication());
      ad listener = new ad() {};
      tracker.setAdListener(listener);
      // The comparison uses ==, so it prints true only if the tracker holds this very listener
      // object.
      System.out.println("listener handed on: " + (((zc)tracker.holder).adListener == listener));

      WorkState queue = new WorkState(0);
      queue.enqueue(outcome -> System.out.println("queued listener ran with " + outcome));
      queue.flush(new TaskOutcome());

      ComponentName component = new ComponentName(app, Activity.class.getName());
      // The component is disabled first and then enabled, so the run prints 2 then 1 and leaves it
      // enabled.
      for (boolean enable : new boolean[] {false, true}) {
         ComponentToggler.setComponentEnabled(app, Activity.class, enable);
         System.out.println("component state (1 enabled, 2 disabled): "
               + app.getPackageManager().getComponentEnabledSetting(component));
      }
   }
}

/*
 * Checks the roles one WorkState can play, with a fresh instance in each test. It reserves
 * job-scheduler ids from a counter kept in shared preferences, and it tracks the current Activity
 * and its Application. It also hands listeners to a tracker kept in holder and runs queued
 * completion listeners on flush.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.b40;
import com.google.android.gms.internal.ads.zc;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tasks.TaskOutcome;

@RunWith(RobolectricTestRunner.class)
public class WorkStateTest {
   private final Application app = RuntimeEnvironment.getApplication();
   /**
    * Seeding this file picks where the id sequence starts, and reading it back shows the next id
    * that WorkState stored.
    */
   private final SharedPreferences ids = app.getSharedPreferences("androidx.work.util.id", 0);

   private WorkState withNextId(int next) {
      // commit writes synchronously, so the stored value is already in place when the new
      // WorkState is built.
      ids.edit().putInt("next_job_scheduler_id", next).commit();
      return new WorkState(app);
   }

   @Test
   public void reservesIdsAndSharesTheSequence() {
      WorkState state = withNextId(12);
      // Within 10..20 the stored 12 is returned as is, and each call advances the stored value. A
      // second instance on the same file therefore continues with 14.
      assertEquals(12, state.reserveJobSchedulerId(10, 20));
      assertEquals(13, state.reserveJobSchedulerId(10, 20));
      assertEquals(14, new WorkState(app).reserveJobSchedulerId(10, 20));
      // Out of range: min, and the next is stored.
      assertEquals(10, withNextId(5).reserveJobSchedulerId(10, 20));
      assertEquals(11, ids.getInt("next_job_scheduler_id", -1));
      int max = Integer.MAX_VALUE;
      // At Integer.MAX_VALUE the id itself is returned, and the stored next value is expected to
      // wrap to 0 rather than overflow to a negative number.
      assertEquals(max, withNextId(max).reserveJobSchedulerId(1, max));
      assertEquals(0, ids.getInt("next_job_scheduler_id", -1));
   }

   @Test
   public void initializeTracksTheActivityAndApplication() {
      Activity activity = Robolectric.buildActivity(Activity.class).create().get();
      // With the int constructor nothing is tracked until initialize is called.
      WorkState state = new WorkState(0);
      assertNull(state.getActivity());
      assertNull(state.getApplication());
      state.initialize(activity);
      assertSame(activity, state.getActivity());
      // The tracked Application is the one the activity belongs to.
      assertSame(app, state.getApplication());
      // Once initialized, another activity changes nothing; a resumed one becomes current.
      state.initialize(Robolectric.buildActivity(Activity.class).create().get());
      assertSame(activity, state.getActivity());
      // setup() drives a new activity through resume, and the tracker is expected to report it as
      // current.
      assertSame(Robolectric.buildActivity(Activity.class).setup().get(), state.getActivity());
   }

   @Test
   public void contextWithoutApplicationLogsAndCanRetry() {
      WorkState state = new WorkState(0);
      // This wrapper returns itself as its application context, which is not an Application, so
      // initialize must log the problem instead of throwing.
      state.initialize(new ContextWrapper(app) {
         @Override
         public Context getApplicationContext() {
            return this;
         }
      });
      assertNull(state.getApplication());
      assertEquals("Can not cast Context to Application", ShadowLog.getLogsForTag("Ads").get(0).msg);
      // A later call with a real Application still succeeds, so the failed attempt leaves no state
      // that blocks a retry.
      state.initialize(app);
      assertSame(app, state.getApplication());
   }

   @Test
   public void listenersAreHandedToTheTracker() {
      WorkState state = new WorkState(0);
      b40 callback = new b40() {};
      state.setCallback(callback);
      // A callback set before any listener does not create the tracker, so holder stays null.
      assertNull(state.holder);
      ad listener = new ad() {};
      state.setAdListener(listener);
      // The callback is set again once the tracker exists, so the assertion below checks a
      // callback that actually reached it.
      state.setCallback(callback);
      assertSame(listener, ((zc)state.holder).adListener);
      assertSame(callback, ((zc)state.holder).callback);
   }

   @Test
   public void flushRunsEachListenerOnceInOrderWithLateOnes() {
      WorkState state = new WorkState(0);
      TaskOutcome outcome = new TaskOutcome();
      List<Object> calls = new ArrayList<>();
      // This early flush of an empty queue must not make enqueue run listeners at once. If it did,
      // calls would read outcome, late, second.
      state.flush(outcome);
      state.enqueue(o -> {
         calls.add(o);
         state.enqueue(late -> calls.add("late"));
      });
      state.enqueue(o -> calls.add("second"));
      // The listener added during this flush may run here after "second" or on the next flush. In
      // either case the last flush must not rerun the first two.
      state.flush(outcome);
      state.flush(outcome);
      assertEquals(List.of(outcome, "second", "late"), calls);
   }
}

/*
 * Uses a lock, an untyped holder and a flag for one of three jobs: handing out job-scheduler ids
 * kept in SharedPreferences, following the current Activity and Application through a zc
 * registered for activity lifecycle callbacks, or queuing CompletionListeners and then running
 * them with one shared TaskOutcome. Each job casts holder to its own type, so an instance must
 * keep to one job or a ClassCastException follows. Most methods synchronize on lock, but the id
 * method locks on the class.
 */
package app.work;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.b40;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.xk;
import com.google.android.gms.internal.ads.zc;

import java.util.ArrayDeque;
import java.util.Queue;

import ads.AdLogger;
import misc.Checks;
import tasks.CompletionListener;
import tasks.TaskOutcome;
import view.ViewHandler;

public final class WorkState implements ViewHandler {
   // A plain lock object, or the Context when built with WorkState(Context).
   public final Object lock;
   // SharedPreferences, a zc lifecycle tracker or a listener queue, depending on use.
   public Object holder;
   // "Preferences loaded", "tracker registered" or "queue being flushed", depending on use.
   public boolean initialized;

   /**
    * Every argument value gives a new private lock, with holder null and initialized false. Such
    * an instance suits the tracker and queue jobs but not reserveJobSchedulerId, which casts lock
    * to Context.
    */
   public WorkState(int callbacksAllowed) {
      if (callbacksAllowed != 2) {
         this.lock = new Object();
         this.holder = null;
         this.initialized = false;
         return;
      }
      this.lock = new Object();
   }

   /**
    * The Context is also the monitor that the synchronized methods use.
    */
   public WorkState(Context context) {
      this.lock = context;
   }

   /**
    * Returns the stored counter when it lies in [min, max] and otherwise returns min, then moves
    * the counter past the id it returned. For example, with min 5 and max 10, a stored 7 returns 7
    * and leaves 8, and a stored 3 returns 5 and leaves 6. Locking on the class makes calls from
    * all instances take turns.
    */
   public final int reserveJobSchedulerId(int min, int max) {
      synchronized(WorkState.class) {
         if (!this.initialized) {
            this.holder = ((Context)this.lock).getSharedPreferences("androidx.work.util.id", Context.MODE_PRIVATE);
            this.initialized = true;
         }

         // A missing entry reads as 0.
         int candidate = ((SharedPreferences)this.holder).getInt("next_job_scheduler_id", 0);
         int next;
         // Wrap around to 0 instead of overflowing.
         if (candidate == Integer.MAX_VALUE) {
            next = 0;
         } else {
            next = candidate + 1;
         }

         ((SharedPreferences)this.holder).edit().putInt("next_job_scheduler_id", next).apply();
         if (candidate >= min && candidate <= max) {
            min = candidate;
         } else {
            // Out of range: hand out the lower bound and continue from just above it.
            ((SharedPreferences)this.holder).edit().putInt("next_job_scheduler_id", min + 1).apply();
         }

         return min;
      }
   }

   /**
    * Works only once per instance. The application context is preferred, and the context passed in
    * is used if that is null.
    */
   public final void initialize(Context context) {
      synchronized(this.lock) {
         if (!this.initialized) {
            Context ctx = context.getApplicationContext();
            if (ctx == null) {
               ctx = context;
            }

            Application app;
            if (ctx instanceof Application) {
               app = (Application)ctx;
            } else {
               app = null;
            }

            // Returns without setting initialized, so a later call with a usable context can try
            // again.
            if (app == null) {
               AdLogger.logError("Can not cast Context to Application");
               return;
            }

            // setAdListener may already have created the tracker, and it is reused here.
            if (this.holder == null) {
               this.holder = new zc();
            }

            zc lifecycle = (zc)this.holder;
            // Register the lifecycle tracker only once.
            if (!lifecycle.q) {
               app.registerActivityLifecycleCallbacks(lifecycle);
               if (context instanceof Activity) {
                  lifecycle.c((Activity)context);
               }

               lifecycle.j = app;
               lifecycle.r = (Long)sh.d.c.a(xk.y0);
               lifecycle.q = true;
            }

            this.initialized = true;
         }
      }
   }

   /**
    * Returns null until initialize or setAdListener has created the tracker.
    */
   public final Activity getActivity() {
      Activity activity;
      synchronized(this.lock) {
         zc lifecycle = (zc)this.holder;
         if (lifecycle == null) {
            return null;
         }

         activity = lifecycle.i;
      }

      return activity;
   }

   public final Application getApplication() {
      synchronized(this.lock) {
         zc lifecycle = (zc)this.holder;
         if (lifecycle != null) {
            return lifecycle.j;
         }

         return null;
      }
   }

   public final void enqueue(CompletionListener listener) {
      synchronized(this.lock) {
         if (this.holder == null) {
            this.holder = new ArrayDeque<>();
         }

         ((Queue)this.holder).add(listener);
      }
   }

   @Override
   public final boolean handle(View view) {
      Checks.check(this.lock);
      throw null;
   }

   /**
    * initialized marks that a flush is running, so a second caller returns at once and does not
    * run listeners twice.
    */
   public final void flush(TaskOutcome outcome) {
      synchronized(this.lock) {
         // Nothing queued, or another caller is already flushing.
         if (this.holder == null || this.initialized) {
            return;
         }

         this.initialized = true;
      }

      // The lock is released around each onComplete call, so a listener can enqueue more
      // listeners, and those run in this same loop.
      while (true) {
         CompletionListener next;
         synchronized(this.lock) {
            next = (CompletionListener)((Queue)this.holder).poll();
            if (next == null) {
               // The flag is cleared under the lock once the queue is empty, so a listener
               // enqueued after that waits for the next flush.
               this.initialized = false;
               return;
            }
         }

         next.onComplete(outcome);
      }
   }

   public final void setAdListener(ad adListener) {
      synchronized(this.lock) {
         if (this.holder == null) {
            this.holder = new zc();
         }

         ((zc)this.holder).a(adListener);
      }
   }

   /**
    * Unlike setAdListener, this does nothing if no tracker exists yet.
    */
   public final void setCallback(b40 callback) {
      synchronized(this.lock) {
         zc lifecycle = (zc)this.holder;
         if (lifecycle == null) {
            return;
         }

         lifecycle.b(callback);
      }
   }
}

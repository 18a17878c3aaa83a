// Stand-in for the app-lifecycle tracker of Google's Mobile Ads SDK, which no registry serves.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class zc implements Application.ActivityLifecycleCallbacks {
   // The current activity; q: registered with the Application.
   public Activity i;
   public Application j;
   public boolean q;
   public Long r;
   // What a(ad) and b(b40) were handed.
   public ad adListener;
   public b40 callback;

   public final void a(ad adListener) {
      this.adListener = adListener;
   }

   public final void b(b40 callback) {
      this.callback = callback;
   }

   public final void c(Activity activity) {
      this.i = activity;
   }

   @Override
   public void onActivityResumed(Activity activity) {
      c(activity);
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
   }

   @Override
   public void onActivityPaused(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }
}

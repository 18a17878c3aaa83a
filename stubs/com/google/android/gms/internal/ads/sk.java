// Stand-in for a flag of Google's Mobile Ads SDK, which no registry here serves: a flag with its
// default value.
package com.google.android.gms.internal.ads;

public final class sk {
   public final Object defaultValue;

   public sk(Object defaultValue) {
      this.defaultValue = defaultValue;
   }
}

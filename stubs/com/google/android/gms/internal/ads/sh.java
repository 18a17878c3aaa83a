// Stand-in for the flag reader of Google's Mobile Ads SDK, which no registry here serves:
// sh.d.c.a(flag) answers the flag's value, which here is always its default.
package com.google.android.gms.internal.ads;

public final class sh {
   public static final sh d = new sh();
   public final Flags c = new Flags();

   public static final class Flags {
      public Object a(sk flag) {
         return flag.defaultValue;
      }
   }
}

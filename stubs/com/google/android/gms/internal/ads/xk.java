// Stand-in for the flag list of Google's Mobile Ads SDK, which no registry here serves; only the
// flag that WorkState.initialize reads.
package com.google.android.gms.internal.ads;

public final class xk {
   public static final sk y0 = new sk(0L);
}

/*
 * Single-method callback that takes a View and answers with a boolean.
 */
package view;

import android.view.View;

public interface ViewHandler {
   boolean handle(View view);
}

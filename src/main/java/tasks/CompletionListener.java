/*
 * Single-method callback that is handed a TaskOutcome, so a lambda can implement it.
 */
package tasks;

public interface CompletionListener {
   void onComplete(TaskOutcome outcome);
}

package tasks;

public interface CompletionListener extends QueuedListener {
   void onComplete(TaskOutcome outcome);
}

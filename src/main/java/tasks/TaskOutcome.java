package tasks;

// The outcome that WorkState.flush hands to each queued CompletionListener.
public class TaskOutcome {
}

package tasks;

// What WorkState queues and flush polls.
public interface QueuedListener {
}

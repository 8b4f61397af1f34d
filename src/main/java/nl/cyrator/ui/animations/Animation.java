package nl.cyrator.ui.animations;

/**
 * Runs on the UI thread and calls the callback once when done.
 */
public interface Animation {
    void execute(AnimationCallback callback);
}

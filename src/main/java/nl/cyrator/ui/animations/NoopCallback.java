package nl.cyrator.ui.animations;

/**
 * For callers that need no notice when an animation ends.
 */
public class NoopCallback implements AnimationCallback {
    @Override
    public void finish() {
    }
}

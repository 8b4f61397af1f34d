/*
 * Completion notice that an Animation sends once its work is over.
 */
package nl.cyrator.ui.animations;

public interface AnimationCallback {
    void finish();
}

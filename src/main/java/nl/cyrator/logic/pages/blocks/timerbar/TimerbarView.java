/*
 * Display contract a TimerbarBlock fills with formatted start and end times and a past fraction.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface TimerbarView extends BlockView {
    void showFraction(float fraction);
    void showTimes(String start, String end);
}

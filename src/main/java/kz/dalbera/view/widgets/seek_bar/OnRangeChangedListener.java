/*
 * Receives a RangeSeekBar's left and right value changes, flagged as user-caused or not, plus
 * touch-tracking start and stop per side.
 */
package kz.dalbera.view.widgets.seek_bar;

public interface OnRangeChangedListener {
    void onRangeChanged(final RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(final RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(final RangeSeekBar view, boolean isLeft);
}

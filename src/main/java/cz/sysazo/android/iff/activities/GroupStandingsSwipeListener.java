/*
 * Turns tilt readings into a switch from group standings to the playoff. State 1 waits for the
 * second value's magnitude to exceed the first's by more than 2, which moves to state 0. State 0
 * then waits for the reverse before calling onClickPlayoff.
 */
package cz.sysazo.android.iff.activities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class GroupStandingsSwipeListener implements SensorEventListener {
    final GroupStandingsActivity activity;

    int state;
    boolean ignoreNext;

    GroupStandingsSwipeListener(GroupStandingsActivity activity) {
        this.activity = activity;
        this.state = 1;
        this.ignoreNext = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Tilting the device back and away switches to the playoff
        float tilt = Math.abs(event.values[0]) - Math.abs(event.values[1]);
        // For example, values (1, 9) give -8 and move state 1 to 0; then (9, 1) give 8, call
        // onClickPlayoff and return to state 1. Readings between -2 and 2 change nothing.
        if (this.state == 0 && tilt > 2.0F) {
            if (this.ignoreNext) {
                this.ignoreNext = false;
            } else {
                this.activity.onClickPlayoff(null);
            }

            this.state = 1;
        } else if (this.state == 1 && tilt < -2.0F) {
            this.ignoreNext = false;
            this.state = 0;
        }

    }
}

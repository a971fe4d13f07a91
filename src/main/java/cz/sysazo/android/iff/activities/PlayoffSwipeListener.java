/*
 * Mirror of the group standings tilt detector for the playoff screen. Starting in state 0, a
 * reading where the first value's magnitude exceeds the second's by more than 2 arms state 1. A
 * later reading the other way round then calls onClickGroups and resets to state 0.
 */
package cz.sysazo.android.iff.activities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class PlayoffSwipeListener implements SensorEventListener {

    int state;
    final PlayoffActivity activity;

    PlayoffSwipeListener(PlayoffActivity activity) {
        this.activity = activity;
        this.state = 0;
        this.ignoreNext = true;
    }

    boolean ignoreNext;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Tilting the device away and back switches to the group standings
        float tilt = Math.abs(event.values[0]) - Math.abs(event.values[1]);
        if (this.state == 0 && tilt > 2.0F) {
            this.ignoreNext = false;
            this.state = 1;
        } else if (this.state == 1 && tilt < -2.0F && event.values[1] > 0.0F) {
            if (this.ignoreNext) {
                this.ignoreNext = false;
            } else {
                this.activity.onClickGroups(null);
            }

            this.state = 0;
        }

    }
}

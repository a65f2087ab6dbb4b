/*
 * Detects a shake from accelerometer readings and calls ShakeListener.onShake. The constructor
 * only looks up the sensor manager and accelerometer. Events arrive only after this object is
 * registered with sensorManager for that sensor. Each reading is compared with the one last
 * sampled, at most once every 400 ms.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {
    /**
     * Starting at 0 makes the first time difference roughly the current epoch milliseconds. The
     * first computed speed is therefore tiny, so the first event never fires a shake.
     */
    private long lastUpdateTime = 0;
    private float lastX, lastY, lastZ;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    private ShakeListener listener;
    public int shakeThreshold = 650;

    public interface ShakeListener {
        void onShake();
    }

    public ShakeDetector(Context context, ShakeListener listener) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastUpdateTime;
            // Readings that come within 400 ms of the last sample are dropped entirely and do not
            // move the baseline.
            if (timeDiff > 400) {
                // The speed is the change in the sum x+y+z per millisecond, times 10000. A change
                // of 40 over 410 ms gives about 975, which is above 650 and fires. A change of 3
                // over 500 ms gives 60. Opposite changes on different axes cancel each other out
                // in the sum.
                float speed = Math.abs((x + y + z) - this.lastX - this.lastY - this.lastZ) / timeDiff * 10000;
                if (speed > shakeThreshold) {
                    listener.onShake();
                }
                lastUpdateTime = currentTime;
                lastX = x;
                lastY = y;
                lastZ = z;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

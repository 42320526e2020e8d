package animation;

import android.animation.TimeInterpolator;

/**
 * Pulse of the selected gift: the value goes from 0 up to 1 and back to 0 in one cycle, so a
 * repeating scale animation 0.9 → 1.1 breathes smoothly without a jump at the restart.
 */
public class Interpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}

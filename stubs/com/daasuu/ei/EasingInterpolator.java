/*
 * Always applies the quartic ease-out and ignores its Ease argument, which in the library selects
 * the curve.
 */
package com.daasuu.ei;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the EasingInterpolator library (not served): the quartic ease-out, the only curve
 * in Ease.
 */
public class EasingInterpolator implements TimeInterpolator {

    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0.5, rest is 0.5, so the result is 1 - 0.0625 = 0.9375.
        float rest = 1 - input;
        return 1 - rest * rest * rest * rest;
    }
}

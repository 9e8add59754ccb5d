/*
 * Names the curve, though EasingInterpolator here ignores the value it gets.
 */
package com.daasuu.ei;

/**
 * Stand-in for the EasingInterpolator library's curves (not served), with the one that
 * shinebutton uses.
 */
public enum Ease {
    QUART_OUT
}

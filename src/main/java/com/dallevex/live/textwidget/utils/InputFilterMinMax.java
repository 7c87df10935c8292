package com.dallevex.live.textwidget.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is an integer within [min, max], an integer that more
 * typed digits can still bring into that range, or empty.
 */
public class InputFilterMinMax implements InputFilter {

    private final long min;
    private final long max;

    public InputFilterMinMax(long min, long max) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            long value = Long.parseLong(result);
            if (value >= min && value <= max) {
                return null;
            }
            if (value != 0 && canGrowIntoRange(value)) {
                return null;
            }
        } catch (NumberFormatException ignored) {
            // Not a number (or too long): rejected below.
        }
        return "";
    }

    private boolean canGrowIntoRange(long value) {
        boolean negative = value < 0;
        long magnitude = Math.abs(value);
        long span = 1;
        while (magnitude >= 0 && magnitude <= Long.MAX_VALUE / 10 - span) {
            magnitude = magnitude * 10;
            span = span * 10;
            long low = negative ? -(magnitude + span - 1) : magnitude;
            long high = negative ? -magnitude : magnitude + span - 1;
            if (low <= max && high >= min) {
                return true;
            }
        }
        return false;
    }
}

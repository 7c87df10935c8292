/*
 * Holds an image-size check setting (on or off, a numeric limit and a display unit), and formats
 * byte counts in the chosen unit. The limit starts at 0 and checking starts disabled; no method
 * here compares sizes with the limit.
 */
package com.sysalio.imgchecker.model;

import java.text.DecimalFormat;

public class ImageCheckerConfig {
    public static final String BYTE_SUFFIX = "B";
    public static final String KILO_BYTE_SUFFIX = "KB";
    public static final String MEGA_BYTE_SUFFIX = "MB";
    private int limit = 0;
    private ImageCheckerConfig.Unit unit;
    private boolean enabled;

    public ImageCheckerConfig() {
        this.unit = ImageCheckerConfig.Unit.BYTE;
        this.enabled = false;
    }

    public ImageCheckerConfig.Unit getUnit() {
        return this.unit;
    }

    public void setUnit(ImageCheckerConfig.Unit unit) {
        this.unit = unit;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Formats with integer shifts. For 1536 bytes, BYTE gives "1536B", KILO_BYTE gives "1KB",
     * because 1536 >> 10 is 1 and the remainder is dropped, and MEGA_BYTE gives "0.001MB", because
     * the whole KB count 1 divided by 1024 is rounded to three decimals.
     */
    public String formatSize(int size) {
        String result = null;
        switch (unit) {
            case BYTE:
                result = size + BYTE_SUFFIX;
                break;
            case KILO_BYTE:
                result = (size >> 10) + KILO_BYTE_SUFFIX;
                break;
            case MEGA_BYTE:
                // Bytes are truncated to whole kilobytes before the division, so sizes under 1024
                // bytes show as "0MB".
                result = new DecimalFormat("#.###").format((float) (size >> 10) / 1024) + MEGA_BYTE_SUFFIX;
                break;
            default:
                result = String.valueOf(size);
                break;
        }
        return result;
    }

    public enum Unit {
        BYTE, KILO_BYTE, MEGA_BYTE
    }
}

package app.core;

/**
 * The GL engine's coordinate system: the values it is given, onto which page pixels map linearly.
 */
public class ScaleConfig {
    public float rangeStart;
    public float rangeEnd;
    public float offset;
    public float extent;
    public float origin;
    public float minValue;
    public float maxValue;
    public float span;
    public int pageHeight;
    public int divisor = 1;

    public static ScaleConfig of(float f, float rangeEnd, float offset, float extent, float origin, float rangeStart,
                                 float span, float minValue, float maxValue, float f10, float f11, float f12) {
        ScaleConfig config = new ScaleConfig();
        config.rangeStart = rangeStart;
        config.rangeEnd = rangeEnd;
        config.offset = offset;
        config.extent = extent;
        config.origin = origin;
        config.minValue = minValue;
        config.maxValue = maxValue;
        config.span = span;
        return config;
    }

    public void setPage(int width, int height) {
        this.pageHeight = height;
    }

    public void setDivisor(int divisor) {
        this.divisor = divisor;
    }

    /** Pixels to units: divisor pixels make one span. */
    public float scaleToSpan(float pixels) {
        return pixels * span / divisor;
    }

    public float measureMin(float x) {
        return minValue + scaleToSpan(x);
    }

    public float measureRange(float y) {
        return rangeStart - scaleToSpan(y);
    }

    public float getPageSize() {
        return pageHeight;
    }

    public float getSpan() {
        return span;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getRangeStart() {
        return rangeStart;
    }

    public float getRangeEnd() {
        return rangeEnd;
    }

    public float getOrigin() {
        return origin;
    }

    public float getExtent() {
        return extent;
    }

    public float getOffset() {
        return offset;
    }
}

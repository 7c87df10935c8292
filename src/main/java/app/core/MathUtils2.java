package app.core;

/**
 * Guards for a divisor: every method returns value, or fallback when value is zero, whatever its
 * name says (callers write MathUtils2.max(count, 1) and the like below a division line). A ratio
 * that is not positive counts as missing too.
 */
public final class MathUtils2 {

    private MathUtils2() {
    }

    private static int nz(int value, int fallback) {
        return value != 0 ? value : fallback;
    }

    private static long nz(long value, long fallback) {
        return value != 0 ? value : fallback;
    }

    private static float nz(float value, float fallback) {
        return value != 0 ? value : fallback;
    }

    private static double nz(double value, double fallback) {
        return value != 0 ? value : fallback;
    }

    public static int max(int value, int fallback) { return nz(value, fallback); }
    public static long max(long value, long fallback) { return nz(value, fallback); }
    public static float max(float value, float fallback) { return nz(value, fallback); }
    public static double max(double value, double fallback) { return nz(value, fallback); }
    public static int safeDivisor(int value, int fallback) { return nz(value, fallback); }
    public static long safeDivisor(long value, long fallback) { return nz(value, fallback); }
    public static float safeDivisor(float value, float fallback) { return nz(value, fallback); }
    public static double safeDivisor(double value, double fallback) { return nz(value, fallback); }
    public static int nonZero(int value, int fallback) { return nz(value, fallback); }
    public static long nonZero(long value, long fallback) { return nz(value, fallback); }
    public static float nonZero(float value, float fallback) { return nz(value, fallback); }
    public static double nonZero(double value, double fallback) { return nz(value, fallback); }
    public static int atLeast(int value, int fallback) { return nz(value, fallback); }
    public static long atLeast(long value, long fallback) { return nz(value, fallback); }
    public static float atLeast(float value, float fallback) { return nz(value, fallback); }
    public static double atLeast(double value, double fallback) { return nz(value, fallback); }
    public static int maxInt(int value, int fallback) { return nz(value, fallback); }
    public static float maxFloat(float value, float fallback) { return nz(value, fallback); }
    public static float ratio(float value, float fallback) { return nz(value, fallback); }
    public static double ratio(double value, double fallback) { return nz(value, fallback); }
    public static long maxLong(long value, long fallback) { return nz(value, fallback); }
    public static int safeDivide(int value, int fallback) { return nz(value, fallback); }
    public static long safeDivide(long value, long fallback) { return nz(value, fallback); }
    public static float safeDivide(float value, float fallback) { return nz(value, fallback); }
    public static double safeDivide(double value, double fallback) { return nz(value, fallback); }
    public static int guardZero(int value, int fallback) { return nz(value, fallback); }
    public static long guardZero(long value, long fallback) { return nz(value, fallback); }
    public static float guardZero(float value, float fallback) { return nz(value, fallback); }
    public static double guardZero(double value, double fallback) { return nz(value, fallback); }
    public static int coerceAtLeast(int value, int fallback) { return nz(value, fallback); }
    public static long coerceAtLeast(long value, long fallback) { return nz(value, fallback); }
    public static float coerceAtLeast(float value, float fallback) { return nz(value, fallback); }
    public static double coerceAtLeast(double value, double fallback) { return nz(value, fallback); }
    public static int nonZeroOr(int value, int fallback) { return nz(value, fallback); }
    public static long nonZeroOr(long value, long fallback) { return nz(value, fallback); }
    public static float nonZeroOr(float value, float fallback) { return nz(value, fallback); }
    public static double nonZeroOr(double value, double fallback) { return nz(value, fallback); }
    public static int nonZeroOrDefault(int value, int fallback) { return nz(value, fallback); }
    public static long nonZeroOrDefault(long value, long fallback) { return nz(value, fallback); }
    public static float nonZeroOrDefault(float value, float fallback) { return nz(value, fallback); }
    public static double nonZeroOrDefault(double value, double fallback) { return nz(value, fallback); }
    public static int valueOrDefault(int value, int fallback) { return nz(value, fallback); }
    public static long valueOrDefault(long value, long fallback) { return nz(value, fallback); }
    public static float valueOrDefault(float value, float fallback) { return nz(value, fallback); }
    public static double valueOrDefault(double value, double fallback) { return nz(value, fallback); }
    public static int safeIntDivisor(int value, int fallback) { return nz(value, fallback); }
    public static int divide(int value, int fallback) { return nz(value, fallback); }
    public static long divide(long value, long fallback) { return nz(value, fallback); }
    public static float divide(float value, float fallback) { return nz(value, fallback); }
    public static double divide(double value, double fallback) { return nz(value, fallback); }
    public static float validRatio(float value, float fallback) { return value > 0 ? value : fallback; }
    public static double validRatio(double value, double fallback) { return value > 0 ? value : fallback; }
    public static float toFloat(float value, float fallback) { return nz(value, fallback); }
    public static int safeValue(int value, int fallback) { return nz(value, fallback); }
    public static long safeValue(long value, long fallback) { return nz(value, fallback); }
    public static float safeValue(float value, float fallback) { return nz(value, fallback); }
    public static double safeValue(double value, double fallback) { return nz(value, fallback); }
    public static float safeDivisorFloat(float value, float fallback) { return nz(value, fallback); }
    public static double safeDivisorDouble(double value, double fallback) { return nz(value, fallback); }
    public static int safeDivInt(int value, int fallback) { return nz(value, fallback); }
    public static int orDefault(int value, int fallback) { return nz(value, fallback); }
    public static long orDefault(long value, long fallback) { return nz(value, fallback); }
    public static float orDefault(float value, float fallback) { return nz(value, fallback); }
    public static double orDefault(double value, double fallback) { return nz(value, fallback); }
    public static int nonZeroInt(int value, int fallback) { return nz(value, fallback); }
    public static float nonZeroFloat(float value, float fallback) { return nz(value, fallback); }
    public static int min(int value, int fallback) { return nz(value, fallback); }
    public static long min(long value, long fallback) { return nz(value, fallback); }
    public static float min(float value, float fallback) { return nz(value, fallback); }
    public static double min(double value, double fallback) { return nz(value, fallback); }
    public static int clampMin(int value, int fallback) { return nz(value, fallback); }
    public static long clampMin(long value, long fallback) { return nz(value, fallback); }
    public static float clampMin(float value, float fallback) { return nz(value, fallback); }
    public static double clampMin(double value, double fallback) { return nz(value, fallback); }
    public static int c(int value, int fallback) { return nz(value, fallback); }
    public static long c(long value, long fallback) { return nz(value, fallback); }
    public static float c(float value, float fallback) { return nz(value, fallback); }
    public static double c(double value, double fallback) { return nz(value, fallback); }
    public static int b(int value, int fallback) { return nz(value, fallback); }
    public static long b(long value, long fallback) { return nz(value, fallback); }
    public static float b(float value, float fallback) { return nz(value, fallback); }
    public static double b(double value, double fallback) { return nz(value, fallback); }
    public static double safeDoubleDivisor(double value, double fallback) { return nz(value, fallback); }
    public static long safeDivLong(long value, long fallback) { return nz(value, fallback); }
    public static float safeDivFloat(float value, float fallback) { return nz(value, fallback); }
    public static int pow(int value, int fallback) { return nz(value, fallback); }
    public static long pow(long value, long fallback) { return nz(value, fallback); }
    public static float pow(float value, float fallback) { return nz(value, fallback); }
    public static double pow(double value, double fallback) { return nz(value, fallback); }
    public static int mathMax(int value, int fallback) { return nz(value, fallback); }
    public static long mathMax(long value, long fallback) { return nz(value, fallback); }
    public static float mathMax(float value, float fallback) { return nz(value, fallback); }
    public static double mathMax(double value, double fallback) { return nz(value, fallback); }
    public static int ensureNonZero(int value, int fallback) { return nz(value, fallback); }
    public static long ensureNonZero(long value, long fallback) { return nz(value, fallback); }
    public static float ensureNonZero(float value, float fallback) { return nz(value, fallback); }
    public static double ensureNonZero(double value, double fallback) { return nz(value, fallback); }
    public static int coerceAtLeastInt(int value, int fallback) { return nz(value, fallback); }
    public static float coerceAtLeastFloat(float value, float fallback) { return nz(value, fallback); }
    public static long atLeastLong(long value, long fallback) { return nz(value, fallback); }
    public static int atLeastInt(int value, int fallback) { return nz(value, fallback); }
}

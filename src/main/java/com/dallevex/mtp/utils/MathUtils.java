/*
 * Small numeric helpers: unsigned widening of an int, max and min over float varargs (0 when none
 * are given), and a random int in a half-open range.
 */
package com.dallevex.mtp.utils;

public class MathUtils {

    /**
     * 把int转换为unsigned int 范围内的数值，转换后结果为Long型,
     * 该方法为避免java底层转换二进制导致负数问题
     */
    @SuppressWarnings("boxing")
    public static long intBackToLong(int what)
    {
         // toBinaryString gives the raw two's-complement bits with no sign, so parsing them in
         // base 2 as a long yields the unsigned value. For example, -1 becomes 32 ones, which is
         // 4294967295.
         String s = Integer.toBinaryString(what);

         return Long.valueOf(s,2);
    }

    public static float max(float... values) {
        if (values.length == 0) return 0;
        float max = values[0];
        for (int i = 1, count = values.length;i < count;i++) {
            max = Math.max(values[i], max);
        }
        return max;
    }

    public static float min(float... values) {
        if (values.length == 0) return 0;
        float min = values[0];
        for (int i = 1, count = values.length;i < count;i++) {
            min = Math.min(values[i], min);
        }
        return min;
    }

    /**
     * 生成随机数 [l, r)
     * @param l 默认大小
     * @param r 最大大小
     */
    public static int random(int l, int r) {
        return (int)(Math.random() * (r - l) + l);
    }

    public static long getUnsignedInt(int intValue) {
        // Masking with 0xFFFFFFFF keeps only the low 32 bits, so -2 gives 4294967294, the same as
        // intBackToLong.
        return intValue & 0x0FFFFFFFFL;
    }
}

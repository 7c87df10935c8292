/*
 * Pixel sizes converted once from dp when the class loads. Three fields share 5 dp and two share 3
 * dp.
 */
package app.core;

public class DimenConstants2 {
    public static final int dp5First = (int) DensityUtil.dp2px(5);
    public static final int dp7 = (int) DensityUtil.dp2px(7);
    public static final int dp5Second = (int) DensityUtil.dp2px(5);
    public static final int dp5Third = (int) DensityUtil.dp2px(5);
    public static final int dp3First = (int) DensityUtil.dp2px(3);
    public static final int dp3Second = (int) DensityUtil.dp2px(3);
}

/*
 * Banner data carrying four edge values and a text string.
 */
package app.core;

public class BannerItem2 extends BaseBanner{

    public int left;
    public int top;
    public int bottom;
    public int right;

    public String text;
}

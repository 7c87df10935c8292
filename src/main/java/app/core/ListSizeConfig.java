/*
 * Returns fixed grid column counts: two by default and for small layouts, four for large.
 */
package app.core;

/**
 * 用于控制列表尺寸的配置类
 */
public final class ListSizeConfig {

    public static int getSpanCount() {
        return 2;
    }

    public static int getLargeSpanCount() {
        return 4;
    }

    public static int getSmallSpanCount() {
        return 2;
    }
}

package app.core;

/**
 * One entry of the voice chat "more setting" grid: its title and icon resources and a badge count
 * (above 0 a number, 0 a dot, below 0 nothing), as MoreSettingAdapter shows it.
 */
public class MoreSettingItem {
    public int titleRes;
    public int iconRes;
    public int count;
}

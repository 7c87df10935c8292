package app.core;

import com.duowan.auk.asignal.StringProperty;

/**
 * The tips shown in turn in the anchor tips bar, as {"tip_list":["...", ...]} from dynamic config
 * (the key is a guess).
 */
public class TipsJsonCache {
    public static final StringProperty json = new StringProperty("", "anchorTipsJson");
}

package app.core;

import com.duowan.MidExtQuery.ExtMain;

import java.util.Map;

/**
 * Signal from a mini-app asking the live room to create, show, hide or destroy one of its sub-views.
 * The layout values are fractions of the screen: widthRatio of its width, xRatio/yRatio of its
 * width/height for the position; aspectRatio is width over height. subExtUuid names the sub-view.
 */
public class HyExtSubViewEvent {
    public String action;
    public String subExtUuid;
    public ExtMain extMain;
    public int level;
    public int weight;
    public Map<String, Object> extras;
    public double aspectRatio;
    public double xRatio;
    public double yRatio;
    public double widthRatio;
}

package app.core;

import com.duowan.MidExtQuery.ExtMain;

/**
 * Layout a mini-app asks for its popup window: position and size as the extension sends them,
 * visibility, alpha and an optional animation; uuid names the (sub-)extension the layout targets.
 */
public class ExtLayoutEvent {
    public ExtMain extInfo;
    public String uuid;
    public double x;
    public double y;
    public double width;
    public double height;
    public boolean visible;
    public boolean animate;
    public int duration;
    public double alpha;

    @Override
    public String toString() {
        return "ExtLayoutEvent{uuid=" + uuid + ", x=" + x + ", y=" + y + ", width=" + width + ", height=" + height
                + ", visible=" + visible + ", animate=" + animate + ", duration=" + duration + ", alpha=" + alpha + '}';
    }
}

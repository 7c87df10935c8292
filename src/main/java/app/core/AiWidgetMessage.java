package app.core;

import android.app.Activity;

import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;

/**
 * The prop (AI widget) to apply, sent through ArkUtils and handed to IAiWidgetManager: an empty
 * path means no widget; open says whether the previous widget is cleared first.
 */
public class AiWidgetMessage {
    public String path;
    public String id;
    public boolean open;
    public AiWidgetExtraBean extraBean;
    /** Set by the screen that sends the message; the manager keeps it for its download snack bar. */
    public Activity activity;

    public AiWidgetMessage() {
    }

    public AiWidgetMessage(String path, String id, AiWidgetExtraBean extraBean) {
        this(path, id, false, extraBean);
    }

    public AiWidgetMessage(String path, String id, boolean open, AiWidgetExtraBean extraBean) {
        this.path = path;
        this.id = id;
        this.open = open;
        this.extraBean = extraBean;
    }
}

package app.core;

import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

/**
 * Sent while a prop's AI module is still downloading, so the prop can't be applied yet.
 */
public class AiWidgetDownloadingEvent {
    public AiWidget widget;

    public AiWidgetDownloadingEvent(AiWidget widget) {
        this.widget = widget;
    }
}

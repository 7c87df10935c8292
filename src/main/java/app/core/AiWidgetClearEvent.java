package app.core;

import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

/**
 * Sent when a prop is removed; a list that shows it cancels it if it is the one in use.
 */
public class AiWidgetClearEvent {
    public AiWidget widget;

    public AiWidgetClearEvent(AiWidget widget) {
        this.widget = widget;
    }
}

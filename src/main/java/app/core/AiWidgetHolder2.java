/*
 * Wraps one AiWidget in a public field that callers may reassign.
 */
package app.core;

import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

public class AiWidgetHolder2 {
    public AiWidget widget;
    public AiWidgetHolder2(AiWidget aiWidget) {
        this.widget = aiWidget;
    }
}

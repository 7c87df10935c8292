/*
 * Reads and resets the AI widget currently held by AIWidgetContext, combining it with any
 * per-widget extension stored in AiWidgetConfigStore under the widget's id as a string. The four
 * getters share one rule: with no current widget they return an empty string, with an extension
 * whose file path is empty they fall back to the widget's own fields, and otherwise they use the
 * extension's values. resetAiWidget clears the stored extension, broadcasts an empty-path message,
 * drops the current widget and asks the face service to restore filter and makeup.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;

public class AiWidgetUtils {
    /**
     * 重置当前贴图,并切换到初始状态
     */
    public static void resetAiWidget() {
        AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
        if (aiWidget != null) {
            // The id key is read from the current widget, which is set to null a few lines below,
            // so the extension has to be cleared first.
            AiWidgetConfigStore.setAiWidgetExtension(String.valueOf(aiWidget.id), null);
        }
        String widgetName = aiWidget == null ? "" : aiWidget.pasterName;
        String desc = aiWidget == null ? "" : aiWidget.desc;
        // Path and id go out empty, while the name and description of the widget being removed
        // travel in the extra bean; with no widget both are empty strings.
        ArkUtils.send(new AiWidgetMessage("", "", new AiWidgetExtraBean(widgetName, desc)));
        AIWidgetContext.getInstance().setCurrentAiWidget(null);

        // The face service may be absent; when present, the last filter and the beauty makeup are
        // restored once the widget is gone.
        IFaceService faceService = ServiceCenter.getInstance().getService(IFaceService.class);
        if (faceService != null) {
            faceService.setLastFilter();
            faceService.restoreBeautyMakeup();
        }
    }

    public static String getAiWidgetPath() {
        AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
        if (aiWidget == null) {
            return "";
        }
        AiWidgetExtensionBean extensionBean = AiWidgetConfigStore.getAiWidgetExtension(String.valueOf(aiWidget.id));
        if (TextUtils.isEmpty(extensionBean.getFilePath())) {
            return aiWidget.filePath;
        }
        return extensionBean.getFilePath();
    }

    public static String getAiWidgetExtName() {
        AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
        if (aiWidget == null) {
            return "";
        }
        AiWidgetExtensionBean extensionBean = AiWidgetConfigStore.getAiWidgetExtension(String.valueOf(aiWidget.id));
        // Same fallback test as getAiWidgetPath: with no extension file path the widget's
        // description is returned, passed through String.valueOf so a null desc becomes the text
        // "null".
        if (TextUtils.isEmpty(extensionBean.getFilePath())) {
            return String.valueOf(aiWidget.desc);
        }
        return extensionBean.getExtFileName();
    }

    public static String getAiWidgetId() {
        AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
        if (aiWidget == null) {
            return "";
        }
        AiWidgetExtensionBean extensionBean = AiWidgetConfigStore.getAiWidgetExtension(String.valueOf(aiWidget.id));
        if (TextUtils.isEmpty(extensionBean.getFilePath())) {
            return String.valueOf(aiWidget.id);
        }
        // The extension's id replaces the widget id only when an extension file path is set.
        return extensionBean.id;
    }

    public static String getAiWidgetName() {
        AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
        if (aiWidget == null) {
            return "";
        }
        AiWidgetExtensionBean extensionBean = AiWidgetConfigStore.getAiWidgetExtension(String.valueOf(aiWidget.id));
        if (TextUtils.isEmpty(extensionBean.getFilePath())) {
            return String.valueOf(aiWidget.pasterName);
        }
        return extensionBean.getExtFileName();
    }

}

package app.core;

import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Statistics events of the prop (AI widget) dialog: which prop is used, from which tab, deleted,
 * and the filter / makeup strength bars.
 */
public class AiWidgetReporter {

    public static void reportEffect(String effectName) {
        report("sys/live/effect", "系统/直播/特效", "effect name", effectName);
    }

    public static void reportUseAiWidget(String tagName, String effectName) {
        reportTagEffect("usr/click/effect-extension", "用户/点击/特效扩展", tagName, effectName);
    }

    public static void reportUse(String tagName, String effectName) {
        reportTagEffect("usr/click/effect", "用户/点击/特效", tagName, effectName);
    }

    public static void reportUseEffect(String tagName, String effectName) {
        reportUse(tagName, effectName);
    }

    public static void reportSpecialEffectDelete(List<AiWidget> deleted) {
        StringBuilder names = new StringBuilder();
        for (AiWidget aiWidget : deleted) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(aiWidget.pasterName);
        }
        report("usr/click/effect-delete", "用户/点击/删除特效", "effect name", names.toString());
    }

    public static void reportManageClick() {
        StatReporter2.event("usr/click/effect-manage", "用户/点击/管理特效");
    }

    public static void reportBeautyMakeupProgress() {
        StatReporter2.event("usr/slide/effect-makeup", "用户/滑动/特效美妆");
    }

    public static void reportBeautyFilterProgress() {
        StatReporter2.event("usr/slide/effect-filter", "用户/滑动/特效滤镜");
    }

    private static void reportTagEffect(String event, String desc, String tagName, String effectName) {
        JSONObject json = new JSONObject();
        try {
            json.put("tag name", tagName);
            json.put("effect name", effectName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatReporter2.event(event, desc, "", json.toString());
    }

    private static void report(String event, String desc, String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatReporter2.event(event, desc, "", json.toString());
    }
}

package com.dallevex.aiwidget;

import android.text.TextUtils;

import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;

import java.util.HashMap;
import java.util.Map;

import app.core.BaseCode;

/**
 * APM reports of the beauty kit's props: a prop still in use 10 s after it was set, the
 * interactive (react) prop in use, and a click on a prop in the lists.
 */
public class BkApmHelper {

    public static class BkApmCode extends BaseCode {
        public static final BkApmCode EFFECT_10S = new BkApmCode(1000, "特效使用10s");
        public static final BkApmCode EFFECT_REACT = new BkApmCode(1001, "互动特效使用");
        public static final BkApmCode EFFECT_CLICK = new BkApmCode(1002, "特效点击");

        public BkApmCode(int code, String msg) {
            super(code, msg);
        }

        @Override
        public String func() {
            return "BEAUTYKIT";
        }
    }

    public static void reportEffect10s(AiWidgetExtensionBean extensionBean, AiWidget aiWidget) {
        Map<String, Object> map = widgetMap(aiWidget);
        // An extension without an id means the prop's own effect is in use.
        if (extensionBean != null && !TextUtils.isEmpty(extensionBean.id)) {
            map.put("extId", extensionBean.id);
            map.put("extName", extensionBean.getExtFileName());
        }
        Func.report(BkApmCode.EFFECT_10S, map);
    }

    public static void reportBkEffectReact(ReactAiWidget reactAiWidget) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", reactAiWidget.id);
        map.put("name", reactAiWidget.pasterName);
        Func.report(BkApmCode.EFFECT_REACT, map);
    }

    public static void reportEffectClick(AiWidget aiWidget) {
        Func.report(BkApmCode.EFFECT_CLICK, widgetMap(aiWidget));
    }

    private static Map<String, Object> widgetMap(AiWidget aiWidget) {
        Map<String, Object> map = new HashMap<>();
        if (aiWidget != null) {
            map.put("id", String.valueOf(aiWidget.id));
            map.put("name", aiWidget.pasterName);
        }
        return map;
    }
}

/*
 * Decides whether local beauty makeup may be used while an AI widget style is active, and pushes
 * the channel's saved makeup to the beauty stream. canUseMakeup looks up IAiWidgetControl in
 * ServiceCenter. applyChannelMakeup reads ChannelBeautyConfig and sends a BeautyStreamEvent
 * through ArkUtils.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;

public class BeautyUtils {

    public static boolean canUseMakeup() {
        //如果没有设置风格则直接可以用 主要是 打开没设置 切换风格则不能
        IAiWidgetControl aiWidgetControl = ServiceCenter.getInstance().getService(IAiWidgetControl.class);
        // A missing control service is treated like having no widget in use, so makeup is then
        // allowed.
        AiWidget usingAIWidget = aiWidgetControl != null ? aiWidgetControl.getUsingAIWidget() : null;
        boolean canUseMakeup = false;
        if (usingAIWidget == null) {
            //未设置风格 则本地化妆是可以的
            canUseMakeup = true;
        }
        else {
            //设置了风格，则看风格是否可以用
            AiWidgetHolder widgetHolder = AiWidgetHolder.getInstance();
            // With a style active, the widget type held by AiWidgetHolder decides.
            canUseMakeup = widgetHolder.getWidgetType().canUseBeautyMakeup();
        }

        return canUseMakeup;
    }

    public static void applyChannelMakeup() {
        String makeupId = ChannelBeautyConfig.getMakeupNoneKey();
        // Nothing is sent when the stored id is the "none" makeup or channel beauty is off.
        if ("id_makeup_none".equals(makeupId)) {
            return;
        }

        if (!ChannelBeautyConfig.isBeauty()) {
            return;
        }

        int percent = ChannelBeautyConfig.getMakeupPercent(makeupId);
        String type = BeautyIdMapper.getMakeupEffectPath(makeupId);
        // The stored percentage becomes a 0 to 1 strength, e.g. 80 gives 0.8f.
        ArkUtils.send(new BeautyStreamEvent.KeyValueStrength("", type, percent / 100.0f));
    }
}

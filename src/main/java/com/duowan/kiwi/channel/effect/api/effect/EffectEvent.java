/*
 * Groups the mic-seat effect events. Each one carries a single EffectInfo in a final field: one
 * event shows a single seat effect, the other removes all seat effects.
 */
package com.duowan.kiwi.channel.effect.api.effect;

public class EffectEvent {

    /**
     * 麦位特效 显示单个麦位特效
     */
    public static class ShowSingleMicEffect {
        public final EffectInfo effectInfo;

        public ShowSingleMicEffect(EffectInfo effectInfo) {
            this.effectInfo = effectInfo;
        }
    }

    /**
     * 移除所有麦位特效，或销毁特效
     */
    public static class RemoveAllMicEffect {
        public final EffectInfo effectInfo;

        public RemoveAllMicEffect(EffectInfo effectInfo) {
            this.effectInfo = effectInfo;
        }
    }

}

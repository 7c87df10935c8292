/*
 * Wraps one noble promotion record. The record may be null; EffectInfo then leaves its fields
 * unset and counts 0.
 */
package com.duowan.kiwi.channel.effect.api.effect;

import app.core.NoblePromotionInfo;

public class NoblePromoteItem {

    public NoblePromoteItem(NoblePromotionInfo noblePromotion) {
        mNoblePromotion = noblePromotion;
    }

    public NoblePromotionInfo mNoblePromotion;

}

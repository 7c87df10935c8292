/*
 * Factory for marquee entries: each call builds a view object that the marquee can display.
 */
package com.duowan.kiwi.channel.effect.api.marquee;

import android.content.Context;

public interface IMarqueeItem {
    /**
     * 创建跑马灯条目的实例，实现了IMarqueeItemView接口，就可以放到Marquee中进行展示了
     *
     * @param context：用来在MarqueeItem中辅助创建view
     */
    IMarqueeItemView createView(Context context);
}

/*
 * Keeps all of VipRankContainer's behaviour, including the push group, the request and the
 * rendering, and swaps only the layout that init inflates, which must hold the same view ids.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.giftlist.R;

public class VoiceChatVipRankContainer extends VipRankContainer {
    public VoiceChatVipRankContainer(Context context) {
        super(context);
    }

    public VoiceChatVipRankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceChatVipRankContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.view_audiolive_vip_rank;
    }
}

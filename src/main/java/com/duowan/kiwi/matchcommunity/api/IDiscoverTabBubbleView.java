/*
 * Contract that the discover-tab bubble presenter uses to talk to its view: the view answers state
 * queries, such as whether the discovery tab and first page are showing, supplies its Activity,
 * and receives one callback per bubble or notice type.
 */
package com.duowan.kiwi.matchcommunity.api;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.duowan.HUYA.DiscoverTopicBubble;
import com.duowan.HUYA.DiscoverVideoBubble;
import com.duowan.HUYA.HuCheDiscussBubble;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.PhonePushNotice;

public interface IDiscoverTabBubbleView {

    boolean isInDiscoveryTab();

    boolean isInFirstPage();

    boolean needQuerySocialCycle();

    Activity getActivity();

    void onDiscoverHuCheDiscussBubble(HuCheDiscussBubble bubble);

    void onDiscoverTabBubbleChanged(MomentInfo momentInfo);

    void onDiscoverTabTopicBubbleChanged(DiscoverTopicBubble topicBubble);

    void onDiscoverTabVideoBubbleChanged(@Nullable DiscoverVideoBubble videoBubble);

    void onPhonePushNoticeChange(PhonePushNotice notice);
}

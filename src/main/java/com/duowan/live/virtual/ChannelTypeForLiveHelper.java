/*
 * Decides, from a channel's game or label id and its action or label type, whether the live mode
 * is virtual audio, audio or comic, or any mode that allows the virtual model, using
 * ChannelTypeUtils id tests. isVirtualModelEnabled builds on isAudioOrComicLive, which builds on
 * isVirtualAudioLive. Every method returns false for a null argument.
 */
package com.duowan.live.virtual;

import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.channelsetting.entities.ChannelType;

import app.core.ChannelTypeUtils;

public class ChannelTypeForLiveHelper {

    /**
     * True only when the game id passes isTypeA and the action type differs from 8; for example,
     * action type 5 gives true and 8 gives false.
     */
    public static boolean isNotVirtualAudioLive(ChannelType mChannelType) {
        if (mChannelType == null) {
            return false;
        }
        //音频直播，IActionType 写死为 8
        if (ChannelTypeUtils.isTypeA(mChannelType.getiGameId())
                && 8 != mChannelType.getIActionType()) {
            return true;
        }
        return false;
    }

    public static boolean isVirtualModelEnabled(ChannelInfoConfig.LastChannelLabel mChannelInfoMatrix) {
        if (mChannelInfoMatrix == null) {
            return false;
        }

        // Audio or comic live wins first; otherwise the label id must pass isTypeOrSpecial or
        // isTypeH.
        if (isAudioOrComicLive(mChannelInfoMatrix) || ChannelTypeUtils.isTypeOrSpecial(mChannelInfoMatrix.getLabelId())
                || ChannelTypeUtils.isTypeH(mChannelInfoMatrix.getLabelId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否虚拟语音直播
     */
    public static boolean isVirtualAudioLive(ChannelInfoConfig.LastChannelLabel mChannelInfoMatrix) {
        if (mChannelInfoMatrix == null) {
            return false;
        }
        //音频直播，IActionType 写死为 8
        if (ChannelTypeUtils.isTypeA(mChannelInfoMatrix.getLabelId())
                && 8 == mChannelInfoMatrix.getLabelType()) {
            return true;
        }
        return false;
    }

    public static boolean isAudioOrComicLive(ChannelInfoConfig.LastChannelLabel mChannelInfoMatrix){
        if (mChannelInfoMatrix == null) {
            return false;
        }
        long label = mChannelInfoMatrix.getLabelId();

        // Comic live is taken to mean a label id that passes isTypeD.
        if (isVirtualAudioLive(mChannelInfoMatrix) || ChannelTypeUtils.isTypeD(label) ) {
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Contract for the ack flow: storing and reading the first-open promotion response, parsing an H5
 * command by decorate id, clearing the ack code and showing its dialog.
 */
package com.duowan.kiwi.listactivity.api;

import android.content.Context;

import com.duowan.HUYA.AppChannelPromotionFirstOpenRsp;

public interface IAckFlowComponent {
    void clearAckCode();

    void parseAckflowCommandFromH5(String decorateId);

    void setAppChannelPromotionFirstOpenRsp(AppChannelPromotionFirstOpenRsp response);

    boolean isMatchAckflow();

    boolean needShowAckflow();

    AppChannelPromotionFirstOpenRsp getAppChannelPromotionFirstOpenRsp();

    void showAckflowDialog(Context activity);

}

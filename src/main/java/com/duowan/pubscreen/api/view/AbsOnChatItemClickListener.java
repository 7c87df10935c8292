/*
 * Empty click callbacks, so a subclass overrides only the ones it needs; onClickNickname gets no
 * body here, so every concrete subclass must still implement it.
 */
package com.duowan.pubscreen.api.view;

import com.duowan.pubscreen.api.output.ISpeakerBarrage;

/**
 * 聊天列表列表项点击事件
 *
 * 空实现类，便于实现个别回调
 */
public abstract class AbsOnChatItemClickListener implements OnChatItemClickListener {
    @Override
    public void onClickChatText(ISpeakerBarrage barrage) {

    }

    @Override
    public void onClickApplyMic() {

    }

    @Override
    public void onClickSubscribe(long presenterUid) {

    }

    @Override
    public void onClickOrder() {

    }

    @Override
    public void onClickJumpMessage(long sid, long presenterUid, long startTime, int type, int messageType) {

    }
}

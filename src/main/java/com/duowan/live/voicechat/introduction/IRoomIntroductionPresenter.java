/*
 * Lets a view request the room introduction and publish new text.
 */
package com.duowan.live.voicechat.introduction;

import com.duowan.live.common.framework.IPresenter;

public interface IRoomIntroductionPresenter extends IPresenter {
    void requestIntroduction();

    void releaseIntroduction(String data);
}

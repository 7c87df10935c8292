/*
 * Voice chat presenter that adds nothing to the base anchor info presenter; it only fixes the view
 * type to the voice chat view.
 */
package com.duowan.live.live.living.anchorinfo.voicechat;

import com.duowan.live.live.living.anchorinfo.manager.BaseAnchorInfoPresenter;

public class VoiceChatAnchorInfoPresenter extends BaseAnchorInfoPresenter<IVoiceChatAnchorInfoView> {

    public VoiceChatAnchorInfoPresenter(IVoiceChatAnchorInfoView view) {
        super(view);
    }
}

/*
 * Holds public references to an audio-message row's text, container view and animated icon; the
 * constructor leaves them unset for callers to assign.
 */
package com.duowan.kiwi.accompany.api.view.holder;

import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;

public class ImSkillItemCommonViewHolder extends ViewHolder {
    public TextView mAudioMsgText;
    public View mAudioMsg;
    public KiwiAnimationView mAudioMsgMAudioMsgIcon;

    public ImSkillItemCommonViewHolder(View view) {
        super(view);
    }
}

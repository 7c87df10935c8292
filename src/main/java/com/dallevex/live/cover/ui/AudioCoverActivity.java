/*
 * Supplies the audio-channel settings for the shared single-cover screen: the buildOptions
 * override fills a SingleCoverOption with the audio-specific title, default title, instruction
 * tips, subject notice, help page, channel type and default cover image, and returns it to the
 * SingleCoverActivity superclass.
 */
package com.dallevex.live.cover.ui;

import com.dallevex.live.channelinfo.impl.channeltype.ChannelTypeConstant;
import com.dallevex.live.cover.ui.single.SingleCoverActivity;

import support.SingleCoverOption;

public class AudioCoverActivity extends SingleCoverActivity {

    @Override
    public SingleCoverOption buildOptions() {
        SingleCoverOption singleOption = new SingleCoverOption();
        singleOption.setTitle(getString(R.string.cover_title_audio_live));
        singleOption.setDefaultTitle(getString(R.string.cover_default_title_audio));
        singleOption.setInstructionsTips(getString(R.string.cover_instructions_tips_audio));
        singleOption.setSubjectNotice(getString(R.string.cover_subject_notice_audio));
        singleOption.setHelpUrl("https://api.example/content/detail/3525");
        singleOption.setChannelType(ChannelTypeConstant.AUDIO_CHANNEL_TYPE);
        // The title hint reuses the default-title string, so the hint shown in an empty title
        // field matches the title used when none is entered.
        singleOption.setTitleHint(getString(R.string.cover_default_title_audio));
        singleOption.setDefaultCover(R.drawable.ic_default_cover_audio);

        return singleOption;
    }

}

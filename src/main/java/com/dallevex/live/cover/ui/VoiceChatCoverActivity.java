/*
 * Supplies the voice chat screen's texts, guide URL and game id, as an EventReport, to the
 * single-cover base screen.
 */
package com.dallevex.live.cover.ui;

import com.dallevex.live.channelinfo.impl.channeltype.ChannelTypeConstant;
import com.dallevex.live.cover.R;
import com.dallevex.live.cover.ui.single.SingleCoverActivity;

import app.core.EventReport;

public class VoiceChatCoverActivity extends SingleCoverActivity {
    @Override
    public EventReport buildOptions() {
        EventReport options = new EventReport();
        options.setPackageName(getString(R.string.voice_title_cover));
        // init writes this value into the notice view, so this screen shows no notice text.
        options.setIconUrl("");
        options.setSummary(getString(R.string.voice_cover_guide));
        options.setTitle(getString(R.string.voice_uploat_cover));
        options.setUrl("https://blog.live-app.example/product/211");
        // init passes this channel type id to the presenter as the game id.
        options.setTimestamp(ChannelTypeConstant.CHANNEL_TYPE_ID_B);
        options.setTag(getString(R.string.voice_cover_desc));
        options.setStatus(R.drawable.liveroom_title_com_tag_approving_bg);
        return options;
    }
}

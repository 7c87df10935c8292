/*
 * Supplies the comic screen's texts, guide URL and game id, as an EventReport, to the single-cover
 * base screen.
 */
package com.dallevex.live.cover.ui;

import com.dallevex.live.channelinfo.impl.channeltype.ChannelTypeConstant;
import com.dallevex.live.cover.R;
import com.dallevex.live.cover.ui.single.SingleCoverActivity;

import app.core.EventReport;

public class ComicCoverActivity extends SingleCoverActivity {

    @Override
    public EventReport buildOptions() {
        EventReport options = new EventReport();
        // BaseCoverActivity.init shows the package name as the title, the icon URL as the notice,
        // the summary as the guide text and the title as the tip.
        options.setPackageName(getString(R.string.title_cover));
        options.setIconUrl(getString(R.string.c_cover_tip));
        options.setSummary(getString(R.string.cover_guide_c));
        options.setTitle(getString(R.string.uploat_cover));
        options.setUrl("https://api.live-app.example/content/detail/3519");
        // init passes this timestamp field to the presenter as the game id for uploads.
        options.setTimestamp(ChannelTypeConstant.CHANNEL_TYPE_ID_D);
        options.setTag(getString(R.string.c_cover_tip));
        options.setStatus(R.drawable.liveroom_title_com_tag_approved_bg);
        return options;
    }
}

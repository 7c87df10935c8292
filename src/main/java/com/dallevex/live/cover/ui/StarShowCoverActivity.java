/*
 * Supplies the star show screen's texts, guide URL and game id, as an EventReport, to the
 * single-cover base screen.
 */
package com.dallevex.live.cover.ui;

import com.dallevex.live.cover.R;
import com.dallevex.live.cover.ui.single.SingleCoverActivity;

import app.core.EventReport;

public class StarShowCoverActivity extends SingleCoverActivity {

    @Override
    public EventReport buildOptions() {
        EventReport options = new EventReport();
        options.setPackageName(getString(R.string.title_starshow_cover));
        options.setIconUrl(getString(R.string.face_cover_tip));
        options.setSummary(getString(R.string.cover_guide_starshow));
        options.setTitle(getString(R.string.uploat_starshow_cover));
        options.setUrl("https://api.live-app.example/content/detail/3533");
        // init passes this value to the presenter as the game id for uploads.
        options.setTimestamp(1663L);
        // Returned by fetchDismatchReason when a cover fails the rules.
        options.setTag(getString(R.string.face_cover_tip));
        options.setStatus(R.drawable.liveroom_title_com_tag_approved_bg);
        return options;
    }
}

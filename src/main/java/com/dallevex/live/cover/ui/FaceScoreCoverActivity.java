/*
 * Supplies the face score screen's texts, guide URL and game id, as an EventReport, to the
 * multi-cover base screen.
 */
package com.dallevex.live.cover.ui;

import com.dallevex.live.cover.R;
import com.dallevex.live.cover.ui.multi.MultiCoverActivity;

import app.core.EventReport;

public class FaceScoreCoverActivity extends MultiCoverActivity {

    @Override
    public EventReport buildOptions() {
        EventReport options = new EventReport();
        options.setPackageName(getString(R.string.title_face_cover));
        options.setIconUrl(getString(R.string.face_cover_tip));
        options.setSummary(getString(R.string.face_cover_guide));
        options.setTitle(getString(R.string.uploat_face_cover));
        options.setUrl("https://blog.live-app.example/product/453");
        // init hands this timestamp to the presenter, which sends it as the game id with each
        // upload.
        options.setTimestamp(2168L);
        // The tag is what fetchDismatchReason returns, the text shown when a cover fails the cover
        // rules.
        options.setTag(getString(R.string.face_cover_desc));
        options.setStatus(R.drawable.liveroom_title_com_tag_approved_bg);
        options.setMode(getString(R.string.face_score_channel_mode));
        options.setExtra(getString(R.string.cover_notice_face));
        return options;
    }
}

package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.multiline.module.lineinfo.CDNLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.CdnTokenManager;
import com.dallevex.mtp.data.exception.DataException;

/**
 * The token for a line's commentary stream: with it, the commentary stream is started on the
 * module's thread; without it, nothing plays.
 */
public class CommentaryCdnTokenListener implements CdnTokenManager.OnGetCdnTokenListener {
    private static final String TAG = "[KWMultiLineModule]LISTENER";

    private final MultiLineModule module;
    private final CDNLine line;
    private final String commentaryStreamName;

    public CommentaryCdnTokenListener(MultiLineModule module, CDNLine line, String commentaryStreamName) {
        this.module = module;
        this.line = line;
        this.commentaryStreamName = commentaryStreamName;
    }

    @Override
    public void onResponse(final String token) {
        KLog.info(TAG, "commentary token arrived, stream=%s", commentaryStreamName);
        module.post(new Runnable() {
            @Override
            public void run() {
                module.startCommentaryPlay(line, commentaryStreamName, token);
            }
        });
    }

    @Override
    public void onError(DataException error) {
        KLog.error(TAG, "query commentary token failed, stream=" + commentaryStreamName, error);
    }
}

package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.duowan.live.live.living.vote.VoteInfoFloatView;
import com.duowan.live.live.living.vote.VoteStatus;

/**
 * Draws the vote's float view off screen, so the running vote can be laid over the stream as a
 * picture: each result change binds an unattached VoteInfoFloatView and renders it at its own
 * measured size.
 */
public class SnapshotHelper {
    public VoteInfoFloatView mView;
    public Bitmap mSnapshot;

    public SnapshotHelper(Context context) {
        mView = new VoteInfoFloatView(context);
    }

    public void voteResultChange(ModelData modelData) {
        if (mView == null || modelData == null) {
            return;
        }
        // No running vote: nothing to show over the stream.
        if (modelData.status == null || modelData.status.equals(VoteStatus.NO)) {
            mSnapshot = null;
            return;
        }
        mView.voteResultChange(modelData);
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mView.measure(spec, spec);
        int width = mView.getMeasuredWidth();
        int height = mView.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            mSnapshot = null;
            return;
        }
        mView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mView.draw(new Canvas(bitmap));
        mSnapshot = bitmap;
    }

    /**
     * The picture of the last START or END result, null when no vote runs.
     */
    public Bitmap getSnapshot() {
        return mSnapshot;
    }

    public void release() {
        mView = null;
        mSnapshot = null;
    }
}

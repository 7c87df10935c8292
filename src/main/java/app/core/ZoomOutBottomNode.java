/*
 * A bottom player node with its own layout that passes play-state changes to
 * MomentVideoReportHelper after the superclass handles them, and hides the zoom-out image once its
 * view has been created.
 */
package app.core;

import android.view.View;

import com.duowan.kiwi.node.BottomLeafNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public class ZoomOutBottomNode extends BottomLeafNode {

    @Override
    public int getLayoutId() {
        return R.layout.zoom_out_bottom_node;
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int fromType) {
        super.notifyPlayStateChange(playerStatus, fromType);

        // report
        MomentVideoReportHelper.onPlayerStatusChanged(playerStatus, fromType);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        mPLZoomOutIv.setVisibility(View.GONE);
    }
}

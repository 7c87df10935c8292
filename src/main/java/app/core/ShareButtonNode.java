/*
 * Title bar node that shows a share button from the v_share_btn layout and handles its clicks
 * itself.
 */
package app.core;

import android.view.View;

import com.duowan.kiwi.videocontroller.RichAdjustableNode;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

public class ShareButtonNode extends TitleBarNode {

    /**
     * Source label passed to the share panel: 视频播放器/非全屏.
     */
    public final String sharePanelSource = String.format("%s/%s", "视频播放器", "非全屏");

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn: {
                onShareClicked();
                break;
            }
            default:
                break;
        }
    }

    public final void onShareClicked() {
        // The two steps are independent. The panel opens only under a RichAdjustableNode parent,
        // while the click is reported to the controller action whenever one is set.
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode) getParentNode()).showSharePanel(sharePanelSource);
        }
        if (null != mIPlayControllerAction) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_TOP_SHARE, null);
        }
    }

    @Override
    public void onViewCreated(View rootView) {
        rootView.findViewById(R.id.share_btn).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_share_btn;
    }
}

/*
 * Shows a cover image over the video player and toggles it as the player changes state. The image
 * view is bound in onViewCreated from the node's layout, and loadCoverImage draws into it once it
 * is bound.
 */
package app.core;

import android.view.View;

import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.node.LeafNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.facebook.drawee.view.SimpleDraweeView;

public class PlayerCoverNode extends LeafNode {

    public SimpleDraweeView coverImage;

    @Override
    public int getLayoutId() {
        return R.layout.item_cover;
    }

    @Override
    public void onViewCreated(View parent) {
        super.onViewCreated(parent);
        coverImage = parent.findViewById(R.id.cover);
    }

    /**
     * The cover shows while preparing, prepared, idle or completed; the two buffering states leave
     * visibility as it was; every other status hides it.
     */
    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int errCode) {
        switch (status) {
            case PREPARING:
            case PREPARED:
            case IDLE:
            case COMPLETED:
                show();
                break;
            case BUFFERING_PAUSE:
            case BUFFERING_PLAY:
                break;
            default:
                hide();
                break;
        }
    }

    /**
     * A call before onViewCreated is ignored, not deferred, because coverImage is still null then.
     */
    public void loadCoverImage(String gameCover) {
        if (coverImage != null) {
            ImageLoader.getInstance().displayImage(gameCover, coverImage, ImageOptions2.plainConfig);
        }
    }
}

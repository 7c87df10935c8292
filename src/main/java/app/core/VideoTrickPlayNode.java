/*
 * A centered overlay node that plays the video at speed 2 while it is shown. show saves the
 * ticket's speed once, then sets 2 on both the player and the ticket. hide writes the saved speed
 * back to both and clears the saved flag, so show and hide are meant to alternate.
 */
package app.core;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.kiwi.node.LeafNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

public class VideoTrickPlayNode extends LeafNode{

    public IHYVideoTicket videoTicket;
    /**
     * Holds the speed read from the ticket on the first show. The default 1 is what hide restores
     * if no save happened, for example when the player was null at show.
     */
    public double trickPlaySpeed = 1;
    public boolean speedSaved = false;

    @Override
    public int getLayoutId() {
        return com.duowan.kiwi.videocontrollerimpl.R.layout.trick_play_node_layout;
    }

    public IHYVideoTicket getVideoTicket(){
        return ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    @Override
    public void onLayout(View root, ViewGroup parent) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        parent.addView(root, lp);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The ticket is fetched only once, here. While it is null, show and hide leave the speed
        // unchanged.
        videoTicket = getVideoTicket();
    }

    @Override
    public void show() {
        super.show();
        if(videoTicket!=null && mIVideoPlayer !=null){
            // Saves the current speed first so hide can restore it rather than assume 1; a repeated
            // show before hide keeps the speed saved first.
            if (!speedSaved) {
                trickPlaySpeed = videoTicket.getTrickPlaySpeed();
                speedSaved = true;
            }
            double speed = 2;
            mIVideoPlayer.setTrickPlaySpeed(speed);
            videoTicket.setTrickPlaySpeed(speed);
        }
    }

    @Override
    public void hide() {
        // Only a node that is showing restores the speed, so calling hide on a hidden node leaves
        // the current speed and the saved flag alone.
        if (isShowing() ) {
            super.hide();
            if(videoTicket!=null){
                IVideoPlayer player = mIVideoPlayer;
                // When the player is null, the flag stays set. The next show then keeps the speed
                // saved earlier instead of reading 2 back from the ticket.
                if (player != null) {
                    double speed = trickPlaySpeed;
                    player.setTrickPlaySpeed(speed);
                    videoTicket.setTrickPlaySpeed(speed);
                    speedSaved = false;
                }
            }
        }
    }
}

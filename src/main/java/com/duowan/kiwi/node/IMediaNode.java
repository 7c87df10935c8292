/*
 * Base class for a view-backed node in a tree of player UI nodes. It inflates a layout into
 * mContainer, adds it to a parent ViewGroup, and ties listener registration to window attach and
 * detach and to player swaps. Player queries delegate to mIVideoPlayer and return a fixed default
 * (-1, 0 or false) when no player is set. register makes this node the player's state listener and
 * binds it to the enclosing BaseVideoView's video-show-item updates, which land in mVideoShowItem
 * on the main thread; unRegister undoes both. The tree root is found by walking view parents up to
 * a BaseVideoView, and lookups by class search that root depth-first.
 */
package com.duowan.kiwi.node;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.BaseVideoView;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import java.util.Set;

import app.core.AppUtils3;
import app.core.ScreenUtil3;
import app.core.ViewInflater;

public abstract class IMediaNode implements INode, IVideoPlayer.IPlayStateChangeListener {
    public static final String TAG = IMediaNode.class.getSimpleName();
    public Context                   mContext;
    public View                      mContainer;
    public IPlayControllerAction     mIPlayControllerAction;
    public IVideoPlayer              mIVideoPlayer;
    public IVideoPlayer.IPlayStateChangeListener  mPlayStateChangeListener;
    public IMediaNode                mParentNode;
    /**
     * Guards against setting the state listener twice. It becomes true only when a player is
     * present, and unRegister clears it so the next register sets the listener again.
     */
    public boolean                   mHasRegistered       = false;
    /**
     * 当前视频信息
     */
    public Model.VideoShowItem mVideoShowItem = null;

    /**
     * Inflates at once, so context must be non-null here. Because onCreateView calls the
     * overridable getLayoutId and onViewCreated from this constructor, subclass overrides run
     * before the subclass's own field initializers.
     */
    public IMediaNode(Context context) {
        mContext = context;
        onCreateView();
    }

    /**
     * Leaves context and container null; attachToContainer later takes the context from the
     * ViewGroup and inflates the layout.
     */
    public IMediaNode() {
    }

    /**
     * find node with node class name in IMediaNode Tree
     *
     * @param name node class name
     * @param <T>  IMediaNode
     * @return IMediaNode
     */
    public <T extends IMediaNode> T findMediaNodeByName(@NonNull Class<T> name) {
        // Null when the container is not inside a BaseVideoView, for example before it has been
        // attached.
        CompositeNode root = getRootMediaNode();
        if (null == root) {
            return null;
        }
        // The cast is unchecked at compile time, but findNodeByName returns through Class.cast, so
        // any non-null result really is a T.
        @SuppressWarnings("unchecked")
        T findResult = (T) findNodeByName(root, name);
        return findResult;
    }

    /**
     * Needs a context or a ViewGroup to inflate. The container is added only while it has no
     * parent, so a second call with the same node does not add it twice.
     */
    public void attachToContainer(ViewGroup viewGroup) {
        if (null == mContext && viewGroup == null) {
            KLog.info(TAG, "attachToContainer is not context");
            return;
        }

        if (null == mContext) {
            mContext = viewGroup.getContext();
        }

        if (null == mContainer) {
            onCreateView();
        }

        if (mContainer != null && mContainer.getParent() == null) {
            // Ties registration to window attachment: onAttach registers and onDetach unregisters,
            // so listeners follow the view being on screen.
            mContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onAttach();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onDetach();
                }
            });
            onLayout(mContainer, viewGroup);
        }
    }

    public boolean canSeek() {
        if(mIVideoPlayer == null)
            return false;

        return mIVideoPlayer.canSeek();
    }

    /**
     * Drops the view as well as removing it, so the next attachToContainer inflates a fresh layout
     * and runs onViewCreated again.
     */
    public void detachToContainer(ViewGroup viewGroup) {
        if (mContainer != null) {
            viewGroup.removeView(mContainer);
            mContainer = null;
        }
    }

    public View getContainer() {
        return mContainer;
    }

    public Context getContext() {
        return mContext;

    }

    /**
     * @return current position
     */
    public long getCurrentPosition() {
        // -1 stands for "no player" here, in the same way as in getDuration.
        if (mIVideoPlayer == null) {
            return -1;
        }
        return mIVideoPlayer.getCurrentPosition();
    }

    /**
     * @return duration
     */
    public long getDuration() {
        if (mIVideoPlayer == null) {
            return -1;
        }
        return mIVideoPlayer.getDuration();
    }

    public abstract int getLayoutId();

    public IMediaNode getParentNode() {
        return mParentNode;
    }

    @Nullable
    public IPlayControllerAction getPlayControllerAction() {
        return mIPlayControllerAction;
    }

    /**
     * Returns 0 when no player is set.
     */
    public int getPlayerExtra() {
        return mIVideoPlayer == null ? 0 : mIVideoPlayer.getPlayerExtra();
    }

    /**
     * the top mediaNode in IMediaNode tree
     *
     * @return CompositeNode
     */
    public CompositeNode getRootMediaNode() {
        // The root is the media controller of the nearest BaseVideoView above the container.
        BaseVideoView videoView = getVideoView();
        return videoView != null ? videoView.getMediaController() : null;
    }

    @Nullable
    public BaseVideoView getVideoView() {
        // Walks up from the container itself. A plain View that is not a ViewGroup is not a
        // ViewParent, so the search starts from its parent instead.
        final ViewParent rootView = (mContainer instanceof ViewParent)?(ViewParent)mContainer
                :(mContainer != null ? mContainer.getParent() : null);
        ViewParent parent = rootView;
        // Climbs parent by parent and stops at the first BaseVideoView, or returns null at the top
        // of the hierarchy.
        while (null != parent) {
            if (parent instanceof BaseVideoView) {
                return (BaseVideoView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public void hide() {
        if (mContainer != null) {
            mContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the player's buffering state.
     */
    public boolean isBufferState() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.isBuffering();
    }

    public boolean isCompletedState() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.COMPLETED;
    }

    public boolean isErrorIdle() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    public boolean isIdleState() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE;
    }

    public boolean isLandscape() {
        // Reads the orientation from the application context, not from mContext.
        return BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isPause() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.isPause();
    }

    public boolean isPlaying() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.isPlaying();
    }

    public boolean isPrepareState() {
        if (mIVideoPlayer == null) {
            return false;
        }
        // Both PREPARED and PREPARING count as the prepare state.
        return mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PREPARED
                || mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PREPARING;
    }

    public boolean isShowing() {
        return mContainer != null && mContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int errorCode) {
        if (mPlayStateChangeListener != null) {
            mPlayStateChangeListener.notifyPlayStateChange(playerStatus, errorCode);
        }
    }

    public abstract void onActivityCreate();

    @CallSuper
    public void onActivityDestroy() {
        unRegister();
        onPlayerDestroy();
    }

    public abstract void onActivityPause();

    public abstract void onActivityResume();

    public abstract void onActivityStart();

    public abstract void onActivityStop();

    public void onAttach() {
        register();
    }

    public void onConfigurationChanged(Configuration configuration) {
        onOrientationChanged(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public void onCreateView() {
        // Inflates only while there is no container. It then calls onViewCreated, followed by
        // onOrientationChanged with the current orientation, so subclasses lay out for the
        // starting orientation.
        if (mContainer == null) {
            mContainer = ViewInflater.inflate(mContext, getLayoutId());
            onViewCreated(mContainer);
            onOrientationChanged(ScreenUtil3.isLandscape(mContext));
        }

    }

    public void onDetach() {
        unRegister();
    }

    public abstract void onInVisible();

    public void onLayout(View child, ViewGroup parent) {
        // The child fills the parent in both directions.
        parent.addView(child, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onOrientationChanged(boolean isLandscape) {
    }

    /**
     * Each new player triggers register, which is paired with unRegister in onPlayerDestroy.
     */
    public void onPlayerCreated() {
        register();
    }

    public void onPlayerDestroy() {
        unRegister();
    }

    public void onVideoShowItemChanged(Model.VideoShowItem videoShowItem) {
        mVideoShowItem = videoShowItem;
    }

    public void onViewCreated(View container) {
    }

    public abstract void onVisible();

    public void play() {
        if (mIVideoPlayer == null) {
            return;
        }
        mIVideoPlayer.play();
    }

    @CallSuper
    public void register() {
        // The flag covers only the state listener; the video-show-item binding below is renewed on
        // every call, even when no player is set.
        if (mIVideoPlayer != null&& (!mHasRegistered)) {
            mHasRegistered = true;
            mIVideoPlayer.setPlayStateChangeListener(this);
        }
        BaseVideoView videoView = getVideoView();
        if (videoView != null) {
            videoView.bindVideoShowItem(this, new ViewBinder<IMediaNode, Model.VideoShowItem>() {
                @Override
                public boolean bindView(IMediaNode iMediaNode, final Model.VideoShowItem
                        videoShowItem) {
                    // Delivery is posted to the main thread, so onVideoShowItemChanged and its
                    // overrides always run there.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onVideoShowItemChanged(videoShowItem);
                        }
                    });

                    return false;
                }
            });

        }
    }

    public void releasePlayer() {
        // Only drops the reference; it does not call unRegister, so listeners set on the old
        // player stay in place.
        mIVideoPlayer = null;
    }

    /**
     * Replays through the player's rePlay.
     */
    public void replay() {
        if (mIVideoPlayer == null) {
            return;
        }
        mIVideoPlayer.rePlay();
    }

    public void seekTo(long position) {
        if (mIVideoPlayer == null) {
            return;
        }
        mIVideoPlayer.seekTo(position);
    }

    public void setMediaPlayer(IVideoPlayer iPlayer) {
        // onPlayerDestroy must run while mIVideoPlayer still points to the old player, so that its
        // listeners are removed from it. For example, swapping A for B unregisters from A, stores
        // B, then registers on B; passing A again does nothing.
        if (mIVideoPlayer != null && iPlayer != mIVideoPlayer) {
            onPlayerDestroy();
        }

        // Passing null while a player is set also ends up here: the field becomes null and
        // register only renews the video-show-item binding.
        if(mIVideoPlayer == null || mIVideoPlayer != iPlayer) {
            mIVideoPlayer = iPlayer;
            onPlayerCreated();
        }
    }

    public void setMute(boolean isChecked) {
        /**
         * do nothing
         */
    }

    public void setParentNode(IMediaNode parent) {
        mParentNode = parent;
    }

    public void setPlayControllerAction(@NonNull IPlayControllerAction controllerAction) {
        mIPlayControllerAction = controllerAction;
    }

    public void setPlayStateChangeListener(IVideoPlayer.IPlayStateChangeListener playStateChangeListener) {
        mPlayStateChangeListener = playStateChangeListener;
    }

    public void show() {
        if (mContainer != null) {
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * when player's state is pause or idle ,click can play, or can pause
     *
     * @return if can deal  false or  true
     */
    public boolean togglePlayOrPause() {
        if (mIVideoPlayer == null) {
            KLog.info(TAG, "togglePlayOrPause IVideoPlayer is null");
            return false;
        }

        // The network check shows its own toast on failure, and this method then reports false.
        if (!AppUtils3.checkNetworkAndToast(2131824796)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "play is network unavailable");
            }
            return false;
        }

        IPlayControllerAction iPlayControllerAction = getPlayControllerAction();
        if (iPlayControllerAction != null) {
            // The controller is told the playing state from before the toggle.
            iPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_BOTTOM_CLICK_PLAY, isPlaying());
        }
        if (isPlaying()) {
            mIVideoPlayer.pause(false);
        } else {
            mIVideoPlayer.play();
        }
        return true;
    }

    @CallSuper
    public void unRegister() {
        // The flag is cleared even when no player is set, so a later register on a new player sets
        // the listener again.
        mHasRegistered =false;
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removePlayStateChangeListener(this);
        }

        BaseVideoView videoView = getVideoView();
        if (videoView != null) {
            videoView.unbindVideoShowItem(this);
        }
    }

    /**
     * Pre-order, depth-first, following the iteration order of getChildNodes; the first match
     * wins. Leaf nodes and nodes that are not CompositeNode are tested but never descended into.
     */
    private <T> T findNodeByName(@NonNull CompositeNode root, @NonNull Class<T> name) {
        Set<IMediaNode> nodes = root.getChildNodes();
        for (IMediaNode node : nodes) {
            if (name.isInstance(node)) {
                return name.cast(node);
            } else if (!(node instanceof LeafNode)) {
                if (node instanceof CompositeNode) {
                    T findNode = findNodeByName((CompositeNode) node, name);
                    if (findNode != null) {
                        return findNode;
                    }
                }
            }
        }
        return null;
    }

}

/*
 * Groups child media nodes under one container node and passes calls on to them. Children are kept
 * in a LinkedHashSet, so they are visited in insertion order. Nodes given by a NodeBuilder are
 * only stored at construction and get attached when onViewCreated calls attachLeafNodes. Attaching
 * makes this node the parent, adds the child to this node's container and hands it the current
 * player and controller action. Player, mute, controller action, visibility, configuration, video
 * item, release and activity lifecycle calls are forwarded to every child.
 */
package com.duowan.kiwi.node;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.core.NodeBuilder;
import app.core.CollectionUtils;

/**
 * 组合节点
 */
public abstract class CompositeNode extends IMediaNode {
    public static final String TAG = "CompositeNode";

    public CompositeNode() {}

    /**
     * Runs after the field initializer, so iNodes already exists here. Children are only collected
     * at this point and are not attached until onViewCreated.
     */
    public CompositeNode(@NotNull NodeBuilder<?> builder) {
        for (IMediaNode iNode : builder.nodes) {
            CollectionUtils.add(iNodes, iNode);
        }
    }

    /**
     * Construct.
     *
     * @param context an instance of {@link Context}.
     */
    public CompositeNode(Context context) {
        super(context);
    }

    /**
     * Being a set, it holds each node once, so re-adding a node in attachLeafNodes does not
     * duplicate it.
     */
    public Set<IMediaNode> iNodes = new LinkedHashSet<>();

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Children are attached only once this node's own view exists.
        attachLeafNodes();
    }

    @Override
    public int getLayoutId() {
        return 2131493092;
    }

    /**
     * attach Nodes
     */
    public void attachLeafNodes() {
        for (IMediaNode iNode : iNodes) {
            addMediaNode(iNode);
        }
    }

    /**
     * 清除所有nodes
     */
    public void clearAllNodes() {
        // Children are detached and unparented but stay in iNodes, so attachLeafNodes can attach
        // them again. Nothing happens unless the container is a ViewGroup.
        if (mContainer instanceof ViewGroup) {
            if (iNodes != null) {
                for (IMediaNode mediaNode : iNodes) {
                    mediaNode.setParentNode(null);
                    mediaNode.detachToContainer((ViewGroup) mContainer);
                }
            }
        }
    }

    public void addMediaNode(IMediaNode mediaNode) {
        CollectionUtils.add(iNodes, mediaNode);
        attachMediaNode(mediaNode);
    }

    public void addMediaNodes(List<IMediaNode> mediaNodes) {
        for (IMediaNode mediaNode : mediaNodes) {
            addMediaNode(mediaNode);
        }
    }

    private void attachMediaNode(IMediaNode mediaNode) {
        // Without a ViewGroup container the child is stored but not attached. A child added late
        // still receives whatever player and controller action this node already holds.
        if (mContainer instanceof ViewGroup) {
            mediaNode.setParentNode(this);
            mediaNode.attachToContainer((ViewGroup) mContainer);
            if (mIVideoPlayer != null) {
                mediaNode.setMediaPlayer(mIVideoPlayer);
            }
            if (mIPlayControllerAction != null) {
                mediaNode.setPlayControllerAction(mIPlayControllerAction);
            }
        }
    }

    public void removeMediaNode(IMediaNode mediaNode) {
        // The child leaves the set only when the container is a ViewGroup; otherwise the call does
        // nothing.
        if (mContainer instanceof ViewGroup) {
            CollectionUtils.remove(iNodes, mediaNode);
            mediaNode.setParentNode(null);
            mediaNode.detachToContainer((ViewGroup) mContainer);
        }
    }

    /**
     * 返回子节点
     */
    public Set<IMediaNode> getChildNodes() {
        return iNodes;
    }

    @Override
    @CallSuper
    public void onActivityCreate() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityCreate();
        }
    }

    @Override
    @CallSuper
    public void onActivityStart() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityStart();
        }
    }

    @Override
    @CallSuper
    public void onActivityResume() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityResume();
        }
    }

    @Override
    @CallSuper
    public void onActivityPause() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityPause();
        }
    }

    @Override
    @CallSuper
    public void onActivityStop() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityStop();
        }
    }

    @Override
    @CallSuper
    public void onActivityDestroy() {
        // Unlike the other lifecycle callbacks here, destroy also runs the base handling, and does
        // so before the children.
        super.onActivityDestroy();
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityDestroy();
        }
    }

    @Override
    public void setMediaPlayer(IVideoPlayer mediaPlayer) {
        // The player is stored on this node first, so children attached later through
        // attachMediaNode get it too.
        super.setMediaPlayer(mediaPlayer);
        for (IMediaNode iNode : iNodes) {
            iNode.setMediaPlayer(mediaPlayer);
        }
    }

    @Override
    public void setMute(boolean mute) {
        for (IMediaNode iNode : iNodes) {
            iNode.setMute(mute);
        }
    }

    @Override
    public void setPlayControllerAction(IPlayControllerAction playControllerAction) {
        super.setPlayControllerAction(playControllerAction);
        for (IMediaNode iNode : iNodes) {
            iNode.setPlayControllerAction(playControllerAction);
        }
    }

    @Override
    @CallSuper
    public void onVisible() {
        for (IMediaNode iNode : iNodes) {
            iNode.onVisible();
        }
    }

    @Override
    @CallSuper
    public void onInVisible() {
        for (IMediaNode iNode : iNodes) {
            iNode.onInVisible();
        }
    }

    public void onTouchEvent(MotionEvent event) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (IMediaNode iNode : iNodes) {
            iNode.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onVideoShowItemChanged(Model.VideoShowItem videoShowItem) {
        super.onVideoShowItemChanged(videoShowItem);
        for (IMediaNode iNode : iNodes) {
            iNode.onVideoShowItemChanged(videoShowItem);
        }
    }

    @Override
    public void releasePlayer() {
        super.releasePlayer();
        for (IMediaNode iNode : iNodes) {
            iNode.releasePlayer();
        }
    }
}

/*
 * Groups the video prompt overlays (loading, error, replay and network) under one layout. Only one
 * prompt is meant to be visible: when any leaf reports a status change, every other leaf is
 * hidden.
 */
package app.core;

import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.node.ErrorStatusNode;
import com.duowan.kiwi.node.IMediaNode;
import com.duowan.kiwi.node.IPromptStatusChangeListener;
import com.duowan.kiwi.node.NetworkPromptNode;

public class PromptCompositeNode extends CompositeNode implements IPromptStatusChangeListener {
    @Override
    public int getLayoutId() {
        return R.layout.video_prompt_layout;
    }

    @Override
    public void attachLeafNodes() {
        // The leaves are added in this order, and onPromptStatusChanged walks iNodes in the same
        // order when it hides the others.
        addMediaNode(new LoadingAnimationPrompt(this));
        addMediaNode(new ErrorStatusNode(this));
        addMediaNode(new ReplayPromptNode(this));
        addMediaNode(new NetworkPromptNode(this));
    }

    @Override
    public void onPromptStatusChanged(IMediaNode mediaNode) {
        for (IMediaNode node : iNodes) {
            if (node != mediaNode) {
                node.hide();
            }
        }
    }
}

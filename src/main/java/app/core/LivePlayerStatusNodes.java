/*
 * Composite prompt node that attaches its loading, error and player-info child nodes in that
 * order, passing itself as the parent of each.
 */
package app.core;

import com.duowan.kiwi.node.ErrorStatusNode;

public class LivePlayerStatusNodes extends PromptCompositeNode {
    @Override
    public void attachLeafNodes() {
        addMediaNode(new LoadingAnimationPrompt(this));
        addMediaNode(new ErrorStatusNode(this));
        addMediaNode(new PlayerInfoNode(this));
    }
}

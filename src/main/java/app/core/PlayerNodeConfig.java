/*
 * Mutable settings bundle for a player node: an enabled flag, content and root composite nodes,
 * and a player config. The setters return this, so calls chain, as in new
 * PlayerNodeConfig().setEnabled(true).setRootNode(root).
 */
package app.core;

import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;

public class PlayerNodeConfig {
    /**
     * Starts false; the node and config fields stay null until they are set.
     */
    public boolean enabled = false;
    public CompositeNode contentNode;
    public CompositeNode rootNode;
    public IPlayerConfig.PlayerConfig playerConfig;

    public CompositeNode getContentNode() {
        return contentNode;
    }

    public CompositeNode getRootNode() {
        return rootNode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public IPlayerConfig.PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public PlayerNodeConfig setContentNode(CompositeNode contentNode) {
        this.contentNode = contentNode;
        return this;
    }

    public PlayerNodeConfig setRootNode(CompositeNode rootNode) {
        this.rootNode = rootNode;
        return this;
    }

    public PlayerNodeConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public PlayerNodeConfig setPlayerConfig(IPlayerConfig.PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        return this;
    }
}

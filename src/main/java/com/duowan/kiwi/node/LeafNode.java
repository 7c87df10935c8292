/*
 * Base for media nodes that take no children. The add and remove methods only log, and the
 * activity and visibility hooks are empty, except onActivityDestroy and onConfigurationChanged,
 * which defer to IMediaNode's unregistering and orientation handling. findNodeByName in IMediaNode
 * never descends into a LeafNode. Subclasses still provide getLayoutId and override whichever
 * hooks they need.
 */
package com.duowan.kiwi.node;

import android.content.res.Configuration;

import com.duowan.ark.util.KLog;

import java.util.List;

public abstract class LeafNode extends IMediaNode {
    public static final String TAG = LeafNode.class.getSimpleName();

    public void addMediaNode(IMediaNode iMediaNode) {
        KLog.info(TAG, "leafNode can not addNode");
    }

    public void addMediaNodes(List<IMediaNode> iMediaNodes) {
        KLog.info(TAG, "leafNode can not addNodes");
    }

    @Override
    public void onActivityCreate() {
    }

    @Override
    public void onActivityDestroy() {
        // Keeps IMediaNode's unRegister and onPlayerDestroy on activity destroy.
        super.onActivityDestroy();
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onInVisible() {

    }

    @Override
    public void onVisible() {

    }

    public void removeMediaNode(IMediaNode iMediaNode) {
        KLog.info(TAG, "leafNode can not removeMediaNode");
    }

}

/*
 * Root fragment that stores the tags of the nodes to attach in its arguments. Once its view
 * exists, it builds a LandscapeNodesHelper from those tags and collects the nodes through its
 * fragment manager.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;

import app.core.LandscapeNodesHelper;

public class NodeRoot extends ChannelPageBaseFragment {

    public static final String AttachNodeTag = "attachNodeTag";
    public LandscapeNodesHelper mHelper = null;

    /**
     * Must be called before the view is created, because onViewCreated reads the tags back from
     * the arguments; it replaces any existing argument bundle.
     */
    public void initAttachNodesTag(final String... names) {
        Bundle args = new Bundle();
        args.putStringArray(AttachNodeTag, names);
        setArguments(args);
    }

    private String[] getAttachNodesTag() {
        final Bundle args = getArguments();
        return null != args ? args.getStringArray(AttachNodeTag) : null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String[] attachNodes = getAttachNodesTag();
        // Missing tags become an empty array, so the helper always receives an array. If the
        // fragment manager is null, the helper is left cleared with no nodes collected.
        mHelper = new LandscapeNodesHelper(attachNodes == null ? new String[]{} : attachNodes);
        mHelper.clearNodes();
        FragmentManager fragmentManager = getFragmentManager();
        if (null == fragmentManager) {
            KLog.error("NodeRoot", "get fragment manager null");
            return;
        }
        mHelper.collectNodes(fragmentManager);
    }

}

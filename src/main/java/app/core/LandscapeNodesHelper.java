/*
 * Tracks the fragments for a fixed list of tags as visibility nodes and reads or changes which are
 * shown. collectNodes looks each tag up in a FragmentManager, appends every INode fragment to the
 * shared nodes list and hides it; the query and setter methods then walk that list. clearNodes
 * empties it, so collecting twice without it holds each fragment twice.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.channelpage.unity.INode;
import com.duowan.kiwi.ui.channelpage.unity.NodeType;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LandscapeNodesHelper {

    public List<INode> nodes;

    public String[] nodeTags = null;

    public LandscapeNodesHelper(String[] initTags){
        nodes = new LinkedList<>();
        nodeTags = new String[initTags.length];
        System.arraycopy(initTags, 0, nodeTags, 0, initTags.length);
    }

   public void clearNodes(){
        ListUtils.clear(nodes);
    }

    public void collectNodes(FragmentManager manager){
        for (String tag : nodeTags) {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null && fragment instanceof INode) {
                INode node = (INode) fragment;
                ListUtils.add(nodes, node);
                NodeVisible.setFragmentVisible(false, false, fragment, node);
            }
        }
    }

    public  <T> T findNode(FragmentManager fragmentManager , String tag){
        if (fragmentManager == null) {
            KLog.error("LandscapeNodesHelper", "get fragment manager null");
            return null;
        }
        // The manager is searched first, and the cast to INode assumes any fragment under the tag
        // implements it; T is fixed by the caller through an unchecked cast.
        INode node = (INode) fragmentManager.findFragmentByTag(tag);
        if (node != null) {
            return (T)node;
        }


        // Falls back to the collected list, reading each node's tag through
        // IDynamicallyRecyclableFragment, which can find nodes the manager did not return.
        Iterator<INode> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            IDynamicallyRecyclableFragment fragment = (IDynamicallyRecyclableFragment) iterator.next();
            if(fragment != null && TextUtils.equals(fragment.getTag(),tag)){
                return (T) fragment;
            }
        }
        return null;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean isNormalNodeVisible(List<NodeType> excludeNodes) {
        for (INode node : nodes) {
            if (node.isNodeFree()) {
                continue;
            }
            // Types are compared by reference; a node whose type is in excludeNodes is ignored
            // just like a free node.
            if (excludeNodes.stream().anyMatch(it -> it == node.getType())) {
                continue;
            }

            if (node.isNodeVisible()) {
                return true;
            }
        }

        return false;
    }



    /**
     * Free nodes are not skipped here: returns true only if every node with targetTag is visible
     * and every other node is hidden, so an empty list gives true.
     */
    public boolean isOnlySpecifiedNodeVisible(@NonNull String targetTag) {
        for (INode node : nodes) {
            if (targetTag.equals(node.getTag())) {
                if (!node.isNodeVisible()) {
                    return false;
                }
            } else {
                if (node.isNodeVisible()) {
                    return false;
                }
            }
        }

        return true;
    }


    public void setOtherNodesVisible(@NonNull String targetTag, boolean visible, boolean byUser) {
        for (INode node : nodes) {
            if (node.isNodeFree() || targetTag.equals(node.getTag())) {
                continue;
            }

            if (node.isNodeVisible() == visible) {
                continue;
            }

            node.setNodeVisible(visible, byUser);
        }
    }


    public void setSpecifiedNodeVisible(@NonNull String targetTag, boolean visible, boolean byUser) {
        for (INode node : nodes) {
            if (targetTag.equals(node.getTag())) {
                // Only the first node with targetTag that needs a change is updated; a matching
                // node already in the wanted state is passed over without ending the loop.
                if (node.isNodeVisible() == visible) {
                    continue;
                }

                node.setNodeVisible(visible, byUser);
                break;
            }
        }
    }


}

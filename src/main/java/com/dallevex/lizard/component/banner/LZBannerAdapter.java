/*
 * Binds a list of LZNode trees to RecyclerView pages for a banner, and can stretch the item count
 * so the list seems endless. On each bind the adapter maps the adapter position to a real node
 * index. It then either renders the node afresh, or walks the old and new node trees side by side
 * so the new nodes take over the views the holder already has. Last, it puts the node's root view
 * into the holder's item view. Each holder keeps its last bound node in mNode, and the next bind
 * uses that node as the old tree.
 */
package com.dallevex.lizard.component.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ListUtils;

public class LZBannerAdapter extends RecyclerView.Adapter<LZBannerAdapter.ViewHolder> implements IBannerAdapter {
    public List<LZNode> mNodes;
    public Context mContext;
    /**
     * Only compared with zero: zero turns the stretched count off, and any other value turns it
     * on.
     */
    public int mIncreaseCount = 2;

    public OnBannerListener mListener;
    public static final String TAG = "NewLZAdapter";

    public LZBannerAdapter(Context context, List<LZNode> nodes) {
        this.mContext = context;
        this.mNodes = nodes;
    }

    @Override
    public int getItemCount() {
        if (mIncreaseCount == 0) {
            return getRealCount();
        }
        // With more than one node the count becomes n + n*2000 + 2, so 3 nodes give 3 + 6000 + 2 =
        // 6005 positions; a single node or an empty list is not stretched.
        return getRealCount() > 1 ? getRealCount() + getRealCount() * 2 * 1000 + 2 : getRealCount();
    }

    @Override
    public int getRealCount() {
        return FP.size(mNodes);
    }

    public int getRealPosition(int position) {
        // The wrap flag follows mIncreaseCount, so the mapping matches the count that getItemCount
        // reported.
        return BannerUtils.getRealPosition(mIncreaseCount != 0, position, getRealCount());
    }

    @Override
    public void setIncreaseCount(int increaseCount) {
        this.mIncreaseCount = increaseCount;
    }

    @Override
    public void setOnBannerListener(OnBannerListener onBannerListener) {
        this.mListener = onBannerListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int realPos = getRealPosition(position);
        final LZNode currentNode = mNodes.get(realPos);
        currentNode.setNeedAddToParentView(false);
        ViewGroup viewGroup = (ViewGroup) holder.itemView;
        // Clearing the item view first means that only the newly bound node's view ends up in it
        // after addToHolder.
        viewGroup.removeAllViews();


        final LZNode oldNode = holder.mNode;
        currentNode.tryInitDataOnNodeAttach();
        // A fresh render happens when the holder has no node, its node has no view, or that view
        // is attached to a window; otherwise the old tree's views are handed on to the new tree.
        if (needInitHolder(holder)) {
            initHolder(holder, currentNode);
        } else {
            getDiffNode(holder.mNode, currentNode);
            // When a different node takes over the holder, the old node's appeared state and view
            // references are cleared.
            if (oldNode != currentNode) {
                oldNode.resetNodeAppeared();
                resetAllNodeView(oldNode);
            }
        }
        holder.mNode = currentNode;
        //添加
        addToHolder(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the adapter position passed to onBindViewHolder, not the real node
                    // index.
                    mListener.OnBannerClick(position);
                }
            }
        });
    }

    private void addToHolder(ViewHolder viewHolder) {
        if (viewHolder != null && viewHolder.mNode != null && viewHolder.itemView instanceof ViewGroup) {
            View nodeView = (viewHolder.mNode.component().getView());
            // Does nothing when the view already sits in this item view; otherwise it detaches the
            // view from its previous parent first, because a view that still has a parent cannot
            // be added to another one.
            if (nodeView.getParent() != viewHolder.itemView) {
                if (nodeView.getParent() != null) {
                    ((ViewGroup) nodeView.getParent()).removeView(nodeView);
                }
                ((ViewGroup) viewHolder.itemView).addView(nodeView);
            }
        }

    }

    private void attachView(LZNode oldNode, LZNode currentNode) {
        // When both components already share one view there is nothing to move. A view that
        // implements IComponentView is rebound to the new component and handed to it, and any
        // exception is only logged. Any other view is not reused, and the new component sets up
        // its own.
        if (oldNode.component().getView() == currentNode.component().getView()) {
            return;
        }
        View nodeView = oldNode.component().getView();
        if (nodeView instanceof IComponentView) {
            try {
                ((IComponentView) nodeView).updateComponent(currentNode.component());
                currentNode.component().updateView(nodeView);
            } catch (Exception e) {
                LLog.error(TAG, "attachView: %s", e);
            }

        } else {
            currentNode.component().setupView();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_lz_adatper, parent, false);

        return new ViewHolder(view);
    }


    private boolean needInitHolder(@NonNull ViewHolder holder) {
        return holder.mNode == null || holder.mNode.component().getView() == null
                || holder.mNode.component().getView().isAttachedToWindow();
    }

    private void initHolder(ViewHolder holder, LZNode node) {
        holder.mNode = node;
        resetAllNodeView(node);
        BannerUtils.renderNode(node);
    }

    /**
     * Recursively moves views from the old tree onto the new one, pairing children by index and
     * stopping at the first index that is missing on either side. A virtual node gets no view
     * handling of its own; only its children are visited.
     */
    private void getDiffNode(LZNode oldNode, LZNode currentNode) {
        if (currentNode == null) {
            return;
        }
        if (!currentNode.mIsVirtualView) {
            if (oldNode.component().getView() != null) {
                attachView(oldNode, currentNode);
            } else {
                currentNode.component().setupView();
            }
        }
        List<LZNode> oldChildren = oldNode.getChildren();
        List<LZNode> currentNodeChildren = currentNode.getChildren();
        if (!FP.empty(oldChildren) && !FP.empty(currentNodeChildren)) {
            final int size = FP.size(oldChildren);
            for (int i = 0; i < size; i++) {
                LZNode oldChild = ListUtils.get(oldChildren, i, null);
                LZNode currentChild = ListUtils.get(currentNodeChildren, i, null);
                if (oldChild == null || currentChild == null) {
                    break;
                }

                // A hidden new child is not recursed into; its old counterpart's view is removed
                // from its parent if that child was showing.
                if (currentChild.isShow()) {
                    getDiffNode(oldChild, currentChild);
                } else {
                    if (oldChild.isShow()) {
                        oldChild.removeViewFromParent();
                    }
                }

            }
        }
        // Mounting, props and render run for each visited node after its children, so the deepest
        // nodes finish first.
        currentNode.component().componentDidMount();

        currentNode.setPropsForComponent(currentNode.getProps());
        currentNode.render();
    }

    /**
     * Clears the view reference of every non-virtual node in the tree, so that none of its
     * components keeps a view from an earlier bind.
     */
    private void resetAllNodeView(LZNode node) {
        if (node != null) {
            if (!node.mIsVirtualView) {
                node.component().updateView(null);
            }
            if (!FP.empty(node.getChildren())) {
                for (LZNode child : node.getChildren()) {
                    resetAllNodeView(child);
                }
            }
        }
    }


    @Override
    public RecyclerView.Adapter asAdapter() {
        return this;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last node bound to this holder; null until the first bind.
         */
        @Nullable
        public LZNode mNode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

}

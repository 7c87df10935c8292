/*
 * RecyclerView adapter that shows one LZNode per row and reads the same node list that
 * LZListContentView.setup() refills. Each row is an inflated container that holds the node
 * component's view. Binding either renders the node fresh or, when the holder's earlier view is
 * detached, moves the earlier node's views onto the new node through getDiffNode. Row attach and
 * detach are reported to the LZList, and clicks go to an optional OnClickCallback.
 */
package com.dallevex.lizard.component.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.lizard.R;
import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.banner.BannerUtils;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.mtp.utils.FP;
import com.dallevex.lizard.utils.MeasureAndLayoutUtils;

import java.util.List;


public class LZListAdapter extends RecyclerView.Adapter<LZListAdapter.ViewHolder> {

    public final static String TAG = "LZListAdapter";
    /**
     * LZListContentView.updateComponent replaces this reference, so attach and detach reports
     * follow the current component.
     */
    public LZList mComponent;
    public List<LZNode> mNodes;
    public OnClickCallback mOnClickCallback;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        @Nullable
        public LZNode mNode;
    }

    public LZListAdapter(List<LZNode> nodes, LZList component) {
        mNodes = nodes;
        mComponent = component;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.mOnClickCallback = onClickCallback;
    }

    private void addToHolder(ViewHolder viewHolder) {
        if (null == viewHolder || viewHolder.mNode == null) {
            return;
        }

        if (viewHolder.itemView instanceof ViewGroup) {
            LZNode node = viewHolder.mNode;
            View view = node.component().getView();
            // Nothing is re-added when the view already sits in this row. A view held by another
            // parent is removed from it first, because Android refuses to add a view that already
            // has a parent.
            if(view.getParent() == viewHolder.itemView) {
                return;
            }
            if(view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((ViewGroup) viewHolder.itemView).addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return FP.size(mNodes);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LZNode data = mNodes.get(position);
        // The row container is emptied so that only the view added by addToHolder ends up in it.
        data.setNeedAddToParentView(false);
        ((ViewGroup)(holder.itemView)).removeAllViews();

        // The previous node is kept before the holder is repointed, so its view references can be
        // cleared if the views were moved to a different node.
        LZNode previousNode = holder.mNode;
        // 由于当前实现将 ContentView 设置到 ListAdapter 里需要手动调用 tryInitDataOnNodeAttach 方法
        data.tryInitDataOnNodeAttach();

        // A holder that needs init renders the node from scratch. Otherwise the old node's views
        // move onto the new node, and if the node changed, the old tree's references are cleared
        // so two nodes do not hold the same views.
        if (needInitHolder(holder)) {
            initHolder(holder, data);
        } else {
            getDiffNode(holder.mNode, data);
            if (previousNode != data) {
                resetAllNodeView(previousNode);
            }
        }
        holder.mNode = data;
        View view = holder.mNode.component().getView();

        MeasureAndLayoutUtils.measureViewTraversals(view);
        // The layout params take the size set by the measure pass just before, so the row wraps
        // the component view.
        view.setLayoutParams(new ViewGroup.LayoutParams(view.getWidth(), view.getHeight()));
        addToHolder(holder);
        // The listener captures the position at bind time. It calls back only when a callback is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickCallback != null) {
                    mOnClickCallback.onItemClick(v, position);
                }
            }
        });
    }

    private void initHolder(ViewHolder holder, LZNode data) {
        holder.mNode = data;
        resetAllNodeView(data);
        BannerUtils.renderNode(data);
    }

    private boolean needInitHolder(@NonNull ViewHolder holder) {
        // Returns true for a holder with no node or no view. It also returns true when the old
        // view is still attached to a window, so such a view is not reused by diffing.
        if(holder.mNode == null || holder.mNode.component().getView() == null) {
            return true;
        }

        return holder.mNode.component().getView().isAttachedToWindow();
    }

    /**
     * Passes null to updateView on every non-virtual node, depth first. Virtual nodes are left
     * unchanged, but their children are still visited.
     */
    private void resetAllNodeView(LZNode node) {
        if(node == null) {
            return;
        }

        if(!node.mIsVirtualView) {
            node.component().updateView(null);
        }

        if(FP.empty(node.getChildren())) {
            return;
        }

        for(LZNode item:node.getChildren()) {
            resetAllNodeView(item);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lz_view_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (null != mComponent) {
            View itemView = holder.itemView;
            if (itemView instanceof ViewGroup) {
                View child = ((ViewGroup) itemView).getChildAt(0);
                if (child instanceof IComponentView) {
                    mComponent.onItemAttached((IComponentView) child);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (null != mComponent) {
            View itemView = holder.itemView;
            if (itemView instanceof ViewGroup) {
                View child = ((ViewGroup) itemView).getChildAt(0);
                if (child instanceof IComponentView) {
                    mComponent.onItemDetached((IComponentView) child);
                }
            }
        }
    }

    /**
     * Walks old and new trees side by side, index by index, moving old views onto new nodes. Extra
     * new children are rendered from scratch and extra old children lose their views.
     */
    private void getDiffNode (LZNode oldNode , LZNode newNode) {
        // Only newNode is null-checked. At the top level oldNode is the holder's previous node,
        // which needInitHolder has already found non-null.
        if (newNode == null) {
            return;
        }

        /* 模板的根结点是虚拟View */
        if (!newNode.mIsVirtualView) {
            if (oldNode.component().getView() != null) {
                attachView(oldNode, newNode);
            } else {
                // 新添加的view
                newNode.component().setupView();
            }
        }
        List<LZNode> oldChildren = oldNode.getChildren();
        List<LZNode> newChildren = newNode.getChildren();

        // Example: 3 old and 2 new children give count 3. Index 2 has only an old child, and its
        // view is removed if it was shown. A hidden new child never takes over an old view.
        if (!FP.empty(oldChildren) || !FP.empty(newChildren)) {
            int count = Math.max(FP.size(oldChildren), FP.size(newChildren));
            for (int i = 0; i < count; i++) {
                LZNode op = i < FP.size(oldChildren) ? oldChildren.get(i) : null;
                LZNode np = i < FP.size(newChildren) ? newChildren.get(i) : null;

                if (op == null) {
                    if (np != null && np.isShow()) {
                        resetAllNodeView(np);
                        BannerUtils.renderNode(np);
                    }
                    continue;
                }
                if (np == null) {
                    if (op.isShow()) {
                        op.removeViewFromParent();
                    }
                    continue;
                }

                if (np.isShow()) {
                    getDiffNode(op, np);
                } else if (op.isShow()) {
                    // 新节点不显示，老节点显示，删除老节点
                    op.removeViewFromParent();
                }
            }
        }
        // Runs for every node the walk reaches, recursive calls included, so props and render are
        // reapplied to the whole shown subtree after its views move.
        newNode.component().componentDidMount();
        newNode.setPropsForComponent(newNode.getProps());
        newNode.render();
    }

    private void attachView(LZNode oldComponent, LZNode newComponent) {
        // There is nothing to move when both nodes already share a view. An IComponentView is
        // pointed at the new component and the new component at the view; a failure is logged and
        // binding continues. Any other view is not reused, and the new component builds its own.
        if (oldComponent.component().getView() == newComponent.component().getView()) {
            return;
        }
        View view = oldComponent.component().getView();
        if (view instanceof IComponentView) {
            try {
                // 设置component
                ((IComponentView) view).updateComponent(newComponent.component());
                // 设置view
                newComponent.component().updateView(view);
            } catch (Exception e) {
                LLog.error(TAG, "attachView: %s", e);
            }
        } else {
            // 没有实现IComponentView 接口的view 直接走变化流程
            newComponent.component().setupView();
        }
    }
}

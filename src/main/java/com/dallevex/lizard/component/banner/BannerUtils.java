/*
 * Static helpers for the banner. They convert dp to px, map looped adapter positions to data
 * indexes, inflate full-size item views, render a node tree and clip a view to rounded corners.
 * getRealPosition must match the item count layout in BannerAdapter.getItemCount.
 */
package com.dallevex.lizard.component.banner;

import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.MathUtils2;

public class BannerUtils {

    public static float dp2px(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * When incr is false, the position is already a data index.
     */
    public static int getRealPosition(boolean incr, int position, int realCount) {
        if (!incr) {
            return position;
        }
        //如果当前加载 正好处于左边多加进来的一个当前，应该显示的是最后一个图
        if (position == 0) {
            //真实下标
            return realCount - 1;
        }
        //如果当前加载 正好处于右边多加进来的一个当前，应该显示的是第一个图
        else if(position == (realCount * 2001 + 1)){
            //真实下标
            return 0;
        }
        //中间取余，得到真实位置
        //index = 1,显示图1
        //index = 7,共5张图时显示图2
        return (position - 1) % MathUtils2.atLeast(realCount, 1);
    }

    /**
     * Inflates without attaching, so the layout params come from the parent type. Both sizes are
     * then forced to MATCH_PARENT so each page fills the pager.
     */
    public static View getView(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT
                || layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }
        return view;
    }


    /**
     * 递归渲染节点
     *
     * @param node 根节点
     */
    public static void renderNode(LZNode node) {
        if (node == null) {
            return;
        }

        if (!node.mIsVirtualView) {
            // 如果node上的view不存在，创建view
            if (node.component().getView() == null) {
                node.component().setupView();
            }
        }

        List<LZNode> children = node.getChildren();
        if (!FP.empty(children)) {
            for (LZNode child : children) {
                if (child != null && child.isShow()) {
                    renderNode(child);
                }
            }
        }


        node.component().componentDidMount();
        // 同步props到控件上
        node.setPropsForComponent(node.getProps());
        node.render();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setBannerRound(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is read from the view's size at the moment the outline is requested,
                // so the rounding follows later size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}

/*
 * Supplies a base status view for lists. onCreateView inflates the regular or compact layout, then
 * onViewCreated binds the image and text views and hands the inner layout to any StatusViewParams.
 * These flags are read during creation and binding, so setCompact, setContentEnabled and setParams
 * take effect only if called before the view is created.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.kiwi.listframe.statusview.StatusViewParams;
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView;

import org.jetbrains.annotations.NotNull;

public abstract class StatusView extends BaseStatusView {
    public ImageView imageView;
    public TextView textView;

    public boolean compact = false;
    public String statusName;
    /**
     * 点击重试; when off, a click on the view reaches no listener.
     */
    public boolean retryEnabled = true;
    /**
     * 显示提示文字
     */
    public boolean contentEnabled = true;

    public StatusViewParams params;

    public StatusView(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returns quietly for a null view. Otherwise the layout must contain tv_text, because textView
     * is used without a null check.
     */
    public void bindViews(View view) {
        if (view == null) {
            return;
        }
        imageView = view.findViewById(R.id.img_anim);
        textView = view.findViewById(R.id.tv_text);
        textView.setVisibility(contentEnabled ? View.VISIBLE : View.GONE);

        if (params != null) {
            View viewInner = view.findViewById(R.id.rl_all);
            params.setViewInner(viewInner);
        }
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public void setContentEnabled(boolean contentEnabled) {
        this.contentEnabled = contentEnabled;
    }


    public void setParams(StatusViewParams params) {
        this.params = params;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(compact ? R.layout.view_status_list_compact : R.layout.view_status_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        bindViews(view);
    }

    /**
     * Reports the regular layout id even when the compact layout was inflated.
     */
    @Override
    public int getViewType() {
        return R.layout.view_status_list;
    }
}

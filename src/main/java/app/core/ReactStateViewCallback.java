package app.core;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.hybrid.framework.ui.handler.StateViewCreator;

/**
 * Fills a React container with the live side's state views: a spinner while loading, a short
 * message when the page failed.
 */
public class ReactStateViewCallback implements StateViewCreator.IStateViewCallback {

    @Override
    public void createErrorView(ViewGroup container, Object data) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        TextView error = new TextView(container.getContext());
        error.setGravity(Gravity.CENTER);
        error.setText(data == null ? "加载失败" : String.valueOf(data));
        container.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void createLoadingView(ViewGroup container, Object data) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        ProgressBar loading = new ProgressBar(container.getContext());
        container.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}

/*
 * Supplies the empty, loading, network-error and status-error views for a status container. Each
 * view is inflated from its layout on first request and then reused. The flags record custom error
 * text so that later getter calls stop writing default text over it.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.ui.statusview.IStatusView;

public class DefaultStatusView implements IStatusView {
    public LayoutInflater inflater;

    public ViewGroup container;

    public View emptyView;
    public View loadingView;
    public View netErrorView;
    public View statusErrorView;

    public boolean netErrorTextSet = false;
    public boolean statusErrorTextSet = false;

    public DefaultStatusView(Context context, ViewGroup container) {
        // Inflates with the application context rather than the context passed in.
        this.inflater = LayoutInflater.from(context.getApplicationContext());
        this.container = container;
    }

    @NonNull
    @Override
    public View getEmptyView() {
        // Cached after the first inflation, so repeated calls return the same view.
        if (emptyView != null) return emptyView;
        // The container supplies layout parameters only; false means the view is not attached
        // here.
        emptyView = inflater.inflate(R.layout.new_empty_layout, container, false);
        return emptyView;
    }

    @Override
    public void setEmptyText(@NonNull CharSequence text) {
        TextView textView = (TextView) getEmptyView().findViewById(R.id.empty_text);
        textView.setText(text);
    }

    @NonNull
    @Override
    public View getLoadingView() {
        if (loadingView != null) return loadingView;
        loadingView = inflater.inflate(R.layout.new_loading_layout, container, false);
        return loadingView;
    }

    public void setLoadingText(@NonNull CharSequence text) {
        TextView textView = (TextView) getLoadingView().findViewById(R.id.loading_text);
        textView.setText(text);
    }

    @NonNull
    @Override
    public View getNetErrorView() {
        // Separate instance from the status-error view even though both use the same layout.
        if (netErrorView == null) {
            netErrorView = inflater.inflate(R.layout.new_error_layout, container, false);
        }
        TextView errorTextView = (TextView) netErrorView.findViewById(R.id.based_error_text);
        // Default text is reapplied on every call until setNetErrorText has set custom text.
        if (!netErrorTextSet) {
            if (ArkUtils.networkAvailable()) {
                errorTextView.setText(2131824796);
            } else {
                errorTextView.setText(2131824796);
            }
        }
        return netErrorView;
    }

    @NonNull
    @Override
    public View getStatusErrorView(int errCode) {
        if (statusErrorView == null) {
            statusErrorView = inflater.inflate(R.layout.new_error_layout, container, false);
        }
        TextView errorTextView = (TextView) statusErrorView.findViewById(R.id.based_error_text);
        // A positive errCode is used as a string resource id. Zero or less leaves the current
        // text.
        if (!statusErrorTextSet && errCode > 0) {
            errorTextView.setText(errCode);
        }
        return statusErrorView;
    }

    public void setNetErrorText(@NonNull CharSequence text) {
        // Setting the flag first keeps the getter from applying default text on this and later
        // calls.
        netErrorTextSet = true;
        ((TextView) getNetErrorView().findViewById(R.id.based_error_text)).setText(text);
    }

    @Override
    public void setStatusErrorText(@NonNull CharSequence text) {
        // Passing 0 only makes sure the view exists, without changing its text.
        statusErrorTextSet = true;
        ((TextView) getStatusErrorView(0).findViewById(R.id.based_error_text)).setText(text);
    }
}

package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 网络异常: the no-network picture and tip; a tap asks the listener to retry, unless retry is off.
 * The tip and picture given when the status is shown replace the defaults.
 */
public class NetworkErrorStatusView extends StatusView {

    public NetworkErrorStatusView() {
        super("");
    }

    public NetworkErrorStatusView(String statusName) {
        super(statusName);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryEnabled && getMStatusViewOnclickListener() != null) {
                    getMStatusViewOnclickListener().onStatusViewClick(v, getId());
                }
            }
        });
    }

    @Override
    public void onVisibleChange(boolean isVisible, Bundle args) {
        if (!isVisible) {
            return;
        }
        String tip = statusName;
        int imgRes = R.drawable.ic_no_network;
        if (args != null) {
            tip = args.getString("key_tips", tip);
            int drawable = args.getInt("key_drawable_id", 0);
            if (drawable != 0) {
                imgRes = drawable;
            }
        }
        imageView.setImageResource(imgRes);
        textView.setText(TextUtils.isEmpty(tip) ? textView.getContext().getString(R.string.no_net_error_toast) : tip);
    }

    @NotNull
    @Override
    public String getId() {
        return "internal_status_network_error";
    }
}

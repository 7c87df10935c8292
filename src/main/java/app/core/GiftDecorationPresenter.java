/*
 * Shows a gift decoration overlay for a prop inside a given container, reusing one
 * GiftDecorationView across calls. show looks up the prop's custom info, creates and attaches the
 * view at full size on first use, and posts the actual display to the container's queue. dismiss
 * hides the view if it exists.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.api.view.IGiftDecoration;
import com.duowan.kiwi.props.impl.impl.PropsMgr;
import com.duowan.kiwi.props.impl.parser.CustomInfo;
import com.duowan.kiwi.props.impl.view.decoration.GiftDecorationView;

public class GiftDecorationPresenter implements IGiftDecoration {

    public GiftDecorationView currentDecoration;

    @Override
    public void dismiss() {
        if (currentDecoration != null) {
            currentDecoration.dismiss();
        }
    }

    @Override
    public void show(ViewGroup container, int propId, String iconUrl, String senderName,
                     String receiverName) {
        CustomInfo customInfo = PropsMgr.instance().getCustomInfo(propId);
        // Without custom info nothing is created or shown.
        if (customInfo == null) {
            KLog.info("GiftDecoration", "no customInfo found for %s", propId);
            return;
        }

        if (currentDecoration == null) {
            currentDecoration = new GiftDecorationView(container.getContext());
            container.addView(currentDecoration, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Posted so that the width read below comes after the container's queued layout work
        // rather than during this call.
        container.post(() -> {
            int width = container.getWidth();
            KLog.info("GiftDecoration",
                    "show %s send %s with【%s】: width=%s, customInfo=%s", senderName, propId,
                    receiverName, width, customInfo);
            currentDecoration.show(customInfo, width, iconUrl, senderName, receiverName);
            currentDecoration.setVisibility(View.VISIBLE);
        });
    }
}

/*
 * Handles the feedback route. It posts this handler, stops for the default channel label type, and
 * otherwise records a click statistic and shows the feedback service's dialog.
 */
package com.dallevex.settingboard.hyaction;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.feedback.api.IFeedbackService;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ChannelTypeUtils;
import app.core.FragmentHelper;
import app.core.StatReporter2;
import app.core.ServiceCenter;

@RouterAction(
        desc = "反馈",
        hyAction = "live_livefeedback"
)
public class MoreFeedbackAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        // The event is posted before the label check, so subscribers hear of it even when the
        // method returns early.
        ArkUtils.send(this);
        // When the last label type counts as the default, the call ends here: no statistic is
        // recorded and no dialog is shown.
        if(ChannelTypeUtils.isDefaultInt(ChannelInfoConfig.getLastLabelType())) {
            return;
        }

        StatReporter2.event("Status/Live2/More/Feedback", "点击/直播间/更多/反馈");
        IFeedbackService feedbackService = ServiceCenter.getInstance().getService(IFeedbackService.class);
        if (feedbackService != null) {
            FragmentManager manager = FragmentHelper.getManager(context);
            // If the service exists but there is no FragmentManager, the statistic has already
            // been recorded and no dialog appears.
            if(manager == null) return;

            feedbackService.showSettingFeedBackDialog(manager);
        }

    }
}

package app.core;

import android.view.View;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.LivingStatus;

/**
 * Alert Helper for 轻直播: the room shows its own end and loading views, so the helper only hides
 * the switcher's alerts and tells the listener what the status means.
 */
public class FmAlertHelper extends BaseAlertHelper {

    public FmAlertHelper(long presenterUid) {
        super(presenterUid);
    }

    @Override
    public void onAlertUpdated(LivingStatus livingStatus, View view) {
        onAlertUpdated(0, livingStatus, view);
    }

    @Override
    public void onAlertUpdated(long uid, LivingStatus livingStatus, View view) {
        super.onAlertUpdated(uid, livingStatus, view);
        switch (livingStatus) {
            case Hidden:
            case VIDEO_PAUSE:
            case Live_Start:
            case Video_Start:
                mAlertSwitcher.hideAlert();
                break;
            case NetWorkUnavailable:
                mAlertSwitcher.showAlert(AlertId.NetWorkUnavailable, view, true);
                break;
            default:
                break;
        }
        if (mAlertHelperStatusListener == null) {
            return;
        }
        switch (livingStatus) {
            case Hidden:
            case VIDEO_PAUSE:
                mAlertHelperStatusListener.onHideAll(uid);
                break;
            case Live_Start:
                mAlertHelperStatusListener.onLiveStarted(uid);
                break;
            case Video_Start:
                mAlertHelperStatusListener.onVideoStarting(uid);
                break;
            case Live_Stopped:
            case No_Living:
                mAlertHelperStatusListener.onLiveStoped(uid);
                break;
            case Channel_Starting:
            case Video_Loading:
                mAlertHelperStatusListener.onLoading(uid, true);
                break;
            case NetWorkUnavailable:
                mAlertHelperStatusListener.onNetWorkUnavailable(uid);
                break;
            case GET_LINE_FAILED:
                mAlertHelperStatusListener.onGetLineFailed(uid);
                break;
            case ONLY_VOICE:
                mAlertHelperStatusListener.toggleOnlyVoice(uid);
                break;
            default:
                break;
        }
    }
}

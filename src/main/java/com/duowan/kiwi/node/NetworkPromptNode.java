/*
 * Prompt node that shows an alert panel over the video when mobile-network playback needs consent,
 * and otherwise may raise a delayed network toast. It reacts to three inputs. Player state
 * callbacks are routed by error code, network change callbacks show or hide the panel, and
 * progress callbacks refresh the estimated remaining data cost on the panel's continue text.
 * register adds the progress and network listeners on top of IMediaNode's state listener, and
 * unRegister removes them. Tapping continue records consent with the free-flow module and resumes
 * the player.
 */
package com.duowan.kiwi.node;

import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.AlertNetworkView;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.OnNetworkChangeListener;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.dallevex.mtp.utils.NetworkUtils;

import java.text.DecimalFormat;

import app.core.MathUtils2;
import app.core.NetworkToastEvent;
import app.core.PromptLeafNode;
import app.core.ServiceCenter2;

public class NetworkPromptNode extends PromptLeafNode
        implements IVideoPlayer.IVideoProgressChangeListener, OnNetworkChangeListener {
    public static final String TAG = NetworkPromptNode.class.getSimpleName();
    /**
     * Static, so every instance shares it; it is cleared once the user taps continue.
     */
    public static boolean sNeedShowToast = true;
    /**
     * Divided by 1024*1024 in updateCostFlow. While it stays 0, the continue text uses the fixed
     * zero-cost string.
     */
    public float mMediaFlowSize = 0.0f;
    public AlertNetworkView mAlertNetworkView;
    /**
     * Limits tryToastMobileFlowPlay to one toast per player; onPlayerCreated resets it.
     */
    public boolean mNewPlayerHasTip = false;

    public NetworkPromptNode(IPromptStatusChangeListener listener) {
        super(listener);
    }

    private boolean enableMobileFlowPrompt() {
        // The panel is wanted only when is2GOr3GActive is true and the module reports not-agreed,
        // and none of free SIM card, agreed, or 4G auto-play hold.
        return NetworkUtils.is2GOr3GActive() &&
                ServiceCenter2.getService(IFreeFlowModule.class).isVideoPlayerUnder2G3GButNotAgree()
                && !ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()
                && !ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer()
                && !ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay();
    }

    private String getFlowStringByNumber(double flow) {
        // Formats with two decimals, so 12.5 becomes "12.50", then appends a resource string.
        return new DecimalFormat("0.00").format(flow) + BaseApp.gContext.getString(2131822438);
    }

    private void onContinuePlay() {
        // Recorded even when no player is set; consent and resume happen only when a player is
        // set.
        sNeedShowToast = false;
        if (mIVideoPlayer != null) {
            ServiceCenter2.getService(IFreeFlowModule.class).agree2G3GVideoPlayer();
            mIVideoPlayer.resume();
        }

        ServiceCenter2.getService(IReportModule.class).event("Click/FocusedVideo/4GTips/KeepPlay");
    }

    private void toggleNetworkPanel() {
        // When no prompt is needed, any pending network toast is handled first and then the panel
        // is hidden.
        if (enableMobileFlowPrompt()) {
            show();
        } else {
            toastNetworkPrompt(false);
            hide();
        }
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int errorCode) {
        // Routes on errorCode, not on status: 14 is ignored, 17 re-checks the panel, and any other
        // code goes by playerStatus.
        switch (errorCode) {
            case 14:
                break;
            case 17:
                toggleNetworkPanel();
                break;
            default:
                updatePromptByPlayStatus(playerStatus);
                break;
        }
    }

    @Override
    public void onChangeTo2G3G() {
        KLog.info(TAG,"onChangeTo2G3G");
        toggleNetworkPanel();
    }

    @Override
    public void onChangeToNoNetwork() {
        hide();
    }

    @Override
    public void onChangeToWifi() {
        toastNetworkPrompt(true);
        hide();
    }

    @Override
    public void onPlayerCreated() {
        // Reset for the new player, so it can get its own one-time toast.
        mNewPlayerHasTip = false;

        super.onPlayerCreated();
        if (getDuration() > 0) {
            // The max with 1 keeps the divisor at least 1. Like onProgressChange, this passes the
            // remaining fraction.
            float percent = 1.0f - (1.0f * getCurrentPosition() / MathUtils2.max(getDuration(), 1L));
            updateCostFlow(percent);
        } else {
            updateCostFlow(1.0f);
        }
        // A player extra of 17 takes the same panel path as error code 17; otherwise the toast is
        // tried only while playing.
        if (getPlayerExtra() == 17) {
            toggleNetworkPanel();
        } else if (isPlaying()) {
            tryToastMobileFlowPlay();
        }
    }

    @Override
    public void onProgressChange(long currentPosition, long duration, double bufferingPercent) {
        // Skipped unless duration is positive, which avoids a division by zero.
        if (duration > 0) {
            float percent = 1.0f - (1.0f * currentPosition / duration);
            updateCostFlow(percent);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        view.setBackground(null);

        // The layout must contain this view, because the listeners are set on it right away.
        mAlertNetworkView = view.findViewById(R.id.alert_network_view);
        mAlertNetworkView.setOnClickAlertNetworkListener(new AlertNetworkView.OnClickAlertNetworkListener() {
            @Override
            public void onPromoteClick() {
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/4GTips/Free4G");
            }

            @Override
            public void onContinueClick(boolean isChecked) {
                onContinuePlay();
                if (isChecked) {
                    ServiceCenter2.getService(IFreeFlowModule.class).switchAllow4GAutoPlay(true);
                }
            }
        });
        // Container taps return netContainerClickable, which is false here unless a subclass
        // overrides it.
        mAlertNetworkView.setOnAlertNetContainerClickListener(new AlertNetworkView.OnAlertNetContainerClickListener() {
            @Override
            public boolean onContainerClick() {
                return netContainerClickable();
            }
        });
    }

    @Override
    public void register() {
        super.register();
        // Both extra listeners are added only when a player is set, matching the removal in
        // unRegister.
        if (mIVideoPlayer != null) {
            mIVideoPlayer.setOnProgressChangeListener(this);
            mIVideoPlayer.setOnNetworkChangeListener(this);
        }
    }

    @Override
    public void show() {
        KLog.info(TAG, "show");
        super.show();
        // Tells the controller that the network prompt is now visible.
        if (getPlayControllerAction() != null) {
            getPlayControllerAction().handleAction(IPlayControllerAction.Action.ACTION_SHOW_NETWORK_PROMPT, null);
        }
    }

    public void showFirstFreeAlert() {
        if (ServiceCenter2.getService(IFreeFlowModule.class).shouldShowFirstFreeAlert()) {
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).isFirstFreeCardDialogShowing()) {
                ServiceCenter2.getService(ISPringBoardHelper.class).showFreeCardDialog();
            }
        }
    }

    /**
     * No network means nothing happens. On a mobile network with auto-play, free SIM card or
     * consent, a NetworkToastEvent is sent after 3000 ms unless toasts 1 and 2 were both already
     * shown, and a valid free-SIM-card provider adds the first-free alert. On wifi with the flag
     * set, playback resumes unless 4G auto-play is allowed.
     */
    public void toastNetworkPrompt(boolean currentNetworkIsWifi) {
        //下面的手机环境
        if (NetworkUtils.isNetworkAvailable()) {
            if (!NetworkUtils.isWifiActive()) {
                if (ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay() ||
                        ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard() ||
                        ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer()) {
                    // Both toasts already shown: nothing more is sent.
                    if (ServiceCenter2.getService(IFreeFlowModule.class).isNetworkToastShown(1) &&
                            ServiceCenter2.getService(IFreeFlowModule.class).isNetworkToastShown(2)) {

                    } else {
                        ThreadUtils.runOnMainThread(() -> {
                            ArkUtils.send(new NetworkToastEvent());
                        }, 3000L);
                        KLog.info(TAG,"[toastNetworkPrompt] isAllow4GAutoPlay or isFreeSimCard or is2G3GAgreeVideoPlayer");
                    }
                }

                if (ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider() != FreeSimCardProvider.INVALID.value()) {
                    showFirstFreeAlert();
                }
            } else if (currentNetworkIsWifi) {
                if (ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay()) {
                    KLog.info(TAG, "allow4GAutoPlay");
                } else {
                    if (!isPlaying()) {
                        play();
                    }
                }
            }
        }
    }

    public void tryToastMobileFlowPlay() {
        // A visible panel is hidden, with a toast, whether or not the player is playing. Otherwise
        // the toast fires only once per player, and only while playing.
        if (isShowing()) {
            toastNetworkPrompt(false);
            hide();
            mNewPlayerHasTip = true;
        } else {
            if (mNewPlayerHasTip == false && isPlaying()) {
                mNewPlayerHasTip = true;
                toastNetworkPrompt(false);
            }
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removeOnProgressChangeListener(this);
            mIVideoPlayer.removeOnNetworkChangeListener(this);
        }
    }

    public void updateCostFlow(float percent) {
        // Example: a size of 104857600 at percent 0.5 gives 50.0, shown as "50.00" plus the two
        // resource strings. Exactly 0 shows the fixed string instead.
        double flowNumber = percent * mMediaFlowSize / (1024f * 1024);
        if (mAlertNetworkView != null) {
            String str = (flowNumber == 0) ? BaseApp.gContext.getString(2131822439) :
                    getFlowStringByNumber(flowNumber) + BaseApp.gContext.getString(
                            2131822437);
            mAlertNetworkView.setContinueText(str);
        }
    }

    @Override
    public void updatePromptByPlayStatus(IVideoPlayerConstance.PlayerStatus playerStatus) {
        // Only the PLAY status triggers anything; every other status is ignored.
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
            tryToastMobileFlowPlay();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131494819;
    }

    public boolean netContainerClickable() {
        return false;
    }

    /**
     * Empty hook with no behaviour of its own in this class.
     */
    public void onWifiResume() {
    }
}

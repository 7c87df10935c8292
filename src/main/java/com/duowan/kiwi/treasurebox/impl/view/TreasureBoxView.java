/*
 * Draws one treasure box as a fixed-size FrameLayout holding a BoxView (box face, timer, buttons)
 * and a PrizeView (award icons and counts). Each show method makes one of the two visible and the
 * other invisible, and hideAllViews hides both. setNormalBoxStatus (main grid) and
 * setTopRightBoxStatus (top-right slots) map the task status codes 0 to 3 to to-do, claimable,
 * claimed and failed looks. They also send a page-show report that is skipped when the same state
 * was already reported. Clicks on the box face reach mActiveBoxListener with the last stored box
 * data.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.LiveBoxAward;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.HUYA.LiveBoxTemplate;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.treasurebox.api.data.ITreasureBoxInfo;
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.ClickGuard;
import app.core.ListUtil;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class TreasureBoxView extends FrameLayout implements ITreasureBoxInfo {

    public static final String TAG = "TreasureBoxView";
    /**
     * onMeasure forces the view to exactly these pixel sizes, which are read from dimension
     * resources when the class loads.
     */
    public static final int WIDTH = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166119);
    public static final int HEIGHT = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166071);
    /**
     * These hold the last data given to a status setter and are what the click listener receives.
     * boxStatusInfo is set only by setNormalBoxStatus.
     */
    public LiveBoxInfo boxInfo;
    public TreasureBoxStatusInfo boxStatusInfo;
    public BoxView mNormalBox;
    public PrizeView mPrizeView;
    /**
     * hasReport and lastBoxState together let reportBoxState skip a repeat report of the same
     * state. resetShowReport clears only hasReport.
     */
    public boolean hasReport = false;
    public volatile String lastBoxState = "";

    public interface onTreasureBoxActiveClickListener {
        void onActiveBoxClicked(View view, LiveBoxInfo boxInfo, TreasureBoxStatusInfo boxStatusInfo);
    }

    /**
     * Set by the list view for main boxes. setTopRightBoxStatus replaces it for top-right boxes.
     */
    public TreasureBoxView.onTreasureBoxActiveClickListener mActiveBoxListener;
    public TreasureBoxView(@NonNull Context context) {
        super(context);
        setupViews(context);
    }

    public TreasureBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public TreasureBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * The prize view is added after the box face, so FrameLayout draws it on top. Both start
     * hidden until a status setter runs. onInit runs last, after the children and the click
     * forwarding exist.
     */
    public final void setupViews(Context context) {
        mNormalBox = new BoxView(context);
        addView(mNormalBox);

        mPrizeView = new PrizeView(context);
        addView(mPrizeView);

        hideAllViews();

        mNormalBox.setOnBoxClickListener(new BoxView.OnBoxClickListener() {
            @Override
            public void onBoxClick(View view) {
                if (mActiveBoxListener != null) {
                    mActiveBoxListener.onActiveBoxClicked(view, boxInfo, boxStatusInfo);
                }
            }
        });
        onInit();
    }

    /**
     * Empty hook called at the end of setupViews, so an override can rely on the children and the
     * click forwarding being in place.
     */
    public void onInit() {

    }

    public void showFailState(String failButtonIconUrl) {
        mNormalBox.setVisibility(View.VISIBLE);
        mPrizeView.setVisibility(View.INVISIBLE);
        mNormalBox.failState(failButtonIconUrl);
    }

    /**
     * needIcon is true only on the top-right path. That path reads the tag icon from tTemplate,
     * which setTopRightBoxStatus has already checked for null.
     */
    public void showBoxState(LiveBoxInfo boxInfo, boolean needIcon) {
        mNormalBox.setVisibility(View.VISIBLE);
        mNormalBox.setBoxStatus(boxInfo.iStatus);
        if (needIcon) {
            mNormalBox.showTag(boxInfo.tTemplate.sTagIcon);
        }

        mPrizeView.setVisibility(View.INVISIBLE);
    }

    public void showReceiveAnim(boolean needReport) {
        showPrizeWithAnim(needReport, true);
    }

    /**
     * needReport only decides whether PrizeView.anim runs, and nothing is reported here. The
     * status setters pass false, so a claimed box shows its prize without animating.
     */
    public void showPrizeWithAnim(boolean needReport, boolean playTimelyReceiveAnim) {
        mNormalBox.setVisibility(View.INVISIBLE);
        mPrizeView.setVisibility(View.VISIBLE);
        if (needReport) {
            mPrizeView.anim(playTimelyReceiveAnim);
        }
    }

    public void showReceiveState(String btnIconUrl, String prizeUrl) {
        mNormalBox.setVisibility(View.VISIBLE);
        mNormalBox.onReceivedType(btnIconUrl, prizeUrl);

        mPrizeView.setVisibility(View.INVISIBLE);
    }

    /**
     * A report is skipped only when the state equals the last reported one and hasReport is set.
     * Example: a to-do state reported twice sends once. After resetShowReport the same state sends
     * once more. The state, box id and resource type go out as string properties.
     */
    public final void reportBoxState(String boxState, int boxId, int resourceType) {
        KLog.info(TAG, "reportBoxState boxState:%s lastBoxState:%s hasReport:%s", boxState, lastBoxState, hasReport);
        if (TextUtils.equals(boxState, lastBoxState) && hasReport) {
            return;
        }
        KLog.info(TAG, "real reportBoxState boxState:%s lastBoxState:%s hasReport:%s", boxState, lastBoxState, hasReport);
        Map<String, String> propMap = new HashMap<>();
        MapUtils.put(propMap, "status", boxState);
        MapUtils.put(propMap, "box_id", String.valueOf(boxId));
        MapUtils.put(propMap, "resource_type", String.valueOf(resourceType));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/gift-receive/taskcenter", propMap);
        hasReport = true;
        lastBoxState = boxState;
    }

    public final void hideAllViews() {
        mNormalBox.setVisibility(View.INVISIBLE);
        mPrizeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; exact specs built from the fixed constants are passed in their place.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
    }

    public void resetShowReport() {
        KLog.info(TAG, "resetShowReport");
        hasReport = false;
    }

    public void setActiveBoxListener(onTreasureBoxActiveClickListener listener) {
        mActiveBoxListener = listener;
    }

    /**
     * this.boxInfo is overwritten even when the task is null. In that case the method returns
     * early, and boxStatusInfo keeps the previous value. The timer background and tag are reset
     * before the per-status look, so leftovers from an earlier state do not remain.
     */
    public void setNormalBoxStatus(@NonNull TreasureBoxStatusInfo boxStatusInfo) {
        KLog.info(TAG, "treasureBoxStatusInfo: " + boxStatusInfo);
        LiveBoxInfo boxInfo = boxStatusInfo.gettTask();
        this.boxInfo = boxInfo;
        if (boxInfo == null) {
            return;
        }
        this.boxStatusInfo = boxStatusInfo;
        final int boxId = boxInfo.iId;
        final int resourceType = boxInfo.iResourceType;
        LiveBoxInfo task = boxStatusInfo.gettTask();
        LiveBoxTemplate template = task.tTemplate;
        mNormalBox.getTimeTv().setBackgroundResource(2131236911);
        mNormalBox.hideTag();
        // Unknown status codes fall into the to-do branch. The failed state (3) sends no report.
        switch (boxStatusInfo.gettTask().iStatus) {
            case 0:
            default:
                showBoxState(this.boxInfo, false);
                // When no timer is needed, the box shows the locked look with the timing image.
                if (!(boxStatusInfo.isNeedTimer())) {
                    mNormalBox.lockState(template.sTimingImage);
                }
                reportBoxState("去完成", boxId, resourceType);
                break;
            case 1:
                showBoxState(this.boxInfo, false);
                mNormalBox.canReceiveState(template.sFinishImage, template.sFinishButton);
                reportBoxState("待领取", boxId, resourceType);
                break;
            case 2:
                showAward(task.vAward);
                showReceiveAnim(false);
                reportBoxState("已领取", boxId, resourceType);
                break;
            case 3:
                showFailState(template.sFailedImage);
                break;
        }
    }

    /**
     * A null template skips all visuals and reports, but the click listener below is still
     * replaced. Here unknown codes fall into the failed branch, unlike setNormalBoxStatus.
     */
    public void setTopRightBoxStatus(@NonNull LiveBoxInfo boxInfo, int index) {
        final int boxId = boxInfo.iId;
        final int resourceType = boxInfo.iResourceType;
        this.boxInfo = boxInfo;
        LiveBoxTemplate template = boxInfo.tTemplate;
        if (template != null) {
            mNormalBox.hideTag();
            switch (boxInfo.iStatus) {
                case 0:
                    showBoxState(boxInfo, true);
                    // In the to-do state the face changes only once the wait has run out. Biz type
                    // 102 then gets the claimable look with the timing images, and other types get
                    // the normal look.
                    if (boxInfo.iTimeWait <= 0) {
                        if (boxInfo.iBizType == 102) {
                            mNormalBox.canReceiveState(template.sTimingImage, template.sTimingButton);
                        } else {
                            mNormalBox.normalState(template.sTimingImage, template.sTimingButton);
                        }
                    }
                    reportBoxState("去完成", boxId, resourceType);
                    break;
                case 1:
                    showBoxState(boxInfo, true);
                    mNormalBox.canReceiveState(template.sFinishImage, template.sFinishButton);
                    reportBoxState("待领取", boxId, resourceType);
                    break;
                case 2:
                    // A claimed box with awards shows the prize view. Without awards it shows the
                    // received face from the template.
                    ArrayList<LiveBoxAward> awards = boxInfo.vAward;
                    if (awards != null && !ListUtils.empty(awards)) {
                        showAward(boxInfo.vAward);
                        showReceiveAnim(false);
                    } else {
                        showReceiveState(template.sReceiveImage, template.sReceiveButton);
                    }
                    reportBoxState("已领取", boxId, resourceType);
                    break;
                case 3:
                default:
                    showFailState(template.sFailedImage);
                    break;
            }
        }
        // This replaces any earlier listener. Rapid repeat clicks are dropped, and other clicks
        // post FinishSpecialBox with the stored box info.
        mActiveBoxListener = new onTreasureBoxActiveClickListener() {
            @Override
            public void onActiveBoxClicked(View view, LiveBoxInfo boxInfo, TreasureBoxStatusInfo boxStatusInfo) {
                if (ClickGuard.isRapidClick()) return;
                ArkUtils.send(new TreasureBoxCallback.FinishSpecialBox(boxInfo));
            }
        };
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void showAward(ArrayList<LiveBoxAward> boxAwards) {
        if (ListUtil.isEmpty(boxAwards)) {
            return;
        }
        LiveBoxAward boxAward = ListUtils.get(boxAwards, 0, null);
        if (boxAward == null) {
            return;
        }

        if (boxAwards.size() >= 2) {
            LiveBoxAward boxAward2 = ListUtils.get(boxAwards, 1, null);
            if (boxAward2 != null) {
                mPrizeView.setTwoPrizes(boxAward.sIcon, boxAward.iCount, boxAward2.sIcon, boxAward2.iCount);
                return;
            }
        }
        mPrizeView.setSinglePrize(boxAward.sIcon, boxAward.iCount);
    }
}

/*
 * Drives the loading and no-video alert layer for the live status and keeps a small ring of cover
 * slots for the previous, current and next items. onAlertUpdated maps each LivingStatus to
 * showing, hiding or delayed alerts through the inherited switcher, drops statuses while the 2G/3G
 * prompt blocks them, and records the last status it handled. updateAlertTypeInfo feeds cover data
 * into the slot list through makePreloadCircle, and selectAlertTypeInfo moves currentNode in the
 * direction of the new index. bindCoverViews attaches views to the three slots, and
 * setLoadingControllersVisible then shows at most the current cover. The slot list and the stub
 * reference are shared state that destroy releases.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.IdRes;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.LivingStatus;
import com.duowan.kiwi.status.impl.DoubleLinkedList;
import com.duowan.kiwi.status.impl.widget.AlertBase;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LivingAlertHelper2 extends BaseAlertHelper {
    private static final String TAG = "NewLivingAlertHelper";
    /**
     * Held softly so the inflated cover stub can be reclaimed; bindCoverViews looks it up and
     * inflates it again whenever this reference is null or cleared.
     */
    public SoftReference<ViewStub> stubRef;
    /**
     * makePreloadCircle adds slots only while there are fewer than three, so once full the
     * existing entries are rewritten and none are added.
     */
    public DoubleLinkedList<DraweeImageSlot> preloadList = new DoubleLinkedList<>();
    /**
     * Slot whose view shows the selected item's cover, with prev and next holding the neighbours;
     * selectAlertTypeInfo, bindCoverViews and setLoadingControllersVisible check it for null
     * before using it.
     */
    public DoubleLinkedList.Node<DraweeImageSlot> currentNode;
    /**
     * Last index given to selectAlertTypeInfo; a new index below it means the previous side and
     * one above it means the next side.
     */
    public int currentIndex = 524287;

    /**
     * Alerts that make Audio_Arrive_Only return early; canModifyAlertId searches only this array.
     */
    public final AlertId[] alertIds = {AlertId.LivingNoVideo};
    /**
     * Status last handled by onAlertUpdated, kept apart from the base class's mLivingStatus;
     * Audio_Arrive_Only reads it before it is overwritten.
     */
    public LivingStatus livingStatus = LivingStatus.InValid;
    /**
     * Statuses still handled while the 2G/3G mobile prompt is up; isUnder2G3GBlocked drops any
     * other status when the free-flow check also holds.
     */
    public List<LivingStatus> allowed2G3GStatuses =
            new ArrayList<>(Arrays.asList(LivingStatus.Live_Stopped, LivingStatus.No_Living, LivingStatus.Hide_2G3G_Prompt, LivingStatus.Live_Start));

    public LivingAlertHelper2(long yyPresenterId) {
        super(yyPresenterId);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean canModifyAlertId(AlertId alertId) {
        // A null id never matches, so Audio_Arrive_Only goes on to its speaking check.
        if (alertId == null) {
            return false;
        }

        // Linear scan; with LivingNoVideo as the only entry, this is true only while that alert is
        // current.
        for (int i = 0; i < alertIds.length; i++) {
            AlertId alert = ArrayUtils2.get(alertIds, i, null);
            if (alertId == alert) {
                return true;
            }
        }

        return false;
    }

    /**
     * liveId的预加载圆形缓冲区
     * 逻辑如下：maxSize 3
     * 未满时按preloadOrder插入新节点
     * 已满时按滑动方向复用previous、next或当前节点
     */
    private void makePreloadCircle(int preloadOrder, final long liveId, @IdRes final int resourceId, final int currentItemIndex, final String coverUrl) {
        // While fewer than three slots exist, each call creates a new one. viewId is set only
        // here, so a slot keeps its view id and later reuse rewrites only the cover URL, liveId
        // and position.
        if (preloadList.size() < 3) {
            KLog.info(TAG, "makePreloadCircle preloadOrder:%s liveId:%s resourceId:%s currentItemIndex:%s coverUrl:%s",
                    preloadOrder, liveId, resourceId, currentItemIndex, coverUrl);
            final DraweeImageSlot draweeImageSlot = new DraweeImageSlot();
            draweeImageSlot.viewId = resourceId;
            draweeImageSlot.position = currentItemIndex;
            draweeImageSlot.tag = coverUrl;
            draweeImageSlot.loadTime = liveId;
            // 256 inserts at the head and points currentNode at the node after it, 258 appends and
            // points it at the node before it, and anything else appends and makes the new slot
            // current. For example, current, then 256, then 258 gives [P, C, N] with currentNode
            // on C each time.
            if (preloadOrder == 256) {
                currentNode = preloadList.add(0, draweeImageSlot).next;
            } else if (preloadOrder == 258) {
                currentNode = preloadList.add(draweeImageSlot).prev;
            } else {
                currentNode = preloadList.add(draweeImageSlot);
            }
        } else {
            // Once full, the slot to overwrite is picked by comparing with currentIndex: with
            // currentIndex 5, index 4 rewrites prev, 6 rewrites next, and 5 rewrites the current
            // slot in place.
            if (currentItemIndex < currentIndex) {
                KLog.info(TAG, "makePreloadCircle reuse previous before resourceId:%s currentItemIndex:%s coverUrl:%s",
                        currentNode.prev.data.viewId, currentNode.prev.data.position, currentNode.prev.data.tag);
                currentNode.prev.data.tag = coverUrl;
                currentNode.prev.data.loadTime = liveId;
                currentNode.prev.data.position = currentItemIndex;
                KLog.info(TAG, "makePreloadCircle reuse previous after resourceId:%s currentItemIndex:%s coverUrl:%s",
                        currentNode.prev.data.viewId, currentNode.prev.data.position, currentNode.prev.data.tag);
            } else if (currentItemIndex > currentIndex){
                KLog.info(TAG, "makePreloadCircle reuse next before resourceId:%s currentItemIndex:%s coverUrl:%s",
                        currentNode.next.data.viewId, currentNode.next.data.position, currentNode.next.data.tag);
                currentNode.next.data.tag = coverUrl;
                currentNode.next.data.loadTime = liveId;
                currentNode.next.data.position = currentItemIndex;
                KLog.info(TAG, "makePreloadCircle reuse next after resourceId:%s currentItemIndex:%s coverUrl:%s",
                        currentNode.next.data.viewId, currentNode.next.data.position, currentNode.next.data.tag);
            } else {
                KLog.info(TAG, "makePreloadCircle reuse current before resourceId:%s currentItemIndex:%s coverUrl:%s",
                        currentNode.data.viewId, currentNode.data.position, currentNode.data.tag);
                currentNode.data.tag = coverUrl;
                currentNode.data.loadTime = liveId;
                currentNode.data.position = currentItemIndex;
                KLog.info(TAG, "makePreloadCircle reuse current after resourceId:%s currentItemIndex:%s coverUrl:%s",
                        currentNode.data.viewId, currentNode.data.position, currentNode.data.tag);
            }
        }
    }

    public final void showJoiningChannel(View containerView) {
        // Shows the joining alert right away, schedules VideoLoadFailed with a delay of 20001 and
        // starts the loading statistics.
        mAlertSwitcher.showAlert(AlertId.LivingJoiningChannel, null, false);
        mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20001L, containerView);
        mVideoStatistical.startLoading(6, 20000);
    }

    public final void setLoadingControllersVisible(boolean isGone) {
        // With isGone true all three covers become invisible; with false only the current cover is
        // visible. Only currentNode is null-checked here, so prev and next must already be linked,
        // and bindCoverViews checks this before calling.
        if (currentNode == null) {
            return;
        }
        if (isGone) {
            // Views are held weakly, so a slot whose view was collected is skipped.
            if (currentNode.data.viewRef != null
                    && currentNode.data.viewRef.get() != null) {
                currentNode.data.viewRef.get().setVisibility(View.INVISIBLE);
            }
            if (currentNode.prev.data.viewRef != null
                    && currentNode.prev.data.viewRef.get() != null) {
                currentNode.prev.data.viewRef.get().setVisibility(View.INVISIBLE);
            }
            if (currentNode.next.data.viewRef != null
                    && currentNode.next.data.viewRef.get() != null) {
                currentNode.next.data.viewRef.get().setVisibility(View.INVISIBLE);
            }
        } else {
            if (currentNode.data.viewRef != null
                    && currentNode.data.viewRef.get() != null) {
                KLog.info(TAG, "hideLoadingController  currentItemIndex:%s liveId:%s",
                        currentNode.data.position, currentNode.data.loadTime);
                currentNode.data.viewRef.get().setVisibility(View.VISIBLE);
            }
            if (currentNode.prev.data.viewRef != null
                    && currentNode.prev.data.viewRef.get() != null) {
                currentNode.prev.data.viewRef.get().setVisibility(View.INVISIBLE);
            }
            if (currentNode.next.data.viewRef != null
                    && currentNode.next.data.viewRef.get() != null) {
                currentNode.next.data.viewRef.get().setVisibility(View.INVISIBLE);
            }
        }
    }

    public final boolean isUnder2G3GBlocked(LivingStatus newStatus) {
        // All three must hold: the 2G/3G alert is current, the new status is outside
        // allowed2G3GStatuses, and the free-flow module reports under2G3GButDisagree.
        // Short-circuiting queries the service only when the first two pass.
        return mAlertSwitcher.getCurrentAlertId() == AlertId.NetWork2G3GMobile
                && !ListUtils.contains(allowed2G3GStatuses, newStatus) &&
                ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree();
    }

    public final void bindCoverViews(View containerView, boolean isGone) {
        try {
            // Returning here needs the whole ring linked, which also guards the prev and next
            // lookups below and in setLoadingControllersVisible.
            if (currentNode == null
                    || currentNode.data == null
                    || currentNode.prev == null
                    || currentNode.next == null) {
                return;
            }
            // The stub is inflated only when no live reference exists. If the lookup or inflate
            // throws, for example with a null container or a missing stub, the catch instead makes
            // a stub already referenced visible.
            if (stubRef == null || stubRef.get() == null) {
                stubRef = new SoftReference<>((ViewStub) containerView.
                        findViewById(R.id.id_living_set_draweeview_stub));
                stubRef.get().inflate();
            }

        } catch (Exception e) {
            if (stubRef != null && stubRef.get() != null) {
                stubRef.get().setVisibility(View.VISIBLE);
            }
        }
        // Each slot's view is found by a fixed id that matches updateAlertTypeInfo's mapping:
        // current uses floatwindow_preload_view, prev uses cover_previous and next uses
        // alert_stub_draweeview. Lookups run only for missing or cleared references and only when
        // a container is given, so a null container reuses views already bound.
        if ((currentNode.data.viewRef == null
                || currentNode.data.viewRef.get() == null)
                && containerView != null) {
            final SimpleDraweeView currentDraweeView = containerView.findViewById(R.id.floatwindow_preload_view);
            if (currentDraweeView != null) {
                currentNode.data.viewRef =
                        new WeakReference<>(currentDraweeView);
            }
        }
        if ((currentNode.prev.data.viewRef == null
                || currentNode.prev.data.viewRef.get() == null)
                && containerView != null) {
            final SimpleDraweeView previousDraweeView = containerView.findViewById(R.id.cover_previous);
            if (previousDraweeView != null) {
                currentNode.prev.data.viewRef = new WeakReference<>(previousDraweeView);
            }
        }
        if ((currentNode.next.data.viewRef == null
                || currentNode.next.data.viewRef.get() == null)
                && containerView != null) {
            final SimpleDraweeView nextDraweeView = containerView.findViewById(R.id.alert_stub_draweeview);
            if (nextDraweeView != null) {
                currentNode.next.data.viewRef = new WeakReference<>(nextDraweeView);
            }
        }
        // Runs even when no view was found, since it skips every slot without a live view.
        setLoadingControllersVisible(isGone);
    }

    @Override
    public void destroy() {
        // Empties the slots and drops the stub reference before the base class cleans up.
        if (preloadList != null) {
            preloadList.clear();
        }
        if (stubRef != null) {
            stubRef.clear();
            stubRef = null;
        }
        super.destroy();
    }

    @Override
    public void onAlertUpdated(LivingStatus livingStatus, View containerView) {
        // Passes presenter id 0, so this overload always gets past the presenter check in the main
        // handler.
        onAlertUpdated(0, livingStatus, containerView);
    }

    @Override
    public void selectAlertTypeInfo(int currentItemIndex) {
        super.selectAlertTypeInfo(currentItemIndex);
        // Before any slot exists, only the index is recorded, which gives later calls a baseline
        // for the direction.
        if (currentNode == null) {
            currentIndex = currentItemIndex;
            return;
        }
        // Moves one step per call whatever the jump: going from 5 to 8 still advances to next
        // once, and an equal index leaves the node in place.
        if (currentItemIndex < currentIndex) {
            currentNode = currentNode.prev;
            KLog.info(TAG, "selectAlertTypeInfo user previous preLoaded currentItemIndex:%s", currentNode.data.position);
        } else if (currentItemIndex > currentIndex){
            currentNode = currentNode.next;
            KLog.info(TAG, "selectAlertTypeInfo user next preLoaded currentItemIndex:%s", currentNode.data.position);
        }
        currentIndex = currentItemIndex;
    }

    @Override
    public void updateAlertTypeInfo(int currentItemIndex, long liveId, String coverUrl,
                                     int preloadOrder) {
        int resourceId;
        // Chooses the view id stored in a new slot: 258 takes the next-cover view, 256 the
        // previous-cover view and anything else the current one; bindCoverViews looks up the same
        // ids.
        switch (preloadOrder) {
            case 258:
                resourceId = R.id.alert_stub_draweeview;
                break;
            case 256:
                resourceId = R.id.cover_previous;
                break;
            default:
                resourceId = R.id.floatwindow_preload_view;
                break;
        }
        makePreloadCircle(preloadOrder, liveId, resourceId, currentItemIndex, coverUrl);
        // Neighbour covers are drawn only once the current node has both links.
        if (currentNode == null
                || currentNode.prev == null
                || currentNode.next == null) {
            return;
        }
        // Only the neighbour covers are loaded here. A slot is skipped when its view is gone or
        // its cover URL is empty, and its liveId is passed as a one-element string array.
        final WeakReference<SimpleDraweeView> previousLiveReference = currentNode.prev.data.viewRef;
        if (previousLiveReference == null
                || previousLiveReference.get() == null
                || TextUtils.isEmpty(currentNode.prev.data.tag)) {
        } else {
            KLog.info(TAG, "updateAlertTypeInfo previous liveId:%s currentItemIndex:%s coverUrl:%s",
                    currentNode.prev.data.loadTime, currentNode.prev.data.position, currentNode.prev.data.tag);
            ImageBindUtil.displayImageCached(new String[]{currentNode.prev.data.loadTime + ""},
                    currentNode.prev.data.tag, previousLiveReference.get(),
                    ImageConfigConstants.DisplayConfigs.roundedConfig, null);
        }

        final WeakReference<SimpleDraweeView> nextLiveReference = currentNode.next.data.viewRef;
        if (nextLiveReference == null
                || nextLiveReference.get() == null
                || TextUtils.isEmpty(currentNode.next.data.tag)) {
        } else {
            KLog.info(TAG, "updateAlertTypeInfo next liveId:%s currentItemIndex:%s coverUrl:%s",
                    currentNode.next.data.loadTime, currentNode.next.data.position, currentNode.next.data.tag);
            ImageBindUtil.displayImageCached(new String[]{currentNode.next.data.loadTime + ""},
                    currentNode.next.data.tag, nextLiveReference.get(),
                    ImageConfigConstants.DisplayConfigs.roundedConfig,
                    null);
        }
    }

    /**
     * @param yyPresenterId   非0时直接忽略
     * @param livingStatus    新的直播状态
     * @param containerView   提示所在的容器
     */
    @Override
    public void onAlertUpdated(long yyPresenterId, LivingStatus livingStatus, View containerView) {
        // Events for a non-zero presenter are ignored, including the status record and the base
        // update.
        if (yyPresenterId != 0) {
            return;
        }

        // A blocked status also returns before this.livingStatus and the base update, so the
        // recorded status stays at the last one let through.
        if (isUnder2G3GBlocked(livingStatus)) {
            return;
        }

        switch (livingStatus) {
            case Hidden:
            case VIDEO_PAUSE:
                mAlertSwitcher.hideAlert();
                break;

            case Channel_Starting:
                showJoiningChannel(containerView);
                break;

            case Live_Anchor_Diving:
                mAlertSwitcher.showAlert(AlertId.AnchorDiving, null, false);
                // Anchor diving, like Video_Stop_Mobile, schedules the failure alert with a delay
                // of 2000000 instead of 20000.
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 2000000L, containerView);
                break;

            case No_Living:
                AlertBase alertBase = mAlertSwitcher.showAlert(AlertId.LivingNoVideo, containerView, true);
                break;

            case Live_Stopped:
                mVideoStatistical.endLoading(4);
                mAlertSwitcher.showAlert(AlertId.LivingNoVideo, containerView, true);
                break;

            case Video_Loading:
                if (mAlertSwitcherListener != null) {
                    mAlertSwitcherListener.videoLoading();
                }
                mVideoStatistical.updateState(0);
                // The slow alert is chosen when the base mLivingStatus is Video_Start and no
                // switch is running, or when the slow alert is already current. Otherwise the
                // plain loading alert is shown, failure is scheduled and the covers are bound to
                // the alert view with only the current cover visible.
                if ((this.mLivingStatus == LivingStatus.Video_Start
                        && !isSwitching()) || mAlertSwitcher.getCurrentAlertId() == AlertId.VideoLoadingSlow) {
                    KLog.info(TAG, "show Video_Loading_Slow");
                    mAlertSwitcher.showAlertDelay(AlertId.VideoLoadingSlow, 1000, 19000, containerView, false);
                } else {
                    alertBase = mAlertSwitcher.showAlert(AlertId.LivingVideoLoading, null, false);
                    mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L,
                            containerView);
                    // When no alert is returned, bindCoverViews gets a null container and only
                    // reuses views it already holds.
                    bindCoverViews(alertBase != null ? alertBase.getAlert() : null, false);
                }
                mVideoStatistical.startLoading(1, 20000);
                break;

            case Video_Omx_Slow:
                // Same slow alert as in Video_Loading, but with Integer.MAX_VALUE in place of
                // 19000 as the third argument.
                mAlertSwitcher.showAlertDelay(AlertId.VideoLoadingSlow, 1000, Integer.MAX_VALUE, containerView, false);
                break;

            case Video_Start:
                if (mAlertSwitcherListener != null) {
                    mAlertSwitcherListener.renderStart();
                }
                // The null container means the covers are only hidden, using views already bound,
                // before the alert is cleared.
                bindCoverViews(null, true);
                mAlertSwitcher.hideAlert();
                break;

            case Cdn_Switching:
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed,
                        20000L,
                        containerView);
                break;

            case GET_LINE_FAILED:
                mAlertSwitcher.showAlert(AlertId.GetLineFailed, containerView, true);
                break;

            case NetWorkUnavailable:
                mAlertSwitcher.showAlert(AlertId.NetWorkUnavailable, containerView, true);
                break;

            case Copyright_Limit:
                mAlertSwitcher.showAlert(AlertId.CopyrightLimit, containerView, true);
                break;

            case Video_Stop_Mobile:
                mVideoStatistical.endLoading(3);
                mAlertSwitcher.showAlert(AlertId.LivingVideoLoading, null, false);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 2000000L, containerView);
                break;

            case Show_2G3G_Prompt:
                mAlertSwitcher.showAlert(AlertId.NetWork2G3GMobile, null, false);
                break;

            case Hide_2G3G_Prompt:
                mAlertSwitcher.showAlert(AlertId.VideoLoading, null, false);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, containerView);
                break;

            case Video_Stop_Not_Mobile:
                mVideoStatistical.endLoading(3);
                mAlertSwitcher.showAlert(AlertId.VideoLoading, null, false);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L,
                        containerView);
                break;

            case Audio_Arrive_Only:
                // While a listed alert such as LivingNoVideo is current, this returns before
                // recording the status or calling the base class.
                if (canModifyAlertId(getCurrentAlertId())) {// 仅仅修改Loading状态,其他状态先屏蔽
                    return;
                }

                // Reads the previous status, because the field is updated only at the end of this
                // method.
                if (this.livingStatus == LivingStatus.Video_Loading) {
                    mAlertSwitcher.showAlert(AlertId.LivingSpeaking, null, false);
                }

                break;

            case Audio_Stop:
                // Losing audio falls back to loading with a new failure delay only while the
                // audio-only alert is current.
                if (getCurrentAlertId() == AlertId.LivingSpeaking) {// 仅仅修改处于:只有声音无画面
                    mAlertSwitcher.showAlert(AlertId.LivingVideoLoading, null, false);
                    mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed,
                            20000L,
                            containerView);
                }
                break;

            case WatchTogether_Live:
                mAlertSwitcher.showAlert(AlertId.WatchTogetherLive, containerView, true);
                break;
            default:
                break;
        }

        // Recorded after the switch so the cases above see the prior status; the base class then
        // receives the same arguments.
        this.livingStatus = livingStatus;
        super.onAlertUpdated(yyPresenterId, livingStatus, containerView);
    }

}

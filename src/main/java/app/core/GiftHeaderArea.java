/*
 * Shows an optional banner header with selectable choices above a gift panel for the currently
 * selected gift id. Selecting a gift stores giftId and checks whether it is a custom gift. For a
 * custom gift with a presenter uid above zero, it requests tips, and the response is parsed into
 * banner data keyed by gift id. That data is posted to the main thread, where refresh either hides
 * the header or fills it. The header view is created lazily, added to the container once, and its
 * events are forwarded to the outer listener. Choices the user picks or types are remembered per
 * banner key in two maps and restored on each refresh.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.GetItemTipsInfoReq;
import com.duowan.HUYA.GetItemTipsInfoRsp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.custom.CustomTextHeaderView;
import com.duowan.kiwi.props.impl.custom.IHeaderArea;
import com.duowan.kiwi.props.impl.wupfunction.WupFunction.PropsWupFunction;
import com.dallevex.mtp.data.exception.DataException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftHeaderArea implements IHeaderArea {

    /**
     * Stays -1 until a prop is selected; it also forms part of every banner key.
     */
    private int giftId = -1;
    private CustomBannerData currentBanner;
    private CustomTextHeaderView headerView;
    /**
     * Replaced by each tips response on the main thread; it becomes null after a request error,
     * which hides the header on the following refresh.
     */
    private SparseArray<CustomBannerData> bannerInfos;
    private final ViewGroup container;
    private OnItemActionListener itemActionListener;
    private Handler mainHandler;
    /**
     * When true, each refresh that shows a banner sends a show report; it comes from the isWeb
     * constructor argument.
     */
    private boolean reportEnabled = false;
    private boolean expandLines;
    /**
     * Edited text per banner key, using the same keys as choicePositions.
     */
    private Map<String, String> choiceTexts = new HashMap<>();
    // subtitle_giftId, 选中position
    private Map<String, Integer> choicePositions = new HashMap<>();

    public GiftHeaderArea(ViewGroup container) {
        this(container, false);
    }

    public GiftHeaderArea(ViewGroup container, boolean isWeb) {
        this.container = container;
        this.reportEnabled = isWeb;
    }

    @Override
    public void onPropSelected(int propsId) {
        // Negative ids skip the tips request and refresh at once from the already loaded
        // bannerInfos.
        if (propsId < 0) {
            giftId = propsId;
            refresh(true);
            return;
        }
        giftId = propsId;
        // For a custom gift, the header is left as it is until applyCustomBanner refreshes it
        // after the response.
        if (fetchCustomTips()) {
            KLog.info("HeaderArea", "onSelectCustomGift=%s", giftId);
        } else {
            refresh(true);
            KLog.info("HeaderArea", "onSelectNormalGift=%s", giftId);
        }
    }

    @Override
    public Map<String, String> getMapParam() {
        return null;
    }

    @Override
    public String getCustomText() {
        // null means no header is shown; an empty string means a header is shown with nothing
        // selected.
        if (headerView == null || headerView.getVisibility() == View.GONE) {
            return null;
        }
        CustomBannerData.Choice choice = headerView.getSelectedChoice();
        return choice == null ? "" : choice.getDisplayText();
    }

    @Override
    public void setOnItemActionListener(OnItemActionListener listener) {
        itemActionListener = listener;
    }

    public String getBannerId() {
        if (currentBanner != null) {
            return currentBanner.getBannerId();
        }
        return null;
    }

    @Override
    public String getEditConfig() {
        return null;
    }

    @Override
    public void setPortraitStyle(boolean expandLines) {
        this.expandLines = expandLines;
        if (headerView != null) {
            headerView.notifyLines(expandLines);
        }
    }

    @Override
    public void setCustomText(String editInput, int position) {
        // Stored under the key of the current banner, so it should follow a refresh that showed
        // the banner for this gift.
        if (giftId > 0) {
            String key = buildBannerKey();
            MapUtils.put(choicePositions, key, position);
            MapUtils.put(choiceTexts, key, editInput);
            refresh(true);
        }
    }

    @Override
    public void setWidth(int sidePadding) {
        if (headerView == null) {
            return;
        }
        headerView.setSidePadding(sidePadding);
    }

    @Override
    public void setTopMargin(int topMargin) {
        // The margin goes on the container, so it works before the header view exists.
        ViewMarginHelper.setTopMargin(container, topMargin);
    }

    @Override
    public boolean isVisible() {
        return headerView != null && headerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onVisibleToUser() {
        // The returned flag is ignored; for a non-custom gift or a missing presenter uid, this
        // does nothing.
        fetchCustomTips();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void refresh(boolean show) {
        CustomBannerData tempInfo = null;
        if (bannerInfos != null) {
            tempInfo = bannerInfos.get(giftId);
        }
        // No banner for this gift clears currentBanner, so buildBannerKey falls back to the bare
        // gift id.
        if (tempInfo == null) {
            KLog.info("HeaderArea", "hide banner");
            currentBanner = null;
            hideHeaderView();
            return;
        }
        if (!tempInfo.equals(currentBanner)) {
            KLog.info("HeaderArea", "show banner, info = %s", tempInfo);
            // currentBanner is set before the key is built, so the key uses the new banner's
            // subtitle.
            currentBanner = tempInfo;
        }
        String key = buildBannerKey();
        ensureHeaderView();
        int position = MapUtils.get(choicePositions, key, 0);
        // 选中位置等于选项数且未认证时,重置状态
        if (position == tempInfo.getChoiceCount() && !tempInfo.isCertified()) {
            // The stored position and edited text are both cleared, e.g. a saved position of 3 on
            // an uncertified banner with 3 choices becomes 0 with no text.
            MapUtils.put(choicePositions, key, 0);
            MapUtils.put(choiceTexts, key, null);
            position = 0;
        }
        String editableChoiceText = MapUtils.get(choiceTexts, key, null);
        // The stored edit is passed in so the editable choice can show it again.
        List<CustomBannerData.Choice> choices = tempInfo.getAllChoices(editableChoiceText);
        headerView.setVisibility(View.VISIBLE);
        headerView.setInfo(tempInfo.getImageUrl(), giftId, choices, position);
        if (reportEnabled) {
            HashMap<String, String> map = new HashMap<>();
            MapUtils.put(map, "banner_id", String.valueOf(giftId));
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_banner", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), map);
        }
    }

    private void applyCustomBanner(final SparseArray<CustomBannerData> bannerInfos) {
        if (mainHandler == null) {
            // Created on first use and kept for later responses.
            mainHandler = new Handler(Looper.getMainLooper());
        }

        // Tips callbacks may arrive on another thread, so the banner data swap and view updates
        // are posted to the main looper.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                GiftHeaderArea.this.bannerInfos = bannerInfos;
                refresh(false);
            }
        });
    }

    private void hideHeaderView() {
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }

    private void ensureHeaderView() {
        if (headerView == null) {
            // Built only once; later refreshes reuse the same view in the same container.
            headerView = new CustomTextHeaderView(container.getContext());
            headerView.setItemActionListener(new OnItemActionListener() {
                @Override
                public void onChoiceChange(CustomBannerData.Choice choice, int position) {
                    // Choice events are ignored while no banner is shown.
                    if (currentBanner == null) {
                        return;
                    }
                    if (choice instanceof CustomBannerData.EditableChoice) {
                        CustomBannerData.EditableChoice editableChoice = (CustomBannerData.EditableChoice) choice;
                        // An editable choice with a jump url returns early, leaving the selection
                        // and stored position unchanged.
                        if (!editableChoice.isJumpUrlEmpty()) {
                            KLog.info("HeaderArea", "onSelectNotCertified");
                            return;
                        }
                        // An editable choice with no text asks the outer listener to open the
                        // editor, and the selection then continues.
                        if (TextUtils.isEmpty(editableChoice.displayText) && itemActionListener != null) {
                            itemActionListener.onClickEdit(editableChoice.displayText, position);
                        }
                    }
                    headerView.setSelection(position);
                    // Saved under the current key so the next refresh restores this position.
                    MapUtils.put(choicePositions, buildBannerKey(), position);
                    KLog.info("HeaderArea", "onSelectPosition=%d, giftId=%d", position, giftId);
                    if (itemActionListener != null) {
                        itemActionListener.onChoiceChange(choice, position);
                    }
                }

                @Override
                public void onClickCertify(String url) {
                    if (itemActionListener != null) {
                        itemActionListener.onClickCertify(url);
                    }
                }

                @Override
                public void onClickEdit(String editContent, int position) {
                    if (itemActionListener != null) {
                        itemActionListener.onClickEdit(editContent, position);
                    }
                }
            });
            // Applies the portrait style that setPortraitStyle may have stored before the view
            // existed.
            headerView.notifyLines(expandLines);
            container.addView(headerView);
        }
    }

    private String buildBannerKey() {
        if (currentBanner == null) {
            // e.g. subtitle "A" and gift 20 give "A_20"; with no banner, the key is just "20".
            return String.valueOf(giftId);
        }
        return currentBanner.getSubTitle() + "_" + giftId;
    }

    /**
     * @return true if the gift is custom type.
     */
    private boolean fetchCustomTips() {
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // No request is made without a presenter uid above zero or for a non-custom gift.
        // Returning false tells onPropSelected to refresh synchronously.
        if (presenterUid <= 0 || ! ServiceCenter2.getService(IPropsComponent.class).getPropsModule().isCustomType(giftId)) {
            return false;
        }

        // One request for this user and presenter returns tips that are parsed into the map
        // refresh looks up by giftId.
        GetItemTipsInfoReq req = new GetItemTipsInfoReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        new PropsWupFunction.GetItemTipsList(req) {
            @Override
            public void onResponse(GetItemTipsInfoRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                applyCustomBanner(TipsParser.parse(rsp));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // On error, the banner data becomes null, so the following refresh hides the
                // header.
                applyCustomBanner(null);
            }
        }.execute();

        // Reports the custom path even though the banner is applied later.
        return true;
    }
}

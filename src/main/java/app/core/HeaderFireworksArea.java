/*
 * Shows a fireworks header view for "unity" props, keeping a custom text and a color choice for
 * each prop. onPropSelected records selectedId and either asks the server for gift detail, which
 * is only possible with a presenter, a login and a unity prop, or refreshes at once. The response
 * is posted to the main thread through setGiftDetail and dropped if the selection has changed.
 * refresh then creates or reuses the view, shows it, and restores the saved text and choice index
 * from maps keyed by the selected id as a string. Each refresh that shows the view sends exposure
 * events, and getMapParam exposes the chosen color code.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.GetSpGiftDetailInfoReq;
import com.duowan.HUYA.GetSpGiftDetailInfoRsp;
import com.duowan.HUYA.SpGiftColorDetail;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.custom.CustomTextHeaderFireWorksView;
import com.duowan.kiwi.props.impl.custom.IHeaderArea;
import com.duowan.kiwi.props.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

/**
 * 顶部烟花区域
 */
public class HeaderFireworksArea implements IHeaderArea {

    private static final String TAG = "HeaderAreaFireWorks";

    /**
     * Starts at -1. Negative ids skip the detail request, and any id of 0 or below is ignored by
     * setCustomText and getCustomText.
     */
    public int selectedId = -1;
    public IHeaderArea.OnItemActionListener itemActionListener;
    public final ViewGroup container;
    public CustomTextHeaderFireWorksView fireworksView;
    /**
     * Kept across selection changes until a response for the currently selected id replaces it, so
     * refresh may still see the previous prop's detail.
     */
    public GetSpGiftDetailInfoRsp giftDetail;

    @Override
    public String getEditConfig() {
        return null;
    }

    public boolean showGiftBanner;
    public HeaderFireworksArea(ViewGroup container) {
        this(container, false);
    }

    public HeaderFireworksArea(ViewGroup container, boolean showGiftBanner) {
        this.container = container;
        this.showGiftBanner = showGiftBanner;
    }

    /**
     * Both maps survive selection changes, so going back to a prop restores its text and choice
     * index.
     */
    public Map<String, String> customTexts = new HashMap<>();
    public Map<String, Integer> customSelections = new HashMap<>();


    @Override
    public void onPropSelected(int curId) {
        // Refreshing here hides the view unless giftDetail is set and the props module reports a
        // unity prop for this id.
        if (curId < 0) {
            selectedId = curId;
            refresh(true);
        } else {
            selectedId = curId;
            // True means the asynchronous response will trigger the refresh; false means refresh
            // now with whatever detail is already held.
            boolean canRequestDetail = requestGiftDetailInfo();
            if (canRequestDetail) {
                KLog.info(TAG, "onSelectCustomGift=%s", selectedId);
            } else {
                refresh(true);
                KLog.info(TAG, "onSelectNormalGift=%s", selectedId);
            }
        }
    }

    @Override
    public void setOnItemActionListener(IHeaderArea.OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    @Override
    public void setWidth(int width) {
        if (fireworksView == null) {
            return;
        }
    }


    @Override
    public void setCustomText(String text, int index) {
        // Stores the text and index under the current id and redraws; nothing is stored while no
        // positive id is selected.
        if (selectedId <= 0) {
            return;
        }
        String key = selectedKey();
        MapUtils.put(customSelections, key, index);
        MapUtils.put(customTexts, key, text);
        refresh(true);
    }

    @Override
    public void setPortraitStyle(boolean portrait) {
        if (fireworksView != null) {
            fireworksView.setOrientation(portrait);
        }
    }

    @Override
    public String getCustomText() {
        // Returns an empty string unless a positive id is selected and the view exists and is
        // visible.
        if (selectedId <= 0 || fireworksView == null || fireworksView.getVisibility() != View.VISIBLE) {
            return "";
        }
        return String.valueOf(fireworksView.getCustomText());
    }

    @Override
    public void setTopMargin(int topMargin) {
        ViewMarginHelper.setTopMargin(container, topMargin);
    }

    @Override
    public boolean isVisible() {
        return fireworksView != null && fireworksView.getVisibility() == View.VISIBLE;
    }

    @Override
    public Map<String, String> getMapParam() {
        if (fireworksView == null) {
            // Null until the view has been created; otherwise the map holds spdiygift_color only
            // when a choice is selected, so it may be empty.
            return null;
        }
        Map<String, String> giftParam = new HashMap<>();
        final SpGiftColorDetail choice = fireworksView.getSelectedChoice();
        if (choice != null) {
            MapUtils.put(giftParam, "spdiygift_color", String.valueOf(choice.sColorCode));
        }
        return giftParam;
    }

    public final String selectedKey() {
        return String.valueOf(selectedId);
    }

    /**
     * Creates the view only once and adds it to the container. Certify clicks request the detail
     * again, edit clicks go to the outer listener, and choice changes update the view and record
     * the index under the current key.
     */
    public final void createView() {
        if (fireworksView == null) {
            fireworksView = new CustomTextHeaderFireWorksView(container.getContext());
            fireworksView.setItemActionListener(new IHeaderArea.OnItemActionListener() {
                @Override
                public void onClickCertify(String giftName) {
                    requestGiftDetailInfo();
                }

                @Override
                public void onClickEdit(String itemText, int index) {
                    if (itemActionListener != null) {
                        itemActionListener.onClickEdit(itemText, index);
                    }
                }

                @Override
                public void onChoiceChange(CustomBannerData.Choice choice, int index) {
                    fireworksView.setSelection(index);
                    //记录选中项
                    int level = index;
                    MapUtils.put(customSelections, selectedKey(), level);
                }

            });
            container.addView(fireworksView);
        }
    }

    @Override
    public void onVisibleToUser() {
        requestGiftDetailInfo();
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    private void refresh(boolean clearSelectedChoice) {
        KLog.info(TAG, "refresh ： " + clearSelectedChoice);
        // Without detail, or for a prop that is not unity type, the view is only hidden and no
        // event is sent.
        if (giftDetail == null || isNotUnityProp()) {
            hideView();
            return;
        }

        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/dage", RefManager.getInstance().getUnBindViewRef("礼物模块入口"));

        String key = selectedKey();
        createView();
        fireworksView.setVisibility(View.VISIBLE);
        fireworksView.setCustomRsp(giftDetail);
        fireworksView.setCurId(selectedId);
        // A prop with no saved choice falls back to index 0. Text is applied only when it is
        // non-empty, so otherwise the view keeps whatever text it already shows.
        int choiceIndex = MapUtils.get(customSelections, key, 0);

        String text = MapUtils.get(customTexts, key, null);
        if (!FP.empty(text)) {
            fireworksView.setCustomText(text);
        }
        fireworksView.setSelection(choiceIndex);

        // The banner event carries the selected id as banner_id.
        if(showGiftBanner) {
            Map<String, String> param = new HashMap<>();
            MapUtils.put(param, "banner_id", String.valueOf(selectedId) );
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_banner", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), param);
        }
    }

    public final void hideView() {
        if (fireworksView != null) {
            fireworksView.setVisibility(View.GONE);
        }
    }

    public final boolean isNotUnityProp() {
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(selectedId);
        return prop == null || !prop.isUnityType();
    }

    public final boolean requestGiftDetailInfo() {
        // Returns false without a presenter or login, which makes onPropSelected refresh directly.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() <= 0
                || !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return false;
        }
        if (!isNotUnityProp()) {
            GetSpGiftDetailInfoReq req = new GetSpGiftDetailInfoReq();
            req.iItemType = selectedId;
            // Captured so the response can be matched against the selection current when it
            // arrives.
            final int requestId = selectedId;
            KLog.info(TAG, "GetSpGiftDetailInfoReq :" + req.toString());
            new WupFunction.WupUIFunction.GetSpGiftDetailInfo(req) {
                @Override
                public void onResponse(GetSpGiftDetailInfoRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    KLog.info(TAG, "DefaultSpDIYGiftInfoRsp :" + response.toString());
                    // Adds a white "随机" entry at index 0 when options exist, so the default index
                    // 0 selects it and server option k moves to index k+1.
                    if (!FP.empty(response.vColorOption)) {
                        SpGiftColorDetail defaultGift = new SpGiftColorDetail();
                        defaultGift.sColorCode = "#FFFFFF";
                        defaultGift.sColorName = "随机";
                        ListUtils.add(response.vColorOption, 0, defaultGift);
                    }
                    setGiftDetail(response, requestId);
                }

                @Override
                public void onError(DataException dataException, boolean fromCache) {
                    super.onError(dataException, fromCache);
                    // Errors are only logged; the view and giftDetail stay as they were.
                    KLog.info(TAG, "DefaultSpDIYGiftInfoRsp onError");
                }
            }.execute();
            return true;
        }

        return false;
    }

    public Handler handler;

    /**
     * Ties the response to whatever id is selected at the moment of the call.
     */
    public final void setGiftDetail(GetSpGiftDetailInfoRsp response) {
        setGiftDetail(response, selectedId);
    }

    private void setGiftDetail(GetSpGiftDetailInfoRsp response, int requestId) {
        // Lazily creates a main-looper handler. Example: select 5, request, then select 7 before
        // the reply; the reply for 5 fails the id check and is ignored.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.post(() -> {
            if (requestId != selectedId) {
                return;
            }
            giftDetail = response;
            refresh(false);
        });
    }
}

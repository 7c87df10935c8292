/*
 * Manages a header area above the gift panel that shows a customisable DIY gift banner for the
 * selected prop. Selecting a prop or becoming visible calls requestCustomGift. It sends a server
 * request only when a presenter is live, the user is logged in and the prop is an image type. The
 * reply is checked against the id it was requested for, then posted to the main thread. There
 * refresh fills a lazily created header view or hides it. Per-gift choice indexes and custom texts
 * are kept in two maps under buildSelectionKey, so they are restored on later refreshes.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.DefaultSpDIYGiftInfoReq;
import com.duowan.HUYA.DefaultSpDIYGiftInfoRsp;
import com.duowan.HUYA.SpDIYGiftActDetailInfo;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.custom.CustomTextHeaderView2;
import com.duowan.kiwi.props.impl.custom.IHeaderArea;
import com.duowan.kiwi.props.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

/**
 * header area for DIY gift
 */
public class SpDiyGiftHeaderArea implements IHeaderArea {

    /**
     * The latest response, assigned only inside the main-thread runnable of postCustomRsp; while
     * it is null, refresh hides the header.
     */
    public DefaultSpDIYGiftInfoRsp customGiftRsp;
    /**
     * A value of -1 or below means no gift is selected; getCustomText and setCustomText act
     * only when it is above 0.
     */
    public int selectedId = -1;
    public final ViewGroup parent;
    public CustomTextHeaderView2 headerView;
    public Handler mainHandler;
    public boolean bannerEnabled;
    /**
     * Both maps are keyed by buildSelectionKey, holding the custom text and the choice index for
     * each image and gift pair.
     */
    public Map<String, String> customTexts = new HashMap<>();
    public Map<String, Integer> selections = new HashMap<>();
    public OnItemActionListener itemActionListener;

    public SpDiyGiftHeaderArea(ViewGroup parent) {
        this(parent, false);
    }

    public SpDiyGiftHeaderArea(ViewGroup parent, boolean bannerEnabled) {
        this.parent = parent;
        this.bannerEnabled = bannerEnabled;
    }

    @Override
    public void setTopMargin(int topMargin) {
        ViewMarginHelper.setTopMargin(parent, topMargin);
    }

    @Override
    public boolean isVisible() {
        // False until refresh has created the header view.
        return headerView != null && headerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getEditConfig() {
        return null;
    }

    @Override
    public String getCustomText() {
        // Returns an empty string unless a gift id above 0 is selected and the header is showing.
        if (selectedId > 0 && headerView != null && headerView.getVisibility() == View.VISIBLE) {
            return String.valueOf(headerView.getCustomText());
        }
        return "";
    }

    @Override
    public void setWidth(int width) {
        if (headerView == null) return;
    }

    @Override
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    @Override
    public Map<String, String> getMapParam() {
        // Null before the header exists; the image id is always put, the activity id only when a
        // choice is selected.
        if (headerView == null) return null;

        Map<String, String> params = new HashMap<>();
        SpDIYGiftActDetailInfo selectedChoice = headerView.getSelectedChoice();
        MapUtils.put(params, "spdiygift_virtualimgId", headerView.getCurImageId());
        if (selectedChoice != null)
            MapUtils.put(params, "spdiygift_actId", String.valueOf(selectedChoice.iActId));
        return params;
    }

    @Override
    public void setCustomText(String text, int index) {
        // Nothing is stored while selectedId is 0 or below; otherwise the values are saved under
        // the current key and reapplied by refresh.
        if (selectedId > 0) {
            String selKey = buildSelectionKey();
            MapUtils.put(selections, selKey, index);
            MapUtils.put(customTexts, selKey, text);
            refresh(true);
        }
    }

    @Override
    public void onPropSelected(int index) {
        // A negative index refreshes straight away with no server request.
        if (index < 0) {
            selectedId = index;
            refresh(true);
        } else {
            selectedId = index;
            // True means a request was sent and refresh waits for its posted reply; false
            // refreshes now with whatever response is already held.
            boolean needWait = requestCustomGift();
            if (needWait) {
                KLog.info("HeaderArea2", "onSelectCustomGift=%s", selectedId);
            } else {
                refresh(true);
                KLog.info("HeaderArea2", "onSelectNormalGift=%s", selectedId);
            }
        }
    }

    @Override
    public void setPortraitStyle(boolean portrait) {
        if (headerView != null) {
            headerView.setOrientation(portrait);
        }
    }

    @Override
    public void onVisibleToUser() {
        // Re-requests on every visibility change; the returned flag is ignored here.
        requestCustomGift();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void refresh(boolean isReportShow) {
        // The header is shown only when there is a response and the selected prop is an image
        // type; anything else hides it.
        if (customGiftRsp != null && !isNotImageProp()) {
            // This show event is reported every time the header is filled, whatever isReportShow
            // says.
            ServiceCenter2.getService(INewReportModule.class)
                    .eventWithRef("show/dage",
                            RefManager.getInstance().getUnBindViewRef("礼物模块入口"));
            ensureHeaderView();
            String selKey = buildSelectionKey();
            headerView.setVisibility(View.VISIBLE);
            headerView.setCustomRsp(customGiftRsp);
            headerView.setCurId(selectedId);
            // Without saved values, the choice index defaults to 0; an empty or missing text
            // leaves the view's current text in place.
            int selection = MapUtils.get(selections, selKey, 0);
            String customText = MapUtils.get(customTexts, selKey, null);
            if (!FP.empty(customText)) {
                headerView.setCustomText(customText);
            }
            headerView.setSelection(selection);
            if (bannerEnabled) {
                Map<String, String> map = new HashMap<>();
                MapUtils.put(map, "banner_id", String.valueOf(selectedId));
                ServiceCenter2.getService(INewReportModule.class)
                        .eventWithRef("show/gift_banner",
                                RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                                map);
            }
        } else {
            hideHeader();
        }
    }

    public final String buildSelectionKey() {
        // Example: image id "img7" with selectedId 12 gives "img7_12"; before any response the key
        // is just "12", so values saved then sit under a different key.
        return customGiftRsp == null ? String.valueOf(selectedId) : customGiftRsp.sImageId + "_" + selectedId;
    }

    public final void hideHeader() {
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }

    public final boolean isNotImageProp() {
        // A prop that cannot be found counts as not an image, so the header stays hidden for it.
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(selectedId);
        if (prop == null || !prop.isImageType()) {
            return true;
        }
        return false;
    }

    public final void ensureHeaderView() {
        if (headerView == null) {
            headerView = new CustomTextHeaderView2(parent.getContext());
            // The listener is attached once, when the view is created. Choice changes are saved
            // under the current key, edit clicks go to the external listener if one is set, and
            // certify re-requests the gift info.
            headerView.setItemActionListener(new OnItemActionListener() {
                @Override
                public void onChoiceChange(CustomBannerData.Choice choice, int position) {
                    headerView.setSelection(position);
                    MapUtils.put(selections, buildSelectionKey(), position);
                }

                @Override
                public void onClickEdit(String editText, int position) {
                    if (itemActionListener != null) {
                        itemActionListener.onClickEdit(editText, position);
                    }
                }

                @Override
                public void onClickCertify(String text) {
                    requestCustomGift();
                }
            });
            // The view is added to parent only on creation, and later refreshes reuse it.
            parent.addView(headerView);
        }
    }

    public final boolean requestCustomGift() {
        long liveUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // With no live presenter or no login, nothing is sent and false is returned.
        if (liveUid > 0L && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (isNotImageProp()) {
                return false;
            }
            DefaultSpDIYGiftInfoReq req = new DefaultSpDIYGiftInfoReq();
            req.tId = WupHelper.getUserId();
            req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            req.iItemType = selectedId;
            // Captures the id so a reply for an earlier selection is dropped, e.g. request for 5,
            // user then picks 8, and the reply for 5 is ignored.
            final int requestedId = selectedId;
            new WupFunction.WupUIFunction.GetDefaultSpGiftImg(req) {
                @Override
                public void onResponse(DefaultSpDIYGiftInfoRsp rsp, boolean isCache) {
                    super.onResponse(rsp, isCache);
                    if (requestedId != selectedId) {
                        return;
                    }
                    postCustomRsp(rsp);
                }

                @Override
                public void onError(DataException error, boolean isCache) {
                    super.onError(error, isCache);
                    if (requestedId != selectedId) {
                        return;
                    }
                    // An error posts null, which makes the next refresh hide the header.
                    postCustomRsp(null);
                }
            }.execute();
            return true;
        }
        return false;
    }

    public final void postCustomRsp(DefaultSpDIYGiftInfoRsp rsp) {
        if (mainHandler == null) {
            // The handler is created lazily on the main looper, so the response field write and
            // the view updates run on the main thread, whatever thread the network callback used.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> {
            customGiftRsp = rsp;
            refresh(false);
        });
    }
}

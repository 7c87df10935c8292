/*
 * Shows a customizable header view for the selected image-type gift, asks the server for that
 * gift's default image info, and re-renders when the reply arrives. Selecting a prop stores its
 * id. requestDefaultGift sends an asynchronous request only when there is a presenter, a logged-in
 * user and an image prop, and its callbacks drop any reply whose id no longer matches the current
 * selection. applyGiftInfo hands each reply to the main looper. There, refresh either hides the
 * view, or creates it lazily and restores the text and selection remembered under the key built
 * from the image id and item id.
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
import com.duowan.kiwi.props.impl.custom.CustomTextHeaderView2V2;
import com.duowan.kiwi.props.impl.custom.IHeaderArea;
import com.duowan.kiwi.props.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

public class DiyGiftHeaderArea implements IHeaderArea {

    public final ViewGroup parentView;
    public CustomTextHeaderView2V2 customView;

    /**
     * -1 means nothing is selected; getCustomText and setCustomText act only for ids above 0.
     */
    public int itemId = -1;
    public DefaultSpDIYGiftInfoRsp giftInfo;
    public OnItemActionListener itemActionListener;

    public boolean showBanner;

    /**
     * Both maps are keyed by buildCustomKey, so each image and item pair keeps its own text and
     * selection across refreshes.
     */
    public Map<String, String> customTexts = new HashMap<>();
    public Map<String, Integer> customSelections = new HashMap<>();

    public Handler handler;

    public DiyGiftHeaderArea(ViewGroup view) {
        this(view, false);
    }

    public DiyGiftHeaderArea(ViewGroup view, boolean showBanner) {
        this.parentView = view;
        this.showBanner = showBanner;
    }

    @Override
    public void onPropSelected(int id) {
        itemId = id;
        // A negative id sends no request and refreshes at once with whatever gift info is already
        // held.
        if (id < 0) {
            refresh(true);
        } else {
        	// True means a request went out and the view will update when applyGiftInfo runs;
        	// false means none was sent, so the view is refreshed now from the current giftInfo.
        	if(requestDefaultGift()){
        		KLog.info("HeaderArea2V2", "onSelectCustomGift=%s", itemId);
        	}else{
        		refresh(true);
                KLog.info("HeaderArea2V2", "onSelectNormalGift=%s", itemId);
        	}
        }
    }

    @Override
    public void setOnItemActionListener(OnItemActionListener listener) {
        itemActionListener = listener;
    }

    @Override
    public void setPortraitStyle(boolean portrait) {

    }

    @Override
    public String getCustomText() {
        // Text is returned only while a real item is selected and the custom view exists and is
        // visible; otherwise the result is an empty string.
        if (itemId > 0 && customView != null && customView.getVisibility() == View.VISIBLE) {
            return String.valueOf(customView.getCustomText());
        }
        return "";
    }

    @Override
    public String getEditConfig() {
        return null;
    }

    @Override
    public void setCustomText(String text, int selection) {
        if (itemId > 0) {
            // The key depends on giftInfo, so text set before any reply arrives is stored under
            // the bare item id, not under the image-prefixed key.
            String key = buildCustomKey();
            MapUtils.put(customSelections, key, selection);
            MapUtils.put(customTexts, key, text);
            refresh(true);
        }
    }

    @Override
    public void setWidth(int width) {
        if (customView == null) {
            return;
        }
    }

    @Override
    public Map<String, String> getMapParam() {
        if (customView == null) {
            // Returns null, not an empty map, until a refresh has created the custom view.
            return null;
        }

        Map<String, String> mapParam = new HashMap<>();
        SpDIYGiftActDetailInfo choice = customView.getSelectedChoice();
        MapUtils.put(mapParam, "spdiygift_virtualimgId", customView.getCurImageId());
        if (choice != null) {
            // The activity id is added only when the view reports a selected choice.
            MapUtils.put(mapParam, "spdiygift_actId", String.valueOf(choice.iActId));
        }
        return mapParam;
    }

    @Override
    public void onVisibleToUser() {
        requestDefaultGift();
    }

    @Override
    public void setTopMargin(int topMargin) {
        ViewMarginHelper.setTopMargin(parentView, topMargin);
    }

    @Override
    public boolean isVisible() {
        return customView != null && customView.getVisibility() == View.VISIBLE;
    }

    public final void initCustomView() {
        // The view is built once and reused; later refreshes only update its contents.
        if (customView == null) {
            customView = new CustomTextHeaderView2V2(parentView.getContext());
            customView.setItemActionListener(new IHeaderArea.OnItemActionListener() {
                @Override
                public void onChoiceChange(CustomBannerData.Choice choice, int selection) {
                    customView.setSelection(selection);
                    // Storing the selection here lets the next refresh restore it under the same
                    // key.
                    MapUtils.put(customSelections, buildCustomKey(), selection);
                }

                @Override
                public void onClickEdit(String s, int maxCount) {
                    if (itemActionListener != null) {
                        itemActionListener.onClickEdit(s, maxCount);
                    }
                }

                @Override
                public void onClickCertify(String image){
                	// Certifying starts a new default-image request for the current item.
                	requestDefaultGift();
                }
            });
            parentView.addView(customView);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void refresh(boolean text) {
        // A missing reply, a failed request or a prop that is not an image type all hide the view.
        if (giftInfo == null || isNotImageProp()) {
            hideView();
        } else {
            // A show event is reported on every refresh that displays the view.
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/dage", RefManager.getInstance().getUnBindViewRef("礼物模块入口"));
            
            String key = buildCustomKey();
            initCustomView();
            customView.setVisibility(View.VISIBLE);
            customView.setCustomRsp(giftInfo);
            customView.setCurId(itemId);
            // Values remembered for this key are reapplied; stored text is pushed only when it is
            // non-empty, so an empty entry leaves the view's current text as is.
            int selection = MapUtils.get(customSelections, key, 0);
            String customText = MapUtils.get(customTexts, key, null);
            if (!FP.empty(customText)) {
                customView.setCustomText(customText);
            }
            customView.setSelection(selection);

            // The banner exposure event, which carries the item id, is reported only when the area
            // was built with showBanner set to true.
            if(showBanner){
                Map<String, String> mapParam = new HashMap<>();
                MapUtils.put(mapParam, "banner_id", String.valueOf(itemId));
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_banner", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), mapParam);
            }
        }
    }

    /**
     * Example: with image id "abc" and item 12 the key is "abc_12"; with no giftInfo it is just
     * "12".
     */
    public final String buildCustomKey() {
        if (giftInfo == null) {
            return String.valueOf(itemId);
        }
        return giftInfo.sImageId + "_" + itemId;
    }

    public final void hideView() {
        if (customView != null) {
            customView.setVisibility(View.GONE);
        }
    }

    public final boolean isNotImageProp() {
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(itemId);
        return prop == null || !prop.isImageType();
    }

    /**
     * 获取默认图片
     */
    public final boolean requestDefaultGift() {
        // Returns false without sending a request when the presenter uid is not above 0, when no
        // user is logged in, or when the prop is not an image type.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() <= 0 || !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() || isNotImageProp()) {
            return false;
        }
        DefaultSpDIYGiftInfoReq req = new DefaultSpDIYGiftInfoReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.iItemType = itemId;
        // Captures the id at send time so the callbacks can tell whether another prop has been
        // selected since.
        final int requestedId = itemId;

        new WupFunction.WupUIFunction.GetDefaultSpGiftImg(req) {
            @Override
            public void onResponse(DefaultSpDIYGiftInfoRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // A reply for an older selection is ignored; otherwise it would overwrite giftInfo
                // for the item now shown.
                if (requestedId != itemId) {
                    return;
                }
                applyGiftInfo(response);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                if (requestedId != itemId) {
                    return;
                }
                // On error giftInfo is cleared, so refresh hides the view for the current item.
                applyGiftInfo(null);
            }
        }.execute();
        return true;
    }
    
    public final void applyGiftInfo(DefaultSpDIYGiftInfoRsp rsp) {
    	if (handler == null) {
    		handler = new Handler(Looper.getMainLooper());
        }
        // Posting keeps the giftInfo write and all view updates on the main thread, whatever
        // thread delivered the callback.
        handler.post(() -> {
            giftInfo = rsp;
            refresh(false);
        });
    }
}

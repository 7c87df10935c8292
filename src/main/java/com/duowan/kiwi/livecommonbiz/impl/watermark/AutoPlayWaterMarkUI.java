/*
 * Shows up to three image watermarks inside a container found in a bound view, using watermark
 * responses from the ILiveCommon service. attach stores the view and registers a binder whose
 * callback passes the response's watermark list to handleWaterMark. handleWaterMark locates the
 * image views on demand and loads an image into the slot that matches each item's position. The
 * image fields, container, bound flag and stub are shared state, set up by initViews and
 * ensureViews and cleared by reset, which also unregisters the binder. onActivityUiRemoved resets
 * only when the removed UI is the one set through setActivityUi.
 */
package com.duowan.kiwi.livecommonbiz.impl.watermark;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.duowan.HUYA.GetLiveWatermarkRsp;
import com.duowan.HUYA.LiveWatermark;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveui.IActivityUI;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ImageConfigConstants;
import app.core.ServiceCenter2;

public class AutoPlayWaterMarkUI {
    public SimpleDraweeView mainImage;
    public SimpleDraweeView sideImage;
    public SimpleDraweeView bottomImage;
    public boolean watermarkBound = false;
    public ViewGroup container;
    public IActivityUI activityUi;
    public ViewStub waterMarkStub;
    public View boundView ;

    /**
     * A null or empty list hides every slot and stops; otherwise the views are located first, and
     * nothing is shown until the bound flag is set and a container has been found.
     */
    private void handleWaterMark(List<LiveWatermark> list) {
        if (FP.empty(list)) {
            hideWaterMarks();
            return;
        }

        ensureViews();

        if (!watermarkBound || null == container) {
            return;
        }

        for (LiveWatermark item : list) {
            if (item == null) {
                continue;
            }
            // pick the image slot by the watermark's position index
            SimpleDraweeView imageView = null;
            // Positions 2, 3 and 4 map to the container's first, second and third child; any other
            // index leaves imageView null, so that item shows nothing.
            switch (item.iPosIndex) {
                case 2:
                    imageView = mainImage;
                    break;
                case 3:
                    imageView = sideImage;
                    break;
                case 4:
                    imageView = bottomImage;
                    break;
            }

            // All three slots are hidden on each pass, before the current item's image, if any, is
            // loaded and made visible.
            hideWaterMarks();
            if (null != imageView && !TextUtils.isEmpty(item.sPicUrl)) {
                ImageLoader.getInstance().displayImage(item.sPicUrl, imageView, ((ImageConfigConstants.DisplayConfigs) null).plainRoundConfig);

                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setActivityUi(IActivityUI activityUi) {
        this.activityUi = activityUi;
    }

    public final void bindWaterMark() {
        ServiceCenter2.getService(ILiveCommon.class).bindLiveWatermark(boundView, new ViewBinder<View,GetLiveWatermarkRsp>(){
            @Override
            public boolean bindView(View view, GetLiveWatermarkRsp getLiveWatermarkRsp) {
                // A null response becomes a null list, which handleWaterMark treats as empty, so
                // every slot is hidden.
                handleWaterMark(getLiveWatermarkRsp == null ? null : getLiveWatermarkRsp.vWatermark);
                return true;
            }
        });
    }

    public void onActivityUiRemoved(IActivityUI ui) {
        if (activityUi == ui) {
            reset();
        }
    }

    public void attach(View view) {
        boundView = view;
        // Registration uses boundView, so the view must be assigned first; the bound flag is set
        // only after the binder is registered.
        bindWaterMark();
        watermarkBound = true;
    }

    /**
     * Views are looked up when the stub still has a parent or when no container has been found
     * yet; both branches then drop the stub reference, so later calls depend on container alone.
     */
    public final void ensureViews() {
        if (null != waterMarkStub && null != waterMarkStub.getParent()) {
            initViews(boundView);
            waterMarkStub = null;
        } else {
            if (null == container) {
                initViews(boundView);
            }
            waterMarkStub = null;
        }
    }

    public final void unbindWaterMark() {
        ServiceCenter2.getService(ILiveCommon.class).unBindLiveWatermark(boundView);
    }

    /**
     * unbindWaterMark reads boundView, so boundView is cleared only after it, and only when a
     * binding was made.
     */
    public void reset() {
        hideWaterMarks();
        if (watermarkBound) {
            unbindWaterMark();
            boundView = null ;
        }
        activityUi = null;
        watermarkBound = false;
        container = null;
        mainImage = null;
        bottomImage = null;
        sideImage = null;
    }

    /**
     * The container's first three children are cast to drawee views in main, side, bottom order; a
     * null view leaves all fields untouched.
     */
    public final void initViews(View v) {
        if (null == v) {
            return;
        }

        container = v.findViewById(2131300042);
        mainImage = (SimpleDraweeView) container.getChildAt(0);
        sideImage = (SimpleDraweeView) container.getChildAt(1);
        bottomImage = (SimpleDraweeView) container.getChildAt(2);

        hideWaterMarks();
    }

    /**
     * Does nothing unless all three slots exist, for example before initViews has run or after
     * reset.
     */
    public final void hideWaterMarks() {
        if (null != bottomImage && null != mainImage && null != sideImage) {
            bottomImage.setVisibility(View.GONE);
            mainImage.setVisibility(View.GONE);
            sideImage.setVisibility(View.GONE);
        }
    }
}

/*
 * A fragment that watches popup pipeline 10 while resumed and shows or dismisses a single
 * LivePopupDialogForP0, depending on whether the pipeline's showing list is empty. onCreate reads
 * the layout and view ids from the arguments, and onCreateView inflates that layout or falls back
 * to a blank view. onResume fetches the pipeline and binds a ViewBinder to its showing list, while
 * onPause and onDestroyView unbind it, so updates arrive only between resume and pause.
 * mPopupDialog holds the one dialog: it is created when a non-empty list arrives and none exists,
 * and cleared after it is dismissed when the list turns empty.
 */
package com.duowan.kiwi.popuppipeline.impl.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.duowan.HUYA.LiveRoomInteractivePopupNotify;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.popuppipeline.api.IPopupPipeline;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.bind.ViewBinder;

import java.util.List;

import app.core.ServiceCenter2;

public class LivePopupContainerForP0 extends ChannelPageBaseFragment {

    public static final String TAG = "LivePopupContainerForP0";
    public static final String POPUP_DIALOG_TAG = "POPUP_DIALOG_TAG";

    public
    @LayoutRes
    int mContainerLayout;

    public
    @IdRes
    int mContainerViewId;

    /**
     * These keys differ from the landscape container's keys, so each fragment reads only arguments
     * written by its own newInstance.
     */
    public static final String EXTRA_KEY_LAYOUT_ID = "EXTRA_KEY_LAYOUT_ID_FIXED_NEW";

    public static final String EXTRA_KEY_VIEW_ID = "EXTRA_KEY_VIEW_ID_FIXED_NEW";

    public IPopupPipeline mPipeline;

    /**
     * At most one dialog at a time; null means none is showing or tracked.
     */
    public LivePopupDialogForP0 mPopupDialog;

    /**
     * Set when inflation fails in onCreateView or when fetching and binding the pipeline fails in
     * onResume.
     */
    public boolean isIllegalState = false;


    public static LivePopupContainerForP0 newInstance(int layoutId, int viewId) {
        LivePopupContainerForP0 popupContainerFragment = new LivePopupContainerForP0();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_LAYOUT_ID, layoutId);
        bundle.putInt(EXTRA_KEY_VIEW_ID, viewId);
        popupContainerFragment.setArguments(bundle);
        return popupContainerFragment;
    }

    // Debug helper: adds a button that pushes a sample popup into pipeline 10
    private void addTestView(ViewGroup group) {
        TextView view = new KiwiButton(getContext(), null, 2131886358);
        view.setText("添加");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomInteractivePopupNotify notify = new LiveRoomInteractivePopupNotify();
                notify.iInteractiveChannelId = 0;
                notify.sImage = "https://cdn.example/ladder_ext_pop/5e052cb8865745f78b0872f8ff116add.png";
                notify.sLink = "https://m.example/?hyaction=dynamic_dialog&_url=https%3A%2F%2Fhd.example%2Fh5%2Fnoble%2Findex.html%3Ffrom%3Dlive%26opaque%3D0%26source%3D1&_dynamic_type=h5";
                notify.iShowSecond = 20;
                // The item targets pipeline 10, the same pipeline this fragment binds in onResume,
                // so a press leads to the dialog being shown through the binder.
                PopupItem item = new PopupItem(10, "feature-facepic");
                item.setData(notify);
                ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(item);
            }
        });
        group.addView(view);
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isIllegalState = false;
        KLog.info(TAG, "onCreate");
        Bundle bundle = getArguments();
        // Without arguments both ids stay 0 and inflation in onCreateView falls back to a blank
        // view.
        if (bundle != null) {
            mContainerLayout = bundle.getInt(EXTRA_KEY_LAYOUT_ID);
            mContainerViewId = bundle.getInt(EXTRA_KEY_VIEW_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(mContainerLayout, container, false);
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            isIllegalState = true;
            return new View(inflater.getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.info(TAG, "onDestroyView");

        if (mPipeline != null) {
            // Unbinds by this fragment as the key, matching the bind made in onResume.
            mPipeline.unbindShowingPopupList(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
        KLog.info(TAG, "onPause");
        if (mPipeline != null) {
            mPipeline.unbindShowingPopupList(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.info(TAG, "onResume");
        try {
            // Fetched again on every resume, which pairs each bind here with the unbind in
            // onPause.
            mPipeline = ServiceCenter2.getService(IPopupPipelineModule.class).getPipeline(10);
            mPipeline.bindShowingPopupList(this, new ViewBinder<LivePopupContainerForP0, List<PopupItem>>() {
                @Override
                public boolean bindView(LivePopupContainerForP0 viewHolder, List<PopupItem> value) {
                    // Updates delivered while the fragment is not attached change nothing.
                    if (isAdded()) {
                        // A null or empty list dismisses the dialog; dismissAllowingStateLoss lets
                        // this happen even after the host's state is saved.
                        if (FP.empty(value)) {
                            if (mPopupDialog != null) {
                                KLog.info(TAG, "mPopupDialog dismiss");
                                mPopupDialog.dismissAllowingStateLoss();
                                mPopupDialog = null;
                            }
                        } else {
                            // If a dialog already exists, later non-empty lists neither create a
                            // second one nor touch the current one.
                            if (mPopupDialog == null) {
                                KLog.info(TAG, "mPopupDialog show");
                                Activity activity = getActivity();
                                // When the activity is gone or finishing, mPopupDialog stays null,
                                // so the next non-empty update tries again.
                                if (activity == null || activity.isFinishing()) {
                                    return false;
                                }
                                // Assigned before show, so if show throws the field stays set and
                                // no new dialog is attempted until an empty list clears it.
                                mPopupDialog = LivePopupDialogForP0.newInstance();
                                try {
                                    mPopupDialog.show(getParentFragmentManager(), POPUP_DIALOG_TAG);
                                } catch (Exception e) {
                                    ArkUtils.crashIfDebug(TAG, e);
                                }
                            }
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // If getPipeline returned null, the bind throws here and mPipeline stays null, so both
            // unbind calls are skipped.
            e.printStackTrace();
            isIllegalState = true;
        }
    }

}

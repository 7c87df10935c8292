/*
 * Wraps a PropertySWView together with a detail button that opens the selected user's card and a
 * SubscribeFanGuard control, and relays selection changes to an optional external callback. The
 * host must call onViewVisible() and onViewHidden(): they register or unregister this view on the
 * event bus for login events and attach or detach the selection view, so its mic list is loaded
 * and released. getCurAnchorInfo() turns the current selection into PropAnchors for sending.
 */
package com.duowan.kiwi.props.impl.view.selection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.props.api.bean.ISelectionInfo;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.SelectionAllMicInfo;
import com.duowan.kiwi.props.api.bean.SelectionMicInfo;
import com.duowan.kiwi.props.api.bean.SelectionPresenterInfo;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.view.selection.newbutton.SubscribeFanGuard;
import com.duowan.kiwi.usercard.api.IUserCardComponent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.LoginResult;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

@SuppressLint("AvoidJavaCollection")
public class PropertySelectionRootView extends RelativeLayout {


    public PropertySWView mSelectionView;
    public TextView mSelectedDetail;

    /**
     * Single optional external observer; setOnSelectionCallback() replaces it.
     */
    public PropertySWView.OnSelectionCallback mCallbacks;

    /** 订阅粉丝团的控件 */
    public SubscribeFanGuard mSubscribeFanGuard;

    public PropertySelectionRootView(Context context) {
        super(context);
        initViews(context);
    }

    public PropertySelectionRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PropertySelectionRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        ViewInflater.inflate(context, R.layout.property_selection_root_view, this);
        mSelectionView = findViewById(R.id.ps_selection);
        mSelectedDetail = findViewById(R.id.tv_detail);
        mSubscribeFanGuard = findViewById(R.id.sfg_new_style);
        // No card is shown without a selection; the presenter and other receivers open the card
        // with different show types.
        mSelectedDetail.setOnClickListener(v -> {
            ISelectionInfo current = mSelectionView.getCurAnchorInfo();
            if(current != null) {
                showUserCard(current.getUid(), current.isPresenter() ? 101 : 107);
            }
        });
        // Registered once here, so this handler runs on every uid change reported by the selection
        // view.
        mSelectionView.addCallback((oldAnchor, newItem) -> {
            if(mCallbacks != null) {
                // The external callback also gets changes to a null selection, before the early
                // return below.
                mCallbacks.onAnchorChanged(oldAnchor, newItem);
            }

            // A cleared selection sends no event and leaves the detail button and fan guard as
            // they were.
            if(newItem == null) {
                return;
            }

            ArkUtils.send(new PropsEvents.FmGiftReceiverChangeEvent());

            // For the all-mic entry both controls become INVISIBLE, so they keep their layout
            // space; a single receiver shows both and gives the fan guard its uid, which
            // getCurAnchorUid() already returns because the selection is stored before callbacks
            // run.
            if(newItem instanceof SelectionAllMicInfo) {
                mSelectedDetail.setVisibility(View.INVISIBLE);
                mSubscribeFanGuard.setVisibility(View.INVISIBLE);
            }else {
                mSelectedDetail.setVisibility(VISIBLE);
                mSubscribeFanGuard.setVisibility(VISIBLE);
                mSubscribeFanGuard.setSelectUid(getCurAnchorUid());
            }
        });
    }

    private void showUserCard(long uid, int showType) {
        Context context = getContext();
        // The card needs an Activity; with any other context nothing is shown.
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().showUserCard(activity, uid, showType);
        }
    }

    /**
     * Delivered only while registered, between onViewVisible() and onViewHidden(). After login the
     * selected uid is passed to the fan guard again, unless it is the logged-in user's own uid.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public final void onUserLogin(LoginResult event) {
        long myUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if(getCurAnchorUid() != myUid) {
            mSubscribeFanGuard.setSelectUid(getCurAnchorUid());
        }
    }

    public final void onViewVisible() {
        // Order: register for events, attach (which rebinds the mic list), then check the current
        // selection against the list.
        ArkUtils.register(this);
        mSelectionView.onAttach();
        mSelectionView.onViewVisible();
    }

    public final void onViewHidden() {
        ArkUtils.unregister(this);
        // The popup is closed before detaching clears the list.
        mSelectionView.onViewHidden();
        mSelectionView.onDetach();
    }

    public final void onPositionChange() {
        mSelectionView.onAnchorChanged();
    }

    public void setOnSelectionCallback(PropertySWView.OnSelectionCallback callbacks) {
        mCallbacks = callbacks;
    }

    @Nullable
    public ISelectionInfo getAnchorInfo() {
        return mSelectionView.getCurAnchorInfo();
    }

    public long getCurAnchorUid() {
        ISelectionInfo anchorInfo = getAnchorInfo();
        // 0 stands for no selection.
        return anchorInfo == null ? 0 : anchorInfo.getUid();
    }

    public final PropAnchors getCurAnchorInfo() {
        // Each entry type maps to its own PropAnchors: all seat uids with 2 for the all-mic entry,
        // one uid with 1 for a seat, and one uid with 0 and the flag true for the presenter; no
        // selection, or another type, gives null.
        PropAnchors anchors = null;
        ISelectionInfo info = mSelectionView.getCurAnchorInfo();
        if(info instanceof SelectionAllMicInfo) {
            anchors = new PropAnchors(((SelectionAllMicInfo) info).getAllUids(), 2, false);
        }else if(info instanceof SelectionMicInfo) {
            long uid = info.getUid();
            long[] uids = {uid};
            anchors = new PropAnchors(uids, 1, false);
        }else if(info instanceof SelectionPresenterInfo) {
            long uid = info.getUid();
            long[] uids = {uid};
            anchors = new PropAnchors(uids, 0, true);
        }
        return anchors;
    }

}

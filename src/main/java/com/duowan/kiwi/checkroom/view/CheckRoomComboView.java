/*
 * Holds a multi-presenter view and a single-presenter view, inflated from one layout, and each
 * setData shows one of them and dismisses the other, depending on how many presenter entries the
 * data holds. Clicks from the single view come back through onClick, which reports the state and
 * enters the chosen room via CheckRoomHelper. An ICheckRoomLogic supplied from outside is
 * refreshed, initialized and released through getCheckRoomData, register and unRegister. register
 * and unRegister skip a missing logic, but getCheckRoomData requires one. Turning to portrait
 * closes the multi view's popup.
 */
package com.duowan.kiwi.checkroom.view;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.duowan.HUYA.CRPresenterInfo;
import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.checkroom.ICheckRoomLogic;
import com.duowan.kiwi.checkroom.api.R;

import ryxq.CheckRoomData;
import ryxq.CheckRoomHelper;
import ryxq.KeyboardUtil;

public class CheckRoomComboView extends FrameLayout implements ICheckRoomView.OnClickInfoListener {

    private ICheckRoomView mMultiView;
    private ICheckRoomView mSingleView;
    private ICheckRoomLogic mCheckRoomLogic;

    public CheckRoomComboView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CheckRoomComboView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CheckRoomComboView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        KeyboardUtil.inflate(context, R.layout.layout_game_check_room_combo,this);
        // The view with this id must implement ICheckRoomView; closeMultiWindow and
        // addWindowListener further cast it to CheckRoomMultiView.
        mMultiView = (ICheckRoomView) findViewById(R.id.check_multi_view);
        mMultiView.setOnClickListener(this);
        mSingleView = (ICheckRoomView) findViewById(R.id.check_single_view);
        mSingleView.setOnClickListener(this);
    }

    public void setCheckRoomLogic(ICheckRoomLogic logic) {
        mCheckRoomLogic = logic;
    }

    @Override
    public void onClick(CRPresenterInfo info, boolean isCR) {
        // A null info is ignored, so nothing is reported or entered.
        if (info != null) {
            CheckRoomHelper.reportCheckRoomState(isCR);
            CheckRoomHelper.enterRoom(getContext(), info, isCR);
        }
    }

    public void getCheckRoomData() {
        // No null check here: setCheckRoomLogic must have been called first.
        mCheckRoomLogic.refresh();
    }

    /**
     * 更新查房数据
     *
     * @param data  checking(有查房显示查房)
     */
    public final void setData(@Nullable CheckRoomData data){
        // Null data or an empty presenter list hides the whole combo and returns without touching
        // either child view.
        if (data == null || FP.empty(data.presenterInfos)) {
            setVisibility(GONE);
            return;
        }
        // Several presenters show the multi view; otherwise the single view is shown and the multi
        // view is dismissed, so any open popup window closes as well.
        if (data.presenterInfos.size() > 1) {
            mMultiView.show(data.presenterInfos,data.checking);
            mSingleView.dismiss();
        } else {
            mSingleView.show(data.presenterInfos,data.checking);
            mMultiView.dismiss();
        }
        setVisibility(VISIBLE);
        // Reported only after a child has been shown; the early return above reports nothing.
        CheckRoomHelper.reportCheckRoomState(data.checking);
    }

    public final void closeMultiWindow() {
        // Hides the multi view's popup if it is open; the popup's dismiss callbacks then run as
        // usual.
        if (mMultiView != null) {
            ((CheckRoomMultiView) mMultiView).resetMode();
        }
    }

    public final void addWindowListener(CheckRoomWindow.OnWindowStateListener listener) {
        if (mMultiView != null) {
            ((CheckRoomMultiView) mMultiView).addWindowStateListener(listener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to portrait closes the popup; other orientation changes leave it open.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.closeMultiWindow();
        }
    }

    public void unRegister() {
        if (mCheckRoomLogic != null) {
            mCheckRoomLogic.release();
        }
    }

    public void register() {
        if (mCheckRoomLogic != null) {
            mCheckRoomLogic.initialize();
        }
    }
}

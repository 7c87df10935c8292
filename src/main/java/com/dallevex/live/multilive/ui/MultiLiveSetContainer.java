/*
 * Panel that either lists connected phones with a disconnect button or shows a QR code for adding
 * another phone. refreshDeviceList copies the manager's devices into mMultiLiveItems, appends a
 * placeholder entry when the list is not full, and gives the list to the adapter. An empty manager
 * list switches the panel to the QR code instead. Adapter clicks open the QR panel for the
 * placeholder, or send selection and stream-dialog events for a device. The disconnect button
 * removes the selected device and sends a DisconnectEvent. The view receives events only while
 * attached, and the QR code is rebuilt every minute while it is visible.
 */
package com.dallevex.live.multilive.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.base.ui.widget.LiveTextView;
import com.dallevex.live.multilive.data.MultiLiveItem;
import com.dallevex.live.multilive.even.MultiLiveEvent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.CrashSafeListUtil;
import app.core.DensityUtil5;
import app.core.LiveConfigManager;
import app.core.MultiLiveManager;
import app.core.QrCodeUtil;
import app.core.StatReporter2;

public class MultiLiveSetContainer extends FrameLayout implements View.OnClickListener {

    /**
     * Hooks supplied by the host. It may stay null, and every use checks it first.
     */
    public Callback mCallback;
    //title
    public ImageView mIvBack;

    //未连接时显示
    public LinearLayout mLlQrCode; //二维码面板父项
    public ImageView mIvQrCode;

    //已连接时 显示
    public RecyclerView mRcvDevice;
    public MultiLiveDeviceAdapter mDeviceAdapter;
    public LiveTextView mTvBreakLink;

    //设备列表
    public ArrayList<MultiLiveItem> mMultiLiveItems;
    public ImageView mIvGoHelper;
    public boolean mQrCodeIsInvalid = true; //二维码是否失效
    /**
     * True while the QR panel was opened from the placeholder, so the back button returns to the
     * list instead of calling onBack.
     */
    public boolean mNeedBackToDeviceList = false;
    /**
     * While true, onInterceptTouchEvent swallows every touch. It is set when a non-first device is
     * clicked and cleared by a StreamDialogEvent whose show is false.
     */
    public boolean mInShowStreamDialog = false; //是否在显示断开连接|编码选择框
    /**
     * Runs one minute after each generateQrCode. A visible code is rebuilt, which posts this
     * runnable again. A hidden code is only marked stale, which ends the cycle until
     * switchPanel(true) regenerates it.
     */
    public Runnable refreshQrCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIvQrCode == null) {
                return;
            }
            if (mIvQrCode.isShown()) {
                generateQrCode();
            } else {
                mQrCodeIsInvalid = true;
            }

        }
    };

    public MultiLiveDeviceAdapter.OnItemClickListener mOnItemClickListener = new MultiLiveDeviceAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(MultiLiveItem item, int position) {
            // The placeholder opens the QR panel and records that back should return to the list.
            if (item.isMoreItem()) {
                mNeedBackToDeviceList = true;
                switchPanel(true);
            } else {
                // Index 0 needs no stream dialog and keeps disconnect disabled. Any other index
                // enables disconnect and asks for the stream dialog.
                if (position != 0) {
                    mInShowStreamDialog = true;
                    setBreakLinkEnabled(true);
                    ArkUtils.send(new MultiLiveEvent.StreamDialogEvent(true));
                } else {
                    setBreakLinkEnabled(false);
                }
                // The selection event is sent in both device branches, after the button state is
                // set.
                ArkUtils.send(new MultiLiveEvent.ItemSelectedEvent(item));
            }
        }
    };


    public MultiLiveSetContainer(@NonNull Context context) {
        this(context, null);
    }

    public MultiLiveSetContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * The click listener is attached only while the button is enabled, so onClick's disconnect
     * branch runs only after a non-first device is selected.
     */
    public final void setBreakLinkEnabled(boolean isEnable) {
        mTvBreakLink.setEnabled(isEnable);
        if (isEnable) {
            mTvBreakLink.setOnClickListener(this);
        } else {
            mTvBreakLink.setOnClickListener(null);
        }
    }

    /**
     * true shows the QR panel, regenerating the code only if it is stale, and reports a page-show
     * stat with orientation H or V and the live id. false shows the device list and the disconnect
     * button.
     */
    public final void switchPanel(boolean andFlowPage) {
        if (andFlowPage) {
            if (mQrCodeIsInvalid) {
                generateQrCode();
            }

            mLlQrCode.setVisibility(View.VISIBLE);
            mRcvDevice.setVisibility(View.GONE);
            mTvBreakLink.setVisibility(View.GONE);

            try {
                String rotate = LiveConfigManager.getInstance().isLandscape() ? "H" : "V";
                JSONObject data = new JSONObject();
                data.put("rotate", rotate);
                data.put("gid", LiveConfigManager.getInstance().getLiveId());
                StatReporter2.event("sys/pageshow/add-qr/multi-live", "系统/页面展示/添加副手机/多手机直播", "", data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mLlQrCode.setVisibility(View.GONE);
            mRcvDevice.setVisibility(View.VISIBLE);
            mTvBreakLink.setVisibility(View.VISIBLE);
        }
    }


    public final void generateQrCode() {
        // Marked fresh; refreshQrCodeRunnable marks it stale once a minute passes off screen, so
        // switchPanel(true) builds a new code only then.
        mQrCodeIsInvalid = false;
        // The payload embeds the current time and the user's guid, so each regeneration produces a
        // different code.
        String uri = "MultiLiveMask" + "://ts=" + System.currentTimeMillis() + "&guid=" + UserApi.getGUID();
        // The code is rendered as a 128 dp square bitmap.
        Bitmap qrBitmap = QrCodeUtil.createQrCode(uri, DensityUtil5.dp2px(128f), DensityUtil5.dp2px(128f), null);
        mIvQrCode.setImageBitmap(qrBitmap);
        // refresh the QR code every minute
        postDelayed(refreshQrCodeRunnable, (long) (1 * DateUtils.MINUTE_IN_MILLIS));
    }

    /**
     * Inflates the layout into this view, wires the back and help clicks, and sets a white
     * background in landscape or a drawable in portrait. It then syncs the disconnect button and
     * the list from the manager.
     */
    public final void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_live_set_container, this, true);

        mIvBack = findViewById(R.id.ic_back);
        mLlQrCode = findViewById(R.id.ll_qr_code);
        mIvQrCode = findViewById(R.id.iv_qr_code);
        mIvGoHelper = findViewById(R.id.ic_go_help);
        mRcvDevice = findViewById(R.id.rcv_device);
        mTvBreakLink = findViewById(R.id.tv_break_link);

        mIvBack.setOnClickListener(this);
        mIvGoHelper.setOnClickListener(this);


        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentView.setBackgroundColor(Color.WHITE);
        } else {
            contentView.setBackground(getResources().getDrawable(R.drawable.bg_multi_sel_portrait));
        }

        // Set here as well because refreshDeviceList touches the button only when the device list
        // is not empty.
        setBreakLinkEnabled(MultiLiveManager.getInstance().getCurSelIndex() != 0);
        refreshDeviceList();
    }


    public final void refreshDeviceList() {

        if (!MultiLiveManager.getInstance().isDeviceListEmpty()) {
            switchPanel(false);
            setBreakLinkEnabled(MultiLiveManager.getInstance().getCurSelIndex() != 0);
            // The same list object is cleared and refilled rather than replaced, because the
            // adapter holds a reference to it.
            if (mMultiLiveItems == null) {
                mMultiLiveItems = new ArrayList<>();
            } else {
                CrashSafeListUtil.clear(mMultiLiveItems);
            }
            // The adapter and its horizontal layout manager are created once, on the first
            // non-empty refresh.
            if (mDeviceAdapter == null) {
                mDeviceAdapter = new MultiLiveDeviceAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                mRcvDevice.setLayoutManager(layoutManager);
                mRcvDevice.setAdapter(mDeviceAdapter);
                mDeviceAdapter.setOnItemClickListener(mOnItemClickListener);
            }
            CrashSafeListUtil.addAll(mMultiLiveItems, MultiLiveManager.getInstance().getMultiLiveItems(), false);
            // Example: with 2 devices and room for more, the list becomes [device0, device1,
            // placeholder]. When the manager reports the list full, no placeholder is added.
            if (!MultiLiveManager.getInstance().isDeviceListFull()) {
                MultiLiveItem itemMore = new MultiLiveItem();
                CrashSafeListUtil.add(mMultiLiveItems, itemMore);
            }
            mDeviceAdapter.setData(mMultiLiveItems);
        } else {
            // With an empty list, any existing adapter is cleared and back no longer returns to
            // the device list.
            if (mDeviceAdapter != null) {
                mNeedBackToDeviceList = false;
                mDeviceAdapter.setData(null);
            }
            switchPanel(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with unregister in onDetachedFromWindow, so the @IASlot methods receive events
        // only while the view is attached.
        ArkUtils.register(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            if (mNeedBackToDeviceList) {
                mNeedBackToDeviceList = false;
                switchPanel(false);
            } else {
                if (mCallback != null) {
                    mCallback.onBack();
                }
            }
        } else if (v == mTvBreakLink) {
            // Removes the selected entry and resets the selection to 0. refreshDeviceList leaves
            // out the placeholder when the manager reports the list full, so in that case one is
            // appended here after the removal.
            MultiLiveItem removeLiveItem = mDeviceAdapter.removeCurItem();
            if (MultiLiveManager.getInstance().isDeviceListFull()) {
                MultiLiveItem moreItem = new MultiLiveItem();
                CrashSafeListUtil.add(mMultiLiveItems, moreItem);
                mDeviceAdapter.setData(mMultiLiveItems);
            }
            ArkUtils.send(new MultiLiveEvent.DisconnectEvent(removeLiveItem));
            setBreakLinkEnabled(false);

            try {
                // The rotate value comes from the removed phone's screenType, not from this
                // device's orientation.
                String rotate = removeLiveItem.isIsLandScape() ? "H" : "V";
                JSONObject data = new JSONObject();
                data.put("rotate", rotate);
                data.put("gid", LiveConfigManager.getInstance().getLiveId());
                StatReporter2.event("usr/click/disconnect/multi-live", "用户/点击/断开连接/多手机直播", "", data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (v == mIvGoHelper) {
            // The help dialog opens only when the host supplies a callback and a FragmentManager.
            // The stat is reported either way.
            if (mCallback != null) {
                FragmentManager manager = mCallback.getFragmentManager();
                if (manager != null) {
                    MultiLiveHelperDialogFragment.getInstance(manager).show(manager);
                }
            }

            try {
                String rotate = LiveConfigManager.getInstance().isLandscape() ? "H" : "V";
                JSONObject data = new JSONObject();
                data.put("rotate", rotate);
                data.put("gid", LiveConfigManager.getInstance().getLiveId());
                StatReporter2.event("usr/click/help/multi-live", "用户/点击/帮助按钮/多手机直播", "", data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ArkUtils.unregister(this);
        // Stops the pending QR refresh so it does not run after detach, and marks the code stale
        // so the next switchPanel(true) builds a new one.
        removeCallbacks(refreshQrCodeRunnable);
        mQrCodeIsInvalid = true;
        super.onDetachedFromWindow();
    }

    //----------------------------------------------------------event-------------------------------------------------------------

    @IASlot(executorID = 1)
    public void onDeviceLinkEvent(MultiLiveEvent.DeviceLinkEvent event) {
        // While switching is blocked, the host is asked to hide the panel instead of refreshing
        // it.
        if (MultiLiveManager.getInstance().isSwitchBlocked()) {
            if (mCallback != null) {
                mCallback.onHide();
            }
        } else {
            refreshDeviceList();
        }
    }

    @IASlot(executorID = 1)
    public void onDeviceStreamDialog(MultiLiveEvent.StreamDialogEvent event) {
        // Only a hide event changes state here. The show flag was already set by the click
        // handler.
        if (!event.show) {
            mInShowStreamDialog = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view's own onTouchEvent, so the list and the
        // buttons receive none while the stream dialog is up.
        if (mInShowStreamDialog) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
    //---------------------------------------interface & inner class---------------------------------------------------------

    public interface Callback {

        void onBack(); //返回

        void onHide(); //通知外部隐藏

        /**
         * Used to show the help dialog. A null result skips showing it.
         */
        FragmentManager getFragmentManager();
    }

}

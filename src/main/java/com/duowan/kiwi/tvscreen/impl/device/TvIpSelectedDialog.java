/*
 * Pops up a dialog that lists found TVs through SelectedDeviceAdapter and passes the chosen TV's
 * IP into the install-or-play flow of the TVScreenHelper singleton. showDevice registers the
 * dialog with the ArkUtils event bus, shows it, clears old rows, shows the searching spinner when
 * the list is empty, and hands the list to setDeviceList. The adapter is built lazily on the first
 * setDeviceList using mActivity, so showDevice must run before setDeviceList is called directly.
 * The list is sized to at most three and a half rows, and a tap on a row dismisses the dialog and
 * acts on the current TVState.
 */
package com.duowan.kiwi.tvscreen.impl.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;
import com.duowan.kiwi.tvscreen.state.TVState;
import com.dallevex.cast.control.Device;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class TvIpSelectedDialog extends Dialog {

    public Activity mActivity;
    public Context mContext;
    public ListView mDeviceListView;
    public SelectedDeviceAdapter mDeviceAdapter;
    public List<Device> mDeviceList = new ArrayList<>();
    public Button mCancelBtn;
    public WindowManager.LayoutParams mLayoutParams;
    public Window mWindow;
    public TextView mHeadTV, mHeadTipsTV;
    public static final String TAG = TvIpSelectedDialog.class.getSimpleName();


    public boolean mIsFull = false;

    public LinearLayout mSearching;
    public TextView mHeadSelectedTips;
    public TvIpSelectedDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
        initView(context);

    }

    public final void initView(Context context) {
        mContext = context;
        View v = ViewInflater.inflate(mContext, R.layout.layout_tv_deivce_dialog);
        mDeviceListView = (ListView) v.findViewById(R.id.list_tv);
        mCancelBtn = (Button) v.findViewById(R.id.tv_ip_layout_cancel);
        mSearching = (LinearLayout) v.findViewById(R.id.wup_device_searching);
        mHeadSelectedTips = (TextView) v.findViewById(R.id.tv_head_selected_tips);
        setContentView(v);
        setCancelable(true);
        // A click on the content view that no inner view consumes closes the dialog, just like a
        // tap outside the window.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 设置点击Dialog外部任意区域关闭Dialog
        setCanceledOnTouchOutside(true);

        mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER_VERTICAL);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);

        mLayoutParams = mWindow.getAttributes();
        // Both dimensions wrap the content, so the window follows the height set on the list.
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(mLayoutParams);

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Cancel closes the dialog, sends the report event and posts UpdateTvTips on the
                // event bus.
                dismissDevice();
                ServiceCenter2.getService(IReportModule.class).event( "Click/InstallationTV/MoreTVPop/TVList");
                ArkUtils.send(new TVScreenEvent.UpdateTvTips());
            }
        });

        if (mHeadTV != null) {
            TextPaint tp = mHeadTV.getPaint();
            tp.setFakeBoldText(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        // Set on each start so the window draws no background of its own around the layout.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
    }

    public void setDeviceList(List<TVDevice> deviceList){
        // The first call builds the adapter and its click handler; later calls swap the list into
        // the existing adapter. deviceList must not be null, since its size is read for the
        // report.
        if(mDeviceAdapter == null){
            initDeviceAdapter(mActivity,deviceList);
        }else{
            refreshData(deviceList);
        }
        setListViewHeightBasedOnChildren(mDeviceListView);
        ServiceCenter2.getService(IReportModule.class).event( "Success/Search/TvScreen", String.valueOf(deviceList.size()));
    }

    public void setListViewHeightBasedOnChildren(ListView listView) {
        // Each row is built and measured here because the ListView height is set from its content.
        SelectedDeviceAdapter listAdapter = (SelectedDeviceAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int sizeAddition = 0;
        // At most three rows are measured. For example, five rows of 100 px with a 2 px divider
        // give totalHeight 300, sizeAddition 300 / 3 / 2 = 50, and a height of 300 + 2 * 2 + 50 =
        // 354. With three or fewer rows no half row is added.
        int count = listAdapter.getCount()>3?3:listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (i==3){
                break;
            }
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural size with no
            // width limit.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        if (listAdapter.getCount() > 3) {
            sizeAddition = (totalHeight / 3) / 2;
        }
        try {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The divider term uses only the measured rows, so the height stays near three and a
            // half rows.
            params.height = totalHeight
                + (listView.getDividerHeight() * (count - 1))
                + sizeAddition;
            listView.setLayoutParams(params);
        } catch (Exception e) {
            KLog.error(TAG, "Excetion " + e.toString());
        }
    }

    private void initDeviceAdapter(Activity activity, List<TVDevice> deviceList){
        KLog.info(TAG, "initDeviceAdapter");
        if(mDeviceAdapter == null){
            // The adapter gets the activity passed to showDevice as its context, not the dialog's
            // context.
            mDeviceAdapter = new SelectedDeviceAdapter(activity, deviceList);
            mDeviceListView.setAdapter(mDeviceAdapter);
            mDeviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TVDevice item = (TVDevice) mDeviceAdapter.getItem(position);
                    TVState state = TVScreenHelper.getInstance().getTvState();
                    dismissDevice();
                    boolean hasFinishDownload = TVScreenHelper.getInstance().isTvLiveMode();
                    KLog.info(TAG, "current state = " + state.toString() + "hasFinishDownload =" + hasFinishDownload);
                    // DOWNLOAD_SUCCESS records the IP, starts the install and moves to INSTALLING.
                    // DOWNLOADING records the IP and resets the UI. INSTALLING only repeats the
                    // install toast. INVALID records the IP and sets play mode. INSTALL_SUCCESS,
                    // INSTALL_FAIL and VERIFY_ERROR record the IP and install again without
                    // changing state. DOWNLOAD_PAUSE sets play mode without recording. Any other
                    // state does nothing beyond the event and report below.
                    if(state == TVState.DOWNLOAD_SUCCESS){
                        // 下载成功 （未安装）
                        TVScreenHelper.getInstance().setLastPlayInfo(item.getDevice().getIp());
                        TVScreenHelper.getInstance().uiHelper.installTVApp(item.getDevice().getIp());
                        TVScreenHelper.getInstance().setTvState(TVState.INSTALLING);
                        ToastUtil.showToast(BaseApp.gContext.getString(R.string.tv_screen_install_tip));
                    } else if(state == TVState.DOWNLOADING){
                        // 正在下载
                        TVScreenHelper.getInstance().setLastPlayInfo(item.getDevice().getIp());
                        TVScreenHelper.getInstance().resetUiState();
                    } else if(state == TVState.INSTALLING) {
                        ToastUtil.showToast(BaseApp.gContext.getString(R.string.tv_screen_install_tip));
                    } else if(state == TVState.INVALID){
                        // 无下载且未安装
                        TVScreenHelper.getInstance().setLastPlayInfo(item.getDevice().getIp());
                        TVScreenHelper.getInstance().setPlayMode(item.getDevice().getIp());
                    } else if(state == TVState.INSTALL_SUCCESS || state == TVState.INSTALL_FAIL || state == TVState.VERIFY_ERROR){
                        TVScreenHelper.getInstance().setLastPlayInfo(item.getDevice().getIp());
                        TVScreenHelper.getInstance().uiHelper.installTVApp(item.getDevice().getIp());
                    }  else if(state == TVState.DOWNLOAD_PAUSE){
                        TVScreenHelper.getInstance().setPlayMode(item.getDevice().getIp());
                    }
                    // Sent for every state, including ones that took no action.
                    ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                    ServiceCenter2.getService(IReportModule.class).event( "Click/InstallationTV/MoreTVPop/TVList" );
                }
            });
        }
    }

    private void refreshData(List<TVDevice> deviceList){
        KLog.info(TAG, "refreshData deviceList :%s", deviceList.toString());
        mDeviceAdapter.refreshDeviceList(deviceList);
    }

    public void showDevice(Activity activity,List<TVDevice> deviceList) {
        // Registered on each show and unregistered when the dialog stops, however it is closed.
        ArkUtils.register(this);
        mActivity = activity;
        this.show();
        if (null != mDeviceAdapter) {
            mDeviceAdapter.clearAdapterData();
        }
        // With no devices yet the searching spinner is shown; hideSearching hides it again, and
        // dismissDevice calls that.
        if (deviceList.size()==0){
            showSearching();
        }
        setDeviceList(deviceList);

    }

    /**
     * 搜索TV成功后，隐藏进度条
     */
    public void hideSearching() {
        if (mSearching != null) {
            mSearching.setVisibility(View.GONE);
        }
    }
    /**
     * 显示搜索中的进度条
     */
    public final void showSearching() {
        if (mSearching != null) {
            mSearching.setVisibility(View.VISIBLE);
        }
    }

    public void dismissDevice() {
        // dismiss runs only while showing, but the spinner is hidden and the bus listener removed
        // in either case, so this also works as cleanup after the dialog has closed.
        if (isShowing()) {
            dismiss();
        }
        hideSearching();
        ArkUtils.unregister(this);
    }
}

/*
 * Shows a dialog panel where a logged-in user fills in gender, birthday and region, with a date
 * picker and a province/city picker that slide in below the panel. The panel reports clicks and
 * results through the OnInfoChangeListener callbacks. Click callbacks choose which picker is
 * visible, and picker selections write back into the panel. The finish callback commits the values
 * through the user info module before dismissing. The chosen values live in static fields shared
 * by every instance, so a later dialog opened without a reset shows what the last one left; data
 * is reloaded on each onResume and whenever the fragment is shown again.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.location.api.LocationEvent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.ui.widget.timepicker.IndieDatePickerView;
import com.duowan.kiwi.ui.widget.timepicker.IndieOptionsPickerView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.utils.UserInfoUtils;
import com.duowan.kiwi.userinfo.base.impl.userinfo.widget.CityPickerDialogFragment;
import com.duowan.kiwi.userinfo.base.impl.userinfo.widget.UserInfoPanelView;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import app.core.CityPickerHelper;
import app.core.MessageStylePrefs;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TeenagerModeSetBirthdayEvent;
import app.core.TeenagerModeUtils;

public class UserInfoImproveDialogFragment extends BaseDialogFragment implements UserInfoPanelView.OnInfoChangeListener {
    public final String TAG = "UserInfoImproveDialogFragment";
    public static final String FROM_CHANNEL_PAGE = "fromChannelPage";
    public static final String RESET_INFO = "resetInfo";
    public IndieDatePickerView mTimePicker;
    /**
     * Static, so values outlive this instance; -1 marks no gender or birthday chosen. onCancel and
     * the pickers write these fields, and initDataToView resets or reads them.
     */
    public static int sGender = -1;
    public static int sBirthDay = -1;
    public static String sArea = "";
    public static String sLocation = "";
    public UserInfoPanelView mInfoImproveView;
    public Activity mActivity;
    public boolean mIsFromChannel;
    public CityPickerHelper mHelper;
    public ArrayList<CityPickerHelper.ProvinceItem> mProvincesToView;
    public ArrayList<ArrayList<CityPickerHelper.CityItem>> mCitiesToView;
    public IndieOptionsPickerView mLocationPicker;
    /**
     * Set in onSaveInstanceState and cleared in onResume; while it is true, dismiss does nothing.
     */
    public boolean mIsStateSaved = false;
    /**
     * True after the last date selection was rejected (a future date, or under 18 with teenager
     * mode available), so the next birthday click reopens the picker at 1 January 1995.
     */
    public boolean mIsSetBirthdayFail = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mHelper = CityPickerHelper.getInstance();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_Transparent);
        // Registered here and unregistered in onDestroy, so teenager-mode birthday events are
        // handled for the fragment's whole lifetime.
        ArkUtils.register(mTeenagerModeSetBirthdayListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info_improve, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mInfoImproveView = view.findViewById(R.id.info);
        mInfoImproveView.setListener(this);
        // Both pickers are built from the static values left by any earlier instance, because
        // initDataToView only runs later, in onResume.
        initTimePicker(view);
        initLocationPicker(view);
    }

    /**
     * Showing acts only on a GONE view and hiding only on a VISIBLE one, so a request for the
     * state already reached is ignored. Showing slides the view to translationY 0 and full alpha
     * over 300 ms. Hiding slides it down by its own height, fades it out, then sets it GONE at the
     * end.
     */
    private void changeVisibilityWithAnim(final View view, boolean isShowPicker) {
        if(isShowPicker && view.getVisibility() == View.GONE){
            // The location picker is rebuilt from the current sArea and sLocation just before it
            // appears, so it opens on the region the panel last showed.
            if (view == mLocationPicker){
                updateLocationPicker();
            }
            view.animate().translationY(0).alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The view is already marked VISIBLE when the slide-in starts, so a hide
                    // request during the animation is honoured.
                    view.setVisibility(View.VISIBLE);
                }
            }).start();
            view.setVisibility(View.VISIBLE);
        }else if(!isShowPicker && view.getVisibility() == View.VISIBLE){
            view.animate().translationY(view.getHeight()).alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    /**
     * Sets the wanted visibility of both pickers in one call; the null checks cover callbacks that
     * arrive before onViewCreated has created the pickers.
     */
    private void controlPickers(boolean isTimePickerVis, boolean isLocationPickerVis){
        if(mTimePicker != null){
            changeVisibilityWithAnim(mTimePicker, isTimePickerVis);
        }
        if(mLocationPicker != null){
            changeVisibilityWithAnim(mLocationPicker, isLocationPickerVis);
        }
    }

    /**
     * Missing arguments count as a reset. When resetting, only the static fields change and the
     * panel is not given them here. Runs on every onResume and on un-hide, so the page-view event
     * is sent each time.
     */
    private void initDataToView() {
        Bundle args = getArguments();
        boolean isResetInfo = true;
        if (args != null) {
            isResetInfo = args.getBoolean(RESET_INFO, true);
            mIsFromChannel = args.getBoolean(FROM_CHANNEL_PAGE, false);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "arguments is null");
            }
        }
        mInfoImproveView.setBottomTipShow(mIsFromChannel);
        if (isResetInfo) {
            sGender = -1;
            sBirthDay = 19950101;
            Pair<String, String> defaultLocation = UserInfoUtils.getDefaultLocation();
            sArea = defaultLocation.first;
            sLocation = defaultLocation.second;
        } else {
            mInfoImproveView.setBirthDay(sBirthDay);
            mInfoImproveView.setLocation(sArea, sLocation);
            mInfoImproveView.setGender(sGender);
        }
        // Every report event in this class is tagged "ColorBarrage" when opened from the channel
        // page and "MyTab" otherwise.
        ServiceCenter2.getService(IReportModule.class).event("Pageview/My/InfoPanel", mIsFromChannel ? "ColorBarrage" : "MyTab");

        // The remind state is refreshed here for the tab entry; for the channel entry, setResult
        // does it instead.
        if (!mIsFromChannel) {
            ServiceCenter2.getService(IUserInfoModule.class).updateRemindState();
        }
    }

    /**
     * Builds the picker in code with the application context, adds it hidden at full width to the
     * panel container, then loads the lists and configures it.
     */
    private void initLocationPicker(View view){
        LinearLayout panelContainer = view.findViewById(R.id.container);
        mLocationPicker = new IndieOptionsPickerView(BaseApp.gContext);
        mLocationPicker.setVisibility(View.GONE);
        panelContainer.addView(mLocationPicker);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLocationPicker.setLayoutParams(params);
        updateLocationPickerData();
        updateLocationPicker();
    }

    private void initTimePicker(View view) {
        mTimePicker = view.findViewById(R.id.time_picker);
        //设置可选择年份范围
        mTimePicker.setRange(1900, UserInfoUtils.getDefaultEndYear());
        //设置默认显示时间
        if (sBirthDay > 0) {
            // A positive shared birthday is decoded for the picker; otherwise the picker starts at
            // 1 January 1995, since Calendar months count from 0.
            mTimePicker.setTime(UserInfoUtils.decodeBirthday(sBirthDay));
        } else {
            mTimePicker.setTime(new GregorianCalendar(1995, 0, 1).getTime());
        }
        mTimePicker.setOnTimeSelectListener(new IndieDatePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Without network the selection is dropped and the picker stays open.
                if (!AppUtils3.checkNetwork()) {
                    return;
                }
                //判断设置的时间是否在当前时间之前，不在之前则提示错误，否则正常设置
                if (date.after(new Date())) {
                    // A future date is rejected; returning before controlPickers keeps the picker
                    // open for another try.
                    ToastUtil.showToastResId(R.string.set_birthday_fail);
                    mIsSetBirthdayFail = true;
                    return;
                }
                // The birth time is moved forward by 86,400,000 ms (24 × 60 × 60 × 1000, one day)
                // before the age is computed. Under 18, while teenager mode is available, the
                // birthday goes to teenager mode and its page opens instead of the panel being
                // updated.
                if (UserInfoUtils.getAgeFromBirthTime(new Date(date.getTime() + 24 * 60 * 60 * 1000L)) < 18
                        && TeenagerModeUtils.isTeenagerModeAvailable()) {
                    ToastUtil.showToastResId(R.string.teenager_popup_fail_toast);
                    TeenagerModeUtils.setBirthday(UserInfoUtils.date2Int(date));
                    //跳转青少年模式
                    TeenagerModeUtils.openTeenagerPage(BaseApp.gContext, 500L);
                    KLog.error(TAG, "age is less than 18, fail to set birthday in popup dialog!");
                    mIsSetBirthdayFail = true;
                } else {
                    mInfoImproveView.setBirthDay(UserInfoUtils.date2Int(date));
                    mIsSetBirthdayFail = false;
                }
                // Reached by both the accepted branch and the teenager branch, so both close the
                // pickers.
                controlPickers(false, false);
            }

            @Override
            public void onCancel() {
                controlPickers(false, false);
            }
        });
        mTimePicker.setTitle(getResourceSafely().getString(R.string.str_select_birth_time));
    }

    /**
     * 设置Dialog结果
     *
     * @param isOk true:保存修改的信息
     */
    private void setResult(boolean isOk) {
        //在资料补充弹窗确认按钮回调，发送提示请求;主页调用点关闭资料补充弹窗回调，发送提示请求
        if (mIsFromChannel) {
            ServiceCenter2.getService(IUserInfoModule.class).updateRemindState();
        }
        // Clears the flag that onConfigurationChanged sets before a landscape dismiss.
        MessageStylePrefs.setUserInfoCloseByTurnScreen(false);

        KLog.info(TAG, "isOk: " + isOk);
        if (!isOk) {
            KLog.info(TAG, "no use to refresh info");
            return;
        }
        // User info is only queried again when the change was saved and the user is still logged
        // in.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        ServiceCenter2.getService(IUserInfoModule.class).queryUserInfo();
    }

    private void showTipIfNeed() {
        // Skipped once the fragment is detached and for the channel entry; onDismiss calls this on
        // every close.
        if (mActivity == null || mIsFromChannel) {
            return;
        }
        ServiceCenter2.getService(IUserInfoModule.class).queryRemind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showTipIfNeed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a switch to landscape closes the dialog: the flag is stored before super runs, and
        // the dismiss follows after it.
        boolean change = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (change) {
            MessageStylePrefs.setUserInfoCloseByTurnScreen(true);
        }
        super.onConfigurationChanged(newConfig);
        if (change) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TeenagerModeUtils.resetTeenagerOpenFlag();
        // Clears the saved-state flag so dismiss works again once the fragment has resumed.
        mIsStateSaved = false;
        // After a logout the dialog is dismissed and initDataToView is skipped.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            dismiss();
            return;
        }
        initDataToView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The operations that may cause window status switch will set mIsStateSaved to true,
        // so that the dismiss operation won't call super.dismiss()
        mIsStateSaved = true;
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs only when a dialog exists, is showing, and onSaveInstanceState has
        // not run since the last onResume; in every other case the call does nothing.
        Dialog dialog = getDialog();
        if (dialog == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "dialog is null");
            }
            return;
        }
        if (dialog.isShowing() && !mIsStateSaved) {
            super.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach skip setResult and dismiss.
        mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(mTeenagerModeSetBirthdayListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment reloads the values just as onResume does.
        if (!hidden) {
            initDataToView();
        }
    }

    @Override
    public void onGenderClick(int whichGender) {
        // A gender click only closes any open picker and reports the click.
        controlPickers(false, false);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/InfoPanel/Gender", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    @Override
    public void onBirthdayClick(View view) {
        controlPickers(true, false);
        // The failure flag stays set until a later selection is accepted, so each reopen resets
        // the date until then.
        if(mIsSetBirthdayFail){
            //用户输入的生日不合法，再次选择时，显示初始生日
            mTimePicker.setTime(new GregorianCalendar(1995, 0, 1).getTime());
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/My/InfoPanel/Age", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    @Override
    public void onLocationClick(View view) {
        controlPickers(false, true);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/InfoPanel/Area", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    @Override
    public void onCancel(int gender, int birthday, String area, String location) {
        // The panel's current values are saved in the shared fields, so a later dialog opened with
        // RESET_INFO false shows them again.
        sGender = gender;
        sBirthDay = birthday;
        sArea = area;
        sLocation = location;
        controlPickers(false, false);
        // After detach, only the close event is reported.
        if (mActivity != null) {
            setResult(false);
            dismiss();
        }

        ServiceCenter2.getService(IReportModule.class).event("Click/My/InfoPanel/Close", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    @Override
    public void onImproved(int gender, int birthday, String area, String location) {
        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        // The module's base info object is changed in place before the commit.
        IUserInfoModel.UserBaseInfo userInfo = userInfoModule.getUserBaseInfo();
        userInfo.setGender(gender);
        userInfo.setBirthday(birthday);
        userInfo.setArea(area);
        userInfo.setLocation(location);
        // Only on success are the pickers hidden and the dialog closed; on failure the dialog
        // stays open with the user's entries. The shared static fields are not updated on either
        // path.
        userInfoModule.commitUserInfo(userInfo, new IUserInfoModule.IModifyResult() {
            @Override
            public void onSuccess() {
                controlPickers(false, false);
                if (mActivity != null) {
                    setResult(true);
                    dismiss();
                }
                ServiceCenter2.getService(IReportModule.class).event("Click/My/InfoPanel/Finish", mIsFromChannel ? "ColorBarrage" : "MyTab");
            }
            @Override
            public void onFail() {
                KLog.info(TAG, "popup window set user info fail!");
            }
        });
    }



    /**
     * Event-bus subscriber registered in onCreate. When a positive teenager-mode birthday is
     * stored for the current user, it resets that entry to -1. The key is the prefix plus the uid;
     * for example, uid 42 gives key_teenager_mode_birthday42.
     */
    public final Object mTeenagerModeSetBirthdayListener = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onTeenagerModeSetBirthday(TeenagerModeSetBirthdayEvent event) {
            if (ArkValue.debuggable()) {
                KLog.debug("UserInfoImproveDialogFragment", "onTeenagerModeSetBirthday()");
            }
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            if (Config.getInstance(BaseApp.gContext).getInt("key_teenager_mode_birthday" + uid, -1) > 0) {
                Config.getInstance(BaseApp.gContext).setInt("key_teenager_mode_birthday" + uid, -1);
            }
        }
    };

    /**
     * Returns early while the lists are empty; onParseCityPickerDataSuccess calls this again once
     * the data is parsed. If either position lookup gives -1, the selection, title and listener
     * are not set on this call. Each successful call replaces the selection listener.
     */
    private void updateLocationPicker(){
        if(FP.empty(mProvincesToView) || FP.empty(mCitiesToView)){
            return;
        }
        mLocationPicker.setPicker(mProvincesToView, mCitiesToView, true);
        mLocationPicker.setCyclic(false);

        // Empty shared values fall back to the default location for the lookup.
        String province = FP.empty(sArea) ? UserInfoUtils.getDefaultLocation().first : sArea;
        int provincePosition = mHelper.getProvincePos(mProvincesToView,province);

        String citys = FP.empty(sLocation) ? UserInfoUtils.getDefaultLocation().first : sLocation;
        int cityPosition = mHelper.getCityPos(mCitiesToView,citys,provincePosition);
        if(provincePosition == -1 || cityPosition == -1){
            return;
        }
        mLocationPicker.setSelectOptions(provincePosition, cityPosition);
        mLocationPicker.setTitle(BaseApp.gContext.getString(R.string.select_live_region));
        mLocationPicker.setOnoptionsSelectListener(new IndieOptionsPickerView.OnOptionsSelectListener() {
            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onOptionsSelect(int options1, int options2, int options3) {
                try {
                    // Indexes are clamped to the list sizes, and ListUtils returns null for any
                    // index still out of range, so an item whose lookup fails keeps the previous
                    // sArea or sLocation.
                    options1 = CityPickerDialogFragment.preventOutOfBounds(mProvincesToView.size(), options1);
                    options2 = CityPickerDialogFragment.preventOutOfBounds(
                            ListUtils.get(mCitiesToView, options1, null) != null ? ListUtils.get(mCitiesToView, options1, null).size() : 0, options2);
                    CityPickerHelper.ProvinceItem province = ListUtils.get(mProvincesToView, options1, null);
                    if(province != null){
                       sArea = province.getProvince().mName;
                    }
                    ArrayList<CityPickerHelper.CityItem> citys = ListUtils.get(mCitiesToView, options1, null);
                    if(!FP.empty(citys)){
                        CityPickerHelper.CityItem city = ListUtils.get(citys, options2, null);
                        if (city != null){
                            sLocation = city.getCity().mName;
                        }
                    }
                    // The panel may not be bound yet; the shared fields are updated either way.
                    if (mInfoImproveView != null) {
                        mInfoImproveView.setLocation(sArea, sLocation);
                    }
                    controlPickers(false, false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancel() {
                controlPickers(false, false);
            }
        });
    }

    /**
     * Asks the helper for the province list and the per-province city lists, using the current
     * sArea and sLocation as hints and including defaults. The two lists are used index-aligned
     * here, so mCitiesToView.get(i) holds the cities of province i.
     */
    private void updateLocationPickerData() {
        CityPickerHelper.PickerRequest.PickerRequestBuilder builder = new CityPickerHelper.PickerRequest.PickerRequestBuilder();
        String cityName = sArea;
        String countryName = sLocation;
        builder.setProvinceHint(cityName);
        builder.setCityHint(countryName);
        builder.setIncludeDefault(true);
        CityPickerHelper.PickerRequest request = builder.build();
        Pair<ArrayList<CityPickerHelper.ProvinceItem>, ArrayList<ArrayList<CityPickerHelper.CityItem>>> result = mHelper.getProvinceAndCity(request);
        mProvincesToView = result.first;
        mCitiesToView = result.second;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onParseCityPickerDataSuccess(LocationEvent.OnParseCityPickerDataSuccess event) {
        // Reloads and reapplies the lists when city data finishes parsing, which also covers a
        // picker built before the data was ready.
        updateLocationPickerData();
        updateLocationPicker();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut event) {
        // Logout closes the dialog, subject to the same checks as any other dismiss.
        dismiss();
    }
}

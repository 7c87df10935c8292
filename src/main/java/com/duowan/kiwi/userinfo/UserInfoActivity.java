/*
 * Runs the screen where the logged-in user views and edits their profile: avatar, nickname,
 * signature, gender, birthday, location, id number, level, presenter announcement and personal
 * cover. onCreate wires the picture picker, the action bar and the event-bus listeners, then
 * fetches the announcement and the level privilege that decides whether cover upload is allowed.
 * Each onResume binds user-module properties to the cells through ViewBinders, fills the editable
 * cells from the cached base info and queries fresh user info; onPause removes those bindings
 * again. The shared field uploadType tells the single crop callback whether a picked image is an
 * avatar or a cover. coverReady/coverUrl gate the cover display, and avatarStatus/reviewingMsg
 * block avatar changes while one is under review.
 */
package com.duowan.kiwi.userinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.duowan.HUYA.GetAvartarStatusRsp;
import com.duowan.HUYA.GetUserLevelPrivilegePageReq;
import com.duowan.HUYA.GetUserLevelPrivilegePageRsp;
import com.duowan.HUYA.GetUserPersonalityCoverReq;
import com.duowan.HUYA.GetUserPersonalityCoverRsp;
import com.duowan.HUYA.LiveAnnouncementFetchRsp;
import com.duowan.HUYA.UserPrivilegeItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.UserInfoCell;
import com.duowan.kiwi.ui.widget.timepicker.IndieDatePickerView;
import com.duowan.kiwi.userinfo.base.api.userinfo.IPortraitManagerToolModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.IUserInfoComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.UserInfoConst;
import com.duowan.kiwi.userinfo.base.api.userinfo.UserLevelTipsDialogFragment;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.PickerActionListener;
import com.duowan.kiwi.userinfo.base.api.userinfo.utils.UserInfoUtils;
import com.duowan.kiwi.userinfo.base.api.wupfunction.WupFunction;
import com.duowan.kiwi.userinfo.utils.UploadCoverUtils;
import com.duowan.kiwi.userinfo.widget.DatePickerDialogFragment;
import com.duowan.kiwi.userinfo.widget.PicturePickProxy;
import com.duowan.kiwi.userinfo.wupfunction.WupFunction.GameLiveWupFunction;
import com.duowan.kiwi.userinfo.wupfunction.WupFunction.WupUIFunction;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import app.core.KRouterCore;
import app.core.AppUtils3;
import app.core.PermissionRequestHelper;
import app.core.SafeArrays;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.TeenagerModeUtils2;
import app.core.TeenagerModeSetBirthdayEvent;
import app.core.WebNavigator;
import app.core.PersonalCoverChangeEvent;

/**
 * The annotations register this screen under the router path "userinfo/userInfo" and the action
 * "myinfo"; getCRef supplies the RefLabel value.
 */
@RefTag(name = "我的信息", type = 0)
@RouterPath(path = "userinfo/userInfo")
@RelativeHyAction(hyAction = "myinfo")
public class UserInfoActivity extends KiwiBaseActivity implements IHuyaRefTracer.RefLabel {
    public static final String TAG = "UserInfoActivity";
    /**
     * Request code passed by requestPermission and matched in onRequestPermissionsResult; results
     * for any other code are ignored there.
     */
    public static final int RC_REQUIRED_PERMISSIONS = 110;
    /**
     * Picture tag for avatar picks; onAvatarClickReal compares the proxy's current tag against it
     * to know whether the crop size must be reset.
     */
    public static final String CAMERA_JPG = "yy_camera.jpg";
    /**
     * Built once when the class loads, from the external storage directory at that moment.
     */
    public static final String CHOOSE_IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() + "/choose_image.jpg";
    public ArkView<CircleImageView> mAvatar;
    public ArkView<UserInfoCell> mNickname;
    public ArkView<UserInfoCell> mSign;
    public ArkView<UserInfoCell> mGender;
    public ArkView<LinearLayout> mWhiteHide;
    public ArkView<LinearLayout> mGreenHide;
    public ArkView<UserInfoCell> mYyNumberLayout;
    public ArkView<UserInfoCell> mLevel;
    public ArkView<UserInfoCell> mLocation;
    public ArkView<UserInfoCell> mBirthday;
    public ArkView<TextView> mAvatarReviewing;

    public ArkView<UserInfoCell> mAnchorAnnouncement;
    public ArkView<TextView> mAnchorAnnouncementNewTag;

    public ArkView<SimpleDraweeView> mUserCover;
    public ArkView<TextView> mWallpaperHint;


    /**
     * Found by id in onCreate; shown only to presenters who have never opened the announcement
     * editor, and hidden on the first click.
     */
    public View mAnnouncementNewTag;

    public PicturePickProxy mPicturePickProxy;

    public static final String ANCHOR_ANNOUNCEMENT = "ANCHOR_ANNOUNCEMENT";
    public static final String HAS_CLICKED_ANNOUNCEMENT_ENTRANCE = "HAS_CLICKED_ANNOUNCEMENT_ENTRANCE";

    /**
     * Last announcement text, from the server query or from the editor's result; handed back to
     * the editor on the next click so it opens with the current text.
     */
    public String mAnchorAnnouncementContent;
    /**
     * Static and read once when the class loads; the id-changed listener overwrites it, and the
     * no-argument setYyNumber displays whatever it holds.
     */
    public static String huyaId = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getHuyaId();
    /**
     * Starts false and is set only by the checkUserLevel response; onWallpaperClick opens the
     * picker when true and shows the level-tips dialog when false.
     */
    public boolean hasUploadCoverPermission;

    public int mYyBindState = -1;
    public View mLoginOut;
    /**
     * Fallback for the dynamic config key "hyadr_user_info_login_out", so the logout button stays
     * hidden unless the config turns it on.
     */
    public final boolean defaultLoginOutShow = false;
    public Uri chooseUri = null;
    public static final int UPLOAD_TYPE_AVATAR = 1;
    public static final int UPLOAD_TYPE_ANCHOR_ANNOUNCEMENT = 2;
    /**
     * Written just before the picker popup opens (UPLOAD_TYPE_AVATAR from the avatar click,
     * UPLOAD_TYPE_ANCHOR_ANNOUNCEMENT from the wallpaper click) and read by the crop callback to
     * choose the upload; any other value makes the callback do nothing.
     */
    public int uploadType;
    /**
     * Registered on the event bus in onCreate and unregistered in onDestroy, so its subscriber
     * methods only fire while the activity exists.
     */
    public PortraitUploadHelper helper = new PortraitUploadHelper();
    /**
     * Set only by onActivityResult for nickname and signature edits; onResume reads it once and
     * clears it.
     */
    public boolean refreshDelay = false; // 标示后续修改完个人信息后，需要延迟刷新一次
    public boolean coverReady = false; //  用于控制数据回来之前界面刷新问题
    public String coverUrl = "";//  个人封面的图片地址
    /**
     * Shown in the level-tips dialog text; replaced with the server's required level when the
     * privilege response denies cover upload and carries tItemBase.
     */
    public int uploadNeedLevel = 16;
    /**
     * Refreshed by updateAvatarStatus; while it is 1, onAvatarClick shows a toast instead of
     * opening the picker.
     */
    public int avatarStatus = 0;   // 头像审核状态 0未审核或无头像 1审核中
    public String reviewingMsg = "";   // 头像审核中文案
    /**
     * Closes the screen only when the logout reason is BindSucceed; any other logout reason leaves
     * it open.
     */
    public Object mLogOutListener = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onLogout(EventLogin.LoginOut loginOut) {
            if (loginOut.reason == EventLogin.LoginOut.Reason.BindSucceed) {
                finish();
            }
        }
    };

    /**
     * Resets the id cell's title and re-reads the static huyaId from the login module. It then
     * shows the event's new id, falling back to that static value when the event carries null.
     */
    public Object mHuyaIdChangedListener = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onHuyaIdChanged(EventUserInfo.HuyaIdChangedEvent event) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onHuyaIdChanged()");
            }
            mYyNumberLayout.get().setTitle(R.string.yy_number_normal);
            huyaId = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getHuyaUserId();
            // TIPS: 少用elvis运算式, 直接判断, 判断更清晰?
            String getHuyaIdEventHuyaId = event.newHuyaId;
            if (getHuyaIdEventHuyaId == null) {
                setYyNumber();
            } else {
                setYyNumber(getHuyaIdEventHuyaId);
            }
        }
    };

    /**
     * Clears the birthday stored for teenager mode under a per-user key (the prefix joined with
     * the uid, e.g. uid 42 gives "key_teenager_mode_birthday42"). The value is reset to -1 only
     * when a positive value is stored.
     */
    public final Object mTeenagerModeSetBirthdayListener = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onTeenagerModeSetBirthday(TeenagerModeSetBirthdayEvent event) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onTeenagerModeSetBirthday()");
            }
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            if (Config.getInstance(BaseApp.gContext).getInt("key_teenager_mode_birthday" + uid, -1) > 0) {
                Config.getInstance(BaseApp.gContext).setInt("key_teenager_mode_birthday" + uid, -1);
            }
        }
    };

    /**
     * Runs ensureLogin as the instance is constructed, before onCreate.
     */
    public UserInfoActivity() {
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    /**
     * Delivered on a background thread. Results not marked isUploadByUser are ignored. On success
     * it reports the edit, sends the teenager-mode event and toasts. On failure it first opens any
     * controlUrl through the springboard, then toasts the server reason, or the generic failure
     * text when the reason is empty.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUploadAvatarRes(EventUserInfo.UploadPortraitResult result) {
        if (!result.isUploadByUser) {
            return;
        }

        if (result.success) {
            HashMap<String, String> properties = new HashMap<>();
            MapUtils.put(properties, "content", "头像");
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", properties);
            TeenagerModeUtils2.sendTeenagerModeEvent();
            ToastUtil.showLongToastResId(R.string.portrait_upload_success);
        } else {
            if (!FP.empty(result.controlUrl)) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(this, result.controlUrl);
            }
            if (!FP.empty(result.reason)) {
                ToastUtil.showLongToast(result.reason);
            } else {
                ToastUtil.showLongToastResId(R.string.portrait_upload_fail);
            }
        }
    }

    // initialize, req data, bind ui, unbind ui
    // finalize, destroy

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeCurrentActivityDuplicated();

        // One proxy serves both avatar and cover picks; it starts with the avatar tag, and the
        // click handlers switch tag and crop size as needed.
        mPicturePickProxy = new PicturePickProxy(this, CAMERA_JPG);
        mPicturePickProxy.setCropListener(new PicturePickProxy.OnPictureCropListener() {
            @Override
            public void onCropFinished(String uri, String md5) {
                if (uploadType == UPLOAD_TYPE_AVATAR) {
                    // Recording the uri and md5 before uploading lets PortraitUploadHelper replay
                    // the same upload after a verification page is left.
                    helper.markUploadInfo(uri, md5);
                    ServiceCenter2.getService(IUserInfoModule.class).uploadMyPortrait(uri, md5);
                } else if (uploadType == UPLOAD_TYPE_ANCHOR_ANNOUNCEMENT) {
                    UploadCoverUtils.uploadCoverAsync(uri, md5);
                }
            }
        });
        mSign.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.gotoModifySign(UserInfoActivity.this);
                ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Signature");
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // Passing 0 as the value with this mask clears the logo, home, up and title flags, so only
        // the custom view set below shows in the bar.
        actionBar.setDisplayOptions(0, ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        View customView = getLayoutInflater().inflate(R.layout.layout_custom_action_view, null);
        mLoginOut = customView.findViewById(R.id.custom_action_view_right_text);
        // The dynamic config decides the logout button's visibility at creation; a later config
        // change does not affect an open screen.
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_user_info_login_out", defaultLoginOutShow)) {
            mLoginOut.setVisibility(View.GONE);
        } else {
            mLoginOut.setVisibility(View.VISIBLE);
        }
        mLoginOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onLogoutClick(v);
            }
        });
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(customView);
        mNickname.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.gotoModifyNickName(UserInfoActivity.this);
                ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Nickname");
            }
        });
        // These three listeners and the helper registered below are unregistered in onDestroy;
        // keep the pairs in sync when adding listeners.
        ArkUtils.register(mLogOutListener);
        ArkUtils.register(mHuyaIdChangedListener);

        ArkUtils.register(mTeenagerModeSetBirthdayListener);

        // Sets the id cell's title before any value is bound; the value itself is filled later by
        // the YY binder or the id-changed event.
        updateNumberLayout();
        ServiceCenter2.getService(IUserInfoModule.class).updateRemindState();
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(getCRef());
        ArkUtils.register(helper);
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/myinformation/my");

        mAnnouncementNewTag = findViewById(R.id.tv_new_tag_announcement);
        // Presenter status is read once here; the announcement cell and its new tag do not change
        // if the status changes while the screen is open.
        boolean isPresenter = ServiceCenter2.getService(IUserInfoModule.class).getMyPresenterInfo().getIsPresenter() == 1;
        mAnchorAnnouncement.get().setVisibility(isPresenter ? View.VISIBLE : View.GONE);
        mAnnouncementNewTag.setVisibility(isPresenter && !hasClickedAnnouncementEntrance() ? View.VISIBLE : View.GONE);
        // Runs for every logged-in user, presenter or not; only a zero uid skips it.
        queryPresenterAnnouncement();
        checkUserLevel();
    }

    @Override
    public void onResume() {
        super.onResume();
        TeenagerModeUtils2.clearEditDataFlag();
        // Binders are attached first and setEditableValues then fills every cell at once from the
        // cached base info, so the cells have content before the binders or the query report.
        bindValues();
        setEditableValues();
        //戳: 头像的绑定
        ServiceCenter2.getService(IPortraitManagerToolModule.class).updatePortrait(mAvatar.get());
        updateAvatarStatus();
        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // After a nickname or signature edit the query waits 300 ms; otherwise it runs at once.
        if (refreshDelay) {
            //修改信息后，延迟300ms再刷新
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    ServiceCenter2.getService(IUserInfoModule.class).queryUserInfo();
                }
            }, 300L);
        } else {
            ServiceCenter2.getService(IUserInfoModule.class).queryUserInfo();
        }
        // Cleared right after scheduling, so one edit causes at most one delayed query.
        refreshDelay = false;
        // Runs last in onResume and replays a stored avatar upload only if a verification page was
        // left since the last resume.
        helper.reUpload();
    }

    @Override
    public void onPause() {
        super.onPause();
        //戳：unbind 不一定在onpause里面做
        unbindValues();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(mLogOutListener);
        ArkUtils.unregister(mHuyaIdChangedListener);
        ArkUtils.unregister(mTeenagerModeSetBirthdayListener);
        ArkUtils.unregister(helper);
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_userinfo_main;
    }

    /**
     * Asks for the level privilege of the single type 60 and applies the first returned item on
     * the main thread. A flag of 1 grants cover upload and fetches the cover. Any other flag
     * records the required level, hides the cover and shows the upload hint. An empty list changes
     * nothing, so hasUploadCoverPermission stays false. Errors are only passed to the base
     * handler.
     */
    private void checkUserLevel() {
        final GetUserLevelPrivilegePageReq request = new GetUserLevelPrivilegePageReq();
        request.vType = new ArrayList<>();
        ListUtils.add(request.vType, 60);
        new WupUIFunction.getUserLevelPrivilegePage(request) {
            @Override
            public void onResponse(GetUserLevelPrivilegePageRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ListUtils.empty(response.vItem)) {
                            // The default item is used only if index 0 cannot be read; the list
                            // was checked non-empty just above.
                            UserPrivilegeItem userPrivilegeItem = ListUtils.get(response.vItem, 0, new UserPrivilegeItem());
                            if (userPrivilegeItem.iFlag == 1) {
                                hasUploadCoverPermission = true;
                                refreshPersonalCover();
                            } else {
                                hasUploadCoverPermission = false;
                                // Without tItemBase the previous uploadNeedLevel (16 by default)
                                // stays in the tips text.
                                if (userPrivilegeItem.tItemBase != null) {
                                    uploadNeedLevel = userPrivilegeItem.tItemBase.iLevel;
                                }
                                mUserCover.get().setVisibility(View.GONE);
                                mWallpaperHint.get().setText(BaseApp.gContext.getString(R.string.upload_wallpaper_tips));
                                mWallpaperHint.get().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(DataException dataException, boolean isFromCache) {
                super.onError(dataException, isFromCache);
            }
        }.execute();
    }

    /**
     * The same string is passed to the ref tracer in onCreate.
     */
    @Override
    public String getCRef() {
        return getString(R.string.userinfo_tab_my);
    }

    /**
     * The picker opens on the user's saved area and location, or on the default location pair when
     * either is empty. Overseas choices are enabled. A selection made offline is dropped without
     * reporting; otherwise the edit is reported, then the province and city names are sent to
     * modifyLocation.
     */
    public void onLocationClick(View view) {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Area");
        IUserInfoModel.UserBaseInfo info = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        String province;
        String city;
        if (FP.empty(info.getLocation()) || FP.empty(info.getArea())) {
            Pair<String, String> newLocation = UserInfoUtils.getDefaultLocation();
            province = newLocation.first;
            city = newLocation.second;
        } else {
            province = info.getArea();
            city = info.getLocation();
        }
        ServiceCenter2.getService(IUserInfoComponent.class).getUI().getCityPickDialogBuilder(this).
                setOverSea(true).
                setSelectedCity(province, city).
                setListener(new PickerActionListener() {
                    @Override
                    public void onSelected(LocationData.Province province, LocationData.City city) {
                        if (!AppUtils3.checkNetwork()) {
                            return;
                        }
                        HashMap<String, String> properties = new HashMap<>();
                        MapUtils.put(properties, "content", "地区");
                        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", properties);
                        ServiceCenter2.getService(IUserInfoModule.class).modifyLocation(province.mName, city.mName);
                        TeenagerModeUtils2.sendTeenagerModeEvent();
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .setTitle(BaseApp.gContext.getString(R.string.modify_location_title)).show();
    }


    /**
     * While an avatar is under review (status 1), the server's message is toasted, or the default
     * reviewing text when it is empty, and the picker is not opened.
     */
    public void onAvatarClick(View v) {
        if (avatarStatus == 1) {
            if (!TextUtils.isEmpty(reviewingMsg)) {
                ToastUtil.showToastWithFlag(reviewingMsg, true);
            } else {
                ToastUtil.showToastResIdWithFlag(R.string.my_set_portrait_reviewing, true);
            }
            return;
        }

        // Kept in a field so onAvatarClickReal can run again from the permission result, which has
        // no view argument.
        mTmpAvatarView = v;
        onAvatarClickReal();
    }


    public void onBackClick(View v) {
        super.onBackPressed();
    }

    /**
     * The date picker opens on 1995-01-01 when no birthday is stored (-1), otherwise on the
     * decoded birthday. Offline selections and dates after now are rejected before anything is
     * reported. An under-18 age while teenager mode is unused stores the date for teenager mode
     * and opens its page instead of saving the birthday. Both remaining branches are reported.
     */
    public void onBirthdayClick(View view) {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Age");
        DatePickerDialogFragment.Builder builder = new DatePickerDialogFragment.Builder(this);
        builder.setTitle(BaseApp.gContext.getString(R.string.modify_birthday_actionbar))
                .setListener(new IndieDatePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (!AppUtils3.checkNetwork()) {
                            return;
                        }
                        //出生日期不能超过今天
                        if (date.after(new Date())) {
                            ToastUtil.showToastResId(R.string.date_after_today);
                            return;
                        }
                        // The birth time is moved forward by one day (86,400,000 ms) before the
                        // age is computed, so the under-18 check uses the age as of the following
                        // day.
                        int age = UserInfoUtils.getAgeFromBirthTime(new Date(date.getTime() + 86400000L));
                        if (age < 18 && TeenagerModeUtils2.isTeenagerModeUnused()) {
                            ToastUtil.showToastResId(R.string.user_info_teenager_mode_can_not_set_birthday);
                            TeenagerModeUtils2.setBirthday(UserInfoUtils.date2Int(date));
                            // The teenager page opens after a 500 ms delay, following the toast
                            // above.
                            TeenagerModeUtils2.showTeenagerPage(UserInfoActivity.this, 500L);
                            KLog.error(TAG, "age is less than 18, fail to set birthday!");
                        } else {
                            // setEditableValues right after the update refreshes the cells from
                            // whatever the user module holds at that moment.
                            ServiceCenter2.getService(IUserInfoModule.class).updateMyBirthday(UserInfoUtils.date2Int(date));
                            setEditableValues();
                            TeenagerModeUtils2.sendTeenagerModeEvent();
                        }
                        HashMap<String, String> properties = new HashMap<>();
                        MapUtils.put(properties, "content", "生日");
                        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", properties);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        IUserInfoModel.UserBaseInfo info = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        if (info.getBirthday() == -1) {
            // GregorianCalendar months are zero-based, so 0 is January.
            Calendar calendar = new GregorianCalendar(1995, 0, 1);
            builder.setDate(calendar.getTime());
        } else {
            builder.setDate(UserInfoUtils.decodeBirthday(info.getBirthday()));
        }
        builder.show();
    }

    public void onBindPhoneClick(View view) {
        HashMap<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "content", "绑定/修改手机");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", properties);
        RouterHelper.startBindPhone(this);
    }

    public void onSexClick(View view) {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Gender");
        RouterHelper.gotoModifySex(UserInfoActivity.this);
    }

    public void onAnchorAnnouncementClick(View view) {
        // The editor opens with the last known text; its result comes back to onActivityResult
        // under request code 20004.
        RouterHelper.gotoModifyAnchorAnnouncement(this, mAnchorAnnouncementContent);
        mAnnouncementNewTag.setVisibility(View.GONE);
        // The persisted flag stops onCreate from showing the new tag again on later visits.
        setHasClickedAnnouncementEntrance();
        HashMap<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("编辑资料入口", "主播公告");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/anchor_notice", refInfo, properties);
    }

    public void onMyMomentDraftClick(View v) {
        HashMap<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "content", "草稿箱");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", properties);
        RouterHelper.myMomentDraft(this);
    }

    public void onMyLevelClick(View view) {
        HashMap<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "content", "我的等级");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", properties);
        Bundle extras = new HYWebRouterParamBuilder()
                .showRefreshButton(false)
                .build();
        // The level center page opens without a refresh button.
        WebNavigator.openUrlWithBundle(this, UserInfoConst.TaskCenter.getLevelCenterUrl("16"), extras);
    }

    public void onMyVideoClick(View view) {
        HashMap<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "content", "视频管理");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", properties);
        RouterHelper.myVideo(this);
    }

    /**
     * Opens the avatar picker only if the stored view still has a context and the activity is not
     * finishing. If the proxy last served a cover pick (tag "camera_personal_cover", crop
     * 750x544), it switches back to CAMERA_JPG with crop width and height 0. Otherwise the
     * existing settings are kept.
     */
    private void onAvatarClickReal() {
        if (mTmpAvatarView != null && mTmpAvatarView.getContext() != null && !isFinishing()) {
            uploadType = UPLOAD_TYPE_AVATAR;
            if (!TextUtils.equals(mPicturePickProxy.getPictureTag(), CAMERA_JPG)) {
                mPicturePickProxy.setPictureTag(CAMERA_JPG);
                mPicturePickProxy.setCropWidth(0);
                mPicturePickProxy.setCropHeight(0);
            }
            mPicturePickProxy.showPickPopup(mTmpAvatarView.getContext(), mTmpAvatarView);
            ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/ReplaceAvatar");
        }
    }

    public View mTmpAvatarView = null;

    /**
     * Returns true when external storage write permission is already granted. Otherwise it asks
     * for it through the helper with RC_REQUIRED_PERMISSIONS and returns false, and the outcome
     * arrives in onRequestPermissionsResult.
     */
    @SuppressLint("WrongConstant")
    public boolean requestPermission() {
        KLog.info(TAG, "go to requestPermission()");
        int result = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PermissionChecker.PERMISSION_GRANTED) {
            mPermissionRequestHelper.requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, RC_REQUIRED_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Tracks the request so onRequestPermissionsResult can wait until every asked permission is
     * settled.
     */
    public final PermissionRequestHelper mPermissionRequestHelper = new app.core.PermissionRequestHelper2(this, null);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case RC_REQUIRED_PERMISSIONS:
                // Empty permission or grant arrays are ignored, as delivered when a request is
                // interrupted.
                if (!FP.empty(permissions) && !FP.empty(grantResults)) {
                    mPermissionRequestHelper.onRequestPermissionsResult(requestCode,
                            permissions, grantResults);
                    // Waits until the helper reports every requested permission settled before
                    // acting.
                    if (!mPermissionRequestHelper.isAllSettled()) {
                        return;
                    }

                    String[] resultPermissions = mPermissionRequestHelper.getPermissions();
                    int[] resultGrants = mPermissionRequestHelper.getGrantResults();
                    // Only the first permission and grant are checked; the SafeArrays defaults (""
                    // and PERMISSION_DENIED) make a missing entry count as denied, so an absent
                    // result never reopens the picker.
                    if (SafeArrays.getString(resultPermissions, 0, "").contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && SafeArrays.getInt(resultGrants, 0, PermissionChecker.PERMISSION_DENIED)
                            == PermissionChecker.PERMISSION_GRANTED) {
                        // Reopens the picker with the view saved by onAvatarClick.
                        onAvatarClickReal();
                    } else {
                        ToastUtil.showToast("请打开外部存储权限");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reports the popup view, then reports the user's choice. The positive button opens the login
     * module's upgrade URL through the springboard; every other button counts as cancel.
     */
    private void showHuyaIdUpgradeAlert() {
        ServiceCenter2.getService(IReportModule.class).event("Pageview/My/PersonalInfo/hyid/Modify/AccountUpdateWindow");

        KiwiAlert.Builder builder = new KiwiAlert.Builder(this);
        builder.setTitle(R.string.upgrade_huyaId_alert_title);
        builder.setMessage(R.string.upgrade_huyaId_alert_message);
        builder.setNegativeButton(R.string.cancel);
        builder.setPositiveButton(R.string.upgrade_immediately, true);

        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/hyid/Modify/AccountUpdateWindow/Confirm");

                    Activity context = UserInfoActivity.this;
                    ISpringBoard service = ServiceCenter2.getService(ISpringBoard.class);
                    service.iStart(context, ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUpgradeUrl(), "账号升级");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/hyid/Modify/AccountUpdateWindow/Cancel");
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is dropped before the request code is looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Nickname editor result: the cell takes the user module's current nickname and a
            // delayed refresh is scheduled for the next onResume. The update happens only when the
            // editor sets "modified".
            case 20002:
                if (data != null && data.getBooleanExtra("modified", false)) {
                    if (mNickname != null) {
                        //修改了基本信息，后续需要延迟刷新
                        refreshDelay = true;
                        mNickname.get().setContent(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName());
                    }
                }
                break;
            // Signature editor result: same handling as the nickname case above, using the
            // signature.
            case 20003:
                if (data != null && data.getBooleanExtra("modified", false)) {
                    if (mSign != null) {
                        refreshDelay = true;
                        mSign.get().setContent(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getSignature());
                    }
                }
                break;
            // Announcement editor result: the new text comes from the ANCHOR_ANNOUNCEMENT extra,
            // and no delayed refresh is requested.
            case 20004:
                if (data != null && data.getBooleanExtra("modified", false)) {
                    if (null != mAnchorAnnouncement) {
                        updateAnchorAnnouncement(data.getStringExtra(ANCHOR_ANNOUNCEMENT));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the field and the cell in step, so the next editor launch receives the text now on
     * screen.
     */
    private void updateAnchorAnnouncement(String announcement) {
        mAnchorAnnouncementContent = announcement;
        mAnchorAnnouncement.get().setContent(mAnchorAnnouncementContent);
    }

    /**
     * Returns early when the cell is absent, and shows the id in white. With
     * "enable_custom_huya_id" off (the default), the cell becomes static, selectable text. With it
     * on, the cell gets an arrow and a click action by id state: states 0, 2 and 3 open the modify
     * page, state 1 shows the upgrade alert, and any other state keeps whatever listener was set
     * before.
     */
    private void setYyNumber(String huyaUserId) {
        KLog.info(TAG, "setYyNumber(String huyaId)");
        UserInfoCell yyCell = mYyNumberLayout.get();
        if (yyCell == null) {
            return;
        }
        yyCell.setContentColor(ContextCompat.getColor(this, R.color.color_white));
        yyCell.setContent(huyaUserId);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "huyaUserId: " + huyaUserId);
        }

        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_custom_huya_id", false)) {
            yyCell.setClickable(false);
            yyCell.setContentIsSelectable(true);
            yyCell.setArrowVisibile(false);
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "userIdState:" + ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getHuyaUserIdState());
        }

        yyCell.setArrowVisibile(true);
        yyCell.setClickable(true);
        yyCell.setContentIsSelectable(false);

        int huyaUserIdState = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getHuyaUserIdState();
        switch (huyaUserIdState) {
            case 0:
            case 2:
            case 3:
                yyCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/hyid");
                        RouterHelper.modifyHuyaId(UserInfoActivity.this, 1);
                    }
                });
                break;
            case 1:
                yyCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showHuyaIdUpgradeAlert();
                    }
                });
                break;
        }

    }

    /**
     * Shows the static huyaId, as last read at class load or by the id-changed listener.
     */
    private void setYyNumber() {
        KLog.info(TAG, "setYyNumber(), huyaId: " + huyaId);
        setYyNumber(huyaId);
    }

    /**
     * Fills the editable cells from one snapshot of the base info. An empty nickname shows the
     * not-set text with the color unchanged. An empty signature shows the same not-set text in
     * gray. A birthday of 0 or less shows the optional text in gray. The location cell is filled
     * only when getArea() and getLocation() are both non-empty, and then shows the getLocation()
     * value in white.
     */
    private void setEditableValues() {
        IUserInfoModel.UserBaseInfo info = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        String nickname = info.getNickName();
        if (!TextUtils.isEmpty(nickname)) {
            mNickname.get().setContent(nickname);
        } else {
            mNickname.get().setContent(BaseApp.gContext.getString(R.string.nick_name_not_set));
        }
        String signature = info.getSignature();
        if (!TextUtils.isEmpty(signature)) {
            updateCellText(mSign.get(), R.color.color_white, signature);
        } else {
            updateCellText(mSign.get(), R.color.color_gray, R.string.nick_name_not_set);
        }
        setGender(UserInfoUtils.translateGender(info.getGender()));
        int birthday = info.getBirthday();
        if (birthday > 0) {
            String birthdayText = UserInfoUtils.formatBirthdayChinese(birthday);
            updateCellText(mBirthday.get(), R.color.color_white, birthdayText);
        } else {
            updateCellText(mBirthday.get(), R.color.color_gray, R.string.set_optional);
        }

        String currentLocation = info.getArea();
        String currentArea = info.getLocation();
        if (TextUtils.isEmpty(currentLocation) || TextUtils.isEmpty(currentArea)) {
            updateCellText(mLocation.get(), R.color.color_gray, R.string.set_optional);
        } else {
            updateCellText(mLocation.get(), R.color.color_white, currentArea);
        }
    }


    /**
     * Attaches one ViewBinder per user-module property, keyed by this activity so unbindValues can
     * remove them. The nickname and level binders touch only their own cell. The YY, signature,
     * gender, birthday and location binders redraw every editable cell through setEditableValues.
     */
    private void bindValues() {
        ServiceCenter2.getService(IUserInfoModule.class).bindLevel(this, new ViewBinder<UserInfoActivity, Integer>() {
            @Override
            public boolean bindView(UserInfoActivity view, Integer grade) {
                int gradeRes = ServiceCenter2.getService(IUserInfoModule.class).getUserLevelResId(grade);
                mLevel.get().setContentImage(gradeRes);
                return false;
            }
        });

        ServiceCenter2.getService(IUserInfoModule.class).bindNickName(this, new ViewBinder<UserInfoActivity, String>() {
            @Override
            public boolean bindView(UserInfoActivity userInfoActivity, String s) {
                // Comparing first means the teenager-mode event is sent only when the nickname
                // really changes.
                if (!mNickname.get().getContent().equals(s)) {
                    mNickname.get().setContent(s);
                    TeenagerModeUtils2.sendTeenagerModeEvent();
                }
                return false;
            }
        });


        // A new YY value refreshes both the id cell and all editable cells.
        ServiceCenter2.getService(IUserInfoModule.class).bindYY(this, new ViewBinder<UserInfoActivity, Long>() {
            @Override
            public boolean bindView(UserInfoActivity userInfoActivity, Long yy) {
                setYyNumber();
                setEditableValues();
                return true;
            }
        });

        ServiceCenter2.getService(IUserInfoModule.class).bindSignature(this, new ViewBinder<UserInfoActivity, String>() {
            @Override
            public boolean bindView(UserInfoActivity userInfoActivity, String s) {
                setEditableValues();
                return true;
            }
        });


        ServiceCenter2.getService(IUserInfoModule.class).bindGender(this, new ViewBinder<UserInfoActivity, Integer>() {
            @Override
            public boolean bindView(UserInfoActivity userInfoActivity, Integer integer) {
                setEditableValues();
                return true;
            }
        });

        ServiceCenter2.getService(IUserInfoModule.class).bindBirthday(this, new ViewBinder<UserInfoActivity, Integer>() {
            @Override
            public boolean bindView(UserInfoActivity userInfoActivity, Integer s) {
                setEditableValues();
                return false;
            }
        });

        ServiceCenter2.getService(IUserInfoModule.class).bindLocation(this, new ViewBinder<UserInfoActivity, String>() {
            @Override
            public boolean bindView(UserInfoActivity userInfoActivity, String s) {
                setEditableValues();
                return false;
            }
        });

        // Portrait updates are applied only while logged in. The avatar is reloaded, its review
        // status fetched again, and the portrait saved.
        ServiceCenter2.getService(IUserInfoModule.class).bindPortrait(this, new ViewBinder<UserInfoActivity, Bitmap>() {
            @Override
            public boolean bindView(UserInfoActivity userInfoActivity, Bitmap bitmap) {
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    ServiceCenter2.getService(IPortraitManagerToolModule.class).updatePortrait(mAvatar.get());
                    //查看用户头像审核状态．
                    updateAvatarStatus();
                    ServiceCenter2.getService(IPortraitManagerToolModule.class).savePortrait();
                }
                return false;
            }
        });

    }


    /**
     * Removes the property binders attached by bindValues, using this activity as the key.
     */
    private void unbindValues() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindYY(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindNickName(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindLevel(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindGender(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindUdbSafeNotify(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindSignature(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindPortrait(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindLocation(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindBirthday(this);
    }

    public void onLogoutClick(View view) {
        ServiceCenter2.getService(IReportModule.class).event("click_logout");
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Logout");
        // In the confirm dialog, -1 is DialogInterface.BUTTON_POSITIVE (log out and report
        // confirm) and -2 is BUTTON_NEGATIVE (report cancel); any other value reports nothing.
        ServiceCenter2.getService(ILoginHelper.class).showLogoutConfirm(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().logOut();
                    ServiceCenter2.getService(IReportModule.class).event("confirm_logout");
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Logout/Selection", "confirm");
                } else if (which == -2) {
                    ServiceCenter2.getService(IReportModule.class).event("cancel_logout");
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Logout/Selection", "cancel");
                }
            }
        }, this);
    }

    private void setGender(String gender) {
        mGender.get().setContent(gender);
    }

    /**
     * Two overloads, one taking a string resource and one a literal; both set the text first, then
     * the color from the given color resource.
     */
    private void updateCellText(UserInfoCell cell, int colorResId, int textResId) {
        cell.setContent(textResId);
        cell.setContentColor(ContextCompat.getColor(this, colorResId));
    }

    private void updateCellText(UserInfoCell cell, int colorResId, String text) {
        cell.setContent(text);
        cell.setContentColor(ContextCompat.getColor(this, colorResId));
    }

    /**
     * Uses the normal title when isShowHuya is true or the id state is anything but 1; only state
     * 1 with isShowHuya false gets the set-id title.
     */
    private void updateNumberLayout() {
        if ((ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isShowHuya()) ||
                (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getHuyaUserIdState() != 1)) {
            mYyNumberLayout.get().setTitle(R.string.yy_number_normal);
        } else {
            mYyNumberLayout.get().setTitle(R.string.set_huyaid);
        }
    }


    /**
     * Stored in Config under a fixed key without a uid, so the flag is shared by every account on
     * the device, unlike the per-uid teenager birthday key.
     */
    public static boolean hasClickedAnnouncementEntrance() {
        return Config.getInstance(ArkValue.gContext).getBoolean(HAS_CLICKED_ANNOUNCEMENT_ENTRANCE, false);
    }

    public static void setHasClickedAnnouncementEntrance() {
        Config.getInstance(ArkValue.gContext).setBoolean(HAS_CLICKED_ANNOUNCEMENT_ENTRANCE, true);
    }

    /**
     * Skips the query when the uid is 0. Only a non-null response with non-empty text updates the
     * cell, on the main thread; an empty announcement leaves the cell as it was, and errors go
     * only to the base handler.
     */
    private void queryPresenterAnnouncement() {
        final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (uid == 0L) {
            return;
        }
        GameLiveWupFunction.getPresenterLiveAnnouncement function = new GameLiveWupFunction.getPresenterLiveAnnouncement(uid) {
            @Override
            public void onResponse(LiveAnnouncementFetchRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "[getPresenterLiveAnnouncement] onResponse: " + response);
                if (response != null && !TextUtils.isEmpty(response.sLiveAnnouncement)) {
                    ThreadUtils.runOnMainThread(() -> updateAnchorAnnouncement(response.sLiveAnnouncement));
                }
            }

            @Override
            public void onError(DataException dataException) {
                super.onError(dataException);
            }
        };
        function.execute();

    }

    /**
     * Acts only while the view has a context and the activity is not finishing. With upload
     * permission it switches the proxy to the cover tag and a 750x544 crop when needed, then opens
     * the picker. Without permission it shows the level-tips dialog with uploadNeedLevel and a
     * jump to the task center. The click is reported in both cases.
     */
    public void onWallpaperClick(View view) {
        if (view != null && view.getContext() != null && !isFinishing()) {
            if (hasUploadCoverPermission) {
                // The crop callback sends images picked under this type to UploadCoverUtils rather
                // than the portrait upload.
                uploadType = UPLOAD_TYPE_ANCHOR_ANNOUNCEMENT;
                if (!TextUtils.equals(mPicturePickProxy.getPictureTag(), "camera_personal_cover")) {
                    mPicturePickProxy.setPictureTag("camera_personal_cover");
                    mPicturePickProxy.setCropWidth(750);
                    mPicturePickProxy.setCropHeight(544);
                }
                mPicturePickProxy.showPickPopup(view.getContext(), view);
            } else {
                UserLevelTipsDialogFragment userUploadLevelTipsDialog = UserLevelTipsDialogFragment.newInstance(BaseApp.gContext.getString(R.string.user_info_user_upload_level_tips, String.valueOf(uploadNeedLevel)), "去做任务升级");
                userUploadLevelTipsDialog.setJumpCallback(() -> KRouterCore.builderFromString(UserInfoConst.TaskCenter.getTaskCenterUrl("25")).start(this));
                userUploadLevelTipsDialog.show(this);
            }
            HashMap<String, String> properties = new HashMap<>();
            MapUtils.put(properties, "level", String.valueOf(ServiceCenter2.getService(IUserInfoModule.class).getUserLevel().getLevel()));
            MapUtils.put(properties, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("编辑资料入口", "背景墙");
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/background/personalhomepage", refInfo, properties);
        }
    }

    /**
     * Returns at once when logged out. A null response only toasts and leaves coverReady
     * unchanged. A response marks the cover ready and stores its URL, with null becoming "". An
     * error marks it ready with an empty URL so the hint shows. The view update is posted to the
     * main thread.
     */
    private void refreshPersonalCover() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        GetUserPersonalityCoverReq reqGetCover = new GetUserPersonalityCoverReq();
        reqGetCover.lUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        new WupUIFunction.getUserPersonalityCover(reqGetCover) {
            @Override
            public void onResponse(GetUserPersonalityCoverRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                if (rsp == null) {
                    ToastUtil.showToast("拉取个人主页封面失败");
                    return;
                }
                KLog.info(TAG, "end refreshPersonalCover success:%s", rsp);
                coverReady = true;
                coverUrl = (rsp.sCover == null) ? "" : rsp.sCover;
                ThreadUtils.runOnMainThread(() -> updateUserCover());
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.error(TAG, "end refreshPersonalCover error", e);
                coverReady = true;
                coverUrl = "";
                ThreadUtils.runOnMainThread(() -> updateUserCover());
            }
        }.execute();
    }

    /**
     * Does nothing until a cover fetch has answered. The image is drawn with a 4 dp radius on all
     * corners and a default placeholder. The cover stays visible only for a non-empty URL;
     * otherwise the hint shows the upload text.
     */
    private void updateUserCover() {
        if (!coverReady) {
            return;
        }

        int round = DensityUtil.dip2px(BaseApp.gContext, 4);
        IImageLoaderStrategy.ImageDisplayConfig config = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                .setPlaceholderResId(R.drawable.bg_user_info_default_cover_new)
                .setTopLeftRadius(round).setTopRightRadius(round).setBottomLeftRadius(round).setBottomRightRadius(round)
                .build();

        ImageLoader.getInstance().displayImage(coverUrl, mUserCover.get(), config);
        boolean hasCover = !TextUtils.isEmpty(coverUrl);
        mUserCover.get().setVisibility(hasCover ? View.VISIBLE : View.GONE);
        if (!hasCover) {
            mWallpaperHint.get().setText(BaseApp.gContext.getString(R.string.upload_cover));
        }
        mWallpaperHint.get().setVisibility(hasCover ? View.GONE : View.VISIBLE);
    }


    /**
     * Needs a logged-in user; fetches the avatar review state by uid and applies it on the main
     * thread. The status and message are stored for onAvatarClick. The reviewing label shows only
     * for status 1, and then a non-empty sAvatarUrl replaces the image set by updatePortrait. A
     * null response is logged and changes nothing.
     */
    private void updateAvatarStatus() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.error(TAG, "[updateAvatarStatus] user is not login!");
            return;
        }
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
         WupFunction.WupUIFunction.GetIsAvatarUrlChecked function = new WupFunction.WupUIFunction.GetIsAvatarUrlChecked(uid) {
            @Override
            public void onResponse(GetAvartarStatusRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response == null) {
                            KLog.error(TAG, "[updateAvatarStatus] GetAvartarStatusRsp response is null!");
                            return;
                        }
                        avatarStatus = response.iStatus;
                        reviewingMsg = response.sMsg;
                        mAvatarReviewing.get().setVisibility(response.iStatus == 1 ? View.VISIBLE : View.GONE);
                        if (response.iStatus == 1 && !TextUtils.isEmpty(response.sAvatarUrl)) {
                            mAvatar.get().setImageURI(response.sAvatarUrl);
                        }
                        KLog.info(TAG, "[updateAvatarStatus] GetAvartarStatusRsp response iStatus:" + response.iStatus + ", sAvatarUrl:" + response.sAvatarUrl + ", sMsg:" + response.sMsg);
                    }

                });
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.error(TAG, "[updateAvatarStatus] GetIsAvatarUrlChecked error: ", e);
            }
        };
        function.execute();
    }

    /**
     * 记录最近一次头像上传的参数，网页验证退出后重新上传；同时监听个人封面变化
     */
    public class PortraitUploadHelper {
        /**
         * Set by markUploadInfo before each avatar upload and cleared only after a replay.
         */
        public String uploadUri = null;
        public String uploadMd5 = null;
        /**
         * Set by onVerifyQuit and cleared on every reUpload call.
         */
        public boolean pendingReupload = false;

        public void markUploadInfo(String uri, String md5) {
            KLog.info(TAG, "markUriAndmd5");
            uploadUri = uri;
            uploadMd5 = md5;
        }

        /**
         * Replays the stored upload only when both parameters are present and a verify quit is
         * pending, then clears the parameters. The pending flag is always cleared. Without a
         * pending verify quit the parameters stay stored for a later one.
         */
        public void reUpload() {
            if (uploadUri != null && uploadMd5 != null && pendingReupload) {
                KLog.info(TAG, "reUpload");
                ServiceCenter2.getService(IUserInfoModule.class).uploadMyPortrait(uploadUri, uploadMd5);
                uploadUri = null;
                uploadMd5 = null;
            }
            pendingReupload = false;
        }

        //个人封面 后台任务完成回调
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onPersonalCoverChangeEvent(PersonalCoverChangeEvent event) {
            if (event == null) {
                return;
            }
            coverUrl = event.value;
            refreshPersonalCover();
        }

        /**
         * Only raises the flag; the replay itself happens in the next onResume through reUpload.
         */
        @Subscribe
        public void onVerifyQuit(Event_Web.VerifyQuit event) {
            KLog.info(TAG, "onVerifyQuit");
            pendingReupload = true;
        }
    }


}

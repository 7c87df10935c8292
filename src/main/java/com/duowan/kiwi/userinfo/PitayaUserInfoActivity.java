/*
 * Shows the signed-in user's editable profile page and keeps it in step with the user-info
 * service. It also records, uploads, plays and deletes a short self-introduction voice clip.
 * onCreate wires the rows, the voice widgets, the bus subscriptions and the picture-list fragment,
 * and onResume refills every row from the module's cached UserBaseInfo. Row clicks open pickers or
 * routes whose selections are sent to IUserInfoModule, and the resulting changes arrive back
 * through UseInfoRxBus. Every Rx subscription is collected in one CompositeDisposable that
 * onDestroy disposes after the voice view is reset and the bus subscriptions are removed.
 */
package com.duowan.kiwi.userinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.HUYA.ACUserVoiceInfo;
import com.duowan.HUYA.GetACAvatarScoreReq;
import com.duowan.HUYA.GetACAvatarScoreRsp;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.KiwiWupFunctionExtendKt;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.accompany.api.VoiceListener;
import com.duowan.kiwi.accompany.api.view.RecordVoice;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.utils.ClickUtil;
import com.duowan.kiwi.ui.widget.timepicker.IndieDatePickerView;
import com.duowan.kiwi.ui.widget.timepicker.IndieOptionsPickerView;
import com.duowan.kiwi.userinfo.base.api.userinfo.IPortraitManagerToolModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.IUserInfoComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.UseInfoRxBus;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.PickerActionListener;
import com.duowan.kiwi.userinfo.base.api.userinfo.utils.UserInfoUtils;
import com.duowan.kiwi.userinfo.hobby.HobbyCollection;
import com.duowan.kiwi.userinfo.hobby.HobbyItem;
import com.duowan.kiwi.userinfo.toast.WithDrawableStrategy;
import com.duowan.kiwi.userinfo.voice.PitayaUserInfoVoicePresenter;
import com.duowan.kiwi.userinfo.widget.AvatarScoreDialogFragment;
import com.duowan.kiwi.userinfo.widget.AvatarSuggestDialogFragment;
import com.duowan.kiwi.userinfo.widget.BirthdayVisibleHelper;
import com.duowan.kiwi.userinfo.widget.ChoosePopupWindowBtnCallback;
import com.duowan.kiwi.userinfo.widget.DatePickerDialogFragment;
import com.duowan.kiwi.userinfo.widget.GenderPickerDialogFragment;
import com.duowan.kiwi.userinfo.widget.HobbyPickerPresenter;
import com.duowan.kiwi.userinfo.widget.PicturePickProxy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.annotation.RouterPath;
import com.noober.background.drawable.DrawableCreator;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.core.AppUtils3;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.core.KRouterCore;
import app.core.PermissionFacade;
import app.core.PermissionHelper;
import app.core.ServiceCenter2;
import app.core.SystemActivityLauncher;
import app.core.TextLayoutParams;
import app.core.VoiceAuditClick;
import app.core.VoicePlayClickListener;
import app.core.ViewInflater;

/**
 * Registers this screen with the router under a fixed path so other modules can open it by string
 * instead of by class.
 */
@RouterPath(path = "userinfo/p_userInfo")
public class PitayaUserInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "PitayaUserInfoActivity";
    /**
     * File name handed to PicturePickProxy for the camera capture target whose URI is later passed
     * to the system camera.
     */
    public static final String CAMERA_JPG = "yy_camera.jpg";
    public View mAvatarContainer;
    public TextView mAvatarText;
    public SimpleDraweeView mAvatar;
    public View mNicknameInfo;
    public View mGenderInfo;
    public View mBirthdayInfo;
    public View mLocationInfo;
    public View mAccountInfo;
    public View mPhoneInfo;
    public View mSignInfo;

    public View playVoiceContainer;

    public View mHobbyInfo;

    /**
     * Tracks whether the birthday row should still show placeholder text; setContent, bindView and
     * onBirthdayClick all read it, and only setContent and the date picker clear it.
     */
    public BirthdayVisibleHelper visibleHelper;
    public PicturePickProxy mPicturePickProxy;
    @NonNull
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public RecordVoice voiceView;

    /**
     * Filled asynchronously by requestMyMainInfo in setContent; it stays false until that response
     * arrives, which decides both the avatar dialog kind and whether an upload triggers a score
     * request.
     */
    public Boolean isMaster = false;

    @NonNull
    public final PitayaUserInfoVoicePresenter voicePresenter = new PitayaUserInfoVoicePresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitaya_user_info);
        // The back button delegates to onBackPressed rather than finish so the normal back
        // handling still applies.
        findViewById(R.id.info_ibtn_operation_back).setOnClickListener(view -> onBackPressed());
        mAvatar = (SimpleDraweeView) findViewById(R.id.sd_info_headportrait);
        mAvatarText = (TextView) findViewById(R.id.tv_set_info_headportrait);
        mAvatarContainer = findViewById(R.id.info_rl_headportrait);
        mNicknameInfo = findViewById(R.id.info_nicname);
        mGenderInfo = findViewById(R.id.info_sex);
        mBirthdayInfo = findViewById(R.id.info_birthday);
        mLocationInfo = findViewById(R.id.info_location);
        mSignInfo = findViewById(R.id.info_sign);
        mAccountInfo = findViewById(R.id.info_account);
        mPhoneInfo = findViewById(R.id.info_phone);
        mHobbyInfo = findViewById(R.id.info_hobby);
        mNicknameInfo.setOnClickListener(this);
        mGenderInfo.setOnClickListener(this);
        mBirthdayInfo.setOnClickListener(this);
        mLocationInfo.setOnClickListener(this);
        mAccountInfo.setOnClickListener(this);
        mPhoneInfo.setOnClickListener(this);
        mSignInfo.setOnClickListener(this);
        mAvatarContainer.setOnClickListener(this);
        mHobbyInfo.setOnClickListener(this);

        visibleHelper = new BirthdayVisibleHelper();

        // The recorder panel and the playback panel are alternatives; voiceInfoHandler below makes
        // exactly one of them visible depending on whether a saved clip exists.
        ViewGroup recordVoiceContainer = findViewById(R.id.container_record_voice);
        voiceView = recordVoiceContainer.findViewById(R.id.record_voice);
        View voiceCompleteHint = recordVoiceContainer.findViewById(R.id.tv_voice_record_hint_1);
        LottieAnimationView voiceAnimationView = recordVoiceContainer.findViewById(R.id.lottie_view_play_self_voice);
        // Re-record stops any playback first, hides the completion hint and puts the recorder
        // widget back to status 0 so a new take can start.
        recordVoiceContainer.findViewById(R.id.tv_re_record_voice).setOnClickListener(new ClickUtil() {
            @Override
            public void click(@NonNull View v) {
                voicePresenter.stopVoicePlayer();
                voiceCompleteHint.setVisibility(View.GONE);
                voiceView.changeStatus(0);
            }
        });

        ViewGroup fl_play_self_voice = findViewById(R.id.fl_play_self_voice);
        View tv_delete_record_voice = fl_play_self_voice.findViewById(R.id.tv_delete_record_voice);
        playVoiceContainer = fl_play_self_voice.findViewById(R.id.layout_voice_content);
        ImageView iv_play_icon = fl_play_self_voice.findViewById(R.id.iv_play_icon);
        LottieAnimationView lottie_play_voice = fl_play_self_voice.findViewById(R.id.lottie_play_voice);
        TextView tv_voice_play_second_hint = fl_play_self_voice.findViewById(R.id.tv_voice_play_second_hint);
        // Switches the voice area from server data: a clip with a non-null URL and positive length
        // shows the playback panel, e.g. length 7 shows 7" as its label, and binds delete and play
        // handlers to that info; any other info shows the recorder instead. Returns null only to
        // satisfy Function1.
        Function1<ACUserVoiceInfo, Void> voiceInfoHandler = info -> {
            if (info.sVoiceUrl != null && info.iVoiceLength > 0) {
                fl_play_self_voice.setVisibility(View.VISIBLE);
                recordVoiceContainer.setVisibility(View.GONE);
                tv_voice_play_second_hint.setText(info.iVoiceLength + "\"");
                tv_delete_record_voice.setOnClickListener(new VoiceAuditClick(this, info,
                  fl_play_self_voice, recordVoiceContainer, voiceCompleteHint));
                playVoiceContainer.setOnClickListener(new VoicePlayClickListener(this, info, iv_play_icon, lottie_play_voice));
            } else {
                fl_play_self_voice.setVisibility(View.GONE);
                recordVoiceContainer.setVisibility(View.VISIBLE);
            }
            return null;
        };
        // Submit runs a two-step chain: upload the recorded file, then send its URL and duration
        // to updateVoice; the local file is deleted only after updateVoice succeeds, and any
        // delete failure is swallowed so it cannot fail the chain.
        recordVoiceContainer.findViewById(R.id.tv_record_voice_submit).setOnClickListener(new ClickUtil() {
            @Override
            public void click(@NonNull View v) {
                Disposable disposable = voicePresenter.uploadFile()
                  .flatMap(voice ->
                    voicePresenter.updateVoice(voice.getUrl(), voice.getDuration())
                      .doOnSuccess(r -> {
                          try {
                              new File(voice.getFilePath()).delete();
                          } catch (Throwable ignored) {

                          }
                      })
                  ).observeOn(AndroidSchedulers.mainThread()).subscribe((info, throwable) -> {
                    if (info != null) {
                        voiceInfoHandler.invoke(info);
                    } else if (throwable instanceof IOException) {
                        ToastUtil.showToast("网络异常");
                    } else {
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
                mCompositeDisposable.add(disposable);
            }
        });

        // Loads the saved clip on creation; on failure both voice panels are hidden, so neither
        // recording nor playback is offered until the screen is reopened.
        Disposable voiceInfoDisposable = voicePresenter.requestVoiceInfo().observeOn(AndroidSchedulers.mainThread()).subscribe((ACUserVoiceInfo, throwable) -> {
            if (ACUserVoiceInfo != null) {
                voiceInfoHandler.invoke(ACUserVoiceInfo);
            } else {
                ToastUtil.showToast("网络错误");
                recordVoiceContainer.setVisibility(View.GONE);
                fl_play_self_voice.setVisibility(View.GONE);
            }
        });
        mCompositeDisposable.add(voiceInfoDisposable);

        // Fixed recording limit passed to the widget.
        voiceView.setDuration(20000);
        // Small state machine for the recorder: startRecord is ignored while already Recording,
        // stopRecord acts only while Recording, and playVoice acts only after Success, so taps in
        // other states do nothing.
        voiceView.setVoiceListener(new VoiceListener() {
            State state = State.IDLE;

            @Override
            public void startRecord() {
                if (state != State.Recording) {
                    state = State.Recording;
                    // The first callback resets the widget to status 0, hides the hint and marks
                    // Fail; the second shows the completion hint and marks Success, which is what
                    // unlocks playVoice.
                    voicePresenter.startRecordVoice(
                      PitayaUserInfoActivity.this,
                      () -> {
                          voiceCompleteHint.setVisibility(View.GONE);
                          voiceView.changeStatus(0);
                          state = State.Fail;
                          return null;
                      },
                      () -> {
                          voiceCompleteHint.setVisibility(View.VISIBLE);
                          state = State.Success;
                          return null;
                      }
                    );
                }
            }

            @Override
            public void stopRecord() {
                if (state == State.Recording) {
                    voicePresenter.stopRecordVoice();
                }
            }

            @Override
            public void playVoice() {
                if (state == State.Success) {
                    // Toggles playback of the locally recorded file; the start callback runs the
                    // Lottie animation and the stop callback cancels it and rewinds it to progress
                    // 0 so the next play starts from the beginning.
                    voicePresenter.toggleVoicePlayer(voicePresenter.getPersonalVoiceFile(),
                      () -> {
                          voiceAnimationView.playAnimation();
                          return null;
                      },
                      () -> {
                          voiceAnimationView.cancelAnimation();
                          voiceAnimationView.setProgress(0);
                          return null;
                      });
                }
            }
        });

        // initView and bindView run after the voice wiring; the rows themselves are filled later
        // by setContent in onResume.
        initView();

        bindView();

        // Uses commitAllowingStateLoss so the fragment swap does not throw if state has already
        // been saved.
        getSupportFragmentManager().beginTransaction()
          .replace(R.id.fl_container, new PitayaPictureListFragment())
          .commitAllowingStateLoss();

        // Starts the location service so the city picker in onLocationClick has location data to
        // work with.
        ServiceCenter2.startService(ILocationModule.class);
    }

    private void initView() {

        // The crop listener receives both the cropped photo path and its save path and forwards
        // them to the module, whose result comes back as UploadPortraitResult in
        // onUploadAvatarRes.
        mPicturePickProxy = new PicturePickProxy(this, CAMERA_JPG);
        mPicturePickProxy.setCropListener(new PicturePickProxy.OnPictureCropListener() {
            @Override
            public void onCropFinished(String clipPhotoPath, String clipSavePath) {
                ServiceCenter2.getService(IUserInfoModule.class).uploadMyPortrait(clipPhotoPath, clipSavePath);

            }
        });

        ImmersionBar.with(this).statusBarColor(R.color.kiwi_mine_line).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /**
     * Subscribes to one event type on the shared user-info bus and registers the disposable under
     * this activity, which lets onDestroy drop all of them with a single unSubscribe(this).
     */
    public <M> void addSubscription(Class<M> clazz, Consumer<M> consumer) {
        Disposable disposable = UseInfoRxBus.Companion.getINSTANCE().doSubscribe(clazz, consumer);
        UseInfoRxBus.Companion.getINSTANCE().addSubscription(this, disposable);
    }

    private void bindView() {
        // Each UserBase pushed on the bus rewrites location, nickname, signature and gender; the
        // birthday row is rewritten only once the helper no longer wants placeholder text.
        addSubscription(UserBase.class, rsp -> {
            setItemContent(mLocationInfo, BaseApp.gContext.getString(R.string.env_info_position), rsp.sLocation);
            setItemContent(mNicknameInfo, BaseApp.gContext.getString(R.string.env_info_nick_name), rsp.sNickName);
            setItemContent(mSignInfo, BaseApp.gContext.getString(R.string.env_info_sign), rsp.sSign);
            setItemContent(mGenderInfo, BaseApp.gContext.getString(R.string.env_info_sex), UserInfoUtils.translateGender(rsp.iGender));
            // 生日处理
            if (!visibleHelper.getNeedShowBirthdayText()) {
                setItemContent(mBirthdayInfo, BaseApp.gContext.getString(R.string.env_info_birthday), UserInfoUtils.formatBirthdayAndConstellations(rsp.iBirthday));
            }
            // Recolours the playback pill by gender: iGender 1 gets one fixed colour and every
            // other value the other, with corners rounded to 100dp converted to pixels.
            playVoiceContainer.setBackground(new DrawableCreator.Builder()
                .setSolidColor(rsp.iGender == 1 ? 0xFF8DC2FF : 0xFFFFA4BE)
                .setCornersRadius(DensityUtil.dip2px(playVoiceContainer.getContext(), 100))
                .build());
        });
        // A String event on the bus is treated as a new portrait URI and loaded straight into the
        // avatar view.
        addSubscription(String.class, this.mAvatar::setImageURI);
    }

    /**
     * Called from every onResume, so it also re-issues the hobby and main-info requests each time
     * the screen returns to the foreground.
     */
    @SuppressLint("CheckResult")
    private void setContent() {
        IUserInfoModel.UserBaseInfo info = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();

        // With no portrait URL the avatar view is made invisible (keeping its space) and the text
        // hint is shown; otherwise the portrait tool module loads the image.
        if (info.getPortraitUrl().isEmpty()) {
            mAvatar.setVisibility(View.INVISIBLE);
            mAvatarText.setVisibility(View.VISIBLE);
        } else {
            mAvatar.setVisibility(View.VISIBLE);
            mAvatarText.setVisibility(View.GONE);
            ServiceCenter2.getService(IPortraitManagerToolModule.class).updatePortrait(mAvatar);
        }

        String nickName = info.getNickName();
        setItemContent(mNicknameInfo, BaseApp.gContext.getString(R.string.env_info_nick_name), nickName);
        String signInfo = info.getSignature();
        setItemContent(mSignInfo, BaseApp.gContext.getString(R.string.env_info_sign), signInfo);
        setItemContent(mGenderInfo, BaseApp.gContext.getString(R.string.env_info_sex), UserInfoUtils.translateGender(info.getGender()));
        // 生日处理
        int birthday = info.getBirthday();
        // While placeholder text is wanted, a stored value of 19990101 is replaced by 0 before
        // formatting; any other value clears the flag for good, so later bus updates will write
        // the real birthday.
        if (visibleHelper.getNeedShowBirthdayText() && birthday == 19990101) {
            birthday = 0;
        } else {
            visibleHelper.setNeedShowBirthdayText(false);
        }
        setItemContent(mBirthdayInfo, BaseApp.gContext.getString(R.string.env_info_birthday), UserInfoUtils.formatBirthdayAndConstellations(birthday));

        info.getArea();
        String location = info.getLocation();
        setItemContent(mLocationInfo, BaseApp.gContext.getString(R.string.env_info_position), location);
        // The account row shows the login module's user id, and the phone row is always given an
        // empty value, which setItemContent leaves blank in grey.
        setItemContent(mAccountInfo, BaseApp.gContext.getString(R.string.env_info_account), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getHuyaUserId());
        setItemContent(mPhoneInfo, BaseApp.gContext.getString(R.string.env_info_phone_number), "");

        HobbyPickerPresenter presenter = new HobbyPickerPresenter();
        // The hobby list is rendered on success and errors are only logged; the second request
        // fills isMaster the same way.
        Disposable disposable = presenter.requestMyInterestInfo().subscribe(
          list -> setHobbyContent(mHobbyInfo, BaseApp.gContext.getString(R.string.env_info_hobby), list),
          e -> KLog.error(TAG, e));
        Disposable disposable1 = presenter.requestMyMainInfo().subscribe(

          isMainResult -> isMaster = isMainResult, e -> KLog.error(TAG, e));

        mCompositeDisposable.add(disposable);
        mCompositeDisposable.add(disposable1);
    }

    @SuppressLint("CheckResult")
    private void setHobbyContent(View view, String title, List<HobbyCollection> hobby) {
        TextView left = view.findViewById(R.id.tv_info_left);
        left.setText(title);

        ViewGroup container = view.findViewById(R.id.fl_hobby_container);
        container.removeAllViews();

        if (!hobby.isEmpty()) {
            for (HobbyCollection collection : hobby) {
                for (HobbyItem hobbyItem : collection.getHobbyItems()) {
                    TextView hobbyTextView = (TextView) ViewInflater.inflate(BaseApp.gContext, R.layout.view_user_info_hobby, container, false);
                    hobbyTextView.setText(hobbyItem.getText());
                    container.addView(hobbyTextView);
                }
            }
        } else {
            TextView hobbyTextView = (TextView) ViewInflater.inflate(BaseApp.gContext, R.layout.view_user_info_hobby_text, container, false);
            container.addView(hobbyTextView);
        }
    }

    /**
     * Fills a row's left title and right value. An empty value gets a row-specific fallback
     * (signature hint text, blank for phone, a gender prompt, or a generic unselected text) in
     * grey; a non-empty value is drawn in dark text.
     */
    private void setItemContent(View view, String title, String content) {
        TextView left = view.findViewById(R.id.tv_info_left);
        TextView right = view.findViewById(R.id.tv_info_right);

        if (TextUtils.isEmpty(content)) {
            if (view == mSignInfo) {
                content = BaseApp.gContext.getString(R.string.env_info_sign_text);
            } else if (view == mPhoneInfo) {
                content = "";
            } else if (view == mGenderInfo) {
                content = "如实填写性别，更容易找到心仪的大神哦";
            } else {
                content = "未选择";
            }
            right.setTextColor(0xFFD1D1D1);
        } else {
            right.setTextColor(0xFF222426);
        }

        // Applies to every row except phone: an empty value, or one equal to either of the two
        // fixed default names, is replaced by the nickname prompt in grey. For example, a nickname
        // equal to one of those defaults shows the prompt instead.
        if (view.getId() != R.id.info_phone) {
            if (TextUtils.isEmpty(content)) {
                right.setTextColor(0xFFD1D1D1);
                content = "用一个有趣的名字展示自己吧";
            } else if (content.equals("我是一只小虎牙") || content.equals("我是一只小懒鹿")) {
                right.setTextColor(0xFFD1D1D1);
                content = "用一个有趣的名字展示自己吧";
            }
        }

        left.setText(title);
        right.setText(content);

    }


    /**
     * Dispatches by identity against the row fields; the account row only shows a toast, and the
     * signature row also reports a click event.
     */
    @Override
    public void onClick(View v) {
        if (v == mNicknameInfo) {
            RouterHelper.gotoModifyNickName(this);
        } else if (v == mGenderInfo) {
            onSexClick(v);
        } else if (v == mBirthdayInfo) {
            onBirthdayClick(v);
        } else if (v == mLocationInfo) {
            onLocationClick(v);
        } else if (v == mAccountInfo) {
            ToastUtil.showToast("修改账号请前往星河视频App");
        } else if (v == mPhoneInfo) {
            RouterHelper.startBindPhone(this);
        } else if (v == mSignInfo) {
            RouterHelper.gotoModifySign(this);
            ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Signature");
        } else if (v == mAvatarContainer) {
            onAvatarClick(v);
        } else if (v == mHobbyInfo) {
            onHobbyClick(v);
        }
    }

    /**
     * Refuses to open without a network; otherwise opens the generic single-fragment host with the
     * hobby picker fragment named by its route string.
     */
    public void onHobbyClick(View v) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("当前网络不可用，请检查网络设置");
            return;
        }
        KRBuilder builder = KRouterCore.builderFromString("ui/singleFragmentX");
        builder.addCustomClass("fragment_class", "hobby/HobbyPickerFragment");
        builder.start(v.getContext());
    }

    public void onLocationClick(View v) {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Area");
        IUserInfoModel.UserBaseInfo info = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        String selectedProvince;
        String selectedCity;
        // Pre-selection uses the stored area as province and the stored location as city; if
        // either is empty both fall back to the default pair from UserInfoUtils.
        if (FP.empty(info.getLocation()) || FP.empty(info.getArea())) {
            Pair<String, String> pair = UserInfoUtils.getDefaultLocation();
            selectedProvince = pair.first;
            selectedCity = pair.second;
        } else {
            selectedProvince = info.getArea();
            selectedCity = info.getLocation();
        }
        ServiceCenter2.getService(IUserInfoComponent.class)
          .getUI()
          .getCityPickDialogBuilder(this)
          .setOverSea(true)
          .setSelectedCity(selectedProvince, selectedCity)
          .setListener(new PickerActionListener() {
              @Override
              public void onSelected(LocationData.Province province, LocationData.City city) {
                  // The network is checked again at selection time because it may have dropped
                  // while the picker was open; on failure the choice is discarded silently.
                  if (!AppUtils3.checkNetwork()) {
                      return;
                  }
                  ServiceCenter2.getService(IUserInfoModule.class).modifyLocation(province.mName, city.mName);
              }

              @Override
              public void onDismiss() {
              }
          })
          .setTitle(BaseApp.gContext.getString(R.string.env_info_position_text)).show();
    }

    /**
     * Users for whom isMaster is true get the suggestion dialog, which receives the same picture
     * proxy; others get the camera/gallery popup. The report event fires in both cases.
     */
    public void onAvatarClick(View v) {
        if (isMaster) {
            AvatarSuggestDialogFragment.Companion.showSuggestDialogFragment(this.getSupportFragmentManager(), mPicturePickProxy);
        } else {
            mPicturePickProxy.showPickPopup(v.getContext(), v, new ChoosePopupWindowBtnCallback() {
                @Override
                public boolean interceptClick(int position) {
                    // Storage permission is marked as requested before the facade asks for it, and
                    // both the granted and denied paths release that mark.
                    PermissionHelper.requestPermission(PitayaUserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    PermissionFacade.with(PitayaUserInfoActivity.this).runtime().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                      onGranted(v -> {
                          PermissionHelper.releasePermission(PitayaUserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                          // Position 0 is the camera: on API 23 and above it first needs CAMERA,
                          // requested with code 659 through the proxy's helper when present or
                          // directly otherwise; if already granted, or on older APIs, the camera
                          // opens onto the proxy's picture URI. Position 1 opens the gallery.
                          if (position == 0) {
                              if (Build.VERSION.SDK_INT >= 23) {
                                  if (PermissionChecker.checkSelfPermission(PitayaUserInfoActivity.this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
                                      if (null != mPicturePickProxy.permissionHelper) {
                                          mPicturePickProxy.permissionHelper.requestPermissions(new String[]{Manifest.permission.CAMERA}, 659);
                                      } else {
                                          ActivityCompat.requestPermissions(PitayaUserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 659);
                                      }
                                  } else {
                                      SystemActivityLauncher.openCamera(PitayaUserInfoActivity.this, mPicturePickProxy.getPictureUri());
                                  }
                              } else {
                                  SystemActivityLauncher.openCamera(PitayaUserInfoActivity.this, mPicturePickProxy.getPictureUri());
                              }
                          } else if (position == 1) {
                              SystemActivityLauncher.openGallery(PitayaUserInfoActivity.this);
                          }
                      }).onDenied(v -> {
                          PermissionHelper.releasePermission(PitayaUserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                          ToastUtil.showToast("请打开外部存储权限");
                      }).strict(false).start();

                    // Returns true once the permission flow has been started for the tapped
                    // position.
                    return true;
                }
            });
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/ReplaceAvatar");
    }

    public void onSexClick(View v) {
        IUserInfoModel.UserBaseInfo info = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        // The picker starts on the current gender; option 0 stores the Male ordinal and option 1
        // the Female ordinal, and any other index is ignored. Nothing is sent while offline.
        GenderPickerDialogFragment.Companion.show(this, info.getGender(), new IndieOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (!AppUtils3.checkNetwork()) {
                    return;
                }
                if (options1 == 0) {
                    ServiceCenter2.getService(IUserInfoModule.class).updateMyGender(IUserInfoModel.Gender.Male.ordinal());
                } else if (options1 == 1) {
                    ServiceCenter2.getService(IUserInfoModule.class).updateMyGender(IUserInfoModel.Gender.Female.ordinal());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void onBirthdayClick(View v) {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Age");
        DatePickerDialogFragment.Builder builder = new DatePickerDialogFragment.Builder(this);
        builder.setTitle(BaseApp.gContext.getString(R.string.env_info_birthday_text));
        builder.setListener(new IndieDatePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (!AppUtils3.checkNetwork()) {
                    return;
                }

                // Dates after the current moment are rejected with a toast; an accepted date
                // clears the placeholder flag first, so the UserBase update that follows writes
                // the birthday row.
                if (date.after(new Date())) {
                    ToastUtil.showToastResId(R.string.select_over_range_time_text);
                    return;
                }
                visibleHelper.setNeedShowBirthdayText(false);
                ServiceCenter2.getService(IUserInfoModule.class).updateMyBirthday(UserInfoUtils.date2Int(date));
            }

            @Override
            public void onCancel() {

            }
        });
        IUserInfoModel.UserBaseInfo info = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        // A stored -1 starts the picker on 1 January 1995 (month index 0 in GregorianCalendar);
        // otherwise the stored value is decoded. While placeholder text is still wanted, both are
        // overridden with today.
        if (info.getBirthday() == -1) {
            builder.setDate(new GregorianCalendar(1995, 0, 1).getTime());
        } else {
            builder.setDate(UserInfoUtils.decodeBirthday(info.getBirthday()));
        }
        if (visibleHelper.getNeedShowBirthdayText()) {
            builder.setDate(Calendar.getInstance().getTime());
        }
        builder.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refills every row on each resume, picking up edits made in the nickname, signature,
        // phone or hobby screens opened from this activity.
        setContent();
    }

    @Override
    public void onStop() {
        // Playback is stopped before the activity goes into the background so audio does not keep
        // running.
        voicePresenter.stopVoicePlayer();

        super.onStop();
    }


    /**
     * Runs on a background thread; only uploads started by the user produce toasts, and a
     * successful upload asks for an avatar score only when isMaster is true.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUploadAvatarRes(EventUserInfo.UploadPortraitResult result) {
        if (result.isUploadByUser) {
            if (result.success) {
                ToastUtil.showLongToastResId(R.string.env_toast_upoald_success);
                if (isMaster) {
                    requestAvatarScore();
                }
            } else {
                // Shows the server's reason when one is given, otherwise a generic failure
                // message.
                if (!FP.empty(result.reason)) {
                    ToastUtil.showLongToast(result.reason);
                } else {
                    ToastUtil.showLongToastResId(R.string.env_toast_upoald_fail);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        // Re-broadcasts every permission result, including the camera request made with code 659,
        // as a PermissionResult event on the ArkUtils bus after the normal framework handling.
        ArkUtils.send(new PermissionUtils.PermissionResult(reqCode, permissions, grantResults));
    }

    private void updateContent(GetACAvatarScoreRsp rsp) {
        // iPretty 0 opens the score dialog with the score and the picture proxy, so the user can
        // pick again; any other value shows a toast with the score and reports the qualified event
        // instead.
        if (rsp.iPretty == 0) {
            AvatarScoreDialogFragment.Companion.showAvatarScoreDialogFragment(getSupportFragmentManager(), mPicturePickProxy, rsp.iScore);
            ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/avatarunqualified/dataeditingpage");
        } else {
            ToastUtil.showWithStrategy(WithDrawableStrategy.class, new TextLayoutParams("新头像得分为" + rsp.iScore + "分", 119, 0, 0));
            ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/avatarqualified/dataeditingpage");
        }
    }

    /**
     * Asks the pitaya_ui service for the current user's avatar score; the response is handled on
     * the main thread because updateContent opens dialogs, and failures are only logged.
     */
    private void requestAvatarScore() {
        GetACAvatarScoreReq req = new GetACAvatarScoreReq();
        req.tId = WupHelper.getUserId();
        Disposable disposable = KiwiWupFunctionExtendKt.sendRequest("pitaya_ui", "getACAvatarScore", req, new GetACAvatarScoreRsp())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe((rsp, throwable) -> {
              if (rsp != null) {
                  updateContent(rsp);
                  KLog.info(TAG, rsp.toString());
              } else {
                  KLog.error(TAG, throwable);
              }
          });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Teardown order: reset the recorder, drop bus subscriptions, cancel pending Rx work so no
     * callback touches destroyed views, then release the audio player before the framework's own
     * destroy.
     */
    @Override
    public void onDestroy() {
        voiceView.reset();
        UseInfoRxBus.Companion.getINSTANCE().unSubscribe(this);
        mCompositeDisposable.dispose();
        voicePresenter.releaseAudioPlayer();
        super.onDestroy();
    }

    /**
     * Removes this activity's bindings from the user-info module for nickname, gender, signature,
     * portrait URL, location and birthday.
     */
    private void unbindValues() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindNickName(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindGender(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindSignature(this);
        ServiceCenter2.getService(IUserInfoModule.class).unPortraitUrl(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindLocation(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindBirthday(this);
    }

    /**
     * States of the voice recorder listener: IDLE before any recording, Recording while capturing,
     * and Success or Fail after the presenter reports the outcome.
     */
    public enum State {
        IDLE,
        Recording,
        Success,
        Fail
    }
}

/*
 * Shows one super fans popup of three kinds, chosen by mDialogType. Static entry points pack the
 * type and its data into a Bundle and go through showFragment. showFragment uses the static
 * isShowing flag so that only one instance is created until onDismiss clears the flag. On the
 * instance, onCreate reaches init, which reads the arguments. onCreateView then picks the layout,
 * and onViewCreated binds the views and fills in the texts. checkShowIfNeed uses a named Config
 * store so that the day popup appears at most once per presenter and day each month. Clicks and
 * stays are reported through IReportModule with the properties built at the bottom of the file.
 */
package com.duowan.kiwi.badge.superfans;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.SuperFansConfig;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.impl.R;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.floatingvideo.utils.IViewBind;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TimeUtil;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;
import app.core.AvatarLoader;

public class SuperFansDialogFragment extends BadgeNoDimAmountDialogFragment {
    public static final String TAG = "SuperFansDialogFragment";
    public static final String KEY_SUPER_FANS_NAME = "KEY_SUPER_FANS_DIALOG";
    public static final String KEY_CURRENT_DATE = "KEY_CURRENT_DATE";
    public static final String KEY_DIALOG_TYPE = "KEY_DIALOG_TYPE";
    public static final String KEY_DIALOG_DATA = "KEY_DIALOG_DATA";
    public static final String KEY_PROP_ID = "KEY_PROP_ID";

    /**
     * Shared by all instances. showFragment sets it through compareAndSet, and onDismiss resets
     * it.
     */
    public static AtomicBoolean isShowing = new AtomicBoolean();

    /**
     * The default gift id, also used by initDialogData when type-2 arguments lack KEY_PROP_ID.
     */
    public int mGiftId = 20317;
    public SuperFansConfig mSuperFansConfig;
    public int mDialogType = 0;//0 badge colour, 1 super fans day, 2 super fans gift
    /**
     * Set in initDialogData. The type-1 click report and the type-2 dismiss report send the
     * elapsed seconds measured from this value.
     */
    public long mStartShowTime = 0;

    /**
     * These three views are bound only for type 1 and stay null for the other types. initViewData
     * touches them only in that case.
     */
    public CircleImageView mIv;
    public TextView mTvText1;
    public TextView mTvText2;

    //format: presenterId#day
    public static void checkShowIfNeed(FragmentManager fragmentManager, BadgeItemRsp info) {
        // Nothing is shown without a super fans config.
        if (info == null || info.tSuperFansConfig == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "checkShowIfNeed = %s", info);
        }

        SuperFansConfig c = info.tSuperFansConfig;

        // check every month
        if (c.iSFFlag == 1 && c.iIsSFDay == 1) {
            // When the stored year-month differs and a previous value existed, the whole store is
            // cleared synchronously, which drops every presenter#day key. The new month is then
            // saved. On the very first run pre is null, so nothing is cleared.
            String cur = formatYearMonth();
            String pre = getConfig().getString(KEY_CURRENT_DATE, null);
            if (!Objects.equals(cur, pre)) {
                if(!FP.empty(pre)) {
                    getConfig().clearAllSync();
                }
                getConfig().setString(KEY_CURRENT_DATE, cur);
            }

            // show once per presenter and super fans day
            String key = buildKey(info.lPid, c.iSFDay);

            // The key is stored as its own value. For pid 1001 and day 15, "1001#15" is saved
            // under "1001#15", and a match means this popup was already shown this month.
            if (Objects.equals(key, getConfig().getString(key, null))) {
                return;
            }

            // The key is marked before showing. If showFragment skips because another popup is
            // open, this presenter and day still won't pop again this month.
            getConfig().setString(key, key);
            showFragment(fragmentManager, 1, info.tSuperFansConfig);
        }
    }

    public static String buildKey(long pid, int day) {
        return pid + "#" + day;
    }

    //year-month, month starts at 0
    public static String formatYearMonth() {
        // Calendar.getInstance uses the default time zone, and the month is zero-based, so
        // December yields a "-11" suffix.
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH);
    }

    public static Config getConfig() {
        // A single named store in the application context, shared by every call.
        return Config.getInstance(BaseApp.gContext, KEY_SUPER_FANS_NAME);
    }

    public static void showFansBarrageDialog(FragmentManager fragmentManager) {
        SuperFansDialogFragment.showFragment(fragmentManager, 0, null);
        // The click is reported even when showFragment skipped because a popup was already
        // showing.
        ServiceCenter2.getService(IReportModule.class).event("usr/click/superfanspop/badgecolour", SuperFansDialogFragment.buildCommonReportProperty());
    }

    public static void showFansPropDialog(FragmentManager fragmentManager, int propId) {
        Bundle arguments = new Bundle();
        // Type 2 carries the prop id, which initDialogData reads into mGiftId.
        arguments.putInt(KEY_DIALOG_TYPE, 2);
        arguments.putInt(KEY_PROP_ID, propId);
        SuperFansDialogFragment.showFragment(fragmentManager, arguments);
        ServiceCenter2.getService(IReportModule.class).event("sys/click/superfanspop/superfansgift", SuperFansDialogFragment.buildCommonReportProperty());
    }

    public static void showFragment(FragmentManager fragmentManager, int dialogType, SuperFansConfig superFansConfig) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_DIALOG_TYPE, dialogType);
        // A type-1 dialog shown without a config falls back to the value 4 in initViewData.
        if (superFansConfig != null) {
            arguments.putParcelable(KEY_DIALOG_DATA, superFansConfig);
        }
        showFragment(fragmentManager, arguments);
    }

    public static void showFragment(FragmentManager fragmentManager, @NotNull Bundle arguments) {
        // Only the caller that flips the flag from false to true creates a dialog. Later calls are
        // ignored until onDismiss resets it.
        if (isShowing.compareAndSet(false, true)) {
            SuperFansDialogFragment superFansDialogFragment = new SuperFansDialogFragment();
            superFansDialogFragment.setArguments(arguments);
            superFansDialogFragment.show(fragmentManager);
        }
    }

    @Override
    public void init(Bundle args) {
        // Called from the base class onCreate, so the type and data are set before onCreateView
        // picks a layout.
        super.init(args);
        initDialogData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Type 1 uses the super fans layout, and types 0 and 2 share the diamond layout.
        return mDialogType == 1
                ? inflater.inflate(R.layout.badge_dlg_super_fans, container, false)
                : inflater.inflate(R.layout.badge_dlg_fans_diamond, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A stay report is sent only for the gift popup, with seconds measured from creation.
        if (mDialogType == 2) {
            ServiceCenter2.getService(IReportModule.class).event("sys/stay/superfanspop/superfansgift", buildTimeReportProperty(mStartShowTime));
        }
        // Resetting the flag lets the next showFragment call create a dialog.
        isShowing.set(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initViewData();
    }

    private void initDialogData() {
        // The clock starts when the fragment is created, not when the dialog becomes visible.
        mStartShowTime = System.currentTimeMillis();
        Bundle preArgs = getArguments();
        if (preArgs != null) {
            // Missing arguments or a missing type leave type 0.
            mDialogType = preArgs.getInt(KEY_DIALOG_TYPE, 0);
            if (mDialogType == 1) {
                mSuperFansConfig = preArgs.getParcelable(KEY_DIALOG_DATA);
            } else if (mDialogType == 2) {
                mGiftId = preArgs.getInt(KEY_PROP_ID, 20317);
            }
        }
    }

    private void initView(View view) {
        if (mDialogType == 1) {
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mIv = view.findViewById(R.id.iv_icon);
            mTvText1 = view.findViewById(R.id.tv_title_sub1);
            mTvText2 = view.findViewById(R.id.tv_title_sub2);

            // Super fans see the fl_action area. Other users get a "get super fans now" label plus
            // the two-button bar.
            boolean isFans = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().isSuperFans();
            if (isFans) {
                view.findViewById(R.id.fl_action).setVisibility(View.VISIBLE);
            } else {
                TextView tvBtn = view.findViewById(R.id.tv_action);
                tvBtn.setText(R.string.badge_get_super_fans_now);
                configBottomTwoBtnLayout(view);
            }
        } else {
            // Types 0 and 2 always get the two-button bar.
            configBottomTwoBtnLayout(view);
            //如果是超级观众弹框，背景固定
            if (mDialogType == 2) {
                view.findViewById(R.id.rl_tv_desc).setBackgroundResource(R.drawable.badge_bg_super_fans_prop);
                //设置礼物图标
                view.findViewById(R.id.rl_diamond).setVisibility(View.VISIBLE);
                SimpleDraweeView mIconView = view.findViewById(R.id.iv_diamond);
                // The icon URI comes from the props module for mGiftId.
                mIconView.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(mGiftId));
            }
        }
    }

    private void configBottomTwoBtnLayout(View view) {
        view.findViewById(R.id.ll_function_btn).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the input board and the property page, then opens the fans badge page on
                // its super fans tab. The click is reported by type before the dialog dismisses.
                ArkUtils.send(new InputBarEvent.CloseInputBoard());
                ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
                ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.SUPER_FANS));
                // Types other than 0, 1 and 2 send no click report.
                switch (mDialogType) {
                    case 0:
                        ServiceCenter2.getService(IReportModule.class).event("usr/click/inceptionsuperfans/badgecolourpop", buildCommonReportProperty());
                        break;
                    case 1:
                        ServiceCenter2.getService(IReportModule.class).event("usr/click/inceptionsuperfans/superfansdaypop", buildTimeReportProperty(mStartShowTime));
                        break;
                    case 2:
                        ServiceCenter2.getService(IReportModule.class).event("usr/click/inceptionsuperfans/superfanspop", buildCommonReportProperty());
                        break;
                }
                dismiss();
            }
        });
    }

    private void initViewData() {
        if (mDialogType == 1) {
            //头像
            AvatarLoader.displayImage(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar(), mIv, IViewBind.DisplayOptions.placeholderDisplayConfig);
            // Both counts come from the config.
            if (mSuperFansConfig != null) {
                mTvText1.setText(BaseApp.gContext.getString(R.string.super_fans_dialog_text, mSuperFansConfig.iSFDayScoreTimes));
                mTvText2.setText(BaseApp.gContext.getString(R.string.super_fans_diss_dialog_text, mSuperFansConfig.iSFDayQuotaTimes));
            } else {
                // Without a config, both texts use 4.
                mTvText1.setText(BaseApp.gContext.getString(R.string.super_fans_dialog_text, 4));
                mTvText2.setText(BaseApp.gContext.getString(R.string.super_fans_diss_dialog_text, 4));
            }

        }
    }

    /**
     * Common report properties are the presenter uid, the room id and the current user's uid.
     */
    public static JsonObject buildCommonReportProperty() {
        JsonObject jsonObject = new JsonObject();
        ILiveInfoModule component = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket liveInfo = component.getLiveInfo();
        jsonObject.addProperty("presenter_uid", liveInfo.getPresenterUid());
        jsonObject.addProperty("room_id", liveInfo.getRoomid());
        jsonObject.addProperty("uid", WupHelper.getUserId().lUid);
        return jsonObject;
    }

    public static JsonObject buildTimeReportProperty(long startShowTime) {
        JsonObject jsonObject = buildCommonReportProperty();
        // Adds the date formatted by TimeUtil and the elapsed whole seconds. For example, 65400 ms
        // since startShowTime gives 65.
        jsonObject.addProperty("date", TimeUtil.parseTimeYMD(System.currentTimeMillis()));
        jsonObject.addProperty("time", (System.currentTimeMillis() - startShowTime) / 1000);
        return jsonObject;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}

/*
 * Full-screen popup of new-user invite actions, built from a CreateNewUserInviteRsp. Each of the
 * four buttons scans rsp.vMethod for an entry with its own iType: 0 copies a code and opens a
 * dialog, 1 shares a link, 2 opens an H5 page, 3 copies a URL. Each then reports the action
 * through reportInviteCopy. showFromBottom plays a slide-in, and any close plays slide-out and
 * fade-out, with the real dismiss happening when the fade ends. A touch that reaches the root view
 * starts that animated close.
 */
package com.duowan.kiwi.base.share.impl2.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CreateNewUserInviteRsp;
import com.duowan.HUYA.NewUserInviteMethod;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.event.ReportInterface;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.utils.ShareFissionBubbleUtils;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.google.gson.JsonObject;
import com.brisaria.social.share.ShareParams;

import java.util.HashMap;

import app.core.PermissionRequestHelper;
import app.core.ServiceCenter2;
import app.core.KiwiShareParams;
import app.core.MapUtils;

public class InvitePopupWindow extends PopupWindow {
    public static final String TAG = "InvitePopupWindow";
    public View contentView;
    public View mParent;
    public Context mContext;
    public Activity mActivity;
    public LinearLayout mAnimationView;

    public Animation pushInAnimation;
    public Animation pushOutAnimation;
    public Animation alphaOutAnimation;

    public Uri chooseUri = null;
    public Uri mCameraOutputUri;

    public CreateNewUserInviteRsp mRsp;

    public PermissionRequestHelper mPermissionRequestHelper;

    /**
     * initView must fill contentView before setContentView installs it.
     */
    public InvitePopupWindow(Context context, View rootView, CreateNewUserInviteRsp rsp) {
        super(context);
        this.mContext = context;
        this.mParent = rootView;
        this.mRsp = rsp;
        // mActivity stays null when the context is not an Activity.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }

        initView();
        setContentView(contentView);
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater nothing is built and contentView stays null; dismissIfShowing checks
        // for that.
        if (inflater == null) {
            return;
        }

        contentView = inflater.inflate(
                R.layout.kiwi_title_share_popup, null);
        // Full screen, focusable and touchable outside; the translucent background fills the area
        // around the sliding panel.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.BottomPopupSlideAnim);
        setBackgroundDrawable(new ColorDrawable(83886080));
        // Runs for touches that no child consumed; returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissIfShowing();
                return false;
            }
        });
        mAnimationView = (LinearLayout) contentView
                .findViewById(R.id.share_title);

        contentView.findViewById(R.id.share_copy_invite_code).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRsp) {
                    for (NewUserInviteMethod method : mRsp.vMethod) {
                        if (method.iType == 0) {
                            //复制至剪贴板
                            ClipboardManager cmb = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", method.sText);
                            SystemInfoUtils.setPrimaryClip(cmb, clipData);

                            // The dialog, report and break happen only when the top activity is a
                            // FragmentActivity; otherwise the clipboard is still written and the
                            // loop goes on to any later type-0 entry.
                            Object currentActivity = BaseApp.gStack.getCurrentActivity();
                            if(currentActivity instanceof FragmentActivity){
                                JumpWechatDialog.newInstance(method.sMainTitle, method.sSubTitle).show((FragmentActivity)currentActivity);
                                reportInviteCopy(method.sInviteId, method.iType);
                                break;
                            }
                        }
                    }
                }
            }
        });
        contentView.findViewById(R.id.qq_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRsp) {
                    for (NewUserInviteMethod method : mRsp.vMethod) {
                        if (method.iType == 1) {

                            Object topActivity = BaseApp.gStack.getCurrentActivity();
                            if (topActivity instanceof Activity) {
                                Activity currentActivity = (Activity) topActivity;
                                // The share is skipped if the top activity is finishing or
                                // destroyed, but the report below still runs while it is an
                                // Activity.
                                if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                    KiwiShareParams shareParams = new KiwiShareParams(KiwiShareType.QQ);
                                    shareParams.contentType = ShareParams.ContentType.LINK;
                                    shareParams.title = method.sMainTitle;
                                    shareParams.message = method.sSubTitle;
                                    shareParams.url = method.sH5Url;
                                    shareParams.imageUrl = method.sPictureUrl;
                                    ServiceCenter2.getService(IKiwiShareUI.class).shareToPlatform(currentActivity, shareParams, null);
                                }

                                reportInviteCopy(method.sInviteId, method.iType);
                            }
                            // Stops at the first type-1 entry, whether or not anything was shared.
                            break;
                        }
                    }
                }
            }
        });
        contentView.findViewById(R.id.share_invite_qr_code).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRsp) {
                    for (NewUserInviteMethod method : mRsp.vMethod) {
                        if (method.iType == 2) {
                            // Opens the entry's H5 URL through the springboard service with the
                            // application context.
                            ServiceCenter2.getService(ISpringBoard.class).iStart(BaseApp.gContext, method.sH5Url);

                            reportInviteCopy(method.sInviteId, method.iType);
                            break;
                        }
                    }
                }
            }
        });
        contentView.findViewById(R.id.share_copy_invite_url).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRsp) {
                    for (NewUserInviteMethod method : mRsp.vMethod) {
                        if (method.iType == 3) {
                            //复制至剪贴板
                            ClipboardManager cmb = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", method.sH5Url);
                            SystemInfoUtils.setPrimaryClip(cmb, clipData);
                            // Confirms that the URL was copied.
                            ToastUtil.showToast("复制成功");

                            reportInviteCopy(method.sInviteId, method.iType);
                            break;
                        }
                    }
                }
            }
        });

        // Loaded once per popup; the fade-out's end listener is what really dismisses it.
        pushInAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.push_bottom_in);
        pushOutAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.push_bottom_out);
        alphaOutAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.alpha_out);

        alphaOutAnimation
                .setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The popup stays on screen until the fade ends, so both exit animations
                        // stay visible.
                        dismiss();
                    }
                });
    }

    public void dismissView() {
        // Both animations start together; neither one calls dismiss directly except through the
        // fade-out listener.
        mAnimationView.startAnimation(pushOutAnimation);
        contentView.startAnimation(alphaOutAnimation);
    }

    /**
     * The slide-in starts before showAtLocation, and a show event is reported; any exception is
     * only logged.
     */
    public void showFromBottom() {
        try {
            mAnimationView.startAnimation(pushInAnimation);
            showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            update();

            ServiceCenter2.getService(IReportModule.class).event("show/invite-copy_popup");
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Needs both a built contentView and a showing popup, so closing twice or before building is
     * harmless.
     */
    public final void dismissIfShowing() {
        if (contentView != null && isShowing()) {
            dismissView();
        }
    }

    /**
     * Sends two reports: a click event with invite_code and share_way, and a platform-choose event
     * whose prop is a JSON string. For example, type 3 in portrait gives share_way "link" and
     * screen_type "vertical".
     */
    public final void reportInviteCopy(String inviteCode, int type) {
        HashMap<String, String> map = new HashMap<>();
        //邀请码
        MapUtils.put(map, "invite_code", inviteCode);
        //分享渠道
        MapUtils.put(map, "share_way", shareWayName(type));

        ServiceCenter2.getService(IReportModule.class).eventWithProps("click/invite-copy_popup", map);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "new_user_invite");
        // Only portrait maps to "vertical"; any other orientation value, including undefined, maps
        // to "horizontal".
        jsonObject.addProperty("screen_type", BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "vertical" : "horizontal");
        jsonObject.addProperty("shareuid", ServiceCenter2.getService(ILoginModule.class).getUid());
        jsonObject.addProperty("is_toast", ShareFissionBubbleUtils.getBackgroundStyleFlag());
        ReportInterface.NormalReportEvent platformChooseEvent = new ReportInterface.NormalReportEvent("click/share/platformchoose");
        platformChooseEvent.put("prop", jsonObject.toString());
        KLog.info(TAG, "report event: %s", platformChooseEvent);
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(platformChooseEvent);
    }
    /**
     * Types 0, 1 and 2 have their own labels (2 is "qr_code"); 3 and any unknown type fall to
     * "link".
     */
    public final String shareWayName(int type) {
        switch (type) {
            case 0:
                return "wechat";
            case 1:
                return "qq";
            case 2:
                return "qr_code";
            default:
                return "link";
        }
    }

    public void setPermissionRequestHelper(PermissionRequestHelper permissionRequestHelper) {
        mPermissionRequestHelper = permissionRequestHelper;
    }
}

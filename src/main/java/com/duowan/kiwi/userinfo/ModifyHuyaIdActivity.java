/*
 * Shows the user's Huya ID in an editable field and lets them change it, above a tab pager whose
 * first page is a pretty-number list and whose other pages come from a rule list fetched from the
 * server. onCreate finds the views, then getRuleData fills the pager through SearchPageAdapter.
 * initModifyState and the text watcher enable or disable the field and the save button from the
 * login module's ID state. The save button opens a confirm dialog whose positive button checks the
 * name, then commits it; only when both return 0 does it update the login module, refresh user
 * info and finish. The field text is rewritten from onCreate, onResume and the user-ID observer,
 * and every rewrite made after initListener passes through the watcher.
 */
package com.duowan.kiwi.userinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.HUYA.GetUserModifyHuyaIdRuleReq;
import com.duowan.HUYA.GetUserModifyHuyaIdRuleRsp;
import com.duowan.HUYA.ModifyHuyaIdDetailInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.fragment.MyPrettyNumberFragment;
import com.duowan.kiwi.common.helper.PrettyIdPageHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.fagment.TimeOutProgressDialogProxy;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.fragment.ModifyHuyaIdFragment;
import com.duowan.kiwi.userinfo.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ClickThrottle;
import app.core.CustomActionBarHelper;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TeenagerModeUtils2;
import app.core.TeenagerUrls;

/**
 * @fileName: ModifyHuyaIdActivity.java
 * @description: 靓号搜索+定制页面 的入口
 */
@RefTag(name = "我的虎牙号", type = 0)
@RouterPath(path = "userinfo/modifyHuyaId", desc = "修改虎牙id的页面")
public class ModifyHuyaIdActivity extends KiwiBaseActivity {

    public static final String TAG = "ModifyHuyaIdActivity";

    public ClickThrottle mInterval = new ClickThrottle(500L, 257);

    /**
     * One fragment instance is created per activity and handed to every adapter built in
     * getRuleData, so each reload reuses it as page 0.
     */
    public MyPrettyNumberFragment mMyPrettyNumberFragment = new MyPrettyNumberFragment();
    /**
     * Created in onCreate; dismissProgressInMainThread returns early while it is still null.
     */
    public TimeOutProgressDialogProxy mProgressDialogProxy;

    public PagerSlidingTabStrip tabStrip;
    public TextView saveBtn;
    public EditText mHuyaIdEdt;
    public View emptyView;
    public TextView mTvIntegralMallLink;
    public BaseViewPager viewPager;

    public static final int HUYA_ID_MAX_LENGTH = 15;
    public static final String NETWORK_NOT_AVAILABLE = "当前网络不可用，请检查网络设置";
    public int mEnterType;

    /**
     * Kept in a field so onDestroy can unbind the same observer that subscribeUserId bound.
     */
    public DependencyProperty.Observer<String> mUserIdObserver;

    /**
     * Pager adapter with one fixed first page plus one page per rule entry; for three rules
     * getCount gives 4, and position 2 maps to rule index 1.
     */
    public static final class SearchPageAdapter extends FragmentPagerAdapter {
        public GetUserModifyHuyaIdRuleRsp ruleRsp;
        public MyPrettyNumberFragment myPrettyNumberFragment;

        public SearchPageAdapter(FragmentManager fm, @NotNull GetUserModifyHuyaIdRuleRsp ruleRsp, MyPrettyNumberFragment myPrettyNumberFragment) {
            super(fm);
            this.ruleRsp = ruleRsp;
            this.myPrettyNumberFragment = myPrettyNumberFragment;
        }

        @Override
        public int getCount() {
            // An empty rule list still yields one page, the pretty-number list.
            return ruleRsp.tRuleInfo.size() + 1;// 第一个靓号列表,其它是规则列表
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public Fragment getItem(int position) {
            // Sets the helper flag each time a page is built, as onResume and
            // onConfigurationChanged also do.
            PrettyIdPageHelper.INSTANCE.setMyHuyaIdPage(true);
            if (position == 0) {
                return myPrettyNumberFragment;
            }
            ModifyHuyaIdFragment tabFragment = new ModifyHuyaIdFragment();
            // The position is shifted down by one because page 0 is not a rule; null is passed as
            // the default for an index with no entry.
            tabFragment.setType(ListUtils.get(ruleRsp.tRuleInfo, position - 1, null));
            return tabFragment;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "我的靓号";
            }
            ModifyHuyaIdDetailInfo info = ListUtils.get(ruleRsp.tRuleInfo, position - 1, null);
            // Entries without info or without a rule fall back to an empty title instead of
            // failing.
            if (info != null && info.tRule != null) {
                return info.tRule.sName;
            }
            return "";
        }
    }

    /**
     * Login is requested from the constructor, before onCreate builds any views.
     */
    public ModifyHuyaIdActivity() {
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeCurrentActivityDuplicated();
        setContentView(R.layout.f_modify_huya_id);
        // The progress dialog times out after 10 * 1000 = 10,000 ms.
        mProgressDialogProxy = new TimeOutProgressDialogProxy(this, getString(R.string.ms__modifying), 10 * 1000);
        CustomActionBarHelper.setupCustomActionBar(this, mSaveListener);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_tab_strip);
        emptyView = findViewById(R.id.rlayout_empty);
        mHuyaIdEdt = (EditText) findViewById(R.id.et_modify_id);
        mTvIntegralMallLink = (TextView) findViewById(R.id.tv_idexplain_pointsmall_link);
        // The field starts disabled; only initModifyState, in state 2, turns it on.
        mHuyaIdEdt.setEnabled(false);
        viewPager = (BaseViewPager) findViewById(R.id.pager_body);
        saveBtn = (TextView) findViewById(R.id.tv_custom_save);
        saveBtn.setText(R.string.action_modify);
        saveBtn.setTextColor(getResources().getColorStateList(R.color.selector_huyaid_save_text_selector));
        // This setText runs before initListener attaches the watcher, so it does not touch the
        // save button; initModifyState sets the button state afterwards.
        mHuyaIdEdt.setText(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getHuyaId());
        initIntegralMallLink();
        // initListener must run after the views above are found, because the retry click and the
        // watcher use emptyView, mHuyaIdEdt and saveBtn.
        initListener();
        getRuleData();
        subscribeUserId();
        initModifyState();
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/huyanumberpage");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PrettyIdPageHelper.INSTANCE.setMyHuyaIdPage(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the observer bound in subscribeUserId during onCreate, so the two calls stay
        // paired.
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUserIdEntity().unbind(mUserIdObserver);
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the field's window token.
        im.hideSoftInputFromWindow(mHuyaIdEdt.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PrettyIdPageHelper.INSTANCE.setMyHuyaIdPage(true);
        // Rewrites the field from the cached base info on each resume; the watcher then recomputes
        // the save button from the new text and the current ID state.
        mHuyaIdEdt.setText(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getHuyaId());
    }

    /**
     * Runs on the main thread when a pretty-number change event arrives and reapplies the enabled
     * rules for the field and the save button.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPrettyNumberChangeHuyaIdEvent(EventUserInfo.PrettyNumberChangeHuyaIdEvent event) {
        initModifyState();
    }

    public void onBackClick(View v) {
        super.onBackPressed();
    }

    /**
     * Fetches the rule list; the empty view calls this method again when tapped, so a failed load
     * can be retried.
     */
    public void getRuleData() {
        new WupFunction.WupUIFunction.GetUserModifyHuyaIdRule(new GetUserModifyHuyaIdRuleReq()) {

            @Override
            public void onResponse(final GetUserModifyHuyaIdRuleRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The result is posted to the main thread before any view is touched.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null) {
                            // A new adapter replaces any earlier one, and the tab strip is bound
                            // to the pager again so it picks up the new tabs.
                            SearchPageAdapter pageAdapter = new SearchPageAdapter(getSupportFragmentManager(), response, mMyPrettyNumberFragment);
                            viewPager.setAdapter(pageAdapter);
                            tabStrip.setViewPager(viewPager);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            // A null response is treated like a failure and shows the empty view.
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onError(final DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 网络请求失败时展示空界面
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }.execute();
    }

    /**
     * 根据用户靓号的修改状态 来改变输入框和保存按钮的可点击状态
     */
    private void initModifyState() {
        // Only states 0, 2 and 3 change anything here; any other state leaves both enabled flags
        // as they were.
        int userIdState = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getHuyaUserIdState();
        switch (userIdState) {
            case 0:
            case 3:
                mHuyaIdEdt.setEnabled(false);
                saveBtn.setEnabled(false);
                break;
            case 2:
                mHuyaIdEdt.setEnabled(true);
                saveBtn.setEnabled(true);
                break;
            default:
        }
    }

    private void initListener() {
        emptyView.setOnClickListener(v -> getRuleData());
        mHuyaIdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save is enabled only when the text has at least 4 characters. The watcher also
                // fires for programmatic setText, so the locked states 0 and 3 keep it disabled.
                int userIdState = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getHuyaUserIdState();
                // For example, in state 2 the text "abcd" (4 characters) enables save, while "abc"
                // disables it.
                if (s.toString().length() >= 4 && userIdState != 0 && userIdState != 3) {
                    saveBtn.setEnabled(true);
                } else {
                    saveBtn.setEnabled(false);
                }
            }
        });
    }


    /**
     * Reports the click and opens the confirm dialog; the save itself runs only from
     * mSaveConfirmListener.
     */
    public View.OnClickListener mSaveListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/hyid/Modify/Confirm");
            showConfirmDialog(mSaveConfirmListener);
        }
    };

    public DialogInterface.OnClickListener mSaveConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any button other than the positive one counts as cancel and is only reported.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/hyid/Modify/ConfirmWindow/Confirm");
                if (ArkValue.debuggable()) KLog.debug(TAG, "on confirm dialog POSITIVE button click");
                // Without network the flow stops before the progress dialog is shown, so there is
                // nothing to dismiss.
                if (!ArkUtils.networkAvailable()) {
                    ServiceCenter2.getService(IReportModule.class).event("Status/My/PersonalInfo/hyid/Modify/ConfirmWindow/Confirm", "fail");
                    if (ArkValue.debuggable()) KLog.debug(TAG, "on POSITIVE button click, network not available");
                    ToastUtil.showToast(NETWORK_NOT_AVAILABLE);
                    return;
                }
                // Every later branch that does not finish the activity calls
                // dismissProgressInMainThread to close this dialog.
                mProgressDialogProxy.showProgressing();
                // 客户端主动校验一下输入的是否可用,再保存
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().checkHyName(mHuyaIdEdt.getText().toString(), new ILoginModule.HyNameCheckCallback() {
                    @Override
                    public void onCheck(final int returnCode, final String description, int userIdState) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "onCheck() called, returnCode: %d, description: %s, userIdState: %d", returnCode, description, userIdState);
                        }
                        if (returnCode == 0) {
                            // The commit sends the field text as it reads at this moment.
                            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().commitHyName(mHuyaIdEdt.getText().toString(), new ILoginModule.HyNameCommitCallback() {
                                @Override
                                public void onCommit(final int returnCode, final String description, final int userIdState) {
                                    if (ArkValue.debuggable()) {
                                        KLog.debug(TAG, "onCommit() called, returnCode: %d, description: %s, userIdState: %d", returnCode, description, userIdState);
                                    }
                                    if (returnCode == 0) {
                                        Map<String, String> map = new HashMap<String, String>();
                                        MapUtils.put(map, "content", "虎牙号");
                                        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", map);
                                        dismissProgressInMainThread();
                                        ToastUtil.showToast(getString(R.string.ms__modify_success));
                                        ServiceCenter2.getService(IReportModule.class).event("Status/My/PersonalInfo/hyid/Modify/ConfirmWindow/Confirm", "success");
                                        if (ArkValue.debuggable()) {
                                            KLog.debug(TAG, "onCommit() returnCode: %d, description: %s, userIdState: %d", returnCode, description, userIdState);
                                        }
                                        // On success the returned state and the new ID are written
                                        // into the login module before user info is queried again
                                        // and the change event is sent.
                                        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().setHuyaUserIdState(userIdState);
                                        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().setHuyaUserId(mHuyaIdEdt.getText().toString());
                                        ServiceCenter2.getService(IUserInfoModule.class).queryUserInfo();
                                        ArkUtils.send(new EventUserInfo.HuyaIdChangedEvent());
                                        TeenagerModeUtils2.sendTeenagerModeEvent();
                                        finish();// 修改虎牙号后退出界面
                                    } else {
                                        dismissProgressInMainThread();
                                        ToastUtil.showToast(description);
                                        ServiceCenter2.getService(IReportModule.class).event("Status/My/PersonalInfo/hyid/Modify/ConfirmWindow/Confirm", "fail");
                                    }
                                }
                            });
                        } else {
                            dismissProgressInMainThread();
                            ToastUtil.showToast(description);
                            ServiceCenter2.getService(IReportModule.class).event("Status/My/PersonalInfo/hyid/Modify/ConfirmWindow/Confirm", "fail");
                        }
                    }
                });
            } else {
                ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/hyid/Modify/ConfirmWindow/Cancel");
            }
        }
    };

    /**
     * Posts the dismissal to the main thread, so it can be called from any thread; a null proxy
     * means onCreate has not created it yet.
     */
    private void dismissProgressInMainThread() {
        if (mProgressDialogProxy == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mProgressDialogProxy.dismissProgressing();
            }
        });
    }

    /**
     * The dialog is not cancelable, so it closes only through a button and the listener always
     * learns which button was chosen.
     */
    private void showConfirmDialog(final DialogInterface.OnClickListener onClickListener) {
        if (ArkValue.debuggable()) KLog.debug(TAG, "show modify huyaId confirm dialog");
        ServiceCenter2.getService(IReportModule.class).event("Pageview/My/PersonalInfo/hyid/Modify/ConfirmWindow");
        KiwiAlert.Builder builder = new KiwiAlert.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.ms__modify_huya_id);
        // The message is filled with the current ID from user base info and then the edited text,
        // in that order.
        builder.setMessage(String.format(getString(R.string.ms__modify_huya_id_message),
                ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getHuyaId(), mHuyaIdEdt.getText().toString()));
        builder.setPositiveButton(R.string.ms__confirm_modify);
        builder.setNegativeButton(R.string.ms__wait_and_see);
        builder.setOnClickListener(onClickListener);
        builder.create().show();
    }

    /**
     * Offers an account upgrade; the positive button opens the login module's upgrade URL through
     * the springboard, and the negative one is only reported.
     */
    private void showHuyaIdUpgradeAlert() {
        ServiceCenter2.getService(IReportModule.class).event("Pageview/My/PersonalInfo/hyid/Modify/AccountUpdateWindow");
        KiwiAlert.Builder builder = new KiwiAlert.Builder(this);
        builder.setTitle(R.string.ms__modify_account_upgrade);
        builder.setMessage(R.string.ms__modify_account_upgrade_hint);
        builder.setNegativeButton(R.string.ms__I_know);
        builder.setPositiveButton(R.string.ms__update_now, true);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/hyid/Modify/AccountUpdateWindow/Confirm");
                    ServiceCenter2.getService(ISpringBoard.class).iStart(ModifyHuyaIdActivity.this,
                            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUpgradeUrl(), "账号升级");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/hyid/Modify/AccountUpdateWindow/Cancel");
                }
            }
        });
        builder.show();
    }

    /**
     * 初始化积分商城链接
     */
    private void initIntegralMallLink() {
        String fullText = getString(R.string.tv_idexplain_pointsmall_text);
        SpannableString styledText = new SpannableString(fullText);
        // The color span and the click span below cover the same range, offsets 14 up to 18 of the
        // string resource, so the clickable part is also the colored part.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_ff7505));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super drops both the default underline and the
                // default link color, so the ForegroundColorSpan color stays visible.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                ServiceCenter2.getService(IReportModule.class).event("usr/click/huyanumberpage/pointsmall_entrance");
                RouterHelper.web(BaseApp.gContext, TeenagerUrls.INTEGRAL_MALL_URL);
            }
        };
        styledText.setSpan(colorSpan, 14, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledText.setSpan(clickSpan, 14, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Without a transparent highlight, the tapped span would stay highlighted.
        mTvIntegralMallLink.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
        // LinkMovementMethod delivers taps to the ClickableSpan; without it onClick never fires.
        mTvIntegralMallLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTvIntegralMallLink.setText(styledText);
    }


    /**
     * Returns true only for ASCII letters A–Z (65–90) and a–z (97–122); digits return false, so
     * '7' gives false and 'q' gives true.
     */
    private boolean isLetterDigit(char ch) {
        if ((ch >= 65 && ch <= 90) || (ch >= 97 && ch <= 122)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as one character is an ASCII letter, so "123a" gives true and "1234"
     * gives false; an empty string gives false.
     */
    private boolean checkLetterDigits(String str) {
        char[] strChar = str.toCharArray();
        for (char s : strChar) {
            if (isLetterDigit(s)) {
                return true;
            }
        }
        return false;
    }

    private void subscribeUserId() {
        mUserIdObserver = new DependencyProperty.Observer<String>() {
            @Override
            public void onPropChange(String userId) {
                // An empty ID from the observer falls back to the base info ID, so the field is
                // not cleared.
                if (FP.empty(userId)) {
                    userId = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getHuyaId();
                }

                // This setText fires the watcher, which recomputes the save button.
                mHuyaIdEdt.setText(userId);
            }
        };
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUserIdEntity().bind(mUserIdObserver);
    }
}

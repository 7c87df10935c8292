/*
 * Runs the screen for changing the user's nickname: it fills the field with the current name,
 * tracks whether the edit may be saved, and shows payment options, the rename-card balance and an
 * optional ad banner. A presenter created in onCreate does the data work. It is told on resume,
 * pull-to-refresh and visibility, and it calls back into setIsFree, setPayTypes, showBannerAd,
 * endRefresh and the dialog methods. The save handler reads the flags those callbacks set
 * (mIsFree, mHasModifyCard, mCanClickSave) to choose between a recharge prompt and passing the
 * typed name to the presenter.
 */
package com.duowan.kiwi.userinfo.nickname;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.videoad.api.IHyVideoAdModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.widget.ClearableEditText;
import com.duowan.system.AppConstant;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.ResourceCompactUtils;

import java.util.HashMap;
import java.util.List;

import app.core.KRouterCore;
import app.core.ChineseLengthFilter;
import app.core.ServiceCenter2;
import app.core.AlertDialogFactory;
import app.core.NickNamePayTypeAdapter;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.AvatarLoader;

public class ModifyNickNameFragment extends BaseFragment implements IModifyNikeNameView {

    public static final String TAG = ModifyNickNameFragment.class.getSimpleName();
    public static final int NICKNAME_MAX_LENGTH = 20;
    public static final String MODIFY_RULE_URL = "https://blog.liveapp.example/product/775";
    public static final String MODIFY_CARD_URL = "https://hd.liveapp.example/h5/prop_shop/index.html?rso=7&hideBar=1&sItemName=改名卡";
    public static final String MODIFY_CARD_TEST_URL = "https://test-hd.liveapp.example/h5/prop_shop/test/index.html?rso=7&hideBar=1&sItemName=改名卡";

    public static final String CARD_PACKAGE_URL = "https://m.liveapp.example?hyaction=mypackage&select_tab_id=1";

    /**
     * These strings are resolved once, when the class is first loaded, from BaseApp.gContext, so
     * that context must already exist at that point.
     */
    public static final String GOLDEN_PAYMENT_TEXT = BaseApp.gContext.getString(R.string.hymine_golden_bean);
    public static final String SILVER_PAYMENT_TEXT = BaseApp.gContext.getString(R.string.hymine_silver_bean);
    public static final String PAYMENT_HINT_FREE = BaseApp.gContext.getString(R.string.hymine_payment_hint_free);
    public static final String PAYMENT_HINT_NOT_FREE = BaseApp.gContext.getString(R.string.hymine_payment_hint_not_free);
    public static final String MODIFY_NAME_RULE = BaseApp.gContext.getString(R.string.modify_nickname_rule);

    /**
     * Index of the chosen row in the pay-type list; -1 means no row has been chosen yet, which
     * also holds back the automatic keyboard unless the change is free.
     */
    public int mCurChoosePayType = -1;
    public boolean mIsFree = false;
    /**
     * True only while the rename-card entry from the last setPayTypes call has a positive balance;
     * together with mIsFree it lets the save press skip the recharge prompt.
     */
    public boolean mHasModifyCard = false;
    /**
     * Makes showInputKeyBoard open the keyboard at most once per fragment instance.
     */
    public boolean mHasFirstShowKeyBoard = false;
    /**
     * Set to false by setPayTypes when no pay type can be preselected (negative selectPos), which
     * sends a non-free save press without a card to the recharge dialog.
     */
    public boolean mCanClickSave = true;

    public Button mSaveButton;
    public TextView mPaymentHintTextView;
    public ViewGroup mPaymentWayContainer;

    public NoScrollListView mPayTypeListView;
    public NickNamePayTypeAdapter mPayTypeAdapter;
    public ClearableEditText mEtNickname;
    public ModifyNickNamePresenter mPresenter;
    public ModifyNickname mActivity;
    public TextView mModifyNameRule;
    public PullToRefreshScrollView mPullView;
    public View mLoading;
    public View mEmpty;
    public TextView mEmptyText;
    public View mCotainer;

    public LinearLayout mMyNicknameContainer;

    public View mModifyNicknameCardDivider;
    public LinearLayout mModifyNicknameCardTip;
    public SimpleDraweeView mModifyNicknameCardIcon;
    public KiwiText mModifyNicknameCardRemainText;
    public KiwiButton mModifyNicknameCardBuy;

    public View mTopDivider;

    public SimpleDraweeView mAdBannerView;

    public GetADTaskRsp mAdTask;

    /**
     * Opens the prop-shop page for buying a rename card, choosing the test-environment address
     * when ArkValue reports a test build.
     */
    private void go2BuyModifyCard() {
        KLog.info(TAG,"[go2BuyModifyCard] 跳转到道具商城的改名卡购买面板");
        String url = (ArkValue.isTestEnv() ? MODIFY_CARD_TEST_URL : MODIFY_CARD_URL);
        KRouterCore.builderFromString(url).start(getContext());
    }

    /**
     * Starts the video ad for the given placement. It reads iRound from mAdTask and passes the
     * task itself, so mAdTask must be set before this is called.
     */
    private void goAdPage(int adPosition) {
        ServiceCenter2.getService(IHyVideoAdModule.class).goVideoAd(adPosition,
                "2022xgncjlsp", "1", 4, mAdTask.iRound, mAdTask,
                mAdTask.iRound);
    }


    /**
     * Binds every view and listener from the inflated layout. The presenter must already exist
     * because the listeners call it, and onCreate guarantees that by running before onCreateView.
     */
    private void initViews(View view) {
        mPullView = view.findViewById(R.id.pull_view);
        mPullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-to-refresh reloads through the same presenter call as onResume; the
                // presenter answers through endRefresh.
                mPresenter.resetUserNickStatusData();
            }
        });
        mLoading = view.findViewById(R.id.loading);
        mEmpty = view.findViewById(R.id.layout_empty);
        mEmptyText = view.findViewById(R.id.empty_text_view);
        mEmptyText.setText(R.string.fail_update_nick_name);
        mCotainer = view.findViewById(R.id.publishing_header);
        mEtNickname = (ClearableEditText) view.findViewById(R.id.et_nickname);
        mEtNickname.setIconLocation(ClearableEditText.Location.RIGHT);
        mEtNickname.setHint(R.string.hymine_nickname_hint);
        mPayTypeListView = (NoScrollListView) view.findViewById(R.id.list_pay_type);

        mMyNicknameContainer = (LinearLayout) view.findViewById(R.id.my_nickname_container);
        mModifyNicknameCardDivider = view.findViewById(R.id.modify_nickname_card_divider);
        mModifyNicknameCardTip = (LinearLayout) view.findViewById(R.id.modify_nickname_card_tip);
        mModifyNicknameCardIcon = (SimpleDraweeView) view.findViewById(R.id.modify_nickname_card_icon);
        mModifyNicknameCardRemainText = (KiwiText) view.findViewById(R.id.modify_nickname_card_remain);

        // Tapping the remaining-card count logs a report event and opens the user's item package.
        mModifyNicknameCardRemainText.setOnClickListener(v -> {
            ServiceCenter2.getService(INewReportModule.class)
                    .event("click/change_username_number");
            KRouterCore.builderFromString(CARD_PACKAGE_URL).start(getContext());
        });

        mModifyNicknameCardBuy = (KiwiButton) view.findViewById(R.id.modify_nickname_card_buy);
        mModifyNicknameCardBuy.setOnClickListener(v -> {
            ServiceCenter2.getService(INewReportModule.class)
                    .event("usr/click/exchange/changeusername");
            go2BuyModifyCard();
        });
        // Under this app flag the buy-card button is hidden, so the card can only be viewed, not
        // bought, from here.
        if (AppConstant.getPitaya()) {
            mModifyNicknameCardBuy.setVisibility(View.GONE);
        }

        mTopDivider = view.findViewById(R.id.top_divider);
        mAdBannerView = view.findViewById(R.id.ad_banner_iv);
        mAdBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless showBannerAd has stored a task. A non-empty "action"
                // extra is opened through the springboard; otherwise the video ad for placement 4
                // is started.
                if (mAdTask != null) {
                    ServiceCenter2.getService(INewReportModule.class).event(
                            "click/advideo_guide_banner");
                    String adAction = MapUtils.get(mAdTask.mExArgs, "action", "");
                    if (!FP.empty(adAction)) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(
                                AppUtils3.getActivity(getActivity()), adAction);
                    } else {
                        goAdPage(4);
                    }
                }
            }
        });

        // The field is pre-filled with the current nickname. Names longer than 20 characters are
        // cut, so a 25-character name shows its first 20 characters.
        String originalNickName = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName();
        //原来昵称超过20的话，截取20个字符
        if (originalNickName.length() > NICKNAME_MAX_LENGTH) {
            originalNickName = originalNickName.substring(0, NICKNAME_MAX_LENGTH);
        }
        mEtNickname.setText(originalNickName);
        mEtNickname.setSelection(originalNickName.length());
        // Right after setText the field holds exactly the original name, so in the usual case the
        // two strings match and the save button starts disabled.
        if (!FP.empty(originalNickName) && !originalNickName.equals(mEtNickname.getEditableText().toString())) {
            mActivity.setSaveButtonState(true);
        } else {
            mActivity.setSaveButtonState(false);
        }
        // A final copy is needed so the anonymous watcher below can compare against the possibly
        // truncated original.
        final String finalOriginNickName = originalNickName;
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Save is enabled only for a non-empty edit that differs from the original and is at
            // most 20 characters by String.length. For example, with original "abc", typing "abcd"
            // enables it, clearing the field disables it, and retyping "abc" disables it again.
            @Override
            public void afterTextChanged(Editable editable) {
                if (finalOriginNickName.equals(editable.toString())) {
                    mActivity.setSaveButtonState(false);
                } else {
                    int length = editable.toString().length();
                    if (length > NICKNAME_MAX_LENGTH) {
                        ToastUtil.showToastResId(R.string.hymine_nickname_too_long);
                        mActivity.setSaveButtonState(false);
                    } else if (length <= 0) {
                        mActivity.setSaveButtonState(false);
                    } else {
                        mActivity.setSaveButtonState(true);
                    }
                }
            }
        });

        // The length filter is installed only after the pre-fill, so it limits user input, not the
        // initial setText.
        InputFilter inputFilter = new ChineseLengthFilter(NICKNAME_MAX_LENGTH);
        InputFilter[] filters = {inputFilter};
        mEtNickname.setFilters(filters);

        mPaymentHintTextView = (TextView) view.findViewById(R.id.payment_hint_textView);
        mPaymentWayContainer = (ViewGroup) view.findViewById(R.id.payment_way_container);
        mModifyNameRule = view.findViewById(R.id.modify_nickname_rule);
        setModifyNameRuleType();
        mPayTypeAdapter = new NickNamePayTypeAdapter();
        mPayTypeListView.setAdapter(mPayTypeAdapter);
        // A row becomes the current choice only if the presenter accepts it; on rejection the
        // previously chosen row is checked again so the list does not show an unaccepted choice.
        mPayTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KLog.info(TAG, "onItemClick position:%s", position);
                //如果支付通过
                if (mPresenter.onPaymentChecked(position)) {
                    mCurChoosePayType = position;
                } else {
                    mPayTypeListView.setItemChecked(mCurChoosePayType, true);
                }
            }
        });
        // The save button lives in the action bar's custom view, so it is wired only when an
        // action bar is present.
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            mSaveButton = (Button) actionBar.getCustomView().findViewById(R.id.change_nickname_save_btn);
            mSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A name made only of whitespace counts as empty and is refused with a toast
                    // before any payment logic runs.
                    if (FP.empty(mEtNickname.getText().toString().trim())) {
                        ToastUtil.showToastResId(R.string.mine_pls_input_nickname);
                        return;
                    }

                    // The recharge prompt is shown only when the change is not free, there is no
                    // rename card, and setPayTypes found no selectable pay type; every other case
                    // goes straight to the presenter.
                    if (!mIsFree && !mHasModifyCard&&!mCanClickSave) { //弹框
                        RechargeHintDialog.Companion.showFragment(getChildFragmentManager(),
                                mAdTask, new RechargeHintDialog.OnRechargeDialogClick() {
                                    @Override
                                    public void onGoAdClick() {
                                        // Both dialog buttons log the same event, told apart by
                                        // button_type "1" for watching the ad and "2" for
                                        // recharging.
                                        HashMap<String, String> map = new HashMap<>(1);
                                        MapUtils.put(map, "button_type", "1");
                                        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/no_fund_tips", map);
                                        goAdPage(5);
                                    }

                                    @Override
                                    public void onRechargeClick() {
                                        HashMap<String, String> map = new HashMap<>(1);
                                        MapUtils.put(map, "button_type", "2");
                                        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/no_fund_tips", map);
                                        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(BaseApp.gContext, 2);
                                        // After opening the recharge view the presenter is put
                                        // back to IDLE so another save attempt can start.
                                        mPresenter.changeStatus(ModifyNickNamePresenter.ModifyStatus.IDLE);
                                    }
                                });
                    } else {
                        mPresenter.onSaveButtonClick(mEtNickname.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * A dynamic-config switch, false by default, that lets showBannerAd suppress the banner
     * whatever the ad task says.
     */
    private boolean needHideAdBanner() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(
                "key_hide_modify_nick_ad_banner", false);
    }

    /**
     * Makes the rule sentence partly tappable: the span covers text from the rule phrase up to,
     * not including, the first space followed by a full-width comma. MODIFY_NAME_RULE must contain
     * both markers in that order, because a missing marker gives -1 from indexOf and setSpan then
     * throws.
     */
    private void setModifyNameRuleType() {
        SpannableString spannableString = new SpannableString(MODIFY_NAME_RULE);
        final int color = ResourceCompactUtils.getColor(BaseApp.gContext, R.color.A5);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ServiceCenter2.getService(IReportModule.class).event(
                        "click/nickname_modify_rules");
                KRouterCore.builderFromString(MODIFY_RULE_URL).start(widget.getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in colour A5 without the default underline, so it looks like
                // coloured text rather than a standard hyperlink.
                ds.setColor(color);
                ds.setUnderlineText(false);    //去掉下划线
            }
        };
        int indexOfNickNameRule = MODIFY_NAME_RULE.indexOf("昵称修改规则");
        int indexOfSpaceAndComma = MODIFY_NAME_RULE.indexOf(" ，");
        spannableString.setSpan(clickableSpan1, indexOfNickNameRule, indexOfSpaceAndComma, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mModifyNameRule.setText(spannableString);
        mModifyNameRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Colours the characters at indices 6 and 7 (end index 8 is exclusive), so the text must be at
     * least 8 characters long or setSpan throws.
     */
    private void setPaymentHintFree(String text) {
        SpannableString paymentHint = new SpannableString(text);
        int color = ResourceCompactUtils.getColor(BaseApp.gContext, R.color.color_FD1C46);
        paymentHint.setSpan(new ForegroundColorSpan(color),
                6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPaymentHintTextView.setText(paymentHint);
    }

    private void setPaymentHitNotFree(String text) {
        mPaymentHintTextView.setText(text);
    }

    /**
     * Opens the soft keyboard once, and only after the change is known to be free or a pay type
     * has been chosen. Both setPayTypes and onVisibleToUser call this, so whichever comes second
     * after both conditions hold does the work.
     */
    private void showInputKeyBoard() {
        //第一次自动输入
        if (mIsFree || mCurChoosePayType != -1) {
            if (mHasFirstShowKeyBoard) {
                return;
            }
            mHasFirstShowKeyBoard = true;
            KLog.info(TAG, "showInputKeyBoard");
            mEtNickname.setFocusable(true);
            mEtNickname.setFocusableInTouchMode(true);
            // The 200 ms delay gives the field time to take focus before the keyboard is
            // requested; any failure is only logged so the screen keeps working without the
            // keyboard.
            mEtNickname.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mEtNickname.requestFocus();
                        InputMethodManager imm =
                                (InputMethodManager) mEtNickname.getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(mEtNickname, 0);
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void endRefresh(boolean isSucceed) {
        // A null host activity means the fragment is not attached to ModifyNickname, so the views
        // are left untouched.
        if (mActivity == null) {
            return;
        }
        mLoading.setVisibility(View.GONE);
        // A failed load hides the whole form and shows the empty view with the failure text set in
        // initViews; success does the reverse. Both paths stop the pull-to-refresh spinner.
        if (!isSucceed) {//没加载到结果
            mCotainer.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mCotainer.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }
        mPullView.onRefreshComplete();
    }

    @Override
    public void finish() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * The presenter is null after onDestroy, so a result that arrives late is dropped.
     */
    public void onBindPhoneResult(boolean isSuccess) {
        if (mPresenter == null) {
            return;
        }
        if (isSuccess) {
            mPresenter.onBindPhoneSuccess();
        } else {
            mPresenter.onBindPhoneFail();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ModifyNickname activity, otherwise this cast throws; initViews
        // depends on it for the save-button state and the action bar.
        mActivity = (ModifyNickname) getActivity();
        mPresenter = new ModifyNickNamePresenter(this);
        mPresenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_nickname, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter here is what the null checks in the dialog listeners and
        // onBindPhoneResult guard against.
        mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.info(TAG, "onResume.");
        // Nickname status is reloaded on every resume, for example after returning from recharge,
        // bind-phone or verification pages, so the payment state reflects the latest balance.
        mPresenter.resetUserNickStatusData();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // The presenter is notified before the keyboard check, so state it updates right away can
        // already count toward showing the keyboard.
        mPresenter.onViewVisibleToUser();
        showInputKeyBoard();
        ServiceCenter2.getService(IReportModule.class).event(
                "sys/pageshow/changeusername");
    }

    /**
     * Switches the layout between free and paid mode: free hides the card tip and its divider on a
     * white background, paid shows them on a grey one. setPayTypes later sets the visibility of
     * the same hint, container and card tip, so whichever call runs last decides those.
     */
    @Override
    public void setIsFree(boolean isFree) {
        mIsFree = isFree;
        if (mIsFree) {
            mPaymentHintTextView.setVisibility(View.VISIBLE);
            setPaymentHintFree(PAYMENT_HINT_FREE);
            mPaymentWayContainer.setVisibility(View.GONE);
            mTopDivider.setVisibility(View.GONE);
            mModifyNicknameCardDivider.setVisibility(View.GONE);
            mModifyNicknameCardTip.setVisibility(View.GONE);
            mMyNicknameContainer.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.color_ffffff));
        } else {
            mPaymentHintTextView.setVisibility(View.VISIBLE);
            setPaymentHitNotFree(PAYMENT_HINT_NOT_FREE);
            mPaymentWayContainer.setVisibility(View.GONE);
            mTopDivider.setVisibility(View.GONE);
            mModifyNicknameCardDivider.setVisibility(View.VISIBLE);
            mModifyNicknameCardTip.setVisibility(View.VISIBLE);
            mMyNicknameContainer.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.color_F6F6F6));
        }
    }

    @Override
    public void setPayTypes(List<ModifyNamePayType> payTypes, int selectPos) {
        // While gold beans are offline, the first gold-bean entry is removed from the caller's own
        // list before display. Only one is removed because of the break, and later steps see the
        // shortened list.
        if(ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline()){
            for(int i = 0;i<payTypes.size();i++){
                ModifyNamePayType payType = ListUtils.getOrNull(payTypes,i);
                if(payType != null && payType.getPayChannel() == ModifyPayChannel.Golden){
                    ListUtils.remove(payTypes,i);
                    break;
                }
            }
        }
        if (mPayTypeAdapter != null) {
            mPayTypeAdapter.updatePayTypes(payTypes);
        }

        // 拿到改名卡的数据
        if (!FP.empty(payTypes)) {
            // Reads the rename-card entry to set mHasModifyCard and the remaining-count text. If
            // several card entries exist the last one wins; if none exists, mHasModifyCard keeps
            // its earlier value.
            for (ModifyNamePayType payType: payTypes)
                if (payType.getPayChannel() == ModifyPayChannel.ModifyNameCard) {
                    mHasModifyCard = payType.getPayBalance() > 0;
                    mModifyNicknameCardRemainText.setText(
                            BaseApp.gContext.getResources().getString(R.string.modify_nick_name_remain, String.valueOf(payType.getPayBalance()))
                    );
                }
        }
        // A valid preselected row is checked and made the current choice, and saving is allowed.
        // The keyboard is opened here only if the page is already visible, otherwise
        // onVisibleToUser does it.
        if (mPayTypeListView != null && selectPos >= 0 && selectPos < payTypes.size()) {
            mPayTypeListView.setItemChecked(selectPos, true);
            this.mCurChoosePayType = selectPos;
            if (mEtNickname != null) {
                mEtNickname.setTextColor(BaseApp.gContext.getResources().getColor(R.color.color_303030));
            }
            mCanClickSave = true;
            if (isVisibleToUser()) {
                showInputKeyBoard();
            }
        }
        // A negative selectPos marks the recharge case for the save button. A selectPos at or past
        // the list size changes neither the selection nor mCanClickSave.
        if (selectPos < 0) {
            if (mEtNickname != null) {
                mCanClickSave = false;
                mEtNickname.setTextColor(BaseApp.gContext.getResources().getColor(R.color.color_303030));
            }
        }

        // With a usable rename card the list of payment ways is hidden and the card tip and hint
        // are shown; without one the list is shown instead.
        if (mHasModifyCard) {
            // 有改名卡
            mPaymentWayContainer.setVisibility(View.GONE);
            mModifyNicknameCardTip.setVisibility(View.VISIBLE);
            mPaymentHintTextView.setVisibility(View.VISIBLE);
        } else {
            mPaymentWayContainer.setVisibility(View.VISIBLE);
            mModifyNicknameCardTip.setVisibility(View.GONE);
            mPaymentHintTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBannerAd(GetADTaskRsp adTask) {
        // The banner is shown only for a task whose round has not passed iRoundMax and whose
        // extras contain a "banner" image address. Otherwise the task is dropped so banner taps do
        // nothing.
        if (adTask != null && adTask.iRound <= adTask.iRoundMax &&
                MapUtils.containsKey(adTask.mExArgs, "banner", false)) {
            mAdTask = adTask;
            String bannerUrl = MapUtils.get(adTask.mExArgs, "banner", "");
            // The show event is logged only when the banner changes from hidden to visible, not on
            // every refresh of an already visible banner.
            if (mAdBannerView.getVisibility() != View.VISIBLE) {
                ServiceCenter2.getService(INewReportModule.class).event("show/advideo_guide_banner");
            }
            mAdBannerView.setVisibility(View.VISIBLE);
            // In free mode the card divider follows the banner's visibility, since setIsFree hid
            // it; in paid mode setIsFree controls it.
            if (mIsFree) {
                mModifyNicknameCardDivider.setVisibility(View.VISIBLE);
            }
            AvatarLoader.displayImage(bannerUrl, mAdBannerView, null);
        } else {
            mAdTask = null;
            mAdBannerView.setVisibility(View.GONE);
            if (mIsFree) {
                mModifyNicknameCardDivider.setVisibility(View.GONE);
            }
        }

        // The config switch is applied after the normal decision, so it always wins and also
        // clears mAdTask.
        if (needHideAdBanner()) {
            mAdTask = null;
            mAdBannerView.setVisibility(View.GONE);
            if (mIsFree) {
                mModifyNicknameCardDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showBindPhoneDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Positive asks the presenter to start binding; any other button counts as cancel. If
            // the presenter is already gone the dialog only dismisses itself.
            AlertDialogFactory.createBindPhoneDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mPresenter == null) {
                        dialog.dismiss();
                        return;
                    }
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        mPresenter.onBindPhoneDialogPositiveClick();
                    } else {
                        mPresenter.onBindDialogCancel();
                    }
                }
            }).show();
        }
    }

    @Override
    public void showFreeWarningDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The name is captured when the dialog opens, and that captured value is what gets
            // confirmed, even if the field changes while the dialog is up.
            final String nickName = mEtNickname.getEditableText().toString();
            AlertDialogFactory.createFreeWarningDialog(getActivity(), nickName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mPresenter == null) {
                        dialog.dismiss();
                        return;
                    }

                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        mPresenter.onWarningDialogPositive(nickName);
                    } else {
                        mPresenter.onPayDialogCancel();
                    }
                }
            }).show();
        } else {
            KLog.error(TAG, "showFreeWarningDialog,but activity is null");
        }
    }

    @Override
    public void showNotFreeWarningDialog(ModifyPayChannel channel, int realPrice, long balance) {
        KLog.info(TAG, "showNotFreeWarningDialog");
        if (getActivity() != null && !getActivity().isFinishing()) {
            final String nickName = mEtNickname.getEditableText().toString();

            final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mPresenter == null) {
                        dialog.dismiss();
                        return;
                    }
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        mPresenter.onWarningDialogPositive(nickName);
                    } else {
                        mPresenter.onPayDialogCancel();
                    }
                }
            };

            if (channel == ModifyPayChannel.Golden) {
                AlertDialogFactory.createGoldenWarningDialog(getActivity(), nickName, realPrice, balance, listener).show();
            } else if (channel == ModifyPayChannel.Silver) {
                AlertDialogFactory.createSilverWarningDialog(getActivity(), nickName, realPrice, balance, listener).show();
            } else if (channel == ModifyPayChannel.ModifyNameCard) {
                AlertDialogFactory.createCardWarningDialog(getActivity(), nickName, realPrice, balance, listener).show();
            }
        } else {
            KLog.error(TAG, "showNotFreeWarningDialog,but activity is null");
        }
    }

    @Override
    public void skipToBindPhone() {
        // Binding is started only while the host activity is alive, so a late callback after
        // finish opens nothing.
        if ((getActivity() != null && !getActivity().isFinishing())) {
            RouterHelper.startBindPhone(getActivity());
        }
    }

    /**
     * Hands the presenter's verification token to the springboard together with a fixed Chinese
     * label for this screen; without an activity the call is logged and skipped.
     */
    @Override
    public void skipToVerify(String token) {
        if (getActivity() == null) {
            KLog.error(TAG, "skipToVerify error cause activity is null");
            return;
        }
        ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), token, "修改昵称");
    }
}

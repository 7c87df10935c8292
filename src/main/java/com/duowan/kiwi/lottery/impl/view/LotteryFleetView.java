/*
 * A lottery panel that lets the user spend tickets in fixed or typed amounts, and falls back to
 * sending a gift or buying tickets when they have none. initView finds the child views, wires the
 * click handlers and builds a grid of count options; each option's tag holds its count, and
 * mSelectCount records the current choice. While attached, bindValues keeps the nickname and the
 * ticket count up to date, and every ticket update runs updateButtons. The confirm button checks
 * mTicketCount and mSelectCount, then either calls LotteryFleetListener directly or shows one of
 * three KiwiAlert dialogs whose positive button calls it. bindData supplies the gift-to-ticket
 * config used for the gift fallback and its green-bean figure.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.Gift2TicketCfg;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.ScrollViewEx;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ArrayUtils2;
import app.core.ClickThrottle;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class LotteryFleetView extends LotteryBaseSubView {
    public static final String NONE_TICKET_HINT_URL = "https://help.example/product/329?hideShareButton=1";
    public static final String TAG = LotteryFleetView.class.getSimpleName();

    /**
     * Six options laid out COLUMN_COUNT per row give two full rows, and the -1 entry becomes the
     * editable field in the last cell; each option's tag equals its entry, so tags must stay
     * unique for the tag matching in the click handler.
     */
    public static final int[] mCountList = new int[]{1, 10, 50, 300, 1000, -1};//值为-1时表示为自定义
    /**
     * Upper bound the custom field clamps typed input to, e.g. typing 123456 leaves 99999 in the
     * field.
     */
    public static final int MAX_TICKET_COUNT = 99999;
    /**
     * Tag of the custom field, and the value mSelectCount holds while that field is empty, which
     * the confirm button rejects as a count of zero or less.
     */
    public static final int INVALID_COUNT = -1;
    public static final int COLUMN_COUNT = 3;

    public Button mComfirmButtom;
    public LotteryFleetListener mListener;
    public TextView mAccountTextView;
    public TextView mTicketTextView;
    public View mNoneTicketHint;
    public EditText mOtherCountEditText;
    public LinearLayout mLayout;
    public ScrollViewEx mScrollView;

    /**
     * Last ticket count from the lottery module binding, or from the local update after a
     * successful fleet call; 0 when the binding delivers null.
     */
    public long mTicketCount;
    /**
     * Count the confirm button will submit: the tag of the selected fixed option, the parsed
     * custom input, or INVALID_COUNT.
     */
    public int mSelectCount;

    public PropItem mPropItem;
    public Gift2TicketCfg mGift2TicketData;
    /**
     * Only the first entry is used, for both the gift fallback and getGreenBeanValue.
     */
    public List<Gift2TicketCfg> mGift2TicketDatas;

    /**
     * Gates the confirm button so rapid repeated taps are dropped before any listener call.
     */
    public ClickThrottle mClickInterval = new ClickThrottle(1000L, 257);

    /**
     * True while the custom field is being edited; it drives keyboard scrolling in onSizeChanged
     * and makes toggleVisibility dismiss the keyboard instead of toggling, and hideKeyboard resets
     * it.
     */
    public boolean isOnFleeting = false;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_lottery_fleet;
    }

    public LotteryFleetView(Context context) {
        this(context, null);
    }

    public LotteryFleetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryFleetView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        // The super call must come first, since setClickListeners and buildCountButtons use the
        // views found here, and buildCountButtons needs mLayout to already hold its title child.
        super.initView();
        mScrollView = (ScrollViewEx) findViewById(R.id.scrollView);
        mAccountTextView = (TextView) findViewById(R.id.account);
        mTicketTextView = (TextView) findViewById(R.id.ticket_count);
        mLayout = (LinearLayout) findViewById(R.id.selection_layout);
        mComfirmButtom = (Button) findViewById(R.id.ticket_button);
        mNoneTicketHint = findViewById(R.id.none_ticket_hint);
        setClickListeners();
        buildCountButtons();
    }

    @Override
    public int getTitleRes() {
        return R.string.huya_lottery_fleet;
    }

    @Override
    public void onAttachedToWindow() {
        // Bindings are set up before the super call and removed in onDetachedFromWindow, so the
        // view only receives nickname and ticket updates while attached.
        bindValues();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        unbindValues();
        super.onDetachedFromWindow();
    }

    public void onSendGiftSuccess() {
        // The card package is queried again after a 1000 ms delay, presumably to give the gift
        // time to be processed server-side, while the toast shows at once with the green-bean
        // value from the current config.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ServiceCenter2.getService(ILotteryModule.class).queryCardPackage();
            }
        }, 1000);

        ToastUtil.showToast(BaseApp.gContext.getResources().getString(R.string.huya_lottery_fleet_send_gift_success_toast, getGreenBeanValue()));
    }

    /**
     * Callbacks the hosting code supplies; onFleet returns whether the spend went through, and
     * only a true result makes this view subtract the tickets locally.
     */
    public interface LotteryFleetListener {
        void buyTicket();

        boolean onFleet(int count);

        void onSendGift(int propID, int propCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A shrinking height while typing is taken as the soft keyboard opening; the scroll is
        // posted 100 ms later so it runs after the relayout, keeping the custom field in view.
        if (isOnFleeting && h < oldh) {//输入框输入时的自动滚动
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollBy(0, getResources().getDimensionPixelOffset(R.dimen.lottery_fleet_edittext_max_scroll));
                }
            }, 100);
        }
    }

    /**
     * With tickets, the option grid and the confirm button show and the hint hides; with zero or
     * fewer, the reverse. The button text is still switched to the exchange string even though the
     * button is hidden in that case.
     */
    public final void updateButtons() {
        if (mTicketCount > 0) {
            mComfirmButtom.setVisibility(View.VISIBLE);
            mNoneTicketHint.setVisibility(GONE);
            mLayout.setVisibility(View.VISIBLE);
            mComfirmButtom.setText(getResources().getString(R.string.huya_lottery_button_text));
        } else {
            mLayout.setVisibility(View.GONE);
            mComfirmButtom.setVisibility(View.GONE);
            mNoneTicketHint.setVisibility(View.VISIBLE);
            mComfirmButtom.setText(getResources().getString(R.string.huya_lottery_exchange_button_text));
        }
    }

    public void selectTicketCount(int count) {
        KLog.info(TAG, "selectTicketCount count=%d", count);
        mSelectCount = count;
    }

    public void setListener(LotteryFleetListener listener) {
        mListener = listener;
    }

    /**
     * Runs for every binding update and after each successful spend, so the label and the button
     * visibility always follow the latest count.
     */
    private void setTicketCount(long count) {
        KLog.info(TAG, "setTicketCount count=%d", count);
        mTicketCount = count;
        // The count is formatted with the default locale's grouping separators, so 12345 shows as
        // 12,345 in an English locale.
        mTicketTextView.setText(getResources().getString(R.string.lottety_ticket_count, String.format("%,d", count)));
        updateButtons();
    }

    /**
     * 弹窗提示额外消耗过多车票
     */
    public final void showOnFleetDialog() {
        KLog.info(TAG, "start showOnFleetDialog");
        // Shown when the chosen count exceeds mTicketCount; it offers to spend every ticket held
        // instead.
        String msg = BaseApp.gContext.getString(R.string.huya_lottery_on_fleet_msg, mTicketCount);
        Spannable ticketSpan = new SpannableString(msg);
        // The first place the ticket count's digits appear in the formatted message is coloured,
        // e.g. a count of 35 colours the first "35" in the text.
        int start = msg.indexOf(String.valueOf(mTicketCount));
        int end = start + String.valueOf(String.valueOf(mTicketCount)).length();
        ticketSpan.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.kiwi_theme)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getContext());
        builder.setMessage(ticketSpan);
        builder.setTitle(R.string.huya_lottery_dialog_title);
        builder.setPositiveButton(R.string.huya_lottery_button_text);
        builder.setNegativeButton(R.string.cancel);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (mListener != null) {
                        // The whole balance is cast to int and passed to onFleet; only on success
                        // is the local count set to 0 before the next binding update arrives.
                        if (mListener.onFleet((int) mTicketCount)) {
                            setTicketCount(0);
                        }
                        // The custom field is cleared whatever onFleet returns, which also sets
                        // mSelectCount to INVALID_COUNT through the field's watcher when that
                        // field is selected.
                        mOtherCountEditText.setText(null);
                        ServiceCenter2.getService(IReportModule.class).event("Click/Upship/allin");
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * 弹窗提示发送没有车票对应的灯牌
     */
    public final void showNoTicketDialog() {
        KLog.info(TAG, "start showNoTicketDialog");
        // Expects bindData to have set both mPropItem and mGift2TicketData; the confirm handler
        // only reaches here after hasTicketData is true.
        final int id = mPropItem.getId();
        final int count = mGift2TicketData.iNum;
        final String name = mPropItem.getName();
        int num = getGreenBeanValue();
        String msg = BaseApp.gContext.getResources().getString(R.string.huya_lottery_none_ticket_msg, name, count, num);
        Spannable propSpan = new SpannableString(msg);
        // The span covers the literal "name*count" text, e.g. a prop named Lamp with iNum 5
        // colours "Lamp*5", so the string resource must render those values in that form.
        int start = msg.indexOf(name + "*" + count);
        int end = start + String.valueOf(String.valueOf(name + "*" + count)).length();
        propSpan.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.kiwi_theme)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getContext());
        builder.setMessage(propSpan);
        builder.setTitle(R.string.huya_lottery_dialog_title);
        builder.setPositiveButton(R.string.no_ticket_dialog_send);
        builder.setNegativeButton(R.string.cancel);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (mListener != null) {
                        // id and count were captured when the dialog was built, so a later
                        // bindData call does not change what this dialog sends.
                        mListener.onSendGift(id, count);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * 弹框提示用户购买车票
     */
    public final void showExchangeDialog() {
        KLog.info(TAG, "start showExchangeDialog");
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.huya_lottery_none_ticket_exchange_msg));
        builder.setTitle(R.string.huya_lottery_dialog_title);
        builder.setPositiveButton(R.string.go_to_exchange);
        builder.setNegativeButton(R.string.cancel);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (mListener != null) {
                        mListener.buyTicket();
                    }
                }
            }
        });
        builder.show();
    }

    public final void bindValues() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "bindVale");
        }
        // The ViewBinder callback fires with each new nickname; the text view is read through the
        // static accessor and null-checked, so an update arriving before initView does not crash.
        ServiceCenter2.getService(IUserInfoModule.class).bindNickName(this, new ViewBinder<LotteryFleetView, String>() {
            @Override
            public boolean bindView(LotteryFleetView viewHolder, String nickname) {
                if (ArkValue.debuggable()) {
                    KLog.debug(getClassTag(), "bindNickName, nickname = [%s]", nickname);
                }
                if (getAccountTextView(LotteryFleetView.this) != null) {
                    getAccountTextView(LotteryFleetView.this).setText(getResources().getString(R.string.huya_lottery_fleet_account, nickname));
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(getClassTag(), "bindNickName, mAccountTextView is null");
                    }

                }
                return false;
            }
        });
        ServiceCenter2.getService(ILotteryModule.class).bindTicketCount(this, new ViewBinder<LotteryFleetView, Long>() {
            @Override
            public boolean bindView(LotteryFleetView viewHolder, Long ticketCount) {
                // A null count from the module is treated as zero tickets, which shows the
                // no-ticket hint.
                Long value = ticketCount == null ? Long.valueOf(0) : ticketCount;
                setTicketCount(value);
                return false;
            }
        });
    }

    /**
     * Also ends input mode, so onSizeChanged stops scrolling and toggleVisibility goes back to
     * toggling.
     */
    public void hideKeyboard() {
        isOnFleeting = false;
        if (mOtherCountEditText != null) {
            ViewInflater.hideSoftInput(mOtherCountEditText);
        }
    }

    @Override
    public void toggleVisibility() {
        // When the panel is about to appear, the card package is refreshed and the selection is
        // reset to the first option, so a count chosen in an earlier session never carries over.
        if (getVisibility() == View.GONE) {
            ServiceCenter2.getService(ILotteryModule.class).queryCardPackage();
            for (int i = 0; i < mCountList.length; i++) {
                //获取行布局
                LinearLayout rowLayout = (LinearLayout) mLayout.getChildAt(i / COLUMN_COUNT + 1);
                //获取现标志位
                final TextView textView = (TextView) rowLayout.getChildAt(i % COLUMN_COUNT);
                if (i == 0) {
                    // The first option's tag is 1, so the selection becomes 1 ticket.
                    selectTicketCount((int) textView.getTag());
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }
        }
        // While the custom field is being edited, a toggle only hides the keyboard; the panel
        // itself is toggled on a later call.
        if (isOnFleeting) {
            hideKeyboard();
        } else {
            super.toggleVisibility();
        }

    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void bindData(List<Gift2TicketCfg> itemDatas) {
        // Both derived fields are cleared first, so an empty or null list leaves hasTicketData
        // false and disables the gift fallback and the green-bean figure.
        mGift2TicketDatas = itemDatas;
        mPropItem = null;
        mGift2TicketData = null;
        if (!FP.empty(mGift2TicketDatas)) {
            mGift2TicketData = ListUtils.get(mGift2TicketDatas, 0, null);
            // The prop is looked up by the config's item id; if the props module has no such prop,
            // mPropItem stays null and hasTicketData stays false.
            mPropItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(mGift2TicketData.iItemId);
        }
        updateButtons();
    }

    public final void unbindValues() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "unbindValue");
        }
        ServiceCenter2.getService(IUserInfoModule.class).unBindNickName(this);
        ServiceCenter2.getService(ILotteryModule.class).unbindTicketCount(this);
    }

    public static String getClassTag() {
        return TAG;
    }

    @Override
    public void setIsLandscape(boolean isLandscape) {
        super.setIsLandscape(isLandscape);
        // Finds the view whose Integer tag equals the last count entry, the custom field, and
        // hides it in landscape with INVISIBLE so its cell still takes up space and the row layout
        // does not shift.
        mLayout.findViewWithTag(ArrayUtils2.getInt(mCountList, mCountList.length - 1, 0)).setVisibility(isLandscape ? INVISIBLE : VISIBLE);
    }

    public final int getGreenBeanValue() {
        // Multiplies the prop's green-bean value by the config's iNum, divides by 6000f and
        // truncates with the int cast; e.g. 100 and 120 give 12000 / 6000 = 2. Returns 0 when
        // either piece of config is missing.
        return hasTicketData() ? (int)(mPropItem.getGreenBean() * mGift2TicketData.iNum / 6000f) : 0;
    }

    public final boolean hasTicketData() {
        return mGift2TicketData != null && mPropItem != null;
    }

    public final void setClickListeners() {
        findViewById(R.id.button_upship_help).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.buyTicket();
                }
            }
        });
        mComfirmButtom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttled taps return before hideKeyboard, so a dropped tap leaves the input
                // state as it was.
                if (mClickInterval == null || !mClickInterval.isAllowed()) {
                    return;
                }
                hideKeyboard();
                if (mListener != null) {
                    // With no tickets, the flow depends on the gift config: without it the
                    // exchange dialog opens; with it, a visible option grid means a confirmation
                    // dialog first, otherwise the first config's gift is sent straight away.
                    if (mTicketCount <= 0L) {
                        //无数据时弹窗提示充值
                        if (hasFleetData(LotteryFleetView.this)) {
                            //游戏车票为0时显示“发光牌”处于激活状态
                            if (getLayout(LotteryFleetView.this).getVisibility() == View.VISIBLE) {
                                triggerNoTicketDialog(LotteryFleetView.this);
                            } else {
                                int propID = LotteryFleetView.this.getPropItem(LotteryFleetView.this).getId();
                                // The list is read again here instead of using mGift2TicketData; a
                                // fresh Gift2TicketCfg is the fallback, so the count would be that
                                // object's default iNum.
                                Gift2TicketCfg giftData = ListUtils.get(getGift2TicketDatas(LotteryFleetView.this), 0, new Gift2TicketCfg());
                                int propCount = giftData.iNum;
                                mListener.onSendGift(propID, propCount);
                                ServiceCenter2.getService(IReportModule.class).event("Click/Upship/onebuttongift");
                            }
                        } else {
                            triggerExchangeDialog(LotteryFleetView.this);
                            return;
                        }
                    } else {
                        // INVALID_COUNT from an empty custom field lands here as well as zero, so
                        // an empty field shows the invalid-selection toast.
                        if (getSelectCount(LotteryFleetView.this) <= 0) {
                            //输入0弹窗提示无效输入
                            ToastUtil.showToastResId(R.string.huya_lottery_select_ticket_invalid);
                        } else if (getSelectCount(LotteryFleetView.this) > mTicketCount) {
                            //输入车票过多弹窗提示
                            LotteryFleetView.this.triggerOnFleetDialog(LotteryFleetView.this);
                            return;
                        } else {
                            if (mListener.onFleet(getSelectCount(LotteryFleetView.this))) {
                                // The count is reduced locally only when onFleet reports success,
                                // e.g. 50 selected out of 120 leaves 70 until the binding sends
                                // the real value.
                                setTicketCount(getTicketCount(LotteryFleetView.this) - getSelectCount(LotteryFleetView.this));
                            }
                            LotteryFleetView.this.getOtherCountEditText(LotteryFleetView.this).setText(null);
                        }
                    }
                }

            }
        });
        mNoneTicketHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The springboard needs an Activity, so a hint placed in a non-Activity context
                // ignores the tap.
                if (getContext() instanceof Activity) {
                    ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) getContext(), NONE_TICKET_HINT_URL, getContext().getString(R.string.huya_lottery_none_ticket_hint));
                }
            }
        });
    }

    public final void buildCountButtons() {
        // Keeps only child 0, the title, so calling this again rebuilds the grid instead of adding
        // a second copy of the rows.
        mLayout.removeViews(1, mLayout.getChildCount() - 1);//清楚选项按钮以外的所有布局，原始只有一个标题
        // Ceiling of entries over COLUMN_COUNT: six entries give 6 / 3 + 0 = 2 rows, while five
        // would give 1 + 1 = 2.
        int rows = mCountList.length / COLUMN_COUNT + (mCountList.length % COLUMN_COUNT == 0 ? 0 : 1);//筛选图标排列的行数
        for (int i = 0; i < rows; i++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Every row gets COLUMN_COUNT cells except a short final row; e.g. with five entries
            // row 1 gets min(5 - 3, 3) = 2.
            int columns = Math.min(mCountList.length - i * COLUMN_COUNT, COLUMN_COUNT);//计算该行的列数，除最后一行都是最大列数
            for (int j = 0; j < columns; j++) {
                final int count = ArrayUtils2.getInt(mCountList, i * COLUMN_COUNT + j, 0);
                final TextView view;//定义车票货币选项视图
                // Fixed amounts become plain selectable TextViews; the INVALID_COUNT entry becomes
                // a numeric EditText, so the same click and selection code handles both as
                // TextViews.
                if (count != INVALID_COUNT) {//创建非自定义车票选择Vew
                    view = new TextView(getContext());//创建选项View
                    view.setText(getResources().getString(R.string.lottery_fleet_count, count));//显示车票货币选项文本
                    view.setBackgroundResource(R.drawable.lottery_fleet_count_drawable);//背景drawable
                } else {//创建自定义车票选择Vew
                    view = new EditText(getContext());//自定义数量选择框
                    ((EditText) view).setHint(this.getResources().getString(R.string.huya_lottery_others));//显示自定义车票货币选项文本，通常为“其他”
                    ((EditText) view).setHintTextColor(this.getResources().getColor(R.color.kiwi_text_common));
                    view.setBackgroundResource(R.drawable.lottery_edit_drawable);//设置背景drawable
                    ((EditText) view).setInputType(InputType.TYPE_CLASS_NUMBER);
                    ((EditText) view).setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    final TextView inputView = view;
                    // Focusing the custom field selects it like a click does: if it was not
                    // already selected, its old text is cleared and mSelectCount becomes
                    // INVALID_COUNT until digits are typed; every other option is deselected and
                    // input mode starts.
                    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {//如果有焦点
                                if (!inputView.isSelected()) {
                                    if ((int) inputView.getTag() == INVALID_COUNT) {//处于获得焦点同时被选中，清除原有无效数值
                                        inputView.setText(null);
                                    }
                                    selectTicketCount((int) inputView.getTag());//选择其为发送依据
                                }
                                inputView.setSelected(true);
                                for (int i = 0; i < getCountList().length; i++) {
                                    //获取行布局
                                    LinearLayout rowLayout = (LinearLayout) getLayout(LotteryFleetView.this).getChildAt(i / COLUMN_COUNT + 1);
                                    //获取现标志位
                                    final TextView textView = (TextView) rowLayout.getChildAt(i % COLUMN_COUNT);
                                    //根据现标志位判断是否处于获得输入框焦点，其他选项隐藏标志位
                                    if ((int) textView.getTag() != INVALID_COUNT) {
                                        textView.setSelected(false);
                                    }
                                }
                                setOnFleeting(LotteryFleetView.this, true);//进入输入状态
                            }
                        }
                    });
                    view.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Edits while the field is not selected, including setText(null) calls
                            // from other options' clicks, leave mSelectCount alone.
                            if (inputView.isSelected()) {//点击切换的时候不作处理
                                String targetString = s.toString();
                                // An empty field means no valid count, so INVALID_COUNT is stored
                                // and the confirm button will reject it.
                                if (TextUtils.isEmpty(targetString)) {
                                    s.clear();
                                    selectTicketCount(INVALID_COUNT);
                                    return;
                                }
                                // Leading zeros are refused, so a typed "0" or "05" is rejected
                                // and the text is put back to the last accepted count.
                                if (TextUtils.isDigitsOnly(targetString) && !targetString.startsWith("0")) {//全是数字且不以0起始
                                    long count = ParseUtil2.parseLong(targetString, 0L);
                                    if (count > MAX_TICKET_COUNT) {
                                        selectTicketCount(MAX_TICKET_COUNT);
                                        // setText fires this watcher again with "99999", which
                                        // passes the checks and selects 99999 a second time; the
                                        // cursor is then moved to the end of the clamped text.
                                        inputView.setText(String.valueOf(MAX_TICKET_COUNT));
                                        ((EditText) inputView).setSelection(String.valueOf(MAX_TICKET_COUNT).length());
                                    } else {
                                        selectTicketCount((int) count);
                                    }
                                } else {
                                    // Rejected text is replaced by the previous valid count, or
                                    // emptied when there was none; the re-entrant call then sees
                                    // valid or empty text and stops.
                                    inputView.setText(getSelectCount(LotteryFleetView.this) == INVALID_COUNT ? null : String.valueOf(getSelectCount(LotteryFleetView.this)));
                                }
                            }
                        }
                    });
                }
                view.setTextColor(getResources().getColor(R.color.kiwi_color_bg_special));//设置字样颜色
                view.setTextSize(14);//设置字样大小
                view.setGravity(Gravity.CENTER);//设置文本居中

                // The autoboxed Integer tag is what every listener, toggleVisibility and
                // setIsLandscape read back as the option's count.
                view.setTag(count);
                // The first option is pre-selected when the grid is built, so mSelectCount starts
                // at 1.
                if (i == 0 && j == 0) {
                    view.setSelected(true);
                    selectTicketCount(count);
                }
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View clickView) {
                        for (int i = 0; i < getCountList().length; i++) {
                            //获取行布局
                            LinearLayout rowLayout = (LinearLayout) getLayout(LotteryFleetView.this).getChildAt(i / COLUMN_COUNT + 1);
                            //获取现标志位
                            TextView textView = (TextView) rowLayout.getChildAt(i % COLUMN_COUNT);
                            //根据现标志标志位判断是否处于输入框的点击事件，其余标志位则隐藏标志位(将未点击的标志位全部隐藏)
                            if ((int) clickView.getTag() == (int) textView.getTag()) {
                                if (!textView.isSelected()) {
                                    // Reselecting the custom field from another option clears its
                                    // stale text, so the selection starts at INVALID_COUNT until
                                    // new digits arrive.
                                    if ((int) clickView.getTag() == INVALID_COUNT) {
                                        textView.setText(null);
                                    }
                                    selectTicketCount((int) textView.getTag());
                                }
                                textView.setSelected(true);
                                //如果为自定义输入框获取焦点，同时隐藏其他选项并后续显示输入状态
                                if ((int) clickView.getTag() == INVALID_COUNT) {
                                    setOnFleeting(LotteryFleetView.this, true);
                                }
                            } else {
                                textView.setSelected(false);
                                //遍历自定义选项，清理控件状态，在其不被需要的情况下关闭相关输入提示
                                if ((int) textView.getTag() == -1) {
                                    textView.setText(null);
                                    textView.clearFocus();
                                    hideKeyboard();

                                }
                            }
                        }
                    }
                });

                if (count == INVALID_COUNT) {
                    // Kept so the confirm handler and the all-in dialog can clear the typed value
                    // after a spend attempt.
                    mOtherCountEditText = (EditText) view;
                }
                // Zero width with weight 1 splits each row equally between its cells.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        getResources().getDimensionPixelSize(R.dimen.lottery_fleet_button_height), 1.0f);//设置视图属性，除最后一列都有间隔
                // Every cell but the last column gets a right margin, so there are gaps between
                // cells but none at the row's edge.
                params.setMargins(0, 0, (j == COLUMN_COUNT - 1) ? 0 : getResources().getDimensionPixelSize(R.dimen.lottery_fleet_button_margin_unit), 0);
                rowLayout.addView(view, params);
            }
            //为单行不完整的最后一行加上空白填充以便于均分等分排列
            if (columns < COLUMN_COUNT) {
                for (int j = 0; j < COLUMN_COUNT - columns; j++) {
                    rowLayout.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1.0f));
                }
            }
            //每一行都添加上间隔
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.lottery_fleet_row_height));
            // The top margin spaces each row from the title or the row above it.
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.lottery_fleet_button_margin_unit), 0, 0);
            mLayout.addView(rowLayout, params);
        }

    }

    /**
     * These static accessors let the anonymous listeners above reach fields and methods through a
     * passed instance; each only reads or writes the named member.
     */
    public static TextView getAccountTextView(LotteryFleetView fleetView) {
        return fleetView.mAccountTextView;
    }

    public static PropItem getPropItem(LotteryFleetView fleetView) {
        return fleetView.mPropItem;
    }

    public static List getGift2TicketDatas(LotteryFleetView fleetView) {
        return fleetView.mGift2TicketDatas;
    }

    public static void triggerExchangeDialog(LotteryFleetView fleetView) {
        fleetView.showExchangeDialog();
    }

    public static int getSelectCount(LotteryFleetView fleetView) {
        return fleetView.mSelectCount;
    }

    public static void triggerOnFleetDialog(LotteryFleetView fleetView) {
        fleetView.showOnFleetDialog();
    }

    public static EditText getOtherCountEditText(LotteryFleetView fleetView) {
        return fleetView.mOtherCountEditText;
    }

    /**
     * Returns the shared array itself, so any write to it changes the options seen by every loop
     * that iterates it.
     */
    public static int[] getCountList() {
        return mCountList;
    }

    public static boolean setOnFleeting(LotteryFleetView fleetView, boolean value) {
        // Returns the value just assigned; callers here ignore it.
        return fleetView.isOnFleeting = value;
    }

    public static void setTicketCountFor(LotteryFleetView fleetView, long ticketCount) {
        fleetView.setTicketCount(ticketCount);
    }

    public static ScrollViewEx getScrollView(LotteryFleetView fleetView) {
        return fleetView.mScrollView;
    }

    public static LotteryFleetListener getListener(LotteryFleetView fleetView) {
        return fleetView.mListener;
    }

    public static ClickThrottle getClickInterval(LotteryFleetView fleetView) {
        return fleetView.mClickInterval;
    }

    public static long getTicketCount(LotteryFleetView fleetView) {
        return fleetView.mTicketCount;
    }

    public static boolean hasFleetData(LotteryFleetView fleetView) {
        return fleetView.hasTicketData();
    }

    public static LinearLayout getLayout(LotteryFleetView fleetView) {
        return fleetView.mLayout;
    }

    public static void triggerNoTicketDialog(LotteryFleetView fleetView) {
        fleetView.showNoTicketDialog();
    }

}

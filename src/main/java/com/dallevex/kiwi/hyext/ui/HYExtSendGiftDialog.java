/*
 * Asks the user to confirm sending a gift from a mini app and settles a React Native Promise with
 * the outcome. create stores the gift count, gift id, source and promise, and onViewCreated builds
 * the question text and wires the buttons. Confirm posts a send request through ArkUtils and
 * leaves the dialog open. The outcome arrives as a success or failure event, whose handler
 * resolves or rejects the promise, clears it and dismisses; Cancel rejects at once. The event
 * handlers check mPromise first, so after it has been settled and cleared, later matching events
 * do nothing.
 */
package com.dallevex.kiwi.hyext.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.biz.util.FontUtil;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

import de.greenrobot.event.Subscribe;

import java.util.Locale;

import app.core.ClickThrottle;
import app.core.ColorUtils3;
import app.core.GameItemSendEvent;
import app.core.ServiceCenter2;

public class HYExtSendGiftDialog extends BaseDialogFragment {
    public final static String TAG = "HYExtSendGiftDialog";
    /**
     * Gates the confirm button in onViewCreated: when isValid returns false, the tap only logs a
     * debug line instead of posting another send request.
     */
    public final ClickThrottle mInterval = new ClickThrottle(1000L, 257);
    /**
     * Both ids stay -1 unless set through create; they feed the icon, the question text and the
     * send request.
     */
    public int mGiftCount = -1;
    public int mGiftId = -1;
    public String mSource = "";
    /**
     * Settled at most once: every path that resolves or rejects it sets it back to null right
     * after.
     */
    public Promise mPromise = null;

    /**
     * Fills the fields directly on a fresh instance, so call it before show; onViewCreated reads
     * these values when the view is built.
     */
    public static HYExtSendGiftDialog create(int giftCount, int giftId, String source, Promise promise) {
        HYExtSendGiftDialog dialog = new HYExtSendGiftDialog();
        dialog.mGiftCount = giftCount;
        dialog.mGiftId = giftId;
        dialog.mPromise = promise;
        dialog.mSource = source;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, 2131887212);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window is only centered when the dialog has one.
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
        }
        return inflater.inflate(2131493414, container, false);
    }

    @Subscribe
    public void onSendGameItemFailed(PropsEvents.SendGameItemFailed event) {
        // Only failures with fromType 9 belong to this dialog; any other failure is ignored.
        if (event.fromType != 9) {
            return;
        }

        if (mPromise != null) {
            // Without arg0 the reason stays null and the code stays -1, and both are still passed
            // on to the toast and the rejection.
            String reason = null;
            if (event.arg0 != null) {
                reason = event.arg0.message;
            }
            int code = -1;
            if (event.arg0 != null && event.arg0.responseCode != null) {
                code = event.arg0.responseCode.getValue();
            }
            int bizCode;
            // 1999 doubles as the fallback: with no payRespCode the switch takes the default
            // branch, and bizCode becomes 1999 as well.
            int payRespCode = 1999;
            if (event.arg0 != null && event.arg0.payRespCode != null) {
                payRespCode = event.arg0.payRespCode.getValue();
            }
            // map the pay response code to the error code reported to the mini app
            switch (payRespCode) {
                // For example, payRespCode -2 yields bizCode 1015 and 12 yields 1004; any unlisted
                // value, such as 0, yields 1999.
                case -3:
                    bizCode = 3;
                    break;
                case -2:
                    bizCode = 1015;
                    break;
                case 3:
                    bizCode = 1;
                    break;
                case 4:
                    bizCode = 5;
                    break;
                case 9:
                    bizCode = 6;
                    break;
                case 12:
                    bizCode = 1004;
                    break;
                case 23:
                    bizCode = 9;
                    break;
                case 31:
                    bizCode = 7;
                    break;
                default:
                    bizCode = 1999;
                    break;
            }
            // The toast shows first, then the promise is rejected, cleared and the dialog
            // dismissed, so only one result is reported.
            ToastUtil.showToast(reason);
            ReactPromiseUtils.reject(mPromise, code, reason, bizCode);
            mPromise = null;
            dismiss();
        }
    }

    @Subscribe
    public void onSendGameItemSuccess(GameItemSendEvent event) {
        // Same fromType filter as the failure handler, so successes of other senders are ignored.
        if (event.fromType != 9) {
            return;
        }

        if (mPromise != null) {
            // The name is looked up by the event's itemType, not mGiftId; an unknown id rejects
            // with code 9012 and bizCode 3 instead of resolving.
            PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(event.itemType);
            if (propItem == null) {
                ReactPromiseUtils.reject(mPromise, 9012, "gift id [" + event.itemType + "] not exists", 3);
                mPromise = null;
                dismiss();
                return;
            }
            // The result carries the prop name and the count from the event, e.g. count 10 for a
            // ten-item send, not mGiftCount.
            WritableMap result = Arguments.createMap();
            result.putString("name", propItem.getName());
            result.putInt("count", event.itemCount);
            ReactPromiseUtils.resolve(mPromise, result);
            mPromise = null;
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView giftCountText = view.findViewById(2131303430);
        TextView confirmTip = view.findViewById(2131303432);
        SimpleDraweeView giftIcon = view.findViewById(2131299617);
        giftIcon.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(mGiftId));

        // Locale.US keeps the digits ASCII, e.g. count 10 shows as x10.
        giftCountText.setText(String.format(Locale.US, "x%d", mGiftCount));
        giftCountText.setTypeface(FontUtil.getCommonBoldTypeface());
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(mGiftId);
        String text = String.format(Locale.CHINESE, "%s%d个%s%s", "是否送出", mGiftCount, prop != null ? prop.getName() : "", "？");
        SpannableString spannableString = new SpannableString(text);
        // Both spans start at 4, the length of the leading phrase, and end before the final
        // question mark, so only the count, measure word and gift name are styled. For example,
        // count 10 and name G give a 9-character text, and the span 4..8 covers 10个G. With no prop
        // the name is empty and the span still covers the count and measure word.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils3.getColor(2131101043)), 4, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmTip.setText(spannableString);

        View btnCancel = view.findViewById(2131296975);
        View btnConfirm = view.findViewById(2131296996);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel settles the promise right away with code 9012 and bizCode 1001, without
                // sending anything.
                ReactPromiseUtils.reject(mPromise, 9012, "send gift canceled", 1001);
                mPromise = null;
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only posts the request; the dialog stays open until
                // onSendGameItemSuccess or onSendGameItemFailed settles the promise and dismisses
                // it.
                if (mInterval.isValid()) {
                    ArkUtils.send(new Event_Web.SendGiftFromMiniApp(-1L, mGiftId, mGiftCount, mSource));
                } else {
                    HyExtLogger.debug(TAG, "mInterval is not valid");
                }
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Non-cancelable, so a back press or an outside touch cannot dismiss the dialog; dismissal
        // is left to the buttons and the event handlers, which settle the promise.
        setCancelable(false);
        super.show(manager, tag);
    }
}

/*
 * Shows a countdown dialog while scheduled timing is active, letting the user reset or cancel it.
 * While resumed it subscribes to the timing module's ticks and rewrites its message with the
 * remaining seconds in a highlight color, and a cancel from the module closes it. Button clicks
 * dismiss first, then notify the optional listener, and every dismissal reports an event.
 */
package com.duowan.kiwi.scheduledtiming.impl.fragment;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback;
import com.duowan.kiwi.scheduledtiming.impl.R;
import com.duowan.kiwi.ui.widget.KiwiDialog;
import com.duowan.base.report.generalinterface.IReportModule;

import app.core.ServiceCenter2;

public class TimedOutDialog extends KiwiDialog {
    private static final String TAG = "TimedOutDialog";

    private TextView mContent;
    private ITimingDialogListener mListener;

    /**
     * This is registered only between onResume and onPause, so ticks never reach mContent before
     * bindViews has set it.
     */
    private IScheduleTimingTickCallback mScheduleTimingTickCallback = new IScheduleTimingTickCallback() {
        @Override
        public void onTick(long tick, String time) {
            // tick is divided by 1000 into whole seconds with truncation, so 29999 shows 29.
            mContent.setText(formatCountdown(tick/1000));
        }

        @Override
        public void onCancel() {
            dismissAllowingStateLoss();
        }

        @Override
        public void onStart(int state) {
        }
    };

    /**
     * The activity must be a FragmentActivity, and an existing dialog under the same tag blocks a
     * second one. The listener is set right after show, which only schedules the fragment
     * transaction, so it is in place before any button can be clicked.
     */
    public static void showInstance(Activity activity, ITimingDialogListener listener) {
        if(activity == null){
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if(fm == null){
            return;
        }
        TimedOutDialog dialog = (TimedOutDialog) fm.findFragmentByTag(TAG);
        if (dialog != null) {
            return;
        }
        dialog = new TimedOutDialog();
        dialog.show(fm, TAG);
        dialog.setListener(listener);
    }

    public void setListener(ITimingDialogListener l){
        mListener = l;
    }

    @Override
    public boolean isCustomDialog() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Subclasses override this to swap layouts, and the layout must still contain the content,
     * cancel and ok views that bindViews looks up.
     */
    protected int getLayoutId() {
        return R.layout.channelpage_timed_out_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onResume() {
        // With no active timing the dialog closes at once, but the tick callback is still
        // registered below and is removed again in onPause.
        boolean isTiming = ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().isActive();
        if (!isTiming) {
            dismiss();
        }
        super.onResume();
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().registerScheduleTimingTickCallback(mScheduleTimingTickCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().unregisterScheduleTimingTickCallback(mScheduleTimingTickCallback);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including after the ok button, which also reports its own
        // event.
        ServiceCenter2.getService(IReportModule.class).event("sleep_cancel_reset");
    }

    private void bindViews(View root) {

        mContent = (TextView) root.findViewById(R.id.content);
        // Placeholder of 30 seconds until the first tick arrives.
        mContent.setText(formatCountdown(30));

        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if(mListener!=null){
                    mListener.onCancel();
                }
            }
        });

        root.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if(mListener!=null){
                    mListener.onReset();
                }
                ServiceCenter2.getService(IReportModule.class).event("sleep_reset_time");
            }
        });
    }

    /**
     * Fills the string resource with the seconds, then colors the first place in the text where
     * those digits appear; for example, sec 12 colors the first "12" in the formatted message.
     */
    private CharSequence formatCountdown(long sec) {
        String text = getString(R.string.timed_out_alert_text, sec);
        SpannableString spanText = new SpannableString(text);
        String secStr = String.valueOf(sec);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.channel_orange_base))
                , text.indexOf(secStr), text.indexOf(secStr) + secStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanText;
    }
}

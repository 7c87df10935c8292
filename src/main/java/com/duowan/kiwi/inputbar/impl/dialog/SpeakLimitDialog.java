/*
 * Modal dialog that presents the speech rules with cancel, agree and rules-link actions. Agreeing
 * clears the ConfigStore2 speak-limit flag while cancelling only closes the dialog, and both then
 * call the listener set through setDialogListener. The link opens the rules page through
 * ISpringBoard and reports a click event. The static show method builds the dialog for an
 * activity, attaches the listener, centers the window and displays it.
 */
package com.duowan.kiwi.inputbar.impl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.springboard.api.ISpringBoard;

import app.core.ConfigStore2;
import app.core.ServiceCenter2;

public class SpeakLimitDialog extends Dialog {

    public static final String TAG = SpeakLimitDialog.class.getSimpleName();

    /**
     * Kept from the first non-null setDialogListener call; while it is null, the buttons only
     * dismiss.
     */
    public IShowSpeakLimitListener.ISpeakLimitDialogListener mListner;

    //textview
    public TextView mTvSpeechLink;
    public TextView mTvCancel;
    public TextView mTvAgree;

    /**
     * The constructor's context cast to Activity, needed to launch the rules link.
     */
    public Activity mActivity;

    public SpeakLimitDialog(@NonNull Context context) {
        this(context, R.style.CustomProgressDialog);
    }

    public SpeakLimitDialog(Context context, @StyleRes int themeResId) {
        // The content view is set before initViews so its findViewById lookups can find the
        // layout's views.
        super(context, themeResId);
        setContentView(R.layout.speak_limit_dialog);
        initViews(context);
    }


    public final void initViews(Context context) {
        // The context must be an Activity, otherwise this cast throws ClassCastException and
        // construction fails.
        mActivity = (Activity) context;
        mTvSpeechLink = findViewById(R.id.tv_speech_link);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvAgree = findViewById(R.id.tv_agree);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mListner != null){
                    mListner.onUserCancel();
                }
            }
        });
        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before dismissing, so agreeing clears it even when no
                // listener is set.
                ConfigStore2.setNeedShowSpeakLimit(false);
                dismiss();
                if(mListner != null){
                    mListner.onUserAgree();
                }
            }
        });
        mTvSpeechLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the link from the string resource via the stored activity, then records
                // the click; the dialog stays open.
                ServiceCenter2.getService(ISpringBoard.class).iStart(mActivity, getContext().getResources().getString(R.string.live_springboard_link_speech));
                ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/Details");
            }
        });
    }

    public void setDialogListener(IShowSpeakLimitListener.ISpeakLimitDialogListener listener) {
        // Only the first non-null listener is kept and later calls are ignored, though passing
        // null first leaves the slot open.
        if (mListner == null) mListner = listener;
    }

    public static void show(Activity activity, IShowSpeakLimitListener.ISpeakLimitDialogListener dialogListener) {
        // The activity passed in becomes the dialog's context, which the constructor requires to
        // be an Activity.
        SpeakLimitDialog dialog = new SpeakLimitDialog(activity);
        dialog.setDialogListener(dialogListener);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        dialog.show();
    }
}

/*
 * A dialog in which a streamer reports a problem, either by picking one of three preset reasons in
 * a radio group or by typing a custom message. mFeedmsg holds the chosen text: the group's change
 * listener refreshes it on each selection, and sendFeed computes it again at submit time. Both the
 * submit button and the release of the Enter key in the text field call sendFeed. On success it
 * sends the message through FeedbackSender, shows a centred confirmation toast for 500 ms and
 * dismisses the dialog; an empty message leaves the dialog open.
 */
package com.duowan.live.live.living.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ui.toast.ToastCompat;
import com.duowan.live.R;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.FP;

import app.core.FeedbackSender;
import app.core.ToastUtil3;

/**
 * 主播异常反馈的弹窗页面
 */
public class FeedbackDialogFragment extends BaseSupportDialogFragment {

    /**
     * getInstance uses this tag to find a dialog already registered with a FragmentManager.
     */
    public static String TAG = FeedbackDialogFragment.class.getSimpleName();
    public EditText mFeeedback;
    public Button mSubmitBtn;
    public RadioGroup mFeedbackGroup;
    public String mFeedmsg;
    public RadioButton mFeedbackOther;

    /**
     * Returns the fragment already found under TAG, or a new one otherwise; it neither adds nor
     * shows the fragment.
     */
    public static FeedbackDialogFragment getInstance(FragmentManager fm) {
        FeedbackDialogFragment fragment = (FeedbackDialogFragment) fm.findFragmentByTag(TAG);
        return fragment == null ? new FeedbackDialogFragment() : fragment;
    }

    public FeedbackDialogFragment() {

    }

    /**
     * Reads the current selection again so that text typed after picking the custom option is
     * included; a blank result shows a toast and returns before anything is sent or dismissed.
     */
    private void sendFeed() {
        setFeedmsg(mFeedbackGroup.getCheckedRadioButtonId());
        if (mFeedmsg == null || mFeedmsg.equals("")) {
            mFeedmsg = mFeeedback.getText().toString().trim();
        }
        if (FP.empty(mFeedmsg)) { //空消息 提醒页面 不要关闭
            ToastUtil3.showToast(R.string.live_server_error);
            return;
        }
        // The localized "from streamer" string goes as the first argument and the chosen or typed
        // text as the second.
        FeedbackSender.sendFeedback(getString(R.string.feedback_from_streamer), mFeedmsg);
        showFeedbackOK();
        dismissAllowingStateLoss();
    }

    private void setFeedmsg(int resId) {
        int feedResId = 0;
        if (resId == R.id.feedback_stream_canot) {
            feedResId = R.string.feedback_stream_canot;
        } else if (resId == R.id.feedback_chat_canot) {
            feedResId = R.string.feedback_chat_canot;
        } else if (resId == R.id.feedback_stream_quality) {
            feedResId = R.string.feedback_stream_quality;
        }
        // Any id not in the three presets, including the custom option or -1 for no selection,
        // takes the typed text; it is read at selection time and again in sendFeed, so text typed
        // afterwards is picked up.
        if (feedResId == 0) {
            mFeedmsg = mFeeedback.getText().toString().trim();
        } else {
            mFeedmsg = getString(feedResId);
        }
    }

    private void showFeedbackOK() {
        // A LENGTH_LONG toast with a custom layout, cancelled early by the runnable posted below
        // so that it shows for about 500 ms.
        final Toast toast = ToastCompat.makeText(getActivity(), "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.feedback_ok_toast_layout, null);
        toast.setView(root);
        toast.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar must be removed before the layout is inflated and set as the dialog's
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.feedback_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFeedbackGroup = (RadioGroup) findViewById(R.id.feedback_group);
        mSubmitBtn = (Button) findViewById(R.id.feedback_btn);
        mFeeedback = (EditText) findViewById(R.id.feedback_custom_content);
        mFeedbackOther = (RadioButton) findViewById(R.id.feedback_custom);

        mFeedbackGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setFeedmsg(checkedId);
            }
        });
        // Fills mFeedmsg from whatever option the layout has checked at start-up, before any
        // change event.
        setFeedmsg(mFeedbackGroup.getCheckedRadioButtonId());

        // Tapping the text field checks the custom option, so the typed text is what gets sent.
        mFeeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RadioButton) findViewById(R.id.feedback_custom)).setChecked(true);
            }
        });

        mFeeedback.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode) {//enter
                    // Sends only on key up, so one press of Enter sends once; returning false lets
                    // the field still handle the key itself.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        sendFeed();
                    }
                }
                return false;
            }
        });

        // Because the listener is already registered, checking the custom option here also runs
        // setFeedmsg with its id, which makes the typed text the default message.
        mFeedbackOther.setChecked(true);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeed();
            }
        });
    }
}

/*
 * Shows a feedback form as an overlay that callers add straight to a WindowManager and remove from
 * it. A radio group chooses one of three preset messages or free text from the edit box. The
 * message is kept in mFeedmsg, which is updated on each check change and worked out again on
 * submit. The button or an Enter key-up submits the message through FeedbackSender, with the app
 * name as title. Then the form hides and a success tip shows for one second, or an empty tip
 * flashes when there is nothing to send.
 */
package com.duowan.live.feedback.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.duowan.ark.ArkValue;
import com.duowan.live.feedback.IFeedBackView;
import com.dallevex.mtp.utils.FP;

import app.core.FeedbackSender;

public class FeedBackView extends FrameLayout implements IFeedBackView {
    public static String TAG = FeedBackView.class.getSimpleName();

    public LinearLayout mFeedbackContentView;
    public RadioGroup mFeedbackGroup;
    public Button mSubmitBtn;
    public EditText mFeeedback;

    /**
     * The message last worked out by setFeedmsg; submitFeedback sends it.
     */
    public String mFeedmsg;

    public FeedBackView(Context context) {
        super(context);
        initView(context);
    }

    public FeedBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedBackView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Maps three radio ids to preset strings. Any other id leaves stringId at 0 and reads the
     * trimmed edit text instead; this includes the "other" button and -1, which RadioGroup reports
     * when nothing is checked.
     */
    private void setFeedmsg(int id) {
        int stringId = 0;
        switch (id) {
            case R.id.radiobutton_chat:
                stringId = R.string.feedback_content_1;
                break;
            case R.id.radiobutton_feedback:
                stringId = R.string.feedback_content_2;
                break;
            case R.id.radiobutton_content_3:
                stringId = R.string.feedback_content_3;
                break;
        }

        // 0 works as the "no preset" marker because Android never assigns 0 as a resource id.
        if (stringId == 0) {
            mFeedmsg = mFeeedback.getText().toString().trim();
        } else {
            mFeedmsg = getContext().getResources().getString(stringId);
        }
    }

    /**
     * Callers pass the layout params. Adding a view that is already attached makes WindowManager
     * throw, so pair each show with hide.
     */
    public void show(final WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        windowManager.addView(this, layoutParams);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mFeeedback.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mFeeedback.getWindowToken(), 0);
    }

    public final void initView(Context context) {
        // The semi-transparent black fills the whole frame behind the form.
        setBackgroundColor(getResources().getColor(R.color.black_trans_50));
        LayoutInflater.from(context).inflate(R.layout.feedback, this, true);

        mFeedbackContentView = (LinearLayout) findViewById(R.id.feedback_contentview);
        mFeedbackGroup = (RadioGroup) findViewById(R.id.radiogroup_feedback);
        mSubmitBtn = (Button) findViewById(R.id.app_feedback_submit);
        mFeeedback = (EditText) findViewById(R.id.edittext_feedback);

        mFeedbackGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroupToChange, final int id) {
                setFeedmsg(id);
            }
        });
        // Sets mFeedmsg from the button checked by the layout before the user changes anything.
        setFeedmsg(mFeedbackGroup.getCheckedRadioButtonId());
        // Tapping the edit box checks "other", so the typed text, not a preset, is sent; the
        // check-change listener then reads the box.
        mFeeedback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((RadioButton) findViewById(R.id.radiobutton_other)).setChecked(true);
            }
        });
        mFeeedback.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int KeyCode, KeyEvent event) {
                // Acting only on ACTION_UP submits once per Enter press rather than once on down
                // and again on up.
                if (KeyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    hideKeyboard();
                    submitFeedback();
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
        mSubmitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    /**
     * Claims each down event that no child took, so the rest of that gesture is delivered here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void hide(WindowManager windowManager) {
        // WindowManager-attached views have a non-null parent, so calling hide before show or
        // twice does not reach removeView.
        if (getParent() != null) {
            windowManager.removeView(this);
        }
    }

    /**
     * The message is taken again from the checked button, so text typed after choosing "other"
     * is sent; an empty one is refilled from the edit box.
     */
    public final void submitFeedback() {
        setFeedmsg(mFeedbackGroup.getCheckedRadioButtonId());
        if (mFeedmsg == null || mFeedmsg.equals("")) {
            mFeedmsg = mFeeedback.getText().toString().trim();
        }

        if (FP.empty(mFeedmsg)) {
            // With no message, only the tip shows and nothing is sent.
            showEmptyTip();
            return;
        }

        // The title is the app name, read from the global context rather than this view's context.
        FeedbackSender.sendFeedback(ArkValue.gContext.getString(R.string.app_name), mFeedmsg);

        showSuccessTip();
    }

    public final void showEmptyTip() {
        findViewById(R.id.feedback_input_empty_tips_id).setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, here the UI thread of the click or
        // key listener. Repeated empty submits each post their own hide.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.feedback_input_empty_tips_id).setVisibility(View.GONE);
            }
        }, 1000);
    }

    public final void showSuccessTip() {
        // The form content is not made visible again here, so after the tip hides only the
        // background stays until hide is called.
        mFeedbackContentView.setVisibility(View.GONE);
        findViewById(R.id.feedback_success_tip).setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.feedback_success_tip).setVisibility(View.GONE);
            }
        }, 1000);
    }
}

/*
 * Setup form for a barrage vote with a topic and two option fields. Each field's watcher
 * recomputes isInputFilled on every edit and pushes the result to the listener, letting the host
 * enable its start control. validateInput rejects whitespace-only fields with a toast. In
 * debuggable builds it then reports a pass directly; otherwise it sends the three texts to
 * VoteCommonPresenter for a word check. applyTextCheckResult maps a check result back onto the
 * three fields' warning markers and reports pass or fail through onCheckText.
 */
package com.duowan.live.live.living.vote.barrage;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.live.living.vote.common.VoteHelperDialog;
import com.duowan.live.live.living.vote.presenter.VoteCommonPresenter;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ItemCollection;
import app.core.StatReporter2;

public class VoteBarrageStartContainer extends BaseViewContainer {
    public EditText mOption1, mOption2;
    public EditText mEditTopic;
    public View mTopicBlackWordView;
    public View mOption1BlackWordView;
    public View mOption2BlackWordView;
    /**
     * May be null; every call site checks it before use.
     */
    public IListener listener;


    public VoteBarrageStartContainer(Context context) {
        super(context);
    }

    public VoteBarrageStartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteBarrageStartContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * checkBlackWordIfNeed casts mBasePresenter to VoteCommonPresenter, so the presenter type
     * returned here must match.
     */
    @Override
    public BasePresenter createPresenter() {
        return new VoteCommonPresenter();
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.vote_barrage_start_container_layout, this, true);
        mTopicBlackWordView = findViewById(R.id.view_topic_black_word);
        mOption1BlackWordView = findViewById(R.id.view_option_01_black_word);
        mOption2BlackWordView = findViewById(R.id.view_option_02_black_word);
        mOption1 = (EditText) findViewById(R.id.et_option_01);
        mOption2 = (EditText) findViewById(R.id.et_option_02);
        mEditTopic = (EditText) findViewById(R.id.et_topic);
        // All three watchers do the same work in afterTextChanged. The listener is notified on
        // every edit, even when the filled state is unchanged.
        mEditTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String title = s.toString();
                if (!TextUtils.isEmpty(title)) {

                }
                boolean inputFilled = isInputFilled();
                notifyVoteConfigFinish(inputFilled);
            }
        });


        mOption1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String option1 = s.toString();
                if (!TextUtils.isEmpty(option1)) {

                }
                boolean inputFilled = isInputFilled();
                notifyVoteConfigFinish(inputFilled);
            }
        });

        mOption2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String option2 = s.toString();
                if (!TextUtils.isEmpty(option2)) {

                }
                boolean inputFilled = isInputFilled();
                notifyVoteConfigFinish(inputFilled);
            }
        });

        // The help dialog's event listener forwards its event to listener.onHelpDialogDismiss.
        findViewById(R.id.tv_enter_help).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VoteHelperDialog helperDialog = VoteHelperDialog.getInstance(getSupportFragmentManager(),
                        getResources().getString(R.string.vote_about));
                helperDialog.setUrl("https://blog.example/product/315");
                helperDialog.show(getSupportFragmentManager());
                helperDialog.setEventListener(new BaseSupportDialogFragment.IDialogFragmentEventListener() {
                    @Override
                    public void onEvent(Object eventData) {
                        if (listener != null) {
                            listener.onHelpDialogDismiss();
                        }
                    }
                });
                StatReporter2.event("Click/Live2/Voting/BarrageVoting/Rule","点击/直播间/投票/弹幕投票/玩法介绍");
            }
        });
    }

    @Override
    public void onDestroy() {
        mBasePresenter.onPause();
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Words are added in the order topic, option 1, option 2. applyTextCheckResult maps result
     * positions 0, 1 and 2 back to the fields by this same order.
     */
    public void checkBlackWordIfNeed() {
        List<String> words = new ArrayList<>();
        CrashSafeListUtil.add(words,mEditTopic.getText().toString());
        CrashSafeListUtil.add(words,mOption1.getText().toString());
        CrashSafeListUtil.add(words,mOption2.getText().toString());
        ((VoteCommonPresenter)(mBasePresenter)).getTextReport(words);
    }

    /**
     * A null or dirty result skips the loop, so the listener still gets true. Items flagged
     * selected are skipped without touching any marker. An unchecked item shows its field's marker
     * and fails the check, while a checked one hides it. For example, items [checked, unchecked,
     * checked] hide the topic and option 2 markers, show option 1's, and report false.
     */
    public void applyTextCheckResult(ItemCollection result) {
        boolean isPass = true;
        if (result!=null&&!result.dirty){
            if (result.items!=null){
                int i=0;
                for (ItemCollection.Item2 item:result.items){
                    // Selected items change neither visibility nor isPass, but the counter below
                    // still advances, so the later items keep their field mapping.
                    if (!item.selected){
                        if (!item.checked){
                            if (i==0){
                                mTopicBlackWordView.setVisibility(View.VISIBLE);
                            }else  if (i==1){
                                mOption1BlackWordView.setVisibility(View.VISIBLE);
                            }else if(i==2){
                                mOption2BlackWordView.setVisibility(View.VISIBLE);
                            }
                            // Items at position 3 or beyond have no marker, but an unchecked one
                            // still fails the whole check.
                            isPass = false;
                        }else {
                            if (i==0){
                                mTopicBlackWordView.setVisibility(View.GONE);
                            }else  if (i==1){
                                mOption1BlackWordView.setVisibility(View.GONE);
                            }else if(i==2){
                                mOption2BlackWordView.setVisibility(View.GONE);
                            }
                        }
                    }
                    i++;
                }
            }
        }
        if (listener!=null){
            listener.onCheckText(isPass);
        }
    }

    /**
     * Short-circuits field by field: once a field is empty the later ones are not read. For
     * example, topic "a", option 1 "", option 2 "b" gives false.
     */
    public final boolean isInputFilled() {
        boolean notEmpty = !TextUtils.isEmpty(mEditTopic.getText());

        notEmpty = notEmpty ? !TextUtils.isEmpty(mOption1.getText()) : notEmpty;

        notEmpty = notEmpty ? !TextUtils.isEmpty(mOption2.getText()) : notEmpty;

        return notEmpty;
    }

    /**
     * Checks topic, then option 1, then option 2, stopping at the first failure so only one toast
     * is shown.
     */
    public void validateInput() {
        boolean stop = false;
        // Matches text made only of whitespace with at least one character, such as three spaces;
        // " a " does not match. An empty field does not match either, because + needs one
        // character; emptiness is what isInputFilled gates.
        if (mEditTopic.getText().toString().matches("^\\s+$")) {
            ToastUtil3.show(getResources().getString(R.string.topic_can_not_be_empty));
            stop = true;
        }
        if(!stop){
            if (mOption1.getText().toString().matches("^\\s+$")) {
                ToastUtil3.show(getResources().getString(R.string.option_can_not_be_empty));
                stop = true;
            }
        }

        if(!stop){
            if (mOption2.getText().toString().matches("^\\s+$")) {
                ToastUtil3.show(getResources().getString(R.string.option_can_not_be_empty));
                stop = true;
            }
        }

        if (stop){
            return;
        }

        // In debuggable builds the word check is skipped and a pass is reported at once.
        if (ArkValue.debuggable()){
            if (listener!=null){
                listener.onCheckText(true);
            }
        }else {
            checkBlackWordIfNeed();
        }
    }

    /**
     * Option order is kept as option 1 then option 2, and collectVoteConfig copies this order into
     * the request items.
     */
    public List<String> getOptions() {
        List<String> options = new ArrayList<>();
        CrashSafeListUtil.add(options,mOption1.getText().toString());
        CrashSafeListUtil.add(options,mOption2.getText().toString());
        return options;
    }

    public String getTopicName() {
        return mEditTopic.getText().toString();
    }

    public final void notifyVoteConfigFinish(boolean isFinish) {
        if (listener != null) {
            listener.onVoteConfigFinish(isFinish);
        }
    }

    /**
     * Implemented by the fragment that hosts this form; onCheckText carries the outcome of
     * validation or the word check.
     */
    public interface IListener {
        void onVoteConfigFinish(boolean isFinish);//回调函数


        void onHelpDialogDismiss();

        void onCheckText(boolean isPass);
    }
}

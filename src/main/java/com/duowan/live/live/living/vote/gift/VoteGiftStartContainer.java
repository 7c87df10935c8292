/*
 * Shows the form for starting a gift vote: a topic, two option texts, and a gift for each option
 * picked from VoteGiftListDialogFragment. Tapping a gift slot records which slot is pending and
 * opens the dialog, passing the other slot's gift so it is shown as taken. The dialog's callback
 * then fills the pending slot through applyGift. Every text edit and gift pick re-runs isFormValid
 * and reports the result through IListener.onVoteConfigFinish. Before submitting, checkInputs
 * rejects whitespace-only text, then either passes at once in debuggable builds or asks the
 * presenter to screen the texts. Its answer arrives in checkBlackWords, which toggles per-field
 * warnings and calls onCheckText.
 */
package com.duowan.live.live.living.vote.gift;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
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
import app.core.GiftListShowEvent;
import app.core.ItemCollection;
import app.core.StatReporter2;
import app.core.VoteGiftItem;

public class VoteGiftStartContainer extends BaseViewContainer {

    public EditText mOption1, mOption2, mEditTopic;
    /**
     * Gifts chosen for option 1 and option 2. They are null until picked, and isFormValid requires
     * both.
     */
    public VoteGiftItem voteGiftEntity1, voteGiftEntity2;
    public View selectGiftView1, selectGiftView2;
    /**
     * Given to each gift dialog, it routes the picked gift into the slot recorded in
     * currentSelectOpion.
     */
    public VoteGiftListDialogFragment.GiftSelectListener voteGiftListListener = new VoteGiftListDialogFragment.GiftSelectListener() {
        @Override
        public void onGiftSelect(VoteGiftItem item) {
            applyGift(item);

        }
    };


    public void applyGift(VoteGiftItem entity) {
        // Slot 1 is filled only when currentSelectOpion is 1, and any other value, including 0,
        // fills slot 2. The icon is replaced only when the gift has one, so a missing icon leaves
        // the previous image in place.
        if (currentSelectOpion == 1) {
            mTvGiftSelect1.setText(entity.name);
            if (entity.icon != null) {
                mIvGiftSelect1.setImageDrawable(entity.icon);
            }
            voteGiftEntity1 = entity;
        } else {
            mTvGiftSelect2.setText(entity.name);
            if (entity.icon != null) {
                mIvGiftSelect2.setImageDrawable(entity.icon);
            }
            voteGiftEntity2 = entity;
        }

        // Clears the pending slot and then re-validates, since a newly filled gift may complete
        // the form.
        currentSelectOpion = 0;
        hasWaitSelectGifg = false;
        notifyConfigFinish(isFormValid());
    }

    public ImageView mIvGiftSelect1, mIvGiftSelect2;
    public TextView mTvGiftSelect1, mTvGiftSelect2;
    public View mTopicBlackWordView, mOption1BlackWordView, mOption2BlackWordView;

    public boolean hasWaitSelectGifg;
    public int currentSelectOpion; //当前正在选择的礼物，0 未选， 1 选择的礼物1， 2， 选择的礼物2

    public IListener listener;

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener {
        void onVoteConfigFinish(boolean ifOk);

        void onCheckText(boolean isOk);

        void onHelpDialogDismiss();
    }

    public VoteGiftStartContainer(Context context) {
        super(context);
    }

    public VoteGiftStartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteGiftStartContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // Inflates straight into this container, so the findViewById calls below search its own
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vote_start_by_gift, this, true);
        mTopicBlackWordView = findViewById(R.id.topic_black_word);
        mOption1BlackWordView = findViewById(R.id.option1_black_word);
        mOption2BlackWordView = findViewById(R.id.option2_black_word);

        mOption1 = findViewById(R.id.option1);
        mOption2 = findViewById(R.id.option2);
        mEditTopic = findViewById(R.id.edit_topic);

        mIvGiftSelect1 = findViewById(R.id.iv_select_gift_icon1);
        mIvGiftSelect2 = findViewById(R.id.iv_select_gift_icon2);
        mTvGiftSelect1 = findViewById(R.id.tv_select_gift_name1);
        mTvGiftSelect2 = findViewById(R.id.tv_select_gift_name2);
        selectGiftView1 = findViewById(R.id.rl_select_gift1);


        // Picking for slot 1 passes slot 2's gift with index 2, so the dialog blocks that gift and
        // shows the message for index 2. Slot 2 below mirrors this.
        selectGiftView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasWaitSelectGifg = true;
                currentSelectOpion = 1;
                showGiftListDialog(voteGiftEntity2, 2);
            }
        });
        selectGiftView2 = findViewById(R.id.rl_select_gift2);
        selectGiftView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasWaitSelectGifg = true;
                currentSelectOpion = 2;
                showGiftListDialog(voteGiftEntity1, 1);
            }
        });

        // All three text watchers re-validate after each edit, so the listener always holds the
        // current completeness state.
        mEditTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextUtils.isEmpty(s.toString());
                boolean ok = isFormValid();
                notifyConfigFinish(ok);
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
                boolean ok = isFormValid();
                notifyConfigFinish(ok);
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

                boolean ok = isFormValid();
                notifyConfigFinish(ok);
            }
        });

        // Opens the help dialog and forwards its events to onHelpDialogDismiss on the listener. It
        // also records a click statistic.
        findViewById(R.id.tv_vote_start_help_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoteHelperDialog voteHelperDialog = VoteHelperDialog.getInstance(getSupportFragmentManager(), getResources().getString(R.string.vote_helper));
                voteHelperDialog.setUrl("https://blog.example/product/317");
                voteHelperDialog.show(getSupportFragmentManager());
                voteHelperDialog.setEventListener(new BaseSupportDialogFragment.IDialogFragmentEventListener() {
                    @Override
                    public void onEvent(Object event) {
                        if (listener != null) {
                            listener.onHelpDialogDismiss();
                        }
                    }
                });


                StatReporter2.event("Click/Live2/Voting/GiftVoting/Rule", "点击/直播间/投票/礼物投票/玩法介绍");

            }
        });
    }

    /**
     * Checks, in order, topic, option 1, option 2, gift 1 and gift 2, skipping the rest once one
     * fails. TextUtils.isEmpty is false for whitespace-only text, so such input passes here and is
     * rejected later in checkInputs.
     */
    public final boolean isFormValid() {
        boolean ok = true;
        if (TextUtils.isEmpty(mEditTopic.getText())) {
            ok = false;
        }

        if (ok) {
            ok = !TextUtils.isEmpty(mOption1.getText());

        }
        if (ok) {
            ok = !TextUtils.isEmpty(mOption2.getText());

        }
        if (ok) {
            ok = (voteGiftEntity1 != null) ? true : false;
        }
        if (ok) {
            ok = (voteGiftEntity2 != null) ? true : false;
        }

        return ok;
    }

    //检查输入文字是否全为空白
    public void checkInputs() {
        // The || chain short-circuits, so only the first whitespace-only field shows a toast. The
        // topic uses its own message; both options share one.
        boolean bCheckFailed = checkEmpty(mEditTopic.getText().toString())
                || checkOptionEmpty(mOption1.getText().toString())
                || checkOptionEmpty(mOption2.getText().toString());
        if (bCheckFailed) { //检查失败
            return;
        }
        if (ArkValue.debuggable()) { //调试包跳过黑词检查
            if (listener != null) {
                listener.onCheckText(true);
            }
        } else {
            checkBlackWordIfNeed();
        }
    }

    private boolean checkEmpty(String message) {
        // The pattern matches only text made wholly of one or more whitespace characters. For
        // example, " \t" returns true, while "" and " a" return false.
        if (message.matches("^\\s+$")) {
            ToastUtil3.show(getResources().getString(R.string.vote_topic_filter_black_empty1));
            return true;
        }
        return false;
    }

    private boolean checkOptionEmpty(String message) {
        if (message.matches("^\\s+$")) {
            ToastUtil3.show(getResources().getString(R.string.vote_topic_filter_black_empty));
            return true;
        }
        return false;
    }

    //检查是否有存在黑词
    public void checkBlackWordIfNeed() {
        // The texts go in the order topic, option 1, option 2, and checkBlackWords maps result
        // positions 0, 1 and 2 back to those fields. The cast relies on createPresenter returning
        // a VoteCommonPresenter.
        List<String> texts = new ArrayList<>();
        CrashSafeListUtil.add(texts, mEditTopic.getText().toString());
        CrashSafeListUtil.add(texts, mOption1.getText().toString());
        CrashSafeListUtil.add(texts, mOption2.getText().toString());
        ((VoteCommonPresenter) mBasePresenter).getTextReport(texts);
    }

    public void checkBlackWords(ItemCollection collection) {
        boolean bCanUse = true;//是否可用
        // A null, dirty or item-less result changes no warnings and reports true. Items with
        // selected set are skipped, but they still advance position.
        if (collection != null && !collection.dirty && collection.items != null) {
            int position = 0;//当前position
            for (ItemCollection.Item2 item : collection.items) {
                if (!item.selected) {
                    if (!item.checked) {//不通过
                        // Example: results [passed, failed, passed] show the option 1 warning,
                        // hide the other two and report false. A position past 2 only affects the
                        // reported flag.
                        if (position == 0) {
                            mTopicBlackWordView.setVisibility(View.VISIBLE);
                        } else if (position == 1) {
                            mOption1BlackWordView.setVisibility(View.VISIBLE);
                        } else if (position == 2) {
                            mOption2BlackWordView.setVisibility(View.VISIBLE);
                        }
                        bCanUse = false;
                    } else { //通过
                        if (position == 0) {
                            mTopicBlackWordView.setVisibility(View.GONE);
                        } else if (position == 1) {
                            mOption1BlackWordView.setVisibility(View.GONE);
                        } else if (position == 2) {
                            mOption2BlackWordView.setVisibility(View.GONE);
                        }
                    }
                }
                position++;
            }
        }
        if (listener != null) {
            listener.onCheckText(bCanUse);
        }
    }

    @Override
    public void onDestroy() {
        // Pauses the presenter and drops both chosen gifts.
        mBasePresenter.onPause();
        voteGiftEntity1 = null;
        voteGiftEntity2 = null;
    }

    @Override
    public BasePresenter createPresenter() {
        return new VoteCommonPresenter();
    }

    /**
     * Skipped silently when no listener has been set.
     */
    public final void notifyConfigFinish(boolean ok) {
        if (listener != null) {
            listener.onVoteConfigFinish(ok);
        }
    }

    public String getTopicName() {
        return mEditTopic.getText().toString();
    }

    /**
     * Option texts in option order, matching getOptions.
     */
    public List<String> getOptionsMessage() {
        List<String> values = new ArrayList<>();
        CrashSafeListUtil.add(values, mOption1.getText().toString());
        CrashSafeListUtil.add(values, mOption2.getText().toString());
        return values;
    }

    /**
     * Gifts in option order, gift 1 then gift 2. Each is handed to CrashSafeListUtil.add as it is,
     * so callers should first confirm isFormValid.
     */
    public List<VoteGiftItem> getOptions() {
        List<VoteGiftItem> values = new ArrayList<>();
        CrashSafeListUtil.add(values, voteGiftEntity1);
        CrashSafeListUtil.add(values, voteGiftEntity2);
        return values;
    }

    public void showGiftListDialog(VoteGiftItem entity, int selectIndex) {
        ArkUtils.send(new GiftListShowEvent());
        // The other slot's gift id is passed, or -1 when that slot is empty. The context must be a
        // FragmentActivity for the casts. A reused dialog gets the listener again, and its show()
        // does nothing if the dialog is already added.
        VoteGiftListDialogFragment giftListFragment = VoteGiftListDialogFragment.getInstance(((FragmentActivity) getContext()).getSupportFragmentManager(), entity == null ? -1 : entity.id, selectIndex);
        giftListFragment.setListener(voteGiftListListener);
        giftListFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager());


    }
}

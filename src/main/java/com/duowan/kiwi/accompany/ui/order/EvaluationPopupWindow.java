/*
 * Bottom popup where a user rates an order, picks tags and writes a comment. The constructor
 * attaches a presenter, using EvaluationPresenterImpl when none is given, has it init with the
 * title, and then builds the views. showFromBottom plays the slide-in, shows the window and
 * notifies the presenter. A rating change loads that rating's tags from the presenter's tag map,
 * updates the score label and enables the confirm button, which calls the presenter's submit only
 * when a network is available. Touching the backdrop or calling dismissIfShowing hides the
 * keyboard and plays the exit animations, and the window is dismissed when the fade ends.
 */
package com.duowan.kiwi.accompany.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.HUYA.ACEvaluateTag;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.kiwi.accompany.impl.R;
import com.duowan.kiwi.accompany.ui.adapter.OnTagSelectListener;
import com.duowan.kiwi.accompany.ui.widget.HYRatingBar;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.facebook.react.bridge.Promise;

import java.util.ArrayList;
import java.util.Map;

import ryxq.EvaluationPresenter;
import ryxq.EvaluationPresenterImpl;
import ryxq.KeyboardUtil;
import app.core.ServiceCenter2;
import ryxq.TagAdapter;
import com.duowan.biz.util.ToastUtil;

/**
 * 评价相关内容
 */
public class EvaluationPopupWindow extends PopupWindow {

    private static final String TAG = "EvaluationPopupWindow";
    /**
     * Trimmed comment length at which the counter leaves its plain grey style. With 100, a trimmed
     * text of exactly 100 characters highlights the count.
     */
    protected static final int MAX_LENGTH = 100;

    protected Activity mActivity;
    protected View mContentView;

    protected LinearLayout mAnimationView;
    protected TextView mTitleView;
    protected ViewGroup mCommentContainer;
    protected View mConfirmBtn;

    public CheckBox mCheckBox;
    protected TextView mCountText;

    public EditText mContentText;
    protected TextView mScoreText;
    protected RecyclerView mRecyclerView;
    public HYRatingBar mRatingBar;

    protected Animation pushInAnimation;
    protected Animation pushOutAnimation;
    protected Animation alphaOutAnimation;

    /**
     * Never null once the constructor has run, which falls back to EvaluationPresenterImpl.
     */
    protected EvaluationPresenter mPresenter;
    /**
     * Created the first time the count reaches exactly MAX_LENGTH and reused on later hits.
     */
    protected ForegroundColorSpan mHighlightCountTextColorSpan;

    public EvaluationPopupWindow(Activity context, String title) {
        this(context, title, null);
    }

    public EvaluationPopupWindow(Activity context, String title, EvaluationPresenter presenter) {
        super(context);
        mActivity = context;
        // The presenter must be attached and initialised before initViews, which reads the title
        // from it. setContentView must come after initViews, because mContentView is only inflated
        // there.
        mPresenter = presenter;
        if (mPresenter == null) {
            mPresenter = new EvaluationPresenterImpl();
        }
        mPresenter.attachView(this);
        mPresenter.init(title);

        initViews();
        setContentView(mContentView);
    }

    public void showFromBottom(View parent) {
        // The panel's slide-in starts before the window is shown, and the presenter's onShow runs
        // last, once the window is on screen.
        mAnimationView.startAnimation(pushInAnimation);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        update();
        mPresenter.onShow();
    }

    public void setPromise(Promise promise) {
        mPresenter.setPromise(promise);
    }

    @SuppressLint("InflateParams")
    protected void initViews() {
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the method returns early and mContentView stays null, which
        // dismissIfShowing checks for.
        if (inflater == null) {
            return;
        }

        // The pitaya layout variant is used when the login component's pitaya() is true.
        // setScoreText checks the same flag.
        mContentView = inflater.inflate(ServiceCenter2.getService(ILoginComponent.class).pitaya() ? R.layout.popup_order_comment_pitaya : R.layout.popup_order_comment, null);
        // The window covers the whole screen and takes focus so the comment field can receive
        // input. ADJUST_RESIZE resizes the window when the soft keyboard opens.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(0x05000000));

        // Touches that reach the full-screen content view, that is the backdrop around the panel,
        // start the hide animation. Returning false leaves the event to normal handling.
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                dismissIfShowing();
                return false;
            }
        });

        mAnimationView = (LinearLayout) mContentView.findViewById(R.id.content_view);
        // The empty click listener makes the panel clickable so it consumes touches inside it.
        // Those touches then never reach the backdrop listener and do not close the popup.
        mAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        pushInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in);
        pushOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_out);
        alphaOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.alpha_out);
        // Dismissal waits for the fade-out to end, so the exit animation plays before the window
        // goes away.
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mTitleView = (TextView) mContentView.findViewById(R.id.tv_title);
        mTitleView.setText(mPresenter.getTitle());
        mCommentContainer = (ViewGroup) mContentView.findViewById(R.id.rl_comment_container);
        mConfirmBtn = mContentView.findViewById(R.id.tv_commit);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        mCheckBox = (CheckBox) mContentView.findViewById(R.id.cb_secret);
        mCountText = (TextView) mContentView.findViewById(R.id.tv_count);
        mContentText = (EditText) mContentView.findViewById(R.id.et_comment);
        mScoreText = (TextView) mContentView.findViewById(R.id.tv_score);
        // The grey, normal-weight hint stays until a rating turns the label into the bold score
        // text.
        setScoreText(mActivity.getResources().getString(R.string.text_comment_tips), R.color.color_999999, Typeface.NORMAL);
        //标签
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.comment_tags);

        // Starts empty. The grid is filled only when the rating changes and the presenter has tags
        // for that rating.
        ArrayList<TagAdapter.TagItem> tags = new ArrayList<>();
        TagAdapter adapter = new TagAdapter(new OnTagSelectListener() {
            @Override
            public void onTagSelect(String tag, boolean isSelected, int rating) {
                mPresenter.onTagSelected(tag, isSelected, rating);
            }
        }, tags);
        // Three tags per row, with dp6 above and below each tag and dp4 on each side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = mActivity.getResources().getDimensionPixelSize(R.dimen.dp6);
                outRect.top = mActivity.getResources().getDimensionPixelSize(R.dimen.dp6);
                outRect.left = mActivity.getResources().getDimensionPixelSize(R.dimen.dp4);
                outRect.right = mActivity.getResources().getDimensionPixelSize(R.dimen.dp4);

            }
        });
        mRecyclerView.setAdapter(adapter);

        //评分
        mRatingBar = (HYRatingBar) mContentView.findViewById(R.id.rb_comment);
        mRatingBar.setOnRatingChangeListener(new HYRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                String score = "";
                // Picks the label by rounding the rating up. For example, 2.5 fails the first
                // three tests, lands in the rating <= 3 branch and shows the label starting with
                // 3. Any value above 4 shows the label starting with 5.
                if (rating <= 0.0f) {
                    score = "";
                } else if (rating <= 1.0f) {
                    score = "1分(差)";
                } else if (rating > 1.0f && rating <= 2.0f) {
                    score = "2分(较差)";
                } else if (rating <= 3.0f) {
                    score = "3分(一般)";
                } else if (rating <= 4.0f) {
                    score = "4分(不错)";
                } else {
                    score = "5分(很好)";
                }

                //更新标签
                Map<Integer, ArrayList<ACEvaluateTag>> tagMap = mPresenter.getTagMap();
                // Tags change only when the presenter has a non-empty map; otherwise the grid
                // keeps its current tags and visibility.
                if (tagMap != null && !tagMap.isEmpty()) {
                    // The presenter clears earlier tag selections before the tags for the new
                    // rating replace the grid.
                    mPresenter.resetTags();
                    // The key is the rating rounded up to int like the label, e.g. 3.5 looks up the tags for 4.
                    ArrayList<ACEvaluateTag> tags = tagMap.get((int) Math.ceil(rating));
                    if(tags != null && !tags.isEmpty()) {
                        ArrayList<TagAdapter.TagItem> tagItems = new ArrayList<>();
                        for(ACEvaluateTag tag : tags) {
                            tagItems.add(new TagAdapter.TagItem(tag.sTag));
                        }
                        adapter.setTags(tagItems);
                        adapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }

                // The label, confirm button and comment area all follow the rating. At 0 the label
                // is empty, the button is disabled and the comment area is hidden.
                setScoreText(score, R.color.color_ffa900, Typeface.BOLD);
                mConfirmBtn.setEnabled(rating > 0f);
                mCommentContainer.setVisibility(rating <= 0 ? View.GONE : View.VISIBLE);
            }

        });


        // Tapping the label beside the check box flips the box as well.
        mContentView.findViewById(R.id.tv_secret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = mCheckBox.isChecked();
                mCheckBox.setChecked(!checked);
            }
        });

        mContentText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //去掉首尾空格后的字符个数
                int length = mContentText.getText().toString().trim().length();
                // For example, 37 trimmed characters give 37/100.
                String countText = String.format("%s/%s", length, MAX_LENGTH);

                // Below the limit the counter is plain grey. At exactly the limit only the digits
                // of the count are highlighted, for example "100" in "100/100". Above the limit
                // the text is set without any span.
                if (length < MAX_LENGTH) {
                    mCountText.setText(countText);
                    mCountText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_cccccc));
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder(countText);
                    if (length == MAX_LENGTH) {
                        if (mHighlightCountTextColorSpan == null) {
                            mHighlightCountTextColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_ffa900));
                        }

                        builder.setSpan(mHighlightCountTextColorSpan, 0, String.valueOf(length).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    mCountText.setText(builder);
                }
            }
        });
    }

    /**
     * The text is always set. Color and typeface are applied only when pitaya() is false;
     * otherwise the layout's own styling is kept.
     */
    protected void setScoreText(String score, int textColor, int style) {
        mScoreText.setText(score);
        if (ServiceCenter2.getService(ILoginComponent.class).pitaya()) {
            return;
        }
        int color = ContextCompat.getColor(mActivity, textColor);
        mScoreText.setTextColor(color);
        mScoreText.setTypeface(Typeface.defaultFromStyle(style));
    }


    /**
     * Without a network a toast is shown and nothing is submitted. The popup is not closed by this
     * method.
     */
    protected void onConfirm() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtil.showToast(R.string.text_network_not_available);
            return;
        }
        mPresenter.submit();
    }

    /**
     * Does nothing if the content view was never inflated or the window is not showing.
     */
    public void dismissIfShowing() {
        if (mContentView != null && isShowing()) {
            hideWithAnimation();
        }
    }

    /**
     * Hides the keyboard first, then slides the panel out while the whole content fades. The
     * fade's end listener does the actual dismiss.
     */
    private void hideWithAnimation() {
        KeyboardUtil.hideKeyboard(mContentText);
        mAnimationView.startAnimation(pushOutAnimation);
        mContentView.startAnimation(alphaOutAnimation);
    }

}

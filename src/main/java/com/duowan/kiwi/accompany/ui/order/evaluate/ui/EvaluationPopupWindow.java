/*
 * Full-screen activity that hosts the order evaluation form. onCreate picks a presenter from the
 * evaluate_type extra, links it to this window and builds the views. The rating head view's change
 * callback decides which tags show, whether confirm is enabled and whether the comment and picture
 * sections are visible. Confirm checks the network, hands its button to the presenter, disables it
 * and calls onCommitComment, leaving the presenter to re-enable it. A text watcher keeps a trimmed
 * character count against MAX_LENGTH.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACEvaluateTag;
import com.duowan.HUYA.ACGetEvaluatePannelRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.accessibility.EditTextAccessibility;
import com.duowan.kiwi.accompany.R;
import com.duowan.kiwi.accompany.ui.adapter.TagSelectAdapter;
import com.duowan.kiwi.accompany.ui.order.evaluate.presenter.AbsCommentPopupPresenter;
import com.duowan.kiwi.accompany.ui.order.evaluate.presenter.EvaluatePictureController;
import com.duowan.kiwi.accompany.ui.order.evaluate.presenter.ReceptionCommentPresenter;
import com.duowan.kiwi.accompany.ui.order.evaluate.presenter.SkillOrderCommentPresenter;
import com.duowan.system.AppConstant;
import com.facebook.react.bridge.Promise;
import com.google.android.material.internal.ViewUtils;
import com.dallevex.mtp.utils.NetworkUtils;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

import me.drakeet.multitype.MultiTypeAdapter;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class EvaluationPopupWindow extends FragmentActivity implements View.OnClickListener, EvaluationCommentUI {

    /**
     * Intent extra key: the skill-order value selects SkillOrderCommentPresenter, and any other
     * value or none selects ReceptionCommentPresenter.
     */
    public static final String EVALUATE_TYPE = "evaluate_type";
    //技能订单
    public static final String EVALUATE_TYPE_SKILL_ORDER = "SkillOrderCommentPresenter";
    //接待订单
    public static final String EVALUATE_TYPE_RECEPTION = "ReceptionCommentPresenter";

    /**
     * Same key string that SkillOrderCommentPresenter reads for its source type.
     */
    public static final String EVALUATE_SOURCE_TYPE = "evaluate_from";

    /**
     * In this class it only drives the counter text and its highlight.
     */
    public static final int MAX_LENGTH = 100;

    /**
     * view
     */
    public TextView mCountText;//文本框字数显示
    public ViewGroup mCommentContainer;//评价包含的内容
    public BLTextView mConfirmBtn;
    public CheckBox mCheckBox;
    public EditText mContentText;
    public IAccompanyCommendHeadView mAccompanyHeadView;
    public AbsCommentPopupPresenter<EvaluationCommentUI> mPresenter;

    /**
     * Created on first use and reused whenever the count reaches the limit.
     */
    public ForegroundColorSpan mHighlightCountTextColorSpan;
    public RecyclerView mTagView;
    public RecyclerView mPictureView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EVALUATE_TYPE_SKILL_ORDER.equals(getIntent().getStringExtra(EVALUATE_TYPE))) {
            mPresenter = new SkillOrderCommentPresenter(this, getIntent().getExtras());
        } else {
            mPresenter = new ReceptionCommentPresenter(getIntent().getExtras());
        }
        // The window and view must be set before initContentView, which reads the picture
        // controller and window title from the presenter.
        mPresenter.setCommentPopupWindow(this);
        mPresenter.attachView(this);
        initContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mPresenter.detachView(false);
    }

    @SuppressLint({"ClickableViewAccessibility", "AvoidExMethodDefaultNull"})
    public void initContentView() {
        setContentView(R.layout.accompany_view_comment_popup_window);
        View container = findViewById(R.id.accom_comment_container);
        // Any touch that reaches the outer container closes the activity.
        container.setOnTouchListener((v, event) -> {
            finish();
            return false;
        });

        FrameLayout container1 = findViewById(R.id.comment_container);
        // Registering this click listener makes these views clickable, so they consume touches
        // instead of passing them to the outer container that closes the window. onClick itself
        // does nothing with them.
        container1.setOnClickListener(this);
        FrameLayout commentClose = findViewById(R.id.accom_comment_close);
        commentClose.setOnClickListener(this);
        LinearLayout commentKeyboard = findViewById(R.id.accom_comment_keyboard_holder);
        commentKeyboard.setOnClickListener(this);
        FrameLayout anonymousLayout = findViewById(R.id.accom_comment_anonymous_container);
        anonymousLayout.setOnClickListener(this);
        mCommentContainer = container.findViewById(R.id.accom_comment_container1);
        mConfirmBtn = container.findViewById(R.id.accom_comment_confirm);
        mConfirmBtn.setOnClickListener(view -> onConfirmClicked());
        mCheckBox = container.findViewById(R.id.cb_anonymous);
        mCountText = container.findViewById(R.id.accom_comment_text_count);
        mContentText = container.findViewById(R.id.accom_comment_context);
        // The placeholder comes from dynamic config, with the local string resource as fallback.
        mContentText.setHint(ServiceCenter2.getService(IDynamicConfigModule.class).getString("ACCommentTextViewPlaceHolder", getResources().getString(R.string.accom_text_view_placeholder)));
        mTagView = container.findViewById(R.id.rv_tag);
        ArrayList<TagSelectAdapter.TagItem> tags = new ArrayList<>();
        // The tag list starts empty and is filled when the rating changes. Selections are
        // forwarded to the presenter.
        TagSelectAdapter tagSelectAdapter = new TagSelectAdapter(
                (label, isSelected, position) ->
                        mPresenter.onItemSelect(label, isSelected, position)
                , tags);
        // Tags are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mTagView.setLayoutManager(gridLayoutManager);
        mTagView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                // Every tag gets the same vertical and horizontal margins on both sides.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.evaluate_pop_margin_top);
                outRect.top = getResources().getDimensionPixelSize(R.dimen.evaluate_pop_margin_top);
                outRect.left = getResources().getDimensionPixelSize(R.dimen.evaluate_pop_margin_left);
                outRect.right = getResources().getDimensionPixelSize(R.dimen.evaluate_pop_margin_left);
            }
        });
        mTagView.setAdapter(tagSelectAdapter);
        mPictureView = container.findViewById(R.id.tv_view);

        EvaluatePictureController pictureController = mPresenter.getPictureController();
        // Without a controller there is no picture adapter, and the rating callback keeps the
        // picture row hidden.
        if (pictureController != null) {
            MultiTypeAdapter pictureAdapter = pictureController.getPictureAdapter();
            mPictureView.setAdapter(pictureAdapter);
            mPictureView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@androidx.annotation.NonNull Rect outRect,
                                           @androidx.annotation.NonNull View view,
                                           @androidx.annotation.NonNull RecyclerView parent,
                                           @androidx.annotation.NonNull RecyclerView.State state) {
                    // Only gaps between pictures get 4dp, and the row's outer edges stay flush.
                    // With three items, position 0 gets (0, 4dp), position 1 gets (4dp, 4dp) and
                    // position 2 gets (4dp, 0).
                    int position = parent.getChildAdapterPosition(view);
                    int left;
                    if (position == 0) {
                        left = 0;
                    } else {
                        left = (int) ViewUtils.dpToPx(view.getContext(), 4);
                    }
                    int right;
                    if (position == pictureAdapter.getItemCount() - 1) {
                        right = 0;
                    } else {
                        right = (int) ViewUtils.dpToPx(view.getContext(), 4);
                    }
                    outRect.set(left, 0, right, 0);
                }
            });
            pictureController.getPictureTouchHelper().attachToRecyclerView(mPictureView);
        }

        // The Pitaya flag selects the simple head view and gives confirm a yellow background when
        // enabled and grey when disabled. Otherwise the full head view is used with the layout's
        // background.
        if (AppConstant.getPitaya()) {
            mAccompanyHeadView = new AccompanySimpleCommendHeadView(container.getContext());
            Drawable drawable1 = new DrawableCreator.Builder()
                    .setEnabledSolidColor(Color.parseColor("#FFEE00"), Color.parseColor("#D8D9DC"))
                    .setCornersRadius(BaseApp.gContext.getResources().getDimension(R.dimen.list_folder_divider_height_03)).build();
            mConfirmBtn.setBackground(drawable1);
        } else {
            mAccompanyHeadView = new AccompanyCommendHeadView(container.getContext());
        }
        container1.addView(mAccompanyHeadView.getView());
        mAccompanyHeadView.updateTitle(mPresenter.getWindowTitle());
        mAccompanyHeadView.addRateChangeCallBack(it -> {
            if (mPresenter == null) {
                return Unit.INSTANCE;
            }
            //星级评论
            Map<Integer, ArrayList<ACEvaluateTag>> tagsMap = mPresenter.getTagsList();
            if (tagsMap != null && !tagsMap.isEmpty()) {
                mPresenter.clearTags();
                int energy = Math.round(it);
                ArrayList<ACEvaluateTag> rateTags = MapUtils.get(tagsMap, energy, null);
                if (rateTags != null && !rateTags.isEmpty()) {
                    ArrayList<TagSelectAdapter.TagItem> tags1 = new ArrayList<>();
                    for (ACEvaluateTag tag : rateTags) {
                        ListUtils.add(tags1, new TagSelectAdapter.TagItem(tag.sTag));
                    }
                    tagSelectAdapter.setTags(tags1);
                    tagSelectAdapter.notifyDataSetChanged();
                    mTagView.setVisibility(View.VISIBLE);
                } else {
                    mTagView.setVisibility(View.GONE);
                }
            }
            // A rating of zero or less disables confirm and hides the comment and picture
            // sections.
            mConfirmBtn.setEnabled(it > 0);
            mCommentContainer.setVisibility(it <= 0 ? View.GONE : View.VISIBLE);
            mPictureView.setVisibility(it <= 0 ? View.GONE : pictureController != null ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });

        View tipsText = container.findViewById(R.id.tv_hy_protocol_tips_text);
        tipsText.setOnClickListener(v -> {
            //设置为匿名的方法
            boolean checked = mCheckBox.isChecked();
            mCheckBox.setChecked(!checked);
        });
        mContentText.setAccessibilityDelegate(new EditTextAccessibility());
        mContentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 空值当0处理
                int length = mContentText.getText().toString().trim().length();
                String text = String.format("%s/%s", length, MAX_LENGTH);
                // Below the limit the counter uses the normal colour. At exactly 100 only the
                // number part of "100/100" is coloured red; above 100 no span is added.
                if (length < MAX_LENGTH) {
                    mCountText.setText(text);
                    mCountText.setTextColor(ContextCompat.getColor(EvaluationPopupWindow.this, R.color.a2));
                } else {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                    if (length == MAX_LENGTH) {
                        if (mHighlightCountTextColorSpan == null) {
                            mHighlightCountTextColorSpan = new ForegroundColorSpan(ContextCompat.getColor(EvaluationPopupWindow.this, R.color.accom_text_red));
                        }
                        spannableStringBuilder.setSpan(mHighlightCountTextColorSpan, 0, String.valueOf(length).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mCountText.setText(spannableStringBuilder);
                }
            }
        });
    }

    @Override
    public void initData(ACGetEvaluatePannelRsp rsp) {
        // A null panel is ignored, so the head view keeps its current state.
        if (rsp != null) {
            mAccompanyHeadView.initData(rsp);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the picture controller when there is one.
        EvaluatePictureController pictureController = mPresenter.getPictureController();
        if (pictureController != null) {
            pictureController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window fills the screen and hides the status bar each time the activity starts.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    public void setPromise(Promise mPromise) {
        // The skill presenter resolves this promise with 0 on success and 1 on failure.
        mPresenter.setPromise(mPromise);
    }

    public Context context() {
        return this;
    }

    public void onConfirmClicked() {
        // When offline, the click only shows a toast and the button stays enabled.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.error_network);
            return;
        }
        // The button is handed over before it is disabled, so the presenter can re-enable it after
        // a reply or a cancelled confirmation.
        mPresenter.setCommintBtn(mConfirmBtn);
        mConfirmBtn.setEnabled(false);

        mPresenter.onCommitComment();
    }
}

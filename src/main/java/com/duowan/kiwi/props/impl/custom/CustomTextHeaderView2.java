/*
 * Shows a custom-text header for a gift panel: a text field whose hint comes from the server, an
 * avatar, an edit area and a horizontal list of action choices. setCustomRsp loads one response
 * into the views and into the inner ActionAdapter. Clicks on the edit area, the avatar and each
 * action item go to the IHeaderArea.OnItemActionListener given by setItemActionListener, and each
 * click also sends a report event carrying the current image id. setSelection keeps the view's
 * index and the adapter's highlight in step, and getSelectedChoice reads the chosen item back
 * through the adapter. setOrientation rewires the constraints of view1, view2 and the list between
 * portrait and landscape.
 */
package com.duowan.kiwi.props.impl.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.DefaultSpDIYGiftInfoRsp;
import com.duowan.HUYA.SpDIYGiftActDetailInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.props.impl.imagepanel.ImagePanelDialogFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.CustomBannerData;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class CustomTextHeaderView2 extends ConstraintLayout {
    /**
     * Same value as the adapter's starting selection; getItem returns null for it, so
     * getSelectedChoice is null until setSelection picks a valid index.
     */
    public static final int SELECTION_NONE = -1;

    public TextView mCustomTextView;
    public View mView1;
    public View mView2;
    public RecyclerView mRecyclerView;
    public ActionAdapter mActionAdapter;
    /**
     * Changed only by setSelection; tapping an item only tells the listener, so the caller must
     * call setSelection back for the highlight and getSelectedChoice to follow.
     */
    public int mSelection = SELECTION_NONE;
    public IHeaderArea.OnItemActionListener mItemActionListener;
    /**
     * Starts true to match the portrait background set in initView, so a first
     * setOrientation(true) does nothing and a first setOrientation(false) rewires the layout.
     */
    public boolean mPortrait = true;
    /**
     * Passed to ImagePanelDialogFragment.newInstance when the avatar is tapped; set by setCurId.
     */
    public int mId = 0;
    public SimpleDraweeView mImage;
    /**
     * Last non-null response from setCustomRsp; getCurImageId reads its sImageId for the report
     * events.
     */
    public DefaultSpDIYGiftInfoRsp mCurDefaultSpDIYGiftInfoRsp;

    public CustomTextHeaderView2(Context context) {
        super(context);
        initView(context);
    }

    public CustomTextHeaderView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTextHeaderView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor; the findViewById lookups and click listeners only work after
     * the layout has been inflated into this view.
     */
    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.layout_custom_text_header_view2, this);
        setClickable(true);
        // The width fills the parent and the height comes from a dimension resource, replacing any
        // layout params given before.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.popup_gift_tag_height)));
        setBackground(ContextCompat.getDrawable(BaseApp.gContext, R.drawable.custom_header_bg_portrait));
        mCustomTextView = findViewById(R.id.custom_text_view);
        mView1 = findViewById(R.id.view1);
        mView2 = findViewById(R.id.view2);
        mRecyclerView = findViewById(R.id.rv_banner);
        mActionAdapter = new ActionAdapter();
        mRecyclerView.setAdapter(mActionAdapter);
        // 点击自定义，弹出输入框
        findViewById(R.id.view1).setOnClickListener(v -> onClickEdit(String.valueOf(getCustomText(false)), 0));
        // 点击头像，弹出大哥专属弹窗
        findViewById(R.id.main_avatar).setOnClickListener(v -> showImagePanel());
        // Image view that setCustomRsp fills with the response icon.
        mImage = findViewById(R.id.custom_image);
    }

    /**
     * Uses the app's current top activity, not this view's context, and returns without showing
     * anything if it is missing, finishing or not a FragmentActivity. When the dialog calls its
     * listener, the tap is passed on as onClickCertify with an empty string. The report event is
     * sent only after show is reached.
     */
    public final void showImagePanel() {
        Context topActivity = BaseApp.gStack.getCurrentActivity();
        Activity activity = topActivity instanceof Activity ? (Activity) topActivity : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Tag under which the dialog is added to the fragment manager.
        final String tag = "ImagePanelDialogFragment";
        ImagePanelDialogFragment dialogFragment = ImagePanelDialogFragment.Companion.newInstance(mId);
        dialogFragment.setListener(() -> {
            if (mItemActionListener != null) {
                mItemActionListener.onClickCertify("");
            }
        });
        dialogFragment.show(fragmentManager, tag);
        ServiceCenter2.getService(INewReportModule.class)
                .eventWithRef("click/avatar_dage", RefManager.getInstance().getUnBindViewRef("礼物模块入口"));
    }

    /**
     * Returns early when the orientation has not changed, so the params are rewritten only on a
     * real switch. Each branch sets its own anchors and unsets the ones the other branch used; if
     * either kept an old anchor, both constraints would apply at once.
     */
    public void setOrientation(boolean portrait) {
        if (mPortrait == portrait) {
            return;
        }
        mPortrait = portrait;

        if (portrait) {
            setBackground(ContextCompat.getDrawable(BaseApp.gContext, R.drawable.custom_header_bg_portrait));
            ConstraintLayout.LayoutParams view1LayoutParams = (ConstraintLayout.LayoutParams) mView1.getLayoutParams();
            // Width 0 means match constraints, so in portrait view1 stretches between the avatar
            // and view2.
            view1LayoutParams.width = 0;
            view1LayoutParams.endToStart = R.id.view2;
            view1LayoutParams.startToEnd = R.id.main_avatar;
            view1LayoutParams.topToTop = R.id.main_avatar;
            // Portrait aligns view1 to the avatar's top, so the bottom anchor from landscape is
            // cleared.
            view1LayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            mView1.setLayoutParams(view1LayoutParams);


            ConstraintLayout.LayoutParams view2LayoutParams = (ConstraintLayout.LayoutParams) mView2.getLayoutParams();
            view2LayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            view2LayoutParams.startToEnd = R.id.view1;
            view2LayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            mView2.setLayoutParams(view2LayoutParams);

            // In portrait the list sits under view1, starting at view1's start and ending at the
            // avatar's bottom, with no margin.
            ConstraintLayout.LayoutParams rvLayoutParams = (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
            rvLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            rvLayoutParams.bottomToBottom = R.id.main_avatar;
            rvLayoutParams.startToStart = R.id.view1;
            rvLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            rvLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            rvLayoutParams.leftMargin = 0;
            mRecyclerView.setLayoutParams(rvLayoutParams);

        } else {
            setBackground(ContextCompat.getDrawable(BaseApp.gContext, R.drawable.custom_header_bg_landscape));
            ConstraintLayout.LayoutParams view1LayoutParams = (ConstraintLayout.LayoutParams) mView1.getLayoutParams();
            // In landscape view1 gets a fixed pixel width and ends where the list starts, aligned
            // to the avatar's bottom.
            view1LayoutParams.width = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.popup_gift_tb_tab_margin_rv_edit);
            view1LayoutParams.endToStart = R.id.rv_banner;
            view1LayoutParams.startToEnd = R.id.main_avatar;
            view1LayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            view1LayoutParams.bottomToBottom = R.id.main_avatar;
            mView1.setLayoutParams(view1LayoutParams);

            ConstraintLayout.LayoutParams view2LayoutParams = (ConstraintLayout.LayoutParams) mView2.getLayoutParams();
            // Landscape frees view2 from the parent's end and places it right after the avatar.
            view2LayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            view2LayoutParams.startToEnd = R.id.main_avatar;
            view2LayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            mView2.setLayoutParams(view2LayoutParams);

            // In landscape the list sits to the right of view1, matches its top and bottom, and is
            // shifted by a margin from resources.
            ConstraintLayout.LayoutParams rvLayoutParams = (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
            rvLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            rvLayoutParams.bottomToBottom = R.id.view1;
            rvLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            rvLayoutParams.startToEnd = R.id.view1;
            rvLayoutParams.topToTop = R.id.view1;
            rvLayoutParams.leftMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.live_room_gift_tab_edit_margin);
            mRecyclerView.setLayoutParams(rvLayoutParams);
        }
    }

    public void setCurId(int id) {
        mId = id;
    }

    /**
     * Returns an empty string until setCustomRsp has stored a response.
     */
    public String getCurImageId() {
        return mCurDefaultSpDIYGiftInfoRsp != null ? mCurDefaultSpDIYGiftInfoRsp.sImageId : "";
    }

    /**
     * Falls back to the hint when the text is empty, e.g. text "" with hint "Hi" gives "Hi".
     */
    public CharSequence getCustomText() {
        return getCustomText(true);
    }

    @Nullable
    public SpDIYGiftActDetailInfo getSelectedChoice() {
        // Returns null when mSelection is -1 or outside the current list.
        return mActionAdapter.getItem(mSelection);
    }

    public int getSelection() {
        return mSelection;
    }

    /**
     * Tells the listener first, then always sends the edit report, even when no listener is set.
     * The view1 click passes the raw text without the hint fallback and index 0.
     */
    public void onClickEdit(String defaultText, int index) {
        if (mItemActionListener != null) {
            mItemActionListener.onClickEdit(defaultText, index);
        }
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "image_id", String.valueOf(getCurImageId()));
        ServiceCenter2.getService(INewReportModule.class)
                .eventWithRef("click/edit_dage", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), map);
    }

    /**
     * Only forwards the tap; item clicks in the adapter pass a null choice and the tapped
     * position.
     */
    public void onItemSelected(CustomBannerData.Choice choice, int pos) {
        if (mItemActionListener != null) {
            mItemActionListener.onChoiceChange(choice, pos);
        }
    }

    /**
     * A null response is ignored and the views keep the previous content.
     */
    public void setCustomRsp(@Nullable DefaultSpDIYGiftInfoRsp rsp) {
        if (rsp == null) {
            return;
        }
        mCurDefaultSpDIYGiftInfoRsp = rsp;
        ImageLoader.getInstance().displayImage(rsp.sImageIcon, "", mImage, null, null, true);
        mCustomTextView.setHint(rsp.sDefText);
        // The adapter keeps this list reference rather than copying it.
        mActionAdapter.setInfos(rsp.vActList);
        mActionAdapter.notifyDataSetChanged();
    }

    public void setCustomText(String text) {
        mCustomTextView.setText(text);
    }

    /**
     * item选择
     */
    public void setSelection(int index) {
        // Stores the index in both places, then rebinds every row so the old and new highlights
        // both redraw. There is no range check; an index past the list highlights nothing and
        // makes getSelectedChoice return null.
        mSelection = index;
        mActionAdapter.setSelection(index);
        mActionAdapter.notifyDataSetChanged();
    }

    /**
     * 获取自定义文本
     *
     * @param setDefault 为true且文本为空时，返回提示文案
     */
    public CharSequence getCustomText(boolean setDefault) {
        CharSequence text = mCustomTextView.getText();
        CharSequence hint = mCustomTextView.getHint();
        // With setDefault true, empty text and hint "Hi", the result is "Hi"; with setDefault
        // false it is the empty text.
        return (FP.empty(text) && setDefault) ? hint : text;
    }

    public void setItemActionListener(IHeaderArea.OnItemActionListener itemActionListener) {
        this.mItemActionListener = itemActionListener;
    }

    /**
     * Inner, not static, so item clicks can reach the outer view's onItemSelected and
     * getCurImageId.
     */
    public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ItemViewHolder2> {
        public List<SpDIYGiftActDetailInfo> infos;
        /**
         * Position drawn as selected; each bound row compares its own position with it.
         */
        public int selection;

        public ActionAdapter() {
            this.infos = new ArrayList<>();
            this.selection = -1;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Nullable
        public SpDIYGiftActDetailInfo getItem(int position) {
            // Bounds check before the lookup, e.g. for a list of 3, position 3 or -1 gives null.
            if (FP.empty(infos) || position < 0 || position >= infos.size()) {
                return null;
            }

            return ListUtils.get(infos, position, null);
        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty, which covers setInfos(null).
            return infos != null ? infos.size() : 0;
        }

        public void setInfos(List<SpDIYGiftActDetailInfo> infos) {
            this.infos = infos;
            notifyDataSetChanged();
        }

        public void setSelection(int selection) {
            this.selection = selection;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder2 holder, int position) {
            // A null item leaves the row unbound and without a click listener set by this call.
            SpDIYGiftActDetailInfo item = ListUtils.get(infos, position, null);
            if (item == null) {
                return;
            }
            holder.titleView.setText(item.sActName);
            // The selected state lets the row's drawable or text colour show the highlight.
            holder.titleView.setSelected(selection == position);
            // The listener captures the position at bind time and is replaced on each rebind. The
            // click does not change the selection itself; it reports the action id and image id.
            holder.itemView.setOnClickListener(v -> {
                onItemSelected(null, position);
                Map<String, String> map = new HashMap<>();
                MapUtils.put(map, "action_id", String.valueOf(item.iActId));
                MapUtils.put(map, "image_id", String.valueOf(getCurImageId()));
                ServiceCenter2.getService(INewReportModule.class)
                        .eventWithRef("click/action_dage", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), map);
            });
        }

        @NonNull
        @Override
        public ItemViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            return new ItemViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_gift_horizontal_banner2_item, parent, false));
        }

        public class ItemViewHolder2 extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ItemViewHolder2(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.popup_banner_item_tv);
            }
        }
    }

}

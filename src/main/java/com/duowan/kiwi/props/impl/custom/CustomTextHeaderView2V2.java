/*
 * A FrameLayout version of the custom-text gift header, with the same text field, avatar, edit
 * area and action list, but with no orientation handling and no fixed size or background. It also
 * looks up a second avatar, a second text view and shrink and expand layouts, which may be absent
 * from the layout; tapping the banner area shows the expanded layout and tapping the edit header
 * shows the shrunk one. setCustomRsp copies the icon and hint onto the second views when they
 * exist. Clicks go to an IHeaderArea.OnItemActionListener and are also reported, and setSelection
 * keeps the view's index and the adapter's highlight together.
 */
package com.duowan.kiwi.props.impl.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.DefaultSpDIYGiftInfoRsp;
import com.duowan.HUYA.SpDIYGiftActDetailInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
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

public class CustomTextHeaderView2V2 extends FrameLayout {
    public static final int SELECTION_NONE = -1;

    public TextView mCustomTextView;
    public RecyclerView mRecyclerView;
    public ActionAdapter mActionAdapter;
    /**
     * Changed only by setSelection; tapping an item only tells the listener, so the caller must
     * call setSelection for the highlight and getSelectedChoice to follow.
     */
    public int mSelection = SELECTION_NONE;
    public IHeaderArea.OnItemActionListener mItemActionListener;
    public int mId = 0;
    public SimpleDraweeView mImage;
    public DefaultSpDIYGiftInfoRsp mCurDefaultSpDIYGiftInfoRsp;
    /**
     * This and the following three fields are null when the inflated layout has no view with the
     * matching id, so every use checks for null.
     */
    @Nullable
    public SimpleDraweeView mImage2;
    @Nullable
    public TextView mCustomTextView2;
    @Nullable
    public View mShrinkLayout;
    @Nullable
    public View mExpandLayout;

    public CustomTextHeaderView2V2(Context context) {
        super(context);
        initView(context);
    }

    public CustomTextHeaderView2V2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTextHeaderView2V2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor; the view lookups need the inflated layout, and size and
     * background are left to the layout and the parent.
     */
    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.layout_custom_text_header_view2v2, this);
        setClickable(true);
        mCustomTextView = findViewById(R.id.custom_text_view);
        mRecyclerView = findViewById(R.id.rv_banner);
        mActionAdapter = new ActionAdapter();
        mRecyclerView.setAdapter(mActionAdapter);
        // 点击自定义，弹出输入框
        findViewById(R.id.view1).setOnClickListener(v -> onClickEdit(String.valueOf(getCustomText(false)), 0));
        // 点击头像，弹出大哥专属弹窗
        findViewById(R.id.main_avatar).setOnClickListener(v -> showImagePanel());
        mImage = findViewById(R.id.custom_image);

        // Must run after inflation so the optional ids can be found.
        bindOptionalViews();
    }

    /**
     * 可选视图，布局中可能不存在
     */
    public final void bindOptionalViews() {
        // findViewById returns null for ids missing from this layout, which is why these fields
        // may be null.
        mImage2 = findViewById(R.id.main_avatar_2);
        mCustomTextView2 = findViewById(R.id.custom_text_view_2);
        mShrinkLayout = findViewById(R.id.shrink_layout);
        mExpandLayout = findViewById(R.id.expand_layout);

        // 点击展开
        View bannerLayout = findViewById(R.id.header_banner_layout);
        // With no banner layout there is no tap that expands.
        if (bannerLayout != null) {
            bannerLayout.setOnClickListener(v -> {
                showExpandLayout();
            });
        }

        // 点击收缩
        View editHeaderLayout = findViewById(R.id.edit_header_layout);
        if (editHeaderLayout != null) {
            editHeaderLayout.setOnClickListener(v -> {
                showShrinkLayout();
            });
        }
    }

    /**
     * Shows the expanded layout and hides the shrunk one with GONE so it takes no space; each half
     * is skipped when its view is absent.
     */
    public final void showExpandLayout() {
        if (mExpandLayout != null) {
            mExpandLayout.setVisibility(VISIBLE);
        }
        if (mShrinkLayout != null) {
            mShrinkLayout.setVisibility(GONE);
        }
    }

    /**
     * Reverse of showExpandLayout: hides the expanded layout and shows the shrunk one.
     */
    public final void showShrinkLayout() {
        if (mExpandLayout != null) {
            mExpandLayout.setVisibility(GONE);
        }
        if (mShrinkLayout != null) {
            mShrinkLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Uses the app's current top activity and does nothing if it is missing, finishing or not a
     * FragmentActivity. The dialog's callback becomes onClickCertify with an empty string, and the
     * avatar report is sent after show.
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

    public void setCurId(int id) {
        mId = id;
    }

    /**
     * Returns an empty string until a response has been stored.
     */
    public String getCurImageId() {
        return mCurDefaultSpDIYGiftInfoRsp != null ? mCurDefaultSpDIYGiftInfoRsp.sImageId : "";
    }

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
     * Tells the listener first, then always sends the edit report with the current image id.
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
     * Only forwards the tap; adapter clicks pass a null choice and the tapped position.
     */
    public void onItemSelected(CustomBannerData.Choice choice, int pos) {
        if (mItemActionListener != null) {
            mItemActionListener.onChoiceChange(choice, pos);
        }
    }

    /**
     * A null response is ignored; otherwise the same icon URI and hint go to the main views and to
     * any second views.
     */
    public void setCustomRsp(@Nullable DefaultSpDIYGiftInfoRsp rsp) {
        if (rsp == null) {
            return;
        }
        mCurDefaultSpDIYGiftInfoRsp = rsp;
        String imageIcon = rsp.sImageIcon;
        
        // 设置主要视图
        mImage.setImageURI(imageIcon);
        // 兼容双视图
        if (mImage2 != null) {
            mImage2.setImageURI(imageIcon);
        }

        String defText = rsp.sDefText;
        mCustomTextView.setHint(defText);
        if (mCustomTextView2 != null) {
            mCustomTextView2.setHint(defText);
        }
        
        // The adapter keeps this list reference rather than copying it.
        mActionAdapter.setInfos(rsp.vActList);
        mActionAdapter.notifyDataSetChanged();
    }

    /**
     * The main view gets the text itself, but the second view gets it as its hint, which replaces
     * the sDefText hint from setCustomRsp. getCustomText reads only the main view.
     */
    public void setCustomText(String text) {
        mCustomTextView.setText(text);
        if (mCustomTextView2 != null) {
            mCustomTextView2.setHint(text);
        }
    }

    /**
     * item选择
     */
    public void setSelection(int index) {
        // Updates both indexes and rebinds all rows so the highlight moves. There is no range
        // check.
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
     * Inner class so row clicks can call the outer view's onItemSelected and getCurImageId.
     */
    public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ItemViewHolder2> {
        public List<SpDIYGiftActDetailInfo> infos;
        public int selection;

        public ActionAdapter() {
            this.infos = new ArrayList<>();
            this.selection = -1;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Nullable
        public SpDIYGiftActDetailInfo getItem(int position) {
            // Returns null for an empty list, a negative position or a position past the end.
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
            holder.titleView.setSelected(selection == position);
            // The listener captures the position at bind time and is replaced on each rebind. It
            // reports the action id and image id but leaves the selection to the caller.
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

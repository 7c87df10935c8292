/*
 * Lets the user edit up to three gift-count targets attached to a plugin sticker, in a dialog that
 * fills the screen in landscape and sits at the bottom in portrait. A RecyclerView shows entries
 * already saved as progress rows, unsaved entries as editable rows, and a trailing add row while
 * fewer than three entries are listed. The edit rows' text watchers write straight into the
 * GiftCountInfo objects held in mEditingGIftCountInfos. Save runs checkInput, merges those objects
 * into mPluginStickerInfo.giftCountInfos by uuid, optionally runs a text check, and has the
 * presenter submit; editSuccess and editFail then clear the busy flag. The setters called by
 * getInstance must run before the view is created, because initData reads mPluginStickerInfo.
 */
package com.dallevex.live.giftcount.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.giftcount.api.IGiftCountDialogListener;
import com.dallevex.live.giftcount.api.IGiftCountInputView;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.giftcount.presenter.GiftCountInputPresenter;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.InputFilterMinMax;
import com.dallevex.live.textwidget.utils.helper.CheckTextHelper;
import com.dallevex.live.textwidget.view.widget.VideoItemDecoration;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AiMatchManager;
import app.core.ChineseAwareLengthFilter;
import app.core.GiftCountManager;
import app.core.GiftCountUtils;
import app.core.ViewInflater;
import app.core.ParseUtil;
import app.core.StickerItem;

/**
 * Acts as its own click listener, as the receiver of checkTextResult from the text check, and as
 * the view that the presenter reports back to through editSuccess and editFail.
 */
public class GiftCountStickerInputDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener, ISticker.Callback, IGiftCountInputView {

    /**
     * Used both as the tag that getInstance looks up and as the tag under which show(fm) adds the
     * fragment, so only one instance is meant to be attached.
     */
    public static final String TAG = GiftCountStickerInputDialogFragment.class.getSimpleName();
    public IGiftCountDialogListener mIDialogListener;
    public TextView mTvSave;
    public TextView mCancelText;
    /**
     * Cached in onStart so that onResume, which runs after it, can hide the system bars on the
     * same dialog.
     */
    public Dialog mDialog;
    /**
     * Set by show(fm) and cleared by dismiss, hide and onDismiss; show and hide check it so
     * repeated calls do nothing.
     */
    public boolean mShown = false;
    public ConstraintLayout mMainLayout;
    public PluginStickerInfo mPluginStickerInfo;
    /**
     * Working list whose GiftCountInfo objects are also referenced by the adapter rows, so typing
     * into a row edits these objects directly. It is either passed in by getInstance or built by
     * initData, and it is only merged into the sticker on save.
     */
    public List<GiftCountInfo> mEditingGIftCountInfos;
    /**
     * Set just before the text check, and cleared by checkTextResult(false), editSuccess or
     * editFail; saveImpl returns early while it is set, so repeated save taps cannot submit twice.
     */
    public boolean mIsUpdating;
    public boolean mIsNeedCheckText;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public GiftCountAdapter mAdapter;
    public GiftCountInputPresenter mGiftCountInputPresenter;

    /**
     * Walks the adapter rows and stops at the first problem with a toast. Edit rows need a chosen
     * item (itemType > 0) and a target between 1 and 999999. Every row that has info, including
     * saved rows, must differ in itemType from all other rows. For example, two rows that both
     * have itemType 5 give gift_count_tips_gift_error.
     */
    private boolean checkInput() {
        List<GiftCountRow> rowList = mAdapter.getDatas();
        for (GiftCountRow row : rowList) {
            // The add row carries no info, so it is skipped here, and the inner loop also skips it
            // through its null check.
            if (row.type == GiftCountAdapter.VIEW_ADD) {
                continue;
            }
            if (row.info == null) {
                continue;
            }
            if (row.type == GiftCountAdapter.VIEW_EDIT) {
                // 是否有选择物品
                if (row.info.itemType <= 0) {
                    ToastUtil3.show(R.string.gift_count_tips_gift);
                    return false;
                }
                // 是否有目标 次数
                if (row.info.targetCount <= 0 || row.info.targetCount > 999999) {
                    ToastUtil3.show(R.string.gift_count_tips_number);
                    return false;
                }
            }
            // 是否有重复礼物
            for (GiftCountRow big : rowList) {
                if (row == big) {
                    continue;
                }
                if (big.info == null) {
                    continue;
                }
                if (row.info.itemType == big.info.itemType) {
                    ToastUtil3.show(R.string.gift_count_tips_gift_error);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reuses the fragment already registered under TAG if there is one, so reopening updates the
     * same instance's inputs. Passing a null editing list makes initData rebuild it from the
     * sticker's stored entries.
     */
    public static GiftCountStickerInputDialogFragment getInstance(FragmentManager fm, PluginStickerInfo pluginStickerInfo, List<GiftCountInfo> editingGIftCountInfos, boolean isNeedCheckText) {
        GiftCountStickerInputDialogFragment giftCountAddView = (GiftCountStickerInputDialogFragment) fm.findFragmentByTag(TAG);
        if (giftCountAddView == null) {
            giftCountAddView = new GiftCountStickerInputDialogFragment();
        }
        giftCountAddView.setPluginStickerInfo(pluginStickerInfo);
        giftCountAddView.setEditingGIftCountInfos(editingGIftCountInfos);
        giftCountAddView.setNeedCheckText(isNeedCheckText);
        return giftCountAddView;
    }


    /**
     * type holds one of the adapter's VIEW_ constants; info stays null for the add row.
     */
    public class GiftCountRow {
        public int type;
        public GiftCountInfo info;
    }

    /**
     * Keeps entry rows first and at most one add row last. onAddNewItem, onDeleteItem and
     * setItemFocus all depend on the add row being the final element.
     */
    public class GiftCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int VIEW_ADD = 1;
        public static final int VIEW_PROP = 2;
        public static final int VIEW_EDIT = 3;

        public List<GiftCountRow> mDatas = new ArrayList<>();

        public GiftCountAdapter() {
        }

        public List<GiftCountRow> getDatas() {
            return mDatas;
        }

        /**
         * Copies the row references into the adapter's own list, so later adds and removes do not
         * change the caller's list.
         */
        public void setDatas(List<GiftCountRow> datas) {
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mDatas.get(position).type;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GiftCountRow row = mDatas.get(position);
            switch (row.type) {
                case VIEW_ADD: {
                    AddViewHolder addViewHolder = (AddViewHolder) holder;
                    // A new listener is set on every bind, so a recycled holder never keeps a
                    // stale callback.
                    AddViewHolder.getAddLabel(addViewHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onAddNewItem();
                        }
                    });
                    break;
                }
                case VIEW_PROP: {
                    PropViewHolder propViewHolder = (PropViewHolder) holder;
                    // Without a chosen item the default icon is shown. If the sticker-gift source
                    // has no drawable for the item, the add_press image is shown instead.
                    if (row.info.itemType <= 0) {
                        PropViewHolder.getIcon(propViewHolder).setImageResource(R.drawable.gift_count_dialog_def_icon);
                    } else {
                        Drawable drawable = null;
                        if (AiMatchManager.getInstance().getStickerGift() != null) {
                            drawable = AiMatchManager.getInstance().getStickerGift().getLivingSmallPropDraw(mDatas.get(position).info.itemType);
                        }
                        if (drawable == null) {
                            PropViewHolder.getIcon(propViewHolder).setImageResource(R.drawable.add_press);
                        } else {
                            PropViewHolder.getIcon(propViewHolder).setImageDrawable(drawable);
                        }
                    }
                    // The progress is capped at the target. With count 12 and target 10 the text
                    // reads "title 10/10"; with count 3 it reads "title 3/10". A null title
                    // becomes an empty string before the space.
                    int count = GiftCountManager.getInstance().getItemCount(row.info.itemType);
                    PropViewHolder.getCountText(propViewHolder).setText(String.format(Locale.CHINA, "%s %d/%d",
                            row.info.title == null ? "" : row.info.title, (count > row.info.targetCount) ? row.info.targetCount : count, row.info.targetCount));
                    PropViewHolder.getDeleteIcon(propViewHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row is read from the bound position when the icon is clicked,
                            // not captured when the row is bound.
                            onDeleteItem(mDatas.get(position));
                        }
                    });
                    break;
                }
                case VIEW_EDIT: {
                    EditViewHolder editViewHolder = (EditViewHolder) holder;
                    // Edit rows do their own binding, including the text watchers that write back
                    // into row.info.
                    editViewHolder.bind(position, row);
                    break;
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_ADD: {
                    return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_count_dialog_add_item, parent, false));
                }
                case VIEW_PROP: {
                    return new PropViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_count_dialog_prop_item, parent, false));
                }
                case VIEW_EDIT: {
                    return new EditViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_count_dialog_input_item, parent, false));
                }
            }
            return null;
        }


        /**
         * Acts only when the last row is the add row. It swaps that row for a blank edit row and
         * registers the new info in the editing list so saveImpl will merge it. The add row is put
         * back only while fewer than three rows remain: [prop, add] becomes [prop, edit, add], and
         * [prop, edit, add] becomes [prop, edit, edit].
         */
        private void onAddNewItem() {
            GiftCountRow addRow = mDatas.get(mDatas.size() - 1);
            if (addRow.type != VIEW_ADD) {
                return;
            }
            mDatas.remove(addRow);
            GiftCountInfo info = new GiftCountInfo();
            GiftCountRow editRow = new GiftCountRow();
            editRow.type = VIEW_EDIT;
            editRow.info = info;
            if (mEditingGIftCountInfos == null) {
                mEditingGIftCountInfos = new ArrayList<>();
            }
            mEditingGIftCountInfos.add(info);

            mDatas.add(editRow);
            if (mDatas.size() < 3) {
                mDatas.add(addRow);
            }
            notifyDataSetChanged();
            // Waits 100 ms so the layout pass after notifyDataSetChanged has created the new row's
            // view before it is scrolled to and focused.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

                    setItemFocus();
                }
            }, 100);

        }

        /**
         * Picks the last row before the first add row, which is the edit row just appended. If the
         * layout manager has not laid that position out yet, findViewByPosition gives null and
         * nothing is focused.
         */
        private void setItemFocus() {
            int editIndex = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).type == VIEW_ADD) {
                    break;
                }
                editIndex = i;
            }
            if (editIndex == -1) {
                return;
            }
            View v = layoutManager.findViewByPosition(editIndex);
            if (v != null) {
                v.requestFocus();
            }
        }

        /**
         * With a single row left, the whole sticker is deleted and the dialog closes. Otherwise
         * the row's info is flagged deleted and the row removed, and an add row is appended if the
         * list no longer ends with one. The flagged object is still in mEditingGIftCountInfos, so
         * the next save merges it too.
         */
        private void onDeleteItem(GiftCountRow row) {
            if (mDatas.size() == 1) {
                onDeleteSticker();
                dismiss();
            } else {
                if (!GiftCountUtils.isValid(row.info)) {
                    row.info.setStatusDeleted(true);
                    mDatas.remove(row);
                    if (mDatas.size() > 0) {
                        GiftCountRow lastRow = mDatas.get(mDatas.size() - 1);
                        if (lastRow.type != VIEW_ADD) {
                            // 添加一行
                            GiftCountRow addRow = new GiftCountRow();
                            addRow.type = VIEW_ADD;
                            mDatas.add(addRow);
                        }
                    }
                } else {
                    // A valid entry that empties the list saves at once. For example, deleting B
                    // from [edit B, add] leaves [add], size 1, so saveImpl runs and editSuccess
                    // can then delete the sticker.
                    row.info.setStatusDeleted(true);
                    mDatas.remove(row);

                    if (mDatas.size() > 0) {
                        GiftCountRow lastRow = mDatas.get(mDatas.size() - 1);
                        if (lastRow.type != VIEW_ADD) {
                            // 添加一行
                            GiftCountRow addRow = new GiftCountRow();
                            addRow.type = VIEW_ADD;
                            mDatas.add(addRow);
                        }
                    }
                    if (mDatas.size() <= 1) {
                        saveImpl();
                    }
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Hands the sticker, the tapped entry and the whole editing list to the listener, then
         * closes without saving. The pending edits survive only in the objects passed along.
         */
        private void onClickedItemGift(GiftCountInfo info) {
            if (mIDialogListener != null) {
                mIDialogListener.selectGift(mPluginStickerInfo, info, mEditingGIftCountInfos);
                dismissAllowingStateLoss();
            }
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {

        public TextView addLabel;

        public AddViewHolder(View itemView) {
            super(itemView);
            this.addLabel = itemView.findViewById(R.id.add_label);
        }

        public static TextView getAddLabel(AddViewHolder holder) {
            return holder.addLabel;
        }
    }


    /**
     * Holders are static and expose their views through static getters that take the holder.
     */
    public static class PropViewHolder extends RecyclerView.ViewHolder {


        public ImageView icon;

        public TextView countText;

        public ImageView deleteIcon;

        public PropViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            // countText is bound to the view with id progress; it shows the "title count/target"
            // line.
            this.countText = itemView.findViewById(R.id.progress);
            this.deleteIcon = itemView.findViewById(R.id.delete_icon);
        }

        public static ImageView getIcon(PropViewHolder holder) {
            return holder.icon;
        }

        public static TextView getCountText(PropViewHolder holder) {
            return holder.countText;
        }

        public static ImageView getDeleteIcon(PropViewHolder holder) {
            return holder.deleteIcon;
        }
    }


    /**
     * Non-static so its listeners can reach mAdapter. It also handles the keyboard's editor
     * action, which moves focus to the next field.
     */
    public class EditViewHolder extends RecyclerView.ViewHolder implements TextView.OnEditorActionListener {

        public TextView titleText;
        public ImageView removeIcon;
        public ImageView propIcon;
        public EditText nameEdit;
        public EditText countEdit;

        public GiftCountRow row;

        public EditViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.title);
            this.removeIcon = itemView.findViewById(R.id.remove_icon);
            this.propIcon = itemView.findViewById(R.id.prop_icon_1);
            this.nameEdit = itemView.findViewById(R.id.name_edit);
            this.countEdit = itemView.findViewById(R.id.count_edit);

            // setFilters replaces any filters set in the layout. Count input is limited to the
            // 1..999999 range and names to ChineseAwareLengthFilter(12).
            this.countEdit.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999999)});
            this.nameEdit.setFilters(new InputFilter[]{new ChineseAwareLengthFilter(12)});
        }

        public void bind(int position, GiftCountRow row) {
            this.row = row;

            // The title is numbered from the adapter position, so position 0 reads "礼物1".
            this.titleText.setText(String.format(Locale.CHINA, "礼物%d", position + 1));
            if (this.row.info.itemType <= 0) {
                this.propIcon.setImageResource(R.drawable.gift_count_def_icon);
            } else {
                Drawable drawable = null;
                if (AiMatchManager.getInstance().getStickerGift() != null) {
                    drawable = AiMatchManager.getInstance().getStickerGift().getLivingSmallPropDraw(this.row.info.itemType);
                }
                if (drawable == null) {
                    this.propIcon.setImageResource(R.drawable.add_press);
                } else {
                    this.propIcon.setImageDrawable(drawable);
                }
            }

            // The click listeners fetch the row through getRow when tapped, so after the holder is
            // rebound they act on the new row.
            this.propIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onClickedItemGift(getRow(EditViewHolder.this).info);
                }
            });

            this.removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onDeleteItem(getRow(EditViewHolder.this));
                }
            });

            this.nameEdit.setText(this.row.info.title);
            this.nameEdit.setOnEditorActionListener(this);
            // Watchers are added on each bind and never removed. Because this.row is reassigned
            // first, a watcher left from an earlier bind also writes into the current row's info.
            this.nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    getRow(EditViewHolder.this).info.title = s.toString();
                }
            });

            // A target of zero or less shows an empty field rather than "0".
            this.countEdit.setText(this.row.info.targetCount <= 0 ? "" : String.valueOf(this.row.info.targetCount));
            this.countEdit.setOnEditorActionListener(this);
            this.countEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every keystroke writes the parsed number into the shared info; nothing
                    // reaches the sticker until saveImpl merges it.
                    getRow(EditViewHolder.this).info.targetCount = ParseUtil.parseInt(s.toString());
                }
            });
        }

        /**
         * Returns true to consume the action when a view below can take focus; otherwise it
         * returns false so the default editor action runs.
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            View next = v.focusSearch(View.FOCUS_DOWN);
            if (next != null) {
                next.requestFocus(View.FOCUS_DOWN);
                return true;
            }
            return false;
        }

        public GiftCountRow getRow(EditViewHolder holder) {
            return holder.row;
        }
    }

    /**
     * Returns early while a previous save is still pending. For each edited entry it looks up a
     * stored entry with the same uuid: an unmatched entry is appended, with "求礼物" as its title if
     * it has none, and a matched one is updated through copyFrom. When more than one stored entry
     * exists, any that fails GiftCountUtils.isValid is flagged deleted.
     */
    private void saveImpl() {
        if (mIsUpdating) {
            return;
        }
        if (checkInput()) {
            if (mPluginStickerInfo.giftCountInfos == null) {
                mPluginStickerInfo.giftCountInfos = new ArrayList<>();
            }
            // 组装数据
            if (mEditingGIftCountInfos != null) {
                GiftCountInfo findItem;
                for (GiftCountInfo giftCountInfoEdit: mEditingGIftCountInfos) {
                    findItem = GiftCountUtils.findGiftCountInfo(mPluginStickerInfo.giftCountInfos, giftCountInfoEdit.uuid);
                    if (findItem == null) {
                        giftCountInfoEdit.title = TextUtils.isEmpty(giftCountInfoEdit.title) ? "求礼物" : giftCountInfoEdit.title;
                        mPluginStickerInfo.giftCountInfos.add(giftCountInfoEdit);
                    } else {
                        findItem.copyFrom(giftCountInfoEdit);
                    }
                }
                if (mPluginStickerInfo.giftCountInfos.size() > 1) {
                    for (GiftCountInfo oldData: mPluginStickerInfo.giftCountInfos) {
                        if (!GiftCountUtils.isValid(oldData)) {
                            oldData.setStatusDeleted(true);
                        }
                    }
                }
            }
            // Builds the text for the check from the sticker title and text joined with no
            // separator, then each entry title followed by a comma. Title "T", text "X" and
            // entries "A" and "B" give "TX,A,B,". Entries flagged deleted are included too.
            StringBuilder saveContent = new StringBuilder();
            saveContent.append(mPluginStickerInfo.title).append(mPluginStickerInfo.text).append(",");
            if (mPluginStickerInfo.giftCountInfos != null) {
                for (GiftCountInfo data : mPluginStickerInfo.giftCountInfos) {
                    saveContent.append(data.title).append(",");
                }
            }
            // 检测敏感词
            mIsUpdating = true;
            if (mIsNeedCheckText) {
                CheckTextHelper.checkText(saveContent.toString(), this);
            } else {
                checkTextResult(true);
            }
        }
    }

    /**
     * 敏感词检测结果回调
     */
    @Override
    public void checkTextResult(boolean ret) {
        // A passing check hands the sticker to the presenter, which answers through editSuccess or
        // editFail. A failing check only clears the flag so the user can edit and save again.
        if (ret) {
            mGiftCountInputPresenter.submitGiftCountChanges(mPluginStickerInfo);
        } else {
            mIsUpdating = false;
        }
    }

    @Override
    public void dismiss() {
        // Uses the state-loss-tolerant dismissal so closing from onPause or from a callback does
        // not throw after state has been saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    /**
     * Guarded by isAdded and mShown. The super call goes straight to the base class's show and
     * does not pass through the override below.
     */
    public void show(FragmentManager fm) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fm, TAG);
        }
    }

    /**
     * Calling this while attached closes the dialog instead, and a null manager does nothing. An
     * existing fragment under TAG is only logged, and the add still goes ahead. The commit
     * tolerates state loss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            dismissAllowingStateLoss();
            return;
        }

        if (manager == null) {
            return;
        }

        FragmentTransaction ft = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null) {
            L.error(TAG, " findFragmentByTag not null");
        }

        if (ft == null) {
            return;
        }

        ft.add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseSupportDialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gift_count_input_dialog_layout, container, false);
        return view;
    }

    /**
     * The enter and exit animation is chosen by orientation once the activity exists, before the
     * window is shown.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = isLandscape()
                    ? R.style.gift_count_horizontal_dialog_animation
                    : R.style.gift_count_vertical_dialog_animation;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvSave = view.findViewById(R.id.tv_save);
        mCancelText = view.findViewById(R.id.tv_cancel);
        mMainLayout = view.findViewById(R.id.main_layout);

        mCancelText.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // A tap on the main layout reaches onClick's default branch, which only hides the
        // keyboard.
        mMainLayout.setOnClickListener(this);

        // 设置列表数据
        recyclerView = view.findViewById(R.id.recycler_view);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new VideoItemDecoration(0, 0, 0, 15));
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new GiftCountAdapter();
        recyclerView.setAdapter(mAdapter);

        mGiftCountInputPresenter = new GiftCountInputPresenter(this);

        // Runs last because it fills mAdapter, which must already be created and attached.
        initData();
    }

    /**
     * With no list passed in, builds a new GiftCountInfo from each stored entry, and saveImpl
     * later matches these back by uuid. It skips deleted entries and lists at most three rows:
     * saved entries as progress rows, the rest as edit rows. For example, [saved A, deleted B,
     * unsaved C] gives [prop A, edit C, add].
     */
    private void initData() {
        List<GiftCountRow> datas = new ArrayList<>();
        if (mEditingGIftCountInfos == null) {
            mEditingGIftCountInfos = new ArrayList<>();
            if (mPluginStickerInfo.giftCountInfos != null) {
                for (int i = 0; i < mPluginStickerInfo.giftCountInfos.size(); i++) {
                    mEditingGIftCountInfos.add(new GiftCountInfo(mPluginStickerInfo.giftCountInfos.get(i)));
                }
            }
        }
        int dataCount = 0;
        for (int i = 0; mEditingGIftCountInfos != null && i < mEditingGIftCountInfos.size() && dataCount < 3; i++) {
            if (mEditingGIftCountInfos.get(i).isStatusDelete()) {
                continue;
            }
            dataCount++;
            GiftCountRow row = new GiftCountRow();
            GiftCountInfo giftCountInfo = mEditingGIftCountInfos.get(i);
            row.type = giftCountInfo.isStatusSaved() ? GiftCountAdapter.VIEW_PROP : GiftCountAdapter.VIEW_EDIT;
            row.info = giftCountInfo;
            datas.add(row);
        }
        // With nothing to show, a blank edit row is added. Its info also goes into the editing
        // list, which is non-null by this point, so a save will merge it.
        if (datas.size() == 0) {
            GiftCountRow initRow = new GiftCountRow();
            initRow.type = GiftCountAdapter.VIEW_EDIT;
            initRow.info = new GiftCountInfo();
            datas.add(initRow);
            mEditingGIftCountInfos.add(initRow.info);
        }
        if (datas.size() < 3) {
            GiftCountRow addRow = new GiftCountRow();
            addRow.type = GiftCountAdapter.VIEW_ADD;
            datas.add(addRow);
        }

        mAdapter.setDatas(datas);
    }

    @Override
    public void onClick(View v) {
        // Save runs the full save flow. Cancel hides the keyboard and then the dialog, without
        // touching the sticker.
        switch (v.getId()) {
            case R.id.tv_save:
                saveImpl();
                break;
            case R.id.tv_cancel:
                ViewInflater.hideKeyboard(mTvSave);
                hide();
                break;
            default:
                ViewInflater.hideKeyboard(mTvSave);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog closes on any configuration change rather than laying itself out again.
        dismissAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the dialog never survives going to the background.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mDialog is set in onStart, which runs before onResume.
        if (isLandscape()) {
            hideNavigationBar(mDialog);
        }
    }

    /**
     * 保存更新微件的下层回调.
     */
    @Override
    public void editSuccess() {
        mIsUpdating = false;
        if (mPluginStickerInfo.giftCountInfos.size() < 1) {
            // 删除自己, 刷新界面
            if (mIDialogListener != null) {
                mIDialogListener.deleteSticker(mPluginStickerInfo);
                hide();
            }
        }
        if (!GiftCountHelper.isUsingDynamicGiftCount()) {
            ArkUtils.send(new StickerItem(mPluginStickerInfo));
        }
        hide();
    }


    /**
     * 保存更新微件的下层回调.
     */
    @Override
    public void editFail(String message) {
        mIsUpdating = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Landscape windows fill the screen; portrait windows span the width, wrap their height
        // and sit at the bottom. Both use a fully transparent background.
        mDialog = getDialog();
        if (mDialog != null && mDialog.getWindow() != null) {
            if (isLandscape()) {
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Drawable d = new ColorDrawable(0x00000000);
                mDialog.getWindow().setBackgroundDrawable(d);
            } else {
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mDialog.getWindow().setGravity(Gravity.BOTTOM);
                Drawable d = new ColorDrawable(0x00000000);
                mDialog.getWindow().setBackgroundDrawable(d);
            }
        }
    }

    public void setPluginStickerInfo(PluginStickerInfo info) {
        mPluginStickerInfo = info;
    }

    public void setNeedCheckText(boolean checkText) {
        mIsNeedCheckText = checkText;
    }

    public void setIDialogListener(IGiftCountDialogListener listener) {
        mIDialogListener = listener;
    }

    /**
     * Keeps the caller's list itself, so onAddNewItem and the delete flags change that same list.
     */
    public void setEditingGIftCountInfos(List<GiftCountInfo> editingGIftCountInfos) {
        mEditingGIftCountInfos = editingGIftCountInfos;
    }

    /**
     * 删除微件的回调.
     */
    public void onDeleteSticker() {
        if (mIDialogListener != null) {
            mIDialogListener.deleteSticker(mPluginStickerInfo);
            dismiss();
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Resets mShown however the dialog closed, so show(fm) works again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        if (mIDialogListener != null) {
            mIDialogListener.hideDialog();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mIDialogListener != null) {
            mIDialogListener.hideDialog();
        }
    }

    /**
     * Sets only the fullscreen system UI flag on the dialog's decor view, replacing the other
     * visibility flags there. A null dialog, window or decor view returns early.
     */
    public void hideNavigationBar(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        int options = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(options);

    }
}

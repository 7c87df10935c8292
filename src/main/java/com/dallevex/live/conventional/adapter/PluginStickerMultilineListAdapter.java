/*
 * Backs a RecyclerView of editable text rows, one per string in mTextList, each with a delete
 * button. Binding a row puts its string into the EditText, shows a 1-based numbered hint when the
 * string is blank, and records that EditText in StickerController.selectEditText. Binding also
 * attaches a delete click handler and a text watcher, and both report the bind-time position to
 * the registered listeners. Callers change rows through addData, removeData and setData. onDestroy
 * must be the last call, because it nulls the inflater that onCreateViewHolder needs.
 */
package com.dallevex.live.conventional.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.ChineseAwareLengthFilter;
import app.core.StickerController;

/**
 * 饰品姓名多行输入，排列方式
 */

public class PluginStickerMultilineListAdapter extends RecyclerView.Adapter<PluginStickerMultilineListAdapter.ViewHolder> {

    /**
     * Limit handed to ChineseAwareLengthFilter on every row; that filter decides how characters
     * count toward it.
     */
    public static final int MAX_NICK_NAME_COUNT = 40;
    /**
     * setData replaces this with the caller's own list, not a copy, so later changes through the
     * adapter edit that same list.
     */
    public List<String> mTextList= new ArrayList<>();

    public LayoutInflater mInflater;

    public OnDeleteClickListener mOnDeleteClickListener;

    public OnTextChangeClickListener mOnTextChangeClickListener;

    /**
     * Held weakly so the adapter alone does not keep the Context reachable.
     */
    public WeakReference<Context> mContext = null;

    public PluginStickerMultilineListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = new WeakReference<>(context);
    }

    /**
     * position must lie in 0..size. The range notify rebinds every row from position to the end so
     * their hints and captured positions shift; for example, inserting at 1 into 3 items gives
     * size 4, and rows 1 to 3 are rebound.
     */
    public void addData(int position,String data) {
        mTextList.add(position, data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position,mTextList.size()-position);
    }

    public void onDestroy() {
        mInflater = null;
        mTextList.clear();
    }

    /**
     * Removes the row and then rebinds all rows, so each remaining row picks up its new index.
     */
    public void removeData(int position) {
        mTextList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setData(List<String> datas) {
        mTextList = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTextList.size();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void setOnTextChangeClickListener(OnTextChangeClickListener onTextChangeClickListener) {
        mOnTextChangeClickListener = onTextChangeClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);

    }

    public interface OnTextChangeClickListener {
        void onTextChange(int position,String content);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is in 0..size-1.
        String content = mTextList.get(position);
        if (holder.textWatcher != null) {
            ViewHolder.getEditText(holder).removeTextChangedListener(holder.textWatcher);
        }
        // Whitespace-only content counts as blank: the field gets the trimmed empty text and a
        // numbered hint, so position 0 shows "请输入文字1".
        if (TextUtils.isEmpty(content.trim())){
            SpannableString string = new SpannableString("请输入文字"+(position+1));
            ViewHolder.getEditText(holder).setHint(string);
            ViewHolder.getEditText(holder).setText(content.trim());
        } else {
            ViewHolder.getEditText(holder).setText(content);
        }
        // 记录当前正在编辑的输入框
        StickerController.selectEditText = ViewHolder.getEditText(holder);
        // Replaced on every bind, so a recycled button always reports the position of its latest
        // bind.
        ViewHolder.getDeleteButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDelete(position);
                }
            }
        });

        // The previous watcher is removed before setText on every bind, so a recycled EditText
        // only fires the watcher for its current position.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Marks this field as selected again on typing, because binding later rows
                // overwrote selectEditText.
                StickerController.selectEditText = ViewHolder.getEditText(holder);
                if (mOnTextChangeClickListener != null) {
                    mOnTextChangeClickListener.onTextChange(position, s.toString());
                }
                // Restores the numbered hint once the user clears the field.
                if (TextUtils.isEmpty(s.toString())) {
                    SpannableString string = new SpannableString("请输入文字"+(position+1));
                    ViewHolder.getEditText(holder).setHint(string);
                }
            }
        };
        ViewHolder.getEditText(holder).addTextChangedListener(holder.textWatcher);
    }

    @Override
    public PluginStickerMultilineListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent; RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.huyasdk_plugin_sticker_multiline_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public EditText editText;

        public TextView deleteButton;

        /**
         * The watcher currently attached to editText, kept so the next bind can detach it.
         */
        public TextWatcher textWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            editText = (EditText) itemView.findViewById(R.id.sticker_edit_text);
            deleteButton = (TextView) itemView.findViewById(R.id.btn_delete);
            // Set once per holder at creation, so recycled holders keep the same length limit.
            editText.setFilters(new InputFilter[]{new ChineseAwareLengthFilter(MAX_NICK_NAME_COUNT)});
        }

        public static EditText getEditText(ViewHolder holder) {
            return holder.editText;
        }

        public static TextView getDeleteButton(ViewHolder holder) {
            return holder.deleteButton;
        }
    }
}

/*
 * Shows a dialog with a title followed by a list of stack frames, and a button that dismisses it.
 * setExceptionDetails installs a StackAdapter. In that adapter, position 0 is the title row and
 * positions 1 to n map to stack[position - 1]. Each row type has its own layout. Frame rows are
 * recycled through a view holder kept in the row's tag.
 */
package com.dallevex.hybrid.flutter.dev;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class RedBoxDialog extends Dialog {

    public ListView mStackView;
    public Button mDismissButton;

    public RedBoxDialog(Context context) {
        super(context,R.style.ErrorDialogTheme);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.h_f_dialog_error);
        mStackView = (ListView)findViewById(R.id.stack);
        mDismissButton = (Button)findViewById(R.id.dismiss);
        mDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedBoxDialog.this.dismiss();
            }
        });
    }

    /**
     * Replaces any earlier adapter on each call; an empty stack array shows only the title row.
     */
    public void setExceptionDetails(String title, @NonNull StackFrame[] stack) {
        mStackView.setAdapter(new StackAdapter(title, stack));
    }

    public static class StackAdapter extends BaseAdapter {

        /**
         * View types must lie in 0 to VIEW_TYPE_COUNT - 1, as BaseAdapter expects.
         */
        public static final int VIEW_TYPE_TITLE = 0;
        public static final int VIEW_TYPE_STACK_FRAME = 1;
        public static final int VIEW_TYPE_COUNT = 2;

        public final String mTitle;
        @NonNull public final StackFrame[] mStack;

        public StackAdapter(String title, @NonNull StackFrame[] stack) {
            mTitle = title;
            mStack = stack;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_STACK_FRAME;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only the title row is disabled, so frame rows stay clickable and the title does not.
            return position > 0;
        }

        @Override
        public int getCount() {
            // One extra row for the title; three frames give four rows.
            return mStack.length + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the title string at position 0 and a StackFrame elsewhere.
            return position == 0 ? mTitle : mStack[position - 1];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                // The cast holds because ListView only hands back recycled views of the same view
                // type.
                TextView title = convertView != null
                        ? (TextView) convertView
                        : (TextView) LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.h_f_item_redbox_title, parent, false);
                title.setText(mTitle);
                return title;
            } else {
                if (convertView == null) {
                    convertView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.h_f_item_red_box, parent, false);
                    // The holder is built once per inflated row, so later bindings skip
                    // findViewById.
                    convertView.setTag(new FrameViewHolder(convertView));
                }
                // Offset by one because row 0 is the title.
                StackFrame stackFrame = mStack[position - 1];
                FrameViewHolder holder = (FrameViewHolder)convertView.getTag();
                holder.mMethodView.setText(stackFrame.getFormatMethod());
                holder.mFileView.setText(stackFrame.getFile());
                return convertView;
            }
        }

        public static class FrameViewHolder {

            public final TextView mMethodView;
            public final TextView mFileView;

            private FrameViewHolder(View itemView){
                mMethodView =  itemView.findViewById(R.id.name);
                mFileView =  itemView.findViewById(R.id.file);
            }
        }
    }
}

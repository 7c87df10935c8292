/*
 * Shows a list of strings in a dialog and reports the tapped row's position to an
 * OnItemClickListener. The static show finds or creates the fragment under a prefixed tag; items
 * and the cancelable flag go into the arguments, while the listeners go into fields. The static
 * dismiss runs AppUtils3.executePendingSafely on the manager before looking up the tag.
 * onViewCreated reads the arguments, dismisses at once when the list is empty, and binds a
 * StringArrayAdapter that picks row backgrounds by position.
 */
package com.duowan.kiwi.ui.fagment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import app.core.ArrayUtils2;
import app.core.AppUtils3;

/**
 *
 * 通用对话框
 *
 */
public class ListDialogFragment extends BaseDialogFragment {

    public static final String ARGS_ITEMS = "items";
    public static final String ARGS_CANCELABLE = "cancelable";

    /**
     * Called from onCancel. show sets it on every call, and it is kept only in this field.
     */
    public ProgressDialogFragment.OnDialogCancelListener mListener;
    public static final String TAG = "ListDialogFragment:";
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static void show(FragmentActivity activity, String showTag, String[] items,
            boolean cancelable, OnItemClickListener onItemClickListener,
            ProgressDialogFragment.OnDialogCancelListener listener) {
        // The same prefix is added in dismiss, so both methods must receive the same raw tag.
        showTag = TAG + showTag;
        ListDialogFragment fragment = (ListDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(showTag);
        if (fragment == null) {
            fragment = new ListDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putStringArray(ARGS_ITEMS, items);
            bundle.putBoolean(ARGS_CANCELABLE, cancelable);
            fragment.setArguments(bundle);
        } else {
            // An existing fragment keeps its old items and cancelable flag; only the listeners
            // below are replaced before it is dismissed and shown again.
            if (shouldExecuteFragmentActions(activity)) {
                fragment.dismiss();
            }
        }

        fragment.mListener = listener;
        fragment.mOnItemClickListener = onItemClickListener;

        if (shouldExecuteFragmentActions(activity)) {
            fragment.show(activity.getSupportFragmentManager(), showTag);
        }
    }

    public static void dismiss(String showTag, FragmentActivity activity) {

        // A null activity or manager returns without logging; a missing fragment is logged as an
        // error.
        if (activity == null) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) return;
        AppUtils3.executePendingSafely(TAG, fm);

        showTag = TAG + showTag;
        ListDialogFragment fragment = (ListDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(showTag);

        // This check also fails when shouldExecuteFragmentActions returns false; the log then
        // reports false for "dialog is null".
        if (fragment != null && shouldExecuteFragmentActions(activity)) {
            fragment.dismissAllowingStateLoss();
        } else {
            KLog.error(TAG, "dismiss dialog failure, dialog is null : %b", fragment == null);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493723, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built.
        setStyle(STYLE_NO_TITLE, 2131887379);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        final Bundle bundle = getArguments();
        // The arguments are read without a null check, so the fragment depends on show having set
        // them. A null or empty item array dismisses the dialog right away.
        String[] items = bundle.getStringArray(ARGS_ITEMS);
        if (FP.empty(items)) {
            dismiss();
            return;
        }
        // Reads the same key as ARGS_CANCELABLE.
        setCancelable(bundle.getBoolean("cancelable"));

        final ListView listView = (ListView) view.findViewById(2131300039);
        // Only for debug builds: after layout, it logs the measured width of the list and of its
        // first row.
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (ArkValue.debuggable())
                    KLog.debug(TAG, "listView.width=%d", listView.getMeasuredWidth());

                final View child = listView.getChildAt(0);
                if (ArkValue.debuggable())
                    KLog.debug(TAG, "child.width=%d", child.getMeasuredWidth());
            }
        });

        listView.setAdapter(new StringArrayAdapter(items));
        // Passes the row view and position on; the row id is ignored.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * Wraps a fixed string array; getCount is its length, and the item id is the position.
     */
    public static class StringArrayAdapter extends BaseAdapter {
        public final String[] items;

        public StringArrayAdapter(@NonNull String[] items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public String getItem(int position) {
            // The empty string is the default passed to ArrayUtils2.getString for this position.
            return ArrayUtils2.getString(items, position, "");
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so no rows are
            // recycled.
            convertView = LayoutInflater.from(parent.getContext()).inflate(2131494592, parent, false);
            TextView text = (TextView) convertView.findViewById(2131302976);
            text.setText(getItem(position));

            // Background by position: a single item gets its own style. With three items, row 0
            // gets the top style, row 2 the bottom style and row 1 the middle style.
            if (getCount() == 1) {
                convertView.setBackgroundResource(2131236830);
            } else if (position == 0) {
                convertView.setBackgroundResource(2131236827);
            } else if (position == getCount() - 1) {
                convertView.setBackgroundResource(2131236828);
            } else {
                convertView.setBackgroundResource(2131236829);
            }

            return convertView;
        }
    }

}

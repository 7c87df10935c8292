/*
 * Dialog fragment that shows a search box above a result list, with the data supplied by a
 * subclass. On view creation it finds the views, asks the subclass for an adapter, wires up the
 * edit text and the cancel button, and opens the keyboard after a short delay. Each non-empty text
 * change is trimmed and passed to searchData, and the subclass answers through notifyDataToView,
 * which fills the adapter and shows the empty button when nothing matched. Clearing the text
 * empties the list. The cancel button and the back key either finish a hosting
 * SingleFragmentActivity or dismiss this dialog by TAG.
 */
package com.duowan.biz.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.ui.widget.CustomEditText;
import com.duowan.kiwi.ui.widget.SingleFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogFragmentHelper;
import app.core.ViewInflater;

abstract public class BaseCommonSearchFragment<T> extends BaseDialogFragment {
    public static final String TAG = "BaseCommonSearchFragmen";

    // TODO 此处强行加入一个常量搜索按钮为 false
    public static final boolean SEARCH_BTN = false;

    /**
     * Created in onViewCreated by initAdapter and null before that, so clear and notifyDataToView
     * can only run once the view exists.
     */
    public BaseCommonSearchAdapter<T> adapter;
    public Button mEmpty;
    public TextView mSearchBtn;
    public ListView mPullView;
    public CustomEditText mEditText;

    /**
     * Receives text that search(String) has already trimmed; results are expected back through
     * notifyDataToView.
     */
    public abstract void searchData(String text);

    public abstract BaseCommonSearchAdapter<T> initAdapter(ListView pullView);

    public abstract String getEditText();

    public String getEmptyHintText() {
        return "";
    }

    public boolean needLine() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArkUtils.register(this);
        setStyle(STYLE_NO_TITLE, R.style.dialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_text_layout, container, false);
        v.setClickable(true);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: findViews assigns mPullView, mEditText and mSearchBtn, which the adapter
        // setup and the edit text and button wiring below dereference.
        findViews(view);
        adapter = initAdapter(mPullView);
        mPullView.setAdapter(adapter);
        initEditText();
        initSearchBtn();
        showKeyboardDelay();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ViewInflater.hideKeyboard(mEditText);
    }

    private void initSearchBtn() {
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(v);
            }
        });
        // Passing true puts the button in its cancel state, with tag false and the text_cancel
        // label. Nothing in this class passes false, so a click always takes the exit branch of
        // search(View).
        setSearchBtnStatus(true);
    }

    private void search(View v) {
        // The tag is the Boolean set by setSearchBtnStatus; true means search the current text,
        // while false or a missing tag means leave the screen.
        if (v.getTag() != null && (Boolean) v.getTag()) {
            search(mEditText.getText().toString());
        } else {
            ViewInflater.hideKeyboard(mEditText);
            FragmentActivity fragmentActivity = getActivity();

            // Under a SingleFragmentActivity the whole activity finishes unless
            // notFinishActivityWhenExit returns true; any other FragmentActivity only dismisses
            // the dialog found under TAG. A null activity fails both instanceof checks and reaches
            // crashIfDebug.
            if (fragmentActivity instanceof SingleFragmentActivity && !notFinishActivityWhenExit()) {
                fragmentActivity.finish();
            } else if (fragmentActivity instanceof FragmentActivity) {
                DialogFragmentHelper.dismissByTag(fragmentActivity, TAG, true);
            } else {
                ArkUtils.crashIfDebug("activity is null");
            }
        }
    }

    /**
     * Subclasses return true to keep a SingleFragmentActivity host open and dismiss only the
     * dialog.
     */
    public boolean notFinishActivityWhenExit() {
        return false;
    }

    private void findViews(View view) {
        mEditText = (CustomEditText) view.findViewById(R.id.edtCommonSearch);
        mSearchBtn = (TextView) view.findViewById(R.id.search_btn);
        if (!needLine()) {
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }
        mEmpty = (Button) view.findViewById(R.id.search_empty);
        // An empty hint from getEmptyHintText leaves the layout's own button text in place.
        if (!TextUtils.isEmpty(getEmptyHintText())) {
            mEmpty.setText(getEmptyHintText());
        }
        mPullView = (ListView) view.findViewById(R.id.common_search_listview);
    }

    private void search(String text) {
        KLog.info(TAG, "search pre [%s]", text);
        // Surrounding whitespace is removed, so "  abc " is searched as "abc", and text made only
        // of spaces is passed on as an empty string rather than being routed to clear.
        if (text != null) {
            text = text.trim();
        }
        KLog.info(TAG, "search [%s]", text);

        // The empty button stays hidden while a search runs; notifyDataToView decides whether to
        // show it again.
        mEmpty.setVisibility(View.GONE);
        searchData(text);
    }

    public void hideEmpty() {
        mEmpty.setVisibility(View.GONE);
    }

    private void initEditText() {
        mEditText.setEditStatus(new CustomEditText.IEditStatus() {
            @Override
            public void onEmptyStateChanged(boolean empty) {
                if (empty) {
                    mEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box clears the results instead of searching for the empty string.
                if (TextUtils.isEmpty(s)) {
                    clear();
                } else {
                    search(s.toString());
                }
            }

            @Override
            public void clear() {
                mEmpty.setVisibility(View.GONE);
                // A new empty list is handed to the adapter so no earlier results remain on
                // screen.
                adapter.setData(new ArrayList<T>());
                adapter.notifyDataSetChanged();
            }
        });
        mEditText.setHintTextColor(getResources().getColor(R.color.edit_text_hint_color));
        mEditText.setHint(getEditText());
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setCompoundDrawablePadding(10);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard only drops focus and hides the keyboard; it does not
                // search, because a search already runs on every text change.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        clearInputStatus();
                        return true;
                    default:
                        return false;
                }
            }
        });

        mEditText.requestFocus();
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back from the edit text closes the screen the same way the cancel button does,
                // but only while the fragment is visible and has an activity; otherwise it returns
                // false so other handlers get the key.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    FragmentActivity fragmentActivity = getActivity();

                    if (isVisible() && fragmentActivity != null) {
                        if (fragmentActivity instanceof SingleFragmentActivity && !notFinishActivityWhenExit()) {
                            fragmentActivity.finish();
                        } else if (fragmentActivity instanceof FragmentActivity) {
                            DialogFragmentHelper.dismissByTag(fragmentActivity, TAG, true);
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    public void notifyDataToView(List<T> datas) {
        adapter.setData(datas);
        adapter.notifyDataSetChanged();
        // The count is read after setData, so an empty result shows the empty button and any rows
        // hide it.
        if (adapter.getCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            hideEmpty();
        }
    }

    private void setSearchBtnStatus(boolean isReturnStatus) {
        if (isReturnStatus) {
            mSearchBtn.setTag(false);
            mSearchBtn.setText(R.string.text_cancel);
        } else {
            mSearchBtn.setTag(true);
            mSearchBtn.setText(R.string.text_search);
        }
    }

    private void clearInputStatus() {
        mEditText.clearFocus();
        hideSoftKeyboard();
    }

    private void showKeyboardDelay() {
        // Shows the keyboard 200 milliseconds after view creation, and skips it if the fragment
        // has lost its activity by then.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ViewInflater.showKeyboard(mEditText);
                }

            }
        }, 200);
    }
}

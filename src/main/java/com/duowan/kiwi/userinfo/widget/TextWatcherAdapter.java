package com.duowan.kiwi.userinfo.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A simple adapter around the TextWatcher class. Makes sure it gets the EditText field that
 * was changed if you're using one watcher for multiple views.
 */
public class TextWatcherAdapter implements TextWatcher {

    public interface TextWatcherListener {
        void onTextChanged(EditText editText, String text);
    }

    public final EditText editText;
    public final TextWatcherListener listener;

    public TextWatcherAdapter(final EditText aEditText, final TextWatcherListener aListener) {
        editText = aEditText;
        listener = aListener;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
        // The listener is called on every change with the full current text, not the changed
        // range. A null listener throws here.
        listener.onTextChanged(editText, s.toString());
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // do nothing
    }
}

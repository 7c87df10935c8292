/*
 * Accessibility delegate that handles the set-text action on an EditText host by replacing its
 * text and placing the cursor at the end; every other action, host or older SDK goes to the
 * default delegate.
 */
package com.duowan.biz.util.accessibility;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.EditText;

@SuppressLint("ObsoleteSdkInt")
public class EditTextAccessibility extends View.AccessibilityDelegate {
    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (Build.VERSION.SDK_INT >= 21
                && action == AccessibilityAction.ACTION_SET_TEXT.getId()
                && host instanceof EditText
        ) {
            final EditText edit = (EditText) host;
            CharSequence text = args != null
                    ? args.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE)
                    : null;
            edit.setText(text);
            CharSequence sel = edit.getText();
            // The selection is moved only when there is text to move past.
            if (sel != null && sel.length() > 0) {
                edit.setSelection(sel.length());
            }
            // Returning true reports the action as handled.
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}

/*
 * Shows a dialog with an EditText beside an OK button and relays the typed text and selection to
 * an IUnityPlayerHandler. The constructor builds the view and then configures the EditText through
 * setupTextInput, which takes its input type from convertInputType. Every edit is reported with
 * status 0 and every selection change as a start and length. The OK button, the Done action,
 * dismiss and the back key all read the trimmed text through getSoftInputStr and pass it to
 * reportStrAndHide, which reports it with status 1. The cancel flag is true only on the two
 * back-key paths. The public setters find the EditText again by its fixed id.
 */
package com.unity3d.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.TextView;

/**
 * Implements OnClickListener for the OK button and TextWatcher for edits to the EditText.
 */
public class HyUnitySoftInputDialog extends Dialog
        implements android.view.View.OnClickListener, android.text.TextWatcher
{
    /**
     * Order matters here. mContext and mUnityPlayer must be assigned before createSoftInputView
     * runs, because the view reads mContext and its selection hook calls mUnityPlayer.
     * mAutocorrection must be set before setupTextInput, because convertInputType reads it.
     */
    public HyUnitySoftInputDialog(Context context, IUnityPlayerHandler unityPlayer, String inputText,
            int keyboardType,
            boolean autocapitalization, boolean multiline,
            boolean secure, boolean alert, String placeholder,
            int characterLimit, boolean autocorrection)
    {
        super(context);
        mContext = null;
        mUnityPlayer = null;
        mContext = context;
        mUnityPlayer = unityPlayer;
        mAutocorrection = autocorrection;
        // Feature 1 (no title) has to be requested before setContentView, or the window rejects
        // it.
        getWindow().requestFeature(1);
        // A transparent window background means only the layout's backgroundColor is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(createSoftInputView());
        // Sets the window to full width, with its height wrapping the content.
        getWindow().setLayout(-1, -2);
        // These ids are the ones createSoftInputView assigned, so this lookup depends on
        // setContentView having run first.
        android.widget.EditText edittext = (android.widget.EditText)findViewById(0x3f050001);
        android.widget.Button button = (android.widget.Button)findViewById(0x3f050002);
        setupTextInput(edittext, inputText, keyboardType, autocapitalization, multiline, secure, alert, placeholder, characterLimit);
        button.setOnClickListener(this);
        edittext.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    // Soft input state 5 keeps the keyboard visible while the field has focus.
                    getWindow().setSoftInputMode(5);
                }
            }
        });
        // Requesting focus triggers the listener above, which brings up the keyboard when the
        // dialog opens.
        edittext.requestFocus();
    }

    /**
     * Maps keyboardType 0..11 to an InputType through the table; any other value yields only the
     * capitalization, correction, multiline and secure flags.
     */
    private int convertInputType(int keyboardType, boolean autocapitalization, boolean multiline, boolean secure)
    {
        int i = 0;
        // The table is indexed by keyboardType. Entries 2, 4, 5 and 11 have bit 2 set and are
        // returned without flags below.
        int keyboard_types[] = {1, 16385, 12290, 17, 2, 3, 8289, 33, 1, 16417, 17, 8194};
        int flags;
        // Autocapitalization selects TYPE_TEXT_FLAG_CAP_SENTENCES (16384); autocorrection adds
        // TYPE_TEXT_FLAG_AUTO_CORRECT (32768), otherwise TYPE_TEXT_FLAG_NO_SUGGESTIONS (524288) is used.
        if(autocapitalization)
        {
            flags = 16384 | (mAutocorrection ? 32768 : 524288);
        } else
        {
            flags = mAutocorrection ? 32768 : 524288;
        }
        if(multiline)
        {
            flags |= 0x20000;
        }
        if(secure)
        {
            flags |= 0x80;
        }
        // This range check has to come before the array index. For example, 12 or -1 returns only
        // the flags instead of overflowing the table.
        if(keyboardType < 0 || keyboardType > 11)
        {
            return flags;
        }
        i = keyboard_types[keyboardType];
        // number-class input types keep no extra flags
        if((i & 2) != 0)
        {
            // For example, keyboardType 4 maps to 2 and returns 2 even when autocapitalization or
            // secure is set.
            return i;
        }
        // For example, type 0 (1) with autocapitalization, secure and no autocorrection gives
        // 1 | 16384 | 524288 | 0x80.
        return i | flags;
    }

    /**
     * Trims the text, so leading and trailing spaces never reach the final report, although
     * afterTextChanged reports them. Returns null only when the EditText cannot be found.
     */
    private String getSoftInputStr()
    {
        android.widget.EditText edittext = (android.widget.EditText)findViewById(0x3f050001);
        if(edittext == null)
        {
            return null;
        } else
        {
            return edittext.getText().toString().trim();
        }
    }

    /**
     * Collapses the selection to 0 before reporting. Through onSelectionChanged, this sends a
     * selection of (0, 0) ahead of the text, which goes out with status 1.
     */
    private void reportStrAndHide(String inputText, boolean cancel)
    {
        android.widget.EditText edittext = (android.widget.EditText)findViewById(0x3f050001);
        edittext.setSelection(0, 0);
        mUnityPlayer.reportSoftInputStr(inputText, 1, cancel);
    }

    private void setupTextInput(android.widget.EditText editText, String inputText,
            int keyboardType, boolean autocapitalization,
            boolean multiline, boolean secure, boolean alert,
            String placeholder, int characterLimit)
    {
        // Runs on the EditText created in createSoftInputView.
        editText.setImeOptions(6);
        // The text is set before this dialog is added as a TextWatcher, so the initial text is not
        // reported as an edit.
        editText.setText(inputText);
        editText.setHint(placeholder);
        editText.setHintTextColor(hintColor);
        editText.setInputType(convertInputType(keyboardType, autocapitalization, multiline, secure));
        editText.setImeOptions(0x2000000);
        // A limit of 0 or less installs no length filter.
        if(characterLimit > 0)
        {
            editText.setFilters((new android.text.InputFilter[] {
                new android.text.InputFilter.LengthFilter(characterLimit)
            }));
        }
        editText.addTextChangedListener(this);
        // Puts the cursor after the initial text. For example, "abc" leaves it at 3.
        editText.setSelection(editText.getText().length());
        editText.setClickable(true);
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Reports the full, untrimmed text with status 0 and no cancel after every change,
        // including those made by setSoftInputStr.
        mUnityPlayer.reportSoftInputStr(editable.toString(), 0, false);
    }

    /**
     * Left empty, because afterTextChanged is the only TextWatcher hook used.
     */
    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after)
    {
    }

    /**
     * Builds the layout with the EditText stretched to the left of the OK button, both vertically
     * centred, and gives each view the id the rest of the class looks up.
     */
    public android.view.View createSoftInputView()
    {
        android.widget.RelativeLayout relativelayout = new android.widget.RelativeLayout(mContext);
        relativelayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        relativelayout.setBackgroundColor(backgroundColor);
        android.widget.EditText edittext = new android.widget.EditText(mContext) {

            public boolean onKeyPreIme(int keyCode, KeyEvent event)
            {
                // Key 4 (back) is caught before the keyboard handles it. It reports the text as
                // cancelled and consumes the event.
                if(keyCode == 4)
                {
                    String inputText = getSoftInputStr();
                    reportStrAndHide(inputText, true);
                    return true;
                }
                // Key 84 (search) is consumed and ignored.
                if (keyCode == 84) {
                    return true;
                }
                return super.onKeyPreIme(keyCode, event);
            }

            public void onSelectionChanged(int selStart, int selEnd)
            {
                // Sends the start and the length, not the end. For example, a selection from 2 to
                // 5 reports (2, 3).
                mUnityPlayer.reportSoftInputSelection(selStart, selEnd - selStart);
            }

            public void onWindowFocusChanged(boolean hasWindowFocus)
            {
                super.onWindowFocusChanged(hasWindowFocus);
                // Shows the keyboard each time the dialog window regains focus.
                if(hasWindowFocus)
                {
                    ((InputMethodManager)HyUnitySoftInputDialog.this.mContext.getSystemService("input_method")).showSoftInput(this, 0);
                }
            }
        };
        android.widget.RelativeLayout.LayoutParams textLayoutParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        textLayoutParams.addRule(15);
        // Rule 0 places the field left of the OK button. RelativeLayout resolves the id at layout
        // time, so the button can be added afterwards.
        textLayoutParams.addRule(0, 0x3f050002);
        edittext.setTextColor(0xff000000);
        edittext.setLayoutParams(textLayoutParams);
        edittext.setId(0x3f050001);
        relativelayout.addView(edittext);
        ((InputMethodManager)mContext.getSystemService("input_method")).showSoftInput(edittext, 0);
        android.widget.Button button = new android.widget.Button(mContext);
        // Labels the button with the platform's own "ok" string resource.
        button.setText(mContext.getResources().getIdentifier("ok", "string", "android"));
        android.widget.RelativeLayout.LayoutParams buttonLayoutParams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        buttonLayoutParams.addRule(15);
        // Rule 11 pins the button to the parent's right edge.
        buttonLayoutParams.addRule(11);
        button.setLayoutParams(buttonLayoutParams);
        button.setId(0x3f050002);
        button.setBackgroundColor(0);
        relativelayout.addView(button);
        ((android.widget.EditText)relativelayout.findViewById(0x3f050001)).setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                // Action 6 (Done) reports the text as not cancelled.
                if(actionId == 6)
                {
                    String inputText = getSoftInputStr();
                    reportStrAndHide(inputText, false);
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });
        relativelayout.setPadding(16, 16, 16, 16);
        return relativelayout;
    }

    /**
     * Reports the text before super.dismiss, while the EditText can still be found.
     */
    public void dismiss()
    {
        String inputText = getSoftInputStr();
        reportStrAndHide(inputText, false);
        super.dismiss();
    }

    /**
     * Returns the current keyboard subtype's locale. If the locale is empty, it returns the mode
     * and extra value joined by a space; if there is no subtype, it returns null.
     */
    public String getKeyboardLayout() {
        InputMethodSubtype inputMethodSubtype =
                ((InputMethodManager) mContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype();
        if (inputMethodSubtype == null) {
            return null;
        }
        String str = inputMethodSubtype.getLocale();
        if (str != null && !str.equals("")) {
            return str;
        }
        return inputMethodSubtype.getMode() + " " + inputMethodSubtype.getExtraValue();
    }

    /**
     * Reports the text as cancelled but does not call super, so this method does not close the
     * dialog.
     */
    public void onBackPressed()
    {
        String inputText = getSoftInputStr();
        reportStrAndHide(inputText, true);
    }

    /**
     * Click handler for the OK button. It reports the text as not cancelled.
     */
    public void onClick(View view)
    {
        String inputText = getSoftInputStr();
        reportStrAndHide(inputText, false);
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
    }

    /**
     * A positive limit replaces every filter with a single length filter. Zero or a negative value
     * removes all filters.
     */
    public void setCharacterLimit(int characterLimit)
    {
        android.widget.EditText edittext = (android.widget.EditText)findViewById(0x3f050001);
        if(edittext != null)
        {
            if(characterLimit > 0)
            {
                edittext.setFilters((new android.text.InputFilter[] {
                    new android.text.InputFilter.LengthFilter(characterLimit)
                }));
                return;
            }
            edittext.setFilters(new android.text.InputFilter[0]);
        }
    }

    /**
     * Changes only the window's gravity and offsets. Hiding applies gravity 8 and shifts the
     * window 20000 on each axis. Showing applies gravity 80 with no offset.
     */
    public void setHideInputField(boolean hideInputField)
    {
        android.view.Window window = getWindow();
        android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
        if(hideInputField)
        {
            layoutparams.gravity = 8;
            layoutparams.x = 20000;
            layoutparams.y = 20000;
        } else
        {
            layoutparams.gravity = 80;
            layoutparams.x = 0;
            layoutparams.y = 0;
        }
        window.setAttributes(layoutparams);
    }

    /**
     * Applies the selection only when position + length fits the text. For example, with "hello"
     * (5), (3, 2) selects 3 to 5, while (3, 3) gives 6 and is ignored.
     */
    public void setSelection(int position, int length)
    {
        android.widget.EditText edittext = (android.widget.EditText)findViewById(0x3f050001);
        if(edittext != null)
        {
            int textLength = edittext.getText().length();
            int end = position + length;
            if(textLength >= end)
            {
                edittext.setSelection(position, end);
                return;
            }
        }
    }

    /**
     * Puts the cursor after the new text. The change also reaches Unity through afterTextChanged.
     */
    public void setSoftInputStr(String text)
    {
        android.widget.EditText edittext = (android.widget.EditText)findViewById(0x3f050001);
        if(edittext != null)
        {
            edittext.setText(text);
            edittext.setSelection(text.length());
        }
    }

    public Context mContext;
    public IUnityPlayerHandler mUnityPlayer;
    private boolean mAutocorrection;
    /**
     * Both colours are static and are read when a dialog is built, so changing them affects only
     * dialogs created afterwards.
     */
    public static int backgroundColor = -1;
    public static int hintColor = 0x61000000;

    /**
     * These constants match the ids set in createSoftInputView. The class uses the literal values,
     * so both have to stay the same.
     */
    public static final class id
    {
        public static final int okButton = 0x3f050002;
        public static final int txtInput = 0x3f050001;
    }

}

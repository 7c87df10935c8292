/*
 * Drives a sticker text input panel. createView binds the inflated layout, wires click and text
 * listeners and restores earlier text from the sticker info, so that info should be set before it
 * runs. Confirming copies the trimmed title and body into the sticker info. When checking is
 * required, it hands the combined text to CheckTextHelper with this object as the ISticker
 * callback; otherwise it accepts the text at once. An accepted result posts a StickerItem through
 * ArkUtils.send and closes the panel through the callback's onViewClose. The body's length limit
 * is recomputed after each edit from its line count.
 */
package app.core;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.textwidget.api.IInputViewCallback;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.helper.CheckTextHelper;

import java.util.regex.Pattern;

public class StickerInputView implements View.OnClickListener,ISticker.Callback{
    private static final int MAX_TITLE_LENGTH = 24;
    private static final int MAX_LINE_NUMBER = 3;

    public Context context;
    public TextView confirmButton;
    public TextView cancelButton;
    public EditText titleInput,textInput;
    public View rootView;
    public LinearLayout container;
    public PluginStickerInfo stickerInfo;
    public IInputViewCallback callback;
    public Pattern newlinePattern;
    public InputFilter[] inputFilters;
    public int maxLength;
    public boolean checking;
    public boolean needsCheck;

    public void setStickerInfo(PluginStickerInfo stickerInfo) {
        this.stickerInfo = stickerInfo;
    }

    public void setCallback(IInputViewCallback callback) {
        this.callback = callback;
    }

    /**
     * While an async text check is pending, checking stays true and repeat confirms are ignored.
     * It is cleared by a failed check or by closing the view; a result arriving after the close is
     * ignored.
     */
    public final void submit() {
        if(checking) return;

        // stickerInfo is written without a null check, so setStickerInfo must come before the
        // first confirm; first is reset to 0 on every submit.
        stickerInfo.text = "";
        stickerInfo.first = 0;

        //get title
        stickerInfo.title = titleInput.getText().toString().trim();

        //getText
        stickerInfo.text = textInput.getText().toString().trim();
        if(needsCheck){
            checking = true;
            // Title and body are checked as one concatenated string; the answer arrives later
            // through checkTextResult.
            CheckTextHelper.checkText(stickerInfo.title + stickerInfo.text,this);
        }else {
            checkTextResult(true);
        }
    }

    @Override
    public void checkTextResult(boolean pass) {
        if(needsCheck && !checking) return;
        if(pass){
            // Acceptance posts the item and then closes; closeView also resets checking.
            StickerItem item = new StickerItem(stickerInfo);
            ArkUtils.send(item);
            closeView();
        }else {
            // A failed check keeps the panel open with the text in place, so the user can edit and
            // confirm again.
            checking = false;
        }
    }

    public void closeView(){
        checking = false;
        if(callback != null){
            callback.onViewClose();
        }
    }
    @Override
    public void onClick(View view) {
        // Taps on the container reach the last branch and only hide the keyboard, whereas taps on
        // the root outside it close the panel.
        int id = view.getId();
        if (id == R.id.btn_sticker_confirm) {
            submit();
        } else if (id == R.id.btn_sticker_cancel) {
            ViewInflater.hideKeyboard(titleInput);
            closeView();
        } else {
            ViewInflater.hideKeyboard(titleInput);
        }
    }

    public  View createView(Context context,View rootView,boolean calCheck){
        if(rootView == null){
            // Inflates the layout only when the caller passes no root, so a caller can supply an
            // existing view instead.
            rootView = LayoutInflater.from(context).inflate(R.layout.view_plugin_sticker_input, null, false);
        }
        // calCheck decides whether submit routes the text through the asynchronous check.
        this.needsCheck = calCheck;
        this.rootView = rootView;
        this.context = context;
        this.confirmButton = rootView.findViewById(R.id.btn_sticker_confirm);
        this.cancelButton = rootView.findViewById(R.id.btn_sticker_cancel);
        this.titleInput = rootView.findViewById(R.id.edt_sticker_title);
        this.textInput = rootView.findViewById(R.id.edt_sticker_input);
        this.container = rootView.findViewById(R.id.sticker_input_container);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.container.setOnClickListener(this);
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StickerInputView.this.context != null && titleInput != null) {
                    ViewInflater.hideKeyboard(titleInput);
                }
                closeView();
            }
        });
        // Compiled once per view and reused on every edit.
        this.newlinePattern = Pattern.compile("\n");
        // A single slot for the length filter, replaced whenever the limit changes.
        this.inputFilters = new InputFilter[1];

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String texts = s.toString().trim();
                String[] lines = newlinePattern.split(texts);
                // allowed length grows by one per line, up to MAX_LINE_NUMBER lines
                int newLength = Math.min(lines.length, MAX_LINE_NUMBER) + MAX_TITLE_LENGTH - 1;
                // maxLength starts at 0, so the first edit always installs a filter; after that,
                // setFilters runs only when the limit changes.
                if (maxLength != newLength) {
                    maxLength = newLength;
                    inputFilters[0] = new InputFilter.LengthFilter(newLength);
                    textInput.setFilters(inputFilters);
                }
            }
        });

        restoreInput();
        return rootView;
    }

    /**
     * Copies only non-empty saved fields into the inputs, moves each cursor to the end and focuses
     * the title; with no sticker info the inputs are left untouched.
     */
    public final void restoreInput() {
        if (stickerInfo != null) {
            if (!TextUtils.isEmpty(stickerInfo.title)) {
                titleInput.setText(stickerInfo.title);
                titleInput.setSelection(titleInput.getEditableText().length());
            }
            if (!TextUtils.isEmpty(stickerInfo.text)) {
                textInput.setText(stickerInfo.text);
                textInput.setSelection(textInput.getEditableText().length());
            }
            titleInput.requestFocus();
        }
    }

    /**
     * Drops the context, root and callback while the view fields stay referenced; a later
     * closeView skips onViewClose because callback is null.
     */
    public void release() {
        context = null;
        rootView = null;
        callback = null;
    }

}

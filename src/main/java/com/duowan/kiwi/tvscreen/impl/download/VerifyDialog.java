/*
 * Collects a four-part verification code in four EditText fields and passes the joined code to an
 * IVerifyListener. When the user backs out, it tells the current cast device to reject
 * verification. Typing into a field moves focus to the next one. mIsNeedCloseWhenDismiss links the
 * button handlers to the dismiss listener: confirm and the cancel path clear it, and the dismiss
 * listener only rejects and calls onCancel while it is still true. The device is looked up by the
 * play ref from TVScreenHelper, and nothing is rejected when that ref is empty.
 */
package com.duowan.kiwi.tvscreen.impl.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.tvscreen.api.view.IVerifyDialog;
import com.duowan.kiwi.tvscreen.impl.R;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;

/**
 * 验证码窗口
 */
public class VerifyDialog extends Dialog implements IVerifyDialog {

    public Activity mActivity;
    public TextView mConfirmText;
    public TextView mCancelText;
    public static final String TAG = VerifyDialog.class.getSimpleName();
    public IVerifyListener mVerifyListener;
    public EditText mEditText1;
    public EditText mEditText2;
    public EditText mEditText3;
    public EditText mEditText4;
    /**
     * Starts true and is only ever set to false. After one confirm, or one cancel with a play ref,
     * later dismissals of this instance no longer reject verification.
     */
    public boolean mIsNeedCloseWhenDismiss = true;

    public VerifyDialog(@NonNull Context context) {
        this(context, R.style.FullScreenDialogThemeNoTitle);
    }

    public VerifyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_verify_code);
        initViews(context);
        initListeners();
        setCanceledOnTouchOutside(false);
    }

    public final void initListeners(){
        mConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVerifyListener != null) {
                    // Cleared before onConfirm so that dismissing the dialog after a confirm does
                    // not reject the code just sent. Example: fields holding 1, 2, 3 and 4 send
                    // 1234, and an empty second field sends 134.
                    mIsNeedCloseWhenDismiss = false;
                    mVerifyListener.onConfirm(mEditText1.getText().toString() + mEditText2.getText().toString() + mEditText3.getText().toString() + mEditText4.getText().toString());
                }
            }
        });

        mCancelText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mVerifyListener != null) {
                    String playRef = TVScreenHelper.getInstance().getPlayRef();
                    if (!TextUtils.isEmpty(playRef)) {
                        try {
                            // Cleared before the lookup so the dismiss listener skips its own
                            // rejectVerify and onCancel. Any exception from the lookup or from
                            // rejectVerify is logged, and onCancel below still runs.
                            mIsNeedCloseWhenDismiss = false;
                            TVScreenHelper.getInstance().findEquipmentByIp(playRef).rejectVerify();
                        }catch (Exception e) {
                            KLog.error(TAG, "e" + e.toString());
                        }
                    }
                    mVerifyListener.onCancel();
                }
            }
        });
    }

    public final void initViews(Context context){
        mActivity = (Activity)context;

        mConfirmText = (TextView)findViewById(R.id.dialog_text_confirm);
        mCancelText = (TextView)findViewById(R.id.dialog_text_cancel);

        mEditText1 = (EditText)findViewById(R.id.input_1);
        mEditText2 = (EditText)findViewById(R.id.input_2);
        mEditText3 = (EditText)findViewById(R.id.input_3);
        mEditText4 = (EditText)findViewById(R.id.input_4);

        // The first field takes focus when the dialog is built, so typing begins at the start of
        // the code.
        mEditText1.requestFocus();
        mEditText1.setSelected(true);

        mEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus moves on whenever the field still holds text after a change; clearing the
                // field leaves focus where it is.
                if (s.length() > 0) {
                    mEditText2.requestFocus();
                    mEditText2.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mEditText3.requestFocus();
                    mEditText3.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mEditText4.requestFocus();
                    mEditText4.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The last field's watcher does nothing, so focus stays there and nothing is sent until
        // confirm is pressed.
        mEditText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
                String playRef = TVScreenHelper.getInstance().getPlayRef();
                // Runs for every dismissal, including one from the cancel button or the back key.
                // It only acts while the flag is still true and a play ref exists.
                if (!TextUtils.isEmpty(playRef) && mIsNeedCloseWhenDismiss) {
                    try {
                        TVScreenHelper.getInstance().findEquipmentByIp(playRef).rejectVerify();
                        // Here onCancel sits inside the try, so if the lookup or rejectVerify
                        // throws, the listener is not told.
                        if (mVerifyListener != null) {
                            mVerifyListener.onCancel();
                        }
                    }catch (Exception e) {
                        KLog.error(TAG, "e" + e.toString());
                    }

                }
            }
        });

    }

    @Override
    public void setVerifyListener(IVerifyListener listener) {
        mVerifyListener = listener;
    }
}

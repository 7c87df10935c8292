/*
 * Builds and runs a two-button message dialog for the game center, with an optional title,
 * message, negative button and positive button. The Builder collects text, color resources,
 * listeners and flags, then build() creates the dialog, hides each view whose text is null, and
 * picks a window type. The constructor inflates the layout, looks up the four views and wires the
 * button clicks, in that order. One shared OnClickListener gets BUTTON_NEGATIVE or
 * BUTTON_POSITIVE, and each click also dismisses the dialog. show() and dismiss() catch and log
 * exceptions, and dismiss() is skipped while the owning Activity is finishing.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;

import app.core.DeviceInfo3;
import app.core.DialogSystemUiHelper;

public class GameCenterNormalDialog extends Dialog {

    public Context mContext;
    public TextView mTitle;
    public TextView mMessage;
    public TextView mButtonNegative;
    public TextView mButtonPositive;
    /**
     * Set by setOnClickListener and read on each button click, so a listener swapped after build()
     * takes effect on the next click; when it is null a click only dismisses.
     */
    public OnClickListener mListener;
    public static final String TAG = GameCenterNormalDialog.class.getSimpleName();


    /**
     * Fluent setters store values in public fields, and nothing touches a dialog until build();
     * title has no setter here and is read straight from its field.
     */
    public static class Builder {

        public Context context;
        public CharSequence title;
        public CharSequence message;
        public OnClickListener listener;
        public CharSequence positiveText;
        /**
         * Zero, the int default, means no color was given, and setPositive/setNegative then keep
         * the layout's text color.
         */
        public @ColorRes
        int positiveColor;
        public CharSequence negativeText;
        public @ColorRes
        int negativeColor;
        public OnCancelListener cancelListener;
        public OnDismissListener dismissListener;
        public boolean floating;
        /**
         * Defaults to true so back-press and outside-touch cancel unless a caller turns it off.
         */
        public boolean cancelable = true;

        public Builder(Context context) {
            // A null context falls back to the application context, which is not an Activity, so
            // build() will give such a dialog the system-alert window type unless floating is set.
            this.context = context == null ? BaseApp.gContext : context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }


        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(@StringRes int id) {
            this.setPositiveText(context.getString(id));
            return this;
        }

        public Builder setNegativeText(@StringRes int id) {
            this.setNegativeText(context.getString(id));
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            this.setMessage(context.getString(id));
            return this;
        }

        /**
         * Sets text and color together; the string-id form resolves the id and delegates to the
         * CharSequence form.
         */
        public Builder positive(@StringRes int id, @ColorRes int color) {
            return this.positive(context.getString(id), color);
        }

        public Builder negative(@StringRes int id, @ColorRes int color) {
            return this.negative(context.getString(id), color);
        }

        public Builder positive(CharSequence positiveText, @ColorRes int color) {
            this.positiveText = positiveText;
            this.positiveColor = color;
            return this;
        }

        public Builder negative(CharSequence negativeText, @ColorRes int color) {
            this.negativeText = negativeText;
            this.negativeColor = color;
            return this;
        }


        public GameCenterNormalDialog build() {
            // The numeric argument is passed as the dialog theme resource; the constructor then
            // builds the views before any field below is applied.
            GameCenterNormalDialog dialog = new GameCenterNormalDialog(context, 2131886905);

            // Each null field hides its view; a non-null one goes through the dialog's setter,
            // which also sets the view VISIBLE.
            if (title == null) {
                dialog.mTitle.setVisibility(View.GONE);
            } else {
                dialog.setTitle(title);
            }
            if (message == null) {
                dialog.mMessage.setVisibility(View.GONE);
            } else {
                dialog.setMessage(message);
            }

            if (negativeText == null) {
                dialog.mButtonNegative.setVisibility(View.GONE);
            } else {
                dialog.setNegative(negativeText, negativeColor);
            }

            if (positiveText == null) {
                dialog.mButtonPositive.setVisibility(View.GONE);
            } else {
                dialog.setPositive(positiveText, positiveColor);
            }

            // Listeners and cancelable are passed through even when null, which clears any earlier
            // value on the new dialog.
            dialog.setOnClickListener(listener);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.setCancelable(cancelable);
            // floating wins over the context check; an Activity context with floating false keeps
            // the theme's default window type.
            if (dialog.getWindow() != null) {
                if (floating) {
                    KLog.info(TAG, "isFloatingType");
                    dialog.getWindow().setType(getFloatingType());
                } else if (!(context instanceof Activity)) {
                    KLog.info(TAG, "is not activity");
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            } else {
                // With no window the type step is skipped and the dialog is still returned.
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "window is null");
                }
            }
            return dialog;
        }

    }

    public GameCenterNormalDialog(Context context) {
        this(context, 0);
    }


    public GameCenterNormalDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Content must be set before initViews, because findViewById searches that layout, and
        // bindListeners needs the fields initViews fills, so this order must hold.
        setContentView(2131493411);
        initViews();
        bindListeners();
    }


    // Window type for a dialog shown above other apps, chosen by API level
    public static int getFloatingType() {
        int type;
        // Traced by API level: below 19 gives TYPE_PHONE; 19 to 23 gives TYPE_TOAST, except 23
        // with the one manufacturer string checked, which gives TYPE_PHONE; 26 and up gives
        // TYPE_APPLICATION_OVERLAY; 24 and 25 fall to the last branch and get TYPE_PHONE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            String manufacturer = DeviceInfo3.getManufacturer();
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.M) && "xiaomi".equals(manufacturer)) {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return type;
    }

    @Override
    public void dismiss() {
        // The destroy callback set in bindListeners is cleared first, on every dismiss attempt,
        // including the early return below.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).clearOnDestroyCallback();
        }
        // While the Activity is finishing, super.dismiss() is not called and the call only logs.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                KLog.error(TAG, getContext() + " is finishing, can't dismiss");
                return;
            }
        }
        // Exceptions thrown while removing the window are logged and swallowed, so callers never
        // see them.
        try {
            super.dismiss();
        } catch (Exception e) {
            KLog.error(TAG, "exception when dismiss: %s", e);
        }
    }

    public TextView getMessage() {
        return mMessage;
    }

    public final void initViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (TextView) findViewById(2131303583);
        mButtonNegative = (TextView) findViewById(2131297187);
        mButtonPositive = (TextView) findViewById(2131297189);
    }

    public final void bindListeners() {
        // The negative button runs the listener before dismissing, so the listener sees the dialog
        // still showing.
        mButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(GameCenterNormalDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        mButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positive button does the reverse: it dismisses first, then runs the
                // listener.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(GameCenterNormalDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        // For a BaseActivity host, its destroy triggers dismiss() on this dialog.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {
                @Override
                public void onDestroy() {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, mContext + " onDestroy, should dismiss this dialog");
                    }
                    dismiss();
                }
            });
        }
    }

    public void setMessage(CharSequence char_message) {
        mMessage.setText(char_message);
        mMessage.setVisibility(char_message == null ? View.GONE : View.VISIBLE);
    }

    public void setNegative(CharSequence negativeText) {
        mButtonNegative.setText(negativeText);
        mButtonNegative.setVisibility(negativeText == null ? View.GONE : View.VISIBLE);
    }

    public void setNegative(CharSequence negativeText, @ColorRes int color) {
        mButtonNegative.setText(negativeText);
        // The check skips a zero color; a color id is resolved through the application context,
        // not the dialog's context.
        if (color > 0) {
            mButtonNegative.setTextColor(BaseApp.gContext.getResources().getColor(color));
        }
        mButtonNegative.setVisibility(negativeText == null ? View.GONE : View.VISIBLE);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setPositive(CharSequence positiveText) {
        mButtonPositive.setText(positiveText);
        mButtonPositive.setVisibility(positiveText == null ? View.GONE : View.VISIBLE);
    }

    public void setPositive(CharSequence positiveText, @ColorRes int color) {
        mButtonPositive.setText(positiveText);
        if (color > 0) {
            mButtonPositive.setTextColor(BaseApp.gContext.getResources().getColor(color));
        }
        mButtonPositive.setVisibility(positiveText == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // System UI visibility is applied to the window before it is shown; failures in
        // super.show() are logged instead of thrown.
        DialogSystemUiHelper.applySystemVisibility(this, this.mContext);
        try {
            super.show();
        } catch (Exception e) {
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }
    }
}

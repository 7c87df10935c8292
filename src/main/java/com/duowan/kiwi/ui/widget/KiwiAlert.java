/*
 * Builds and manages a styled alert dialog with an optional title, message, check box, custom
 * content area and up to three text buttons. The nested Builder collects texts, emphasis flags,
 * listeners and window options; create() then constructs the dialog, hides each part whose text is
 * null, colors the buttons and, when needed, changes the window type so the dialog can appear
 * without an activity. The constructor loads the layout, looks up the views and wires the
 * listeners in a fixed order, so a subclass may swap the layout or add a hook but must keep the
 * same view ids. Each of the three buttons reports to one shared DialogInterface.OnClickListener
 * and dismisses the dialog.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;

import app.core.DeviceInfo3;
import app.core.DialogSystemUiHelper;

/**
 * Holds its context weakly and, when that context is a BaseActivity, registers a destroy hook so
 * an open dialog is dismissed together with its activity.
 */
public class KiwiAlert extends Dialog {
    public static final String TAG = KiwiAlert.class.getSimpleName();
    /**
     * Weak so that a dialog left alive does not keep its activity from being collected; get() can
     * return null, and the instanceof checks below then simply fail.
     */
    public WeakReference<Context> mContext;

    public TextView mMessage;
    public TextView mButtonNegative;
    public TextView mButtonNeutral;
    public TextView mButtonPositive;
    public TextView mTitle;
    public FrameLayout mCustomView;
    public CheckBox mCheckBox;

    /**
     * Receives BUTTON_NEGATIVE, BUTTON_NEUTRAL or BUTTON_POSITIVE from the click handlers; when it
     * is null the buttons only dismiss.
     */
    public OnClickListener mListener;
    public CompoundButton.OnCheckedChangeListener mCheckedChangeListener;


    /**
     * Static, so each constructor call overwrites both colors for every instance; emphasize() uses
     * whatever the most recently constructed alert loaded from its context's resources.
     */
    public static int EMPHASIZE_COLOR;
    public static int NORMAL_COLOR;

    public KiwiAlert(Context context) {
        this(context, 0);
    }

    public KiwiAlert(Context context, int themeResId) {
        super(context, themeResId);
        mContext = new WeakReference<Context>(context);

        EMPHASIZE_COLOR = context.getResources().getColor(2131101245);
        NORMAL_COLOR = context.getResources().getColor(2131101044);

        // Order matters: the layout must be set before initViews can find views, and initViews
        // must run before setListeners, which uses the button and check box fields without null
        // checks. onViewCreated runs between them, so an override already sees the views but no
        // listeners yet.
        setContentView(getLayoutId());
        initViews();
        onViewCreated();
        setListeners();
    }

    /**
     * An override may return another layout, but it must contain every id looked up in initViews,
     * or setListeners fails on the missing view.
     */
    public int getLayoutId() {
        return 2131494685;
    }

    /**
     * Called from the superclass constructor, so a subclass override runs before that subclass's
     * own field initializers have executed.
     */
    public void onViewCreated() {
    }

    public final void initViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (TextView) findViewById(R.id.message);
        mButtonNegative = (TextView) findViewById(R.id.button_negative);
        mButtonNeutral = (TextView) findViewById(R.id.button_neutral);
        mButtonPositive = (TextView) findViewById(R.id.button_positive);
        mCustomView = (FrameLayout) findViewById(R.id.content_container);
        mCheckBox = (CheckBox) findViewById(R.id.checkbox);
    }

    public final void setListeners() {
        mButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        mButtonNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, BUTTON_NEUTRAL);
                }
                dismiss();
            }
        });
        // Unlike the negative and neutral buttons, this one dismisses before notifying mListener,
        // so the listener is called on a dialog that is already being dismissed.
        mButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, BUTTON_POSITIVE);
                }
            }
        });

        // Forwards through a field instead of installing the caller's listener directly, so
        // setOnCheckChangeListener can be called at any time after construction.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCheckedChangeListener != null) {
                    mCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        // Lets destroying the owning BaseActivity dismiss this dialog; dismiss() clears the hook
        // again.
        if (mContext.get() instanceof BaseActivity) {
            ((BaseActivity) mContext.get()).setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {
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


    @Override
    public void show() {
        // The system UI settings are applied before the window is shown. Any exception from
        // super.show is logged and swallowed, so the caller gets no signal that the dialog failed
        // to appear.
        DialogSystemUiHelper.applySystemVisibility(this, mContext.get());
        try {
            super.show();
        } catch (Exception e) {
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        // The destroy hook is cleared first, even when the early return below then skips the real
        // dismissal.
        if (mContext.get() instanceof BaseActivity) {
            ((BaseActivity) mContext.get()).clearOnDestroyCallback();
        }
        // While the activity is finishing, the method returns without calling super.dismiss, so on
        // this path the dismiss listener is not triggered from here.
        if (mContext.get() instanceof Activity && ((Activity) mContext.get()).isFinishing()) {
            KLog.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }

        try {
            super.dismiss();
        } catch (Exception e) {
            KLog.error(TAG, "exception when dismiss: %s", e);
        }
    }

    /**
     * A null text hides the check box, while an empty string still shows it; the other text
     * setters below follow the same rule.
     */
    public void setCheckBox(CharSequence text) {
        mCheckBox.setText(text);
        mCheckBox.setVisibility(null == text ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces any earlier content and stretches the view to fill the container; the view must not
     * already have a parent, since addView throws in that case.
     */
    public void setCustomView(View view) {
        mCustomView.removeAllViews();
        mCustomView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCustomView.setVisibility(View.VISIBLE);
    }

    /**
     * Makes links in spanned text clickable through LinkMovementMethod, with a highlight color
     * taken from the application context; Builder.create may replace the movement method
     * afterwards. A failure is logged at info level and leaves the message in whatever state it
     * had reached.
     */
    public void setMessage(CharSequence text) {
        try {
            mMessage.setText(text);
            mMessage.setHighlightColor(BaseApp.gContext.getResources().getColor(2131101451));
            mMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mMessage.setVisibility(null == text ? View.GONE : View.VISIBLE);
        }
        catch (Exception e) {
            KLog.info(TAG, "setMessage fail:%s", e.getMessage());
        }
    }

    /**
     * Calling this later with null hides a button that was shown before.
     */
    public void setNegative(CharSequence text) {
        mButtonNegative.setText(text);
        mButtonNegative.setVisibility(null == text ? View.GONE : View.VISIBLE);
    }

    public void setNeutral(CharSequence text) {
        mButtonNeutral.setText(text);
        mButtonNeutral.setVisibility(null == text ? View.GONE : View.VISIBLE);
    }

    public void setPositive(CharSequence text) {
        mButtonPositive.setText(text);
        mButtonPositive.setVisibility(null == text ? View.GONE : View.VISIBLE);
    }

    /**
     * Does not call super, so the text appears only in the layout's own title view and not in the
     * window title.
     */
    @Override
    public void setTitle(CharSequence text) {
        mTitle.setText(text);
        mTitle.setVisibility(null == text ? View.GONE : View.VISIBLE);
    }

    public TextView getMessage() {
        return mMessage;
    }

    public View getNegativeView() {
        return mButtonNegative;
    }

    public View getNeutralView() {
        return mButtonNeutral;
    }

    public View getPositiveView() {
        return mButtonPositive;
    }

    /**
     * Replaces any earlier listener; null makes the buttons only dismiss.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mCheckedChangeListener = listener;
    }

    /**
     * Collects configuration in public fields; no dialog exists until create(), so the setters can
     * be called in any order.
     */
    public static class Builder {

        public Context context;
        public int style;

        public CharSequence message;
        public CharSequence negativeText;
        public CharSequence neutralText;
        public CharSequence positiveText;
        public CharSequence title;
        public CharSequence checkBoxText;
        /**
         * When true, create() gives the window the overlay type from getFloatingType instead of
         * choosing one from the kind of context.
         */
        public boolean floatingType;

        /**
         * By default only the positive button is emphasized; the setters without a flag keep this,
         * using true for positive and false for the others.
         */
        public boolean positiveEmphasized = true;
        public boolean negativeEmphasized = false;
        public boolean neutralEmphasized = false;

        public boolean cancelable = true;
        public View customView;
        public DialogInterface.OnClickListener clickListener;
        public CompoundButton.OnCheckedChangeListener checkedChangeListener;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public MovementMethod movementMethod;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int style) {
            // A null context falls back to the application context, which is not an Activity, so
            // create() then sets TYPE_SYSTEM_ALERT unless floatingType is set.
            this.context = null == context ? BaseApp.gContext : context;
            this.style = style;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public KiwiAlert create() {
            KiwiAlert alert;

            // Style 0 gives a plain KiwiAlert; any other value gives a VerticalButtonDialog, a
            // KiwiAlert subtype, and both use the same fixed theme.
            if (style == 0)
                alert = new KiwiAlert(context, 2131886905);
            else {
                alert = new VerticalButtonDialog(context, 2131886905);
            }

            // Each part is either hidden when its text is null or passed to the instance setter,
            // which also makes it visible.
            if (null == title) {
                alert.getTitleView(alert).setVisibility(View.GONE);
            } else {
                alert.setTitle(title);
            }

            if (null == checkBoxText) {
                alert.getCheckBox(alert).setVisibility(View.GONE);
            } else {
                alert.setCheckBox(checkBoxText);
            }

            if (null == message) {
                alert.getMessageView(alert).setVisibility(View.GONE);
            } else {
                alert.setMessage(message);
            }


            if (null == negativeText) {
                alert.getNegativeView().setVisibility(View.GONE);
            } else {
                alert.setNegative(negativeText);
            }

            if (null == neutralText) {
                alert.getNeutralView().setVisibility(View.GONE);
            } else {
                alert.setNeutral(neutralText);
            }

            if (null == positiveText) {
                alert.getPositiveView().setVisibility(View.GONE);
            } else {
                alert.setPositive(positiveText);
            }

            // Runs after setMessage has installed LinkMovementMethod, so a movement method set on
            // the builder takes precedence.
            if (movementMethod != null) {
                alert.getMessageView(alert).setMovementMethod(movementMethod);
            }

            // Uses the static colors the constructor above has just loaded. With the default
            // flags, the positive button gets EMPHASIZE_COLOR and fake bold, and the other two get
            // NORMAL_COLOR and regular weight.
            emphasize(alert.getPositiveButton(alert), positiveEmphasized);
            emphasize(alert.getNegativeButton(alert), negativeEmphasized);
            emphasize(alert.getNeutralButton(alert), neutralEmphasized);

            // Null listeners are accepted, because the click and check handlers test their fields
            // before calling them.
            alert.setOnCheckChangeListener(checkedChangeListener);
            alert.setOnClickListener(clickListener);
            alert.setOnCancelListener(cancelListener);
            alert.setOnDismissListener(dismissListener);
            alert.setCancelable(cancelable);

            if (null != customView) {
                alert.setCustomView(customView);
            }

            // The type is set here, before show adds the window. floatingType wins; otherwise any
            // non-Activity context, including the application-context fallback, gets
            // TYPE_SYSTEM_ALERT, and an Activity context keeps the default type.
            if (alert.getWindow() != null) {
                if (floatingType) {
                    KLog.info(TAG, "isFloatingType");
                    alert.getWindow().setType(getFloatingType());
                } else if (!(context instanceof Activity)) {
                    KLog.info(TAG, "is not activity");
                    alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "window is null");
                }
            }

            return alert;
        }

        public Builder setDefaultFlag(boolean flag) {
            return this;
        }

        public Builder setFloatingType(boolean flag) {
            floatingType = flag;
            return this;
        }


        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }


        public Builder setMovementMethod(MovementMethod movementMethod) {
            this.movementMethod = movementMethod;
            return this;
        }

        /**
         * Each call resets the emphasis flag, so a later call without a flag undoes an earlier
         * true.
         */
        public Builder setNegativeButton(int messageId) {
            return setNegativeButton(messageId, false);
        }

        public Builder setNegativeButton(int messageId, boolean negativeEmphasized) {
            return setNegativeButton(context.getString(messageId), negativeEmphasized);
        }

        public Builder setNegativeButton(CharSequence message) {
            return setNegativeButton(message, false);
        }

        public Builder setNegativeButton(CharSequence message, boolean negativeEmphasized) {
            this.negativeText = message;
            this.negativeEmphasized = negativeEmphasized;
            return this;
        }

        public Builder setNeutralButton(CharSequence message) {
            return setNeutralButton(message, false);
        }

        public Builder setNeutralButton(CharSequence message, boolean neutralEmphasized) {
            this.neutralText = message;
            this.neutralEmphasized = neutralEmphasized;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * The overloads without a flag emphasize the positive button, and each call resets that
         * flag.
         */
        public Builder setPositiveButton(int messageId) {
            return setPositiveButton(context.getString(messageId), true);
        }

        public Builder setPositiveButton(int messageId, boolean positiveEmphasized) {
            return setPositiveButton(context.getString(messageId), positiveEmphasized);
        }

        public Builder setPositiveButton(CharSequence message) {
            return setPositiveButton(message, true);
        }

        public Builder setPositiveButton(CharSequence message, boolean positiveEmphasized) {
            this.positiveText = message;
            this.positiveEmphasized = positiveEmphasized;
            return this;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        /**
         * For a finishing Activity context the dialog is created but not shown, and the caller
         * still gets it back, so the return value does not tell whether it appeared.
         */
        public KiwiAlert show() {
            KiwiAlert alert = create();
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return alert;
                }
            }

            alert.show();

            return alert;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }

    public static WeakReference getContextRef(KiwiAlert alert) {
        return alert.mContext;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * These static accessors read the fields directly and are what create() uses on the freshly
     * built alert.
     */
    public static TextView getTitleView(KiwiAlert mTitle) {
        return mTitle.mTitle;
    }

    /**
     * Null-safe. It sets both the color and fake bold each time, so the same button can be
     * switched back and forth.
     */
    public static void emphasize(TextView textView, boolean emphasize) {
        if (textView == null) {
            return;
        }
        if (emphasize) {
            textView.setTextColor(EMPHASIZE_COLOR);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextColor(NORMAL_COLOR);
            textView.getPaint().setFakeBoldText(false);
        }
    }

    public static TextView getPositiveButton(KiwiAlert mPositive) {
        return mPositive.mButtonPositive;
    }

    public static TextView getNeutralButton(KiwiAlert mNeutral) {
        return mNeutral.mButtonNeutral;
    }

    public static TextView getNegativeButton(KiwiAlert mNegative) {
        return mNegative.mButtonNegative;
    }

    public static CheckBox getCheckBox(KiwiAlert kiwiAlert) {
        return kiwiAlert.mCheckBox;
    }

    public static TextView getMessageView(KiwiAlert kiwiAlert) {
        return kiwiAlert.mMessage;
    }

    // window type for dialogs shown outside an activity, chosen by OS version
    public static int getFloatingType() {
        int floatingType;
        // By SDK level: below 19 the type is TYPE_PHONE; 19 to 23 get TYPE_TOAST, except API 23
        // with the one manufacturer string checked, which gets TYPE_PHONE; 24 and 25 fall to the
        // last branch and get TYPE_PHONE; 26 and above get TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            floatingType = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // equals is case-sensitive, so only that exact lowercase value matches.
            final String manufacturer = DeviceInfo3.getManufacturer();
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && "xiaomi".equals(manufacturer)) {
                floatingType = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                floatingType = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            floatingType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            floatingType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return floatingType;
    }

    public static DialogInterface.OnClickListener getListener(KiwiAlert kiwiAlert) {
        return kiwiAlert.mListener;
    }

    public static CompoundButton.OnCheckedChangeListener getCheckedChangeListener(KiwiAlert kiwiAlert) {
        return kiwiAlert.mCheckedChangeListener;
    }
}

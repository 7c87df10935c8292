package app.core;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.live.textwidget.api.IInputDialogListener;
import com.dallevex.live.textwidget.api.IInputViewCallback;
import com.dallevex.live.textwidget.api.IToolDialogListener;

/**
 * Full-screen overlay added straight to a WindowManager. Subclasses supply the layout id and
 * initView.
 */
public abstract class BaseFloatWindow implements IInputViewCallback {
    public Context context;
    public View view;
    public WindowManager windowManager;
    public IToolDialogListener toolDialogListener;
    public IInputDialogListener inputDialogListener;

    public BaseFloatWindow(Context ctx,IInputDialogListener listener) {
        inputDialogListener = listener;
        // Inflation uses the input view theme instead of the caller's theme.
        context = new ContextThemeWrapper(ctx, R.style.InputViewAppTheme);
    }

    public void setToolDialogListener(IToolDialogListener listener) {
        toolDialogListener = listener;
    }

    public final void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // There is no parent here; window layout comes from createLayoutParams when the view is
        // added.
        view = inflater.inflate(getLayoutId(), null, false);
        initView();
    }

    /**
     * The view is inflated once and reused. WindowManager throws if the same view is added again
     * without a dismiss in between.
     */
    public void show(WindowManager wm) {
        if (view == null) {
            inflateView();
        }
        windowManager = wm;
        windowManager.addView(view, createLayoutParams());
        onShow();
    }

    public abstract void onDismiss();

    public void onShow() {

    }

    @Override
    public void onViewClose() {
        dismiss();
    }

    /**
     * Removal happens only while the view is attached, so later calls skip it. Listeners are
     * cleared on every call.
     */
    public void dismiss() {
        if (view != null) {
            if (view.getParent() != null) {
                windowManager.removeView(view);
                windowManager = null;
            }
        }
        // Only the constructor sets the input listener, so after dismiss it stays null even if the
        // window is shown again.
        inputDialogListener = null;
        onDismiss();
        // The listener is cleared before the callback, so a dismiss started from onDialogDestroy
        // does not notify it twice.
        IToolDialogListener listener = toolDialogListener;
        toolDialogListener = null;
        if(listener != null)
        {
            listener.onDialogDestroy();
        }
    }

    public abstract void initView();

    public abstract int getLayoutId();

    public WindowManager.LayoutParams createLayoutParams() {
        return WindowParams.createDefaultParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }
}

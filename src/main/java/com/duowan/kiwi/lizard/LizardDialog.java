/*
 * A dialog that shows a Lizard template loaded only from local templates, with the dialog as the
 * context's delegate, filled with the data carried by a DynamicItem. The constructor sets up a
 * titleless, transparent window, inflates its layout, and adds and binds the node context only
 * when both the context and the item's tData exist. show posts a LizardDialogShowEvent through
 * ArkUtils and installs a listener that posts a LizardDialogDismissEvent on dismiss. closeClick
 * and openClick each take an object, a node context and a component and both end by dismissing;
 * openClick first starts the item's action URL.
 */
package com.duowan.kiwi.lizard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.HUYA.DynamicItem;
import com.duowan.HUYA.DynamicValue;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.manager.LZNodeContextManager;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;

import java.util.HashMap;
import java.util.List;

import app.core.DynamicValueConverter;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class LizardDialog extends Dialog implements ILZNodeContextDelegate {

    public ILZNodeContext mNodeContext;
    public Activity mActivity;
    public DynamicItem mDynamicItem;
    public ViewGroup mRootLayout;
    public View.OnClickListener mOnClickListener;

    public LizardDialog(Context context, String url, DynamicItem dynamicItem) {
        super(context);
        // The context passed in must be an Activity, since the cast below throws
        // ClassCastException otherwise.
        mNodeContext = LZNodeContextManager.instance().nodeContextOnlyLoadLocalTplWithURL(context, url, this);
        mActivity = (Activity) context;
        // Android requires requestWindowFeature before setContentView, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Zero decor padding and a fully transparent background leave only the template's own
            // drawing visible.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            window.setAttributes(params);
        }
        setContentView(2131493419);
        // The inflated layout must contain a view with id root_layout, since the template's root
        // view is added to it.
        mRootLayout = findViewById(R.id.root_layout);
        // mDynamicItem is set only inside this branch, so when the context failed to load or tData
        // is null, openClick later skips the action and just dismisses.
        if (mNodeContext != null && dynamicItem.tData != null) {
            mRootLayout.addView(mNodeContext.rootView());
            Object obj = DynamicValueConverter.toJavaObject(dynamicItem.tData);
            mDynamicItem = dynamicItem;
            // The root view stays added even when conversion yields null; it is then shown
            // unbound.
            if (obj != null) {
                mNodeContext.bindData(obj);
                mRootLayout.requestLayout();
            }
        }
    }

    public void setDialogClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * These delegate hooks return null, supplying no custom functions, global variables or locale
     * IDs to the template.
     */
    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }

    @Override
    public HashMap<String, Object> customGlobalVariables() {
        return null;
    }

    @Override
    public String localeID() {
        return null;
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    @Override
    public void show() {
        super.show();
        ArkUtils.send(new LizardDialogShowEvent());
        KLog.info("LizardDialog", "LizardDialog showed");
        // The listener is set on each show and replaces the previous one, so each dismissal posts
        // one dismiss event.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ArkUtils.send(new LizardDialogDismissEvent());
            }
        });
    }

    public void closeClick(Object object, LZNodeContext context, LZComponent component) {
        dismiss();
    }

    /**
     * Reads the action string from tData.mpObject, with a new DynamicValue as the fallback when
     * the key is absent, and opens it through ISpringBoard. mOnClickListener is called only on
     * this path, so setDialogClickListener has to run before the template can trigger it.
     */
    public void openClick(Object object, LZNodeContext context, LZComponent component) {
        if (mDynamicItem != null && mDynamicItem.tData != null) {
            String actionUrl = MapUtils.get(mDynamicItem.tData.mpObject, "action", new DynamicValue()).sString;
            if (mActivity != null) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(mActivity, actionUrl);
                mOnClickListener.onClick(mRootLayout);
            }
        }
        // Reached on every path, so the dialog always closes after openClick.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public boolean isNodeContextNotNUll() {
        return null != mNodeContext;
    }

    /**
     * Empty event types whose only role is to be posted with ArkUtils.send on show and on dismiss.
     */
    public static class LizardDialogShowEvent {
    }

    public static class LizardDialogDismissEvent {
    }

}

/*
 * Base frame for a prop item view. Every constructor calls the abstract init, and the shared
 * methods below rely on the fields that init sets. The nullable spinner and send button are
 * skipped when absent, while the tips view is used directly.
 */
package com.duowan.kiwi.props.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.impl.selection.PropertySelectionView;

public abstract class BasePropView extends FrameLayout implements PropItemFrame {
    /**
     * Not marked nullable, and showItemError calls it without a check, so init has to assign it.
     */
    public PropertyTipsView mTipsView;

    @Nullable
    public PropertySelectionView mNumberSpinner;

    @Nullable
    public TextView mBtnSend;

    public BasePropView(Context context) {
        super(context);
        init(context);
    }

    public BasePropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs inside the base constructor, before any subclass field initializers. A value assigned
     * here to a subclass field that has its own initializer would be overwritten afterwards.
     */
    public abstract void init(Context context);

    /**
     * Does nothing by default. Subclasses can override it to size their icon.
     */
    public void setItemIconSize(int width, int height) {

    }

    public void setSpinnerListener(PropertySelectionView.PropertySpinnerListener spinnerListener) {
        if (mNumberSpinner != null) {
            mNumberSpinner.setSpinnerListener(spinnerListener);
        }
    }

    @Override
    public void showItemError() {
        mTipsView.showError();
    }

    public void switchBtnSendMessage(int btnSendMessage) {
        if (mBtnSend == null) {
            return;
        }
        // 20543: message code for a newly available prop
        if (btnSendMessage == 20543) {
            // Any other code, including 0, falls back to the plain send label.
            mBtnSend.setText(BaseApp.gContext.getResources().getText(R.string.btn_has_new_prop));
        } else {
            mBtnSend.setText(BaseApp.gContext.getResources().getText(R.string.send));
        }
    }
}

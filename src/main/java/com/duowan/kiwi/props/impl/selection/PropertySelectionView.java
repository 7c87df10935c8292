/*
 * Opens a number pad when the popup's "other" option is picked: a NumericKeyPad2 dialog in
 * GAME_LANDSCAPE mode, otherwise an embedded MobileNumericKeyPad bound through bindPortraitPad.
 * Key events from either pad go through handleInput to the base class's digit methods. The
 * portrait pad must be bound before it can be used, while the landscape dialog is created on
 * demand. The max, item type and tab setters pass their values on to the portrait pad so its own
 * input limits match this view.
 */
package com.duowan.kiwi.props.impl.selection;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.numberic.key.AbsNumericKey;
import com.duowan.kiwi.props.impl.numberic.pad.MobileNumericKeyPad;
import com.duowan.kiwi.props.impl.numberic.pad.NumericKeyPad2;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter2;

/**
 * 负责礼物数量选择
 * <p>
 * 输入数字大小有限制的话联动改变，默认最大面值限制在9999以内
 */
public class PropertySelectionView extends BaseSelectionView<MobileNumericKeyPad, NumericKeyPad2> {

    /**
     * Callbacks for the portrait pad: when it is set up for input and when its confirm key is
     * pressed.
     */
    public interface PropertySpinnerListener {
        void onPortraitPadShown();
        void onSureKeyClicked();
    }

    public PropertySelectionView(Context context) {
        super(context);
    }

    public PropertySelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertySelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by setDisplayMode; any style other than GAME_LANDSCAPE is treated as portrait.
     */
    public PropItemFrame.Style mPanelStyle = PropItemFrame.Style.GAME_PORTRAIT;

    public PropertySpinnerListener mSpinnerListener;

    // key 11 deletes the last digit, key 10 confirms, other keys append their digit
    private void handleInput(int key, int number) {
        if (11 == key) {
            deleteNumber();
        } else if (10 != key) {
            appendNumber(number);
        }
    }

    /**
     * The dialog and its dismiss hook are created only when no dialog is referenced or it has been
     * collected. The key listener is installed again on every call, replacing the previous one.
     */
    private void showLandscapePad() {
        if (mSecondPad == null || mSecondPad.get() == null) {
            NumericKeyPad2 dialog = new NumericKeyPad2(getContext());
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onPadDismiss();
                }
            });
            mSecondPad = new WeakReference<>(dialog);
        }

        // Read back through the weak reference, so the null check covers a reference that has
        // already been cleared.
        final NumericKeyPad2 dialog = mSecondPad.get();
        if (dialog != null) {
            dialog.setOnNumericKeyListener(new AbsNumericKey.NumericKeyListener() {
                @Override
                public void onKeyClicked(int key, int number) {
                    handleInput(key, number);
                    // Analytics run after the input is handled; key 10 changes no number, so
                    // confirm only reports an event.
                    if (11 == key) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Gift/Keypad/Cancel");
                    } else if (10 == key) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Gift/Keypad/Sure");
                    }
                }

                @Override
                public void onKeyLongClicked(int key, int number) {
                    // A long press on delete clears the whole number; other keys act like a single
                    // click without the analytics.
                    if (11 == key) {
                        clearNumber();
                    } else {
                        handleInput(key, number);
                    }
                }
            });

            // The page-view event is logged only when the dialog is actually opened.
            if (!dialog.isShowing()) {
                dialog.showAsAbove(getContext(), PropertySelectionView.this, -10);
                ServiceCenter2.getService(IReportModule.class).event("PageView/HorizontalLive/Gift/Keypad");
            }
        }
    }

    private void hideLandscapePad() {
        if (mSecondPad != null) {
            NumericKeyPad2 keyPad = mSecondPad.get();
            if (keyPad != null && keyPad.isShowing()) {
                keyPad.dismiss();
            }
        }
    }

    /**
     * Returns silently when no pad is bound or it has been collected. Otherwise it only installs
     * the key listener and notifies mSpinnerListener; it changes no visibility itself.
     */
    private void showPortraitPad() {
        if (mFirstPad == null) {
            return;
        }

        final MobileNumericKeyPad keyPad = mFirstPad.get();
        if (keyPad == null) {
            return;
        }

        keyPad.setOnNumericKeyListener(new AbsNumericKey.NumericKeyListener() {
            @Override
            public void onKeyClicked(int key, int number) {
                handleInput(key, number);
                // The pad keeps its own text, so each key updates both this view's count and the
                // pad's display.
                keyPad.editTextNumber(key, number);
                if (key == 10 && mSpinnerListener != null) {
                    mSpinnerListener.onSureKeyClicked();
                }
            }

            @Override
            public void onKeyLongClicked(int key, int number) {
                if (11 == key) {
                    keyPad.clearText();
                    clearNumber();
                } else {
                    keyPad.editTextNumber(key, number);
                    handleInput(key, number);
                }
            }
        });
        if(mSpinnerListener!=null){
            mSpinnerListener.onPortraitPadShown();
        }
    }

    private void hidePortraitPad() {
        if (mFirstPad != null) {
            MobileNumericKeyPad keyPad = mFirstPad.get();
            if (keyPad != null) {
                // Hides the pad's parent panel rather than the pad, so the pad must sit inside a
                // parent View.
                View panel = ((View) keyPad.getParent());
                if (panel.getVisibility() == View.VISIBLE) {
                    panel.setVisibility(View.GONE);
                }
            }
        }
    }


    public void bindPortraitPad(MobileNumericKeyPad keyPad) {
        mFirstPad = new WeakReference<>(keyPad);
    }

    public void hideNumericPad() {
        switch (mPanelStyle) {
            case GAME_LANDSCAPE:
                hideLandscapePad();
                break;
            default:
                hidePortraitPad();
                break;
        }
    }

    /**
     * If the pad closes with nothing typed (count 0 or less), the saved count for this item and
     * tab is shown again without being saved anew.
     */
    public void onPadDismiss() {
        if (mSelectionNumber <= 0) {
            IPropsComponent component = ServiceCenter2.getService(IPropsComponent.class);
            setSelectionNumber(component.getPropsModule().getPropSelection(mSelectItemType, mTabId));
        }
    }

    @Override
    public void onSelectionOthers() {
        switch (mPanelStyle) {
            case GAME_LANDSCAPE:
                showLandscapePad();
                break;
            default:
                showPortraitPad();
                break;
        }
    }

    /**
     * Landscape uses style 1 and every other style uses 2; setStyleType ignores a repeat of the
     * same value.
     */
    public void setDisplayMode(PropItemFrame.Style style) {
        mPanelStyle = style;
        switch (style) {
            case GAME_LANDSCAPE:
                setStyleType(1);
                break;
            default:
                setStyleType(2);
                break;
        }
    }

    @Override
    public void setMaxNumber(int maxNumber) {
        super.setMaxNumber(maxNumber);

        if (mFirstPad != null) {
            final MobileNumericKeyPad keyPad = mFirstPad.get();
            if (keyPad != null) {
                keyPad.setMaxInput(maxNumber);
            }
        }
    }

    @Override
    public void setSelectItemType(int itemType) {
        // The base call loads the saved count first; the pad is then told the item so its own
        // limits apply.
        super.setSelectItemType(itemType);

        if (mFirstPad != null) {
            final MobileNumericKeyPad keyPad = mFirstPad.get();
            if (keyPad != null) {
                keyPad.setSelectItemType(itemType);
            }
        }
    }

    @Override
    public void setTabId(int tabId) {
        super.setTabId(tabId);

        if (mFirstPad != null) {
            final MobileNumericKeyPad keyPad = mFirstPad.get();
            if (keyPad != null) {
                keyPad.setTabId(tabId);
            }
        }
    }

    public void setSpinnerListener(PropertySpinnerListener listener){
        mSpinnerListener = listener;
    }
}

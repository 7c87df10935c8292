/*
 * Builds a dialog fragment around a BeautifyMenuLayout and passes the layout's entrance clicks on
 * to an outside IBeautyMenuClick. Each show or disable flag is kept in a field, so it still
 * applies when set before the view exists: initViews copies every field into the layout, and a
 * setter called later also pushes its value straight into the live layout. When an entrance is
 * clicked, the dialog first forwards the click, then sets byUser to false and dismisses itself if
 * it is showing. onDismiss then reports byUser to the outside listener, so the listener can tell
 * an entrance click apart from any other way the dialog closed.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.DialogInterface;
import android.view.View;

import com.dallevex.live.beauty.base.dialog.BaseSettingFragment;
import com.dallevex.live.beauty.provider.iinterface.IBeautyMenuClick;

import app.core.StatusSnapshot;
import app.core.MagicsStateHolder;

public class BaseBeautifyMenuDialog extends BaseSettingFragment {

    /**
     * Outside receiver of clicks and dismissals; while it is null, entrance clicks still close the
     * dialog but nothing is reported.
     */
    public IBeautyMenuClick mListener;
    public boolean isOnlyFaceEnable;
    public BeautifyMenuLayout mBeautifyMenuLayout;

    public boolean isShowSmartAssistEntrance;
    public boolean isShowVirtualEntrance;//展示虚拟
    public boolean isShowMaterialEntrance;
    public boolean isShowGestureMagic;
    public boolean isShowBeautyEntrance;
    public boolean isShowEffectEntrance;
    public boolean disableVirtualEntrance;

    /**
     * True means the dialog closed without an entrance click. The click handlers clear it just
     * before dismiss(), and initViews sets it back to true, so each newly built view starts out
     * reporting user closes.
     */
    public boolean byUser = true;

    /**
     * Listener installed on the layout. Every click method follows the same order: forward to
     * mListener, then, only if showing, mark the close as not by the user and dismiss. Its own
     * onDismiss does nothing, because dismissals are reported from the fragment's onDismiss
     * instead.
     */
    public IBeautyMenuClick mBeautifyMenuListener = new IBeautyMenuClick() {

        @Override
        public void onDismiss(boolean byUser) {

        }

        @Override
        public void onClickBeauty() {
            if (mListener != null) {
                mListener.onClickBeauty();
            }
            // byUser must be cleared before dismiss(), because the dismissal that follows reads it
            // in onDismiss to fill the reported flag.
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickEffect() {
            if (mListener != null) {
                mListener.onClickEffect();
            }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickMaterial() {
            if (mListener != null) {
                mListener.onClickMaterial();
            }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickVirtual() {
            if (mListener != null) {
                mListener.onClickVirtual();
            }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickGestureMagic() {
            if (mListener != null) {
                mListener.onClickGestureMagic();
            }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickSmartAssist() {
            if (mListener != null) {
                mListener.onClickSmartAssist();
            }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }
    };

    @Override
    public int getWindowAnimationsId() {
        return 0;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Stores the snapshot in the MagicsStateHolder singleton; the dialog itself keeps no reference
     * to it and does not touch the layout.
     */
    public void setBeautyPanelBean(StatusSnapshot source) {
        MagicsStateHolder.getInstance().setSource(source);
    }

    @Override
    public void initViews(View rootView) {
        // Expects the root view to contain beautify_menu_layout. Every cached flag is copied
        // across here, so values set before the view was created take effect.
        mBeautifyMenuLayout = rootView.findViewById(R.id.beautify_menu_layout);
        mBeautifyMenuLayout.setListener(mBeautifyMenuListener);
        mBeautifyMenuLayout.setOnlyFaceEnable(isOnlyFaceEnable);
        mBeautifyMenuLayout.setShowGestureMagic(isShowGestureMagic);
        mBeautifyMenuLayout.setShowMaterialEntrance(isShowMaterialEntrance);
        mBeautifyMenuLayout.setShowVirtualEntrance(isShowVirtualEntrance);
        mBeautifyMenuLayout.setShowBeautyEntrance(isShowBeautyEntrance);
        mBeautifyMenuLayout.setShowEffectEntrance(isShowEffectEntrance);
        mBeautifyMenuLayout.setVirtualEntranceDisable(disableVirtualEntrance);
        mBeautifyMenuLayout.setShowSmartAssistEntrance(isShowSmartAssistEntrance);
        byUser = true;
    }

    public void setListener(IBeautyMenuClick listener) {
        mListener = listener;
    }

    /**
     * 只使用美颜
     * @param onlyFaceEnable
     */
    public void setOnlyFaceEnable(boolean onlyFaceEnable) {
        // The field is stored first so that a later initViews applies it; the layout is updated
        // right away only when it already exists.
        isOnlyFaceEnable = onlyFaceEnable;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setOnlyFaceEnable(onlyFaceEnable);
        }
    }

    public boolean isShowGestureMagic() {
        return isShowGestureMagic;
    }

    public void setShowGestureMagic(boolean showGestureMagic) {
        isShowGestureMagic = showGestureMagic;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowGestureMagic(showGestureMagic);
        }
    }

    public void setShowMaterialEntrance(boolean showMaterialEntrance) {
        isShowMaterialEntrance = showMaterialEntrance;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowMaterialEntrance(showMaterialEntrance);
        }
    }

    public void setShowVirtualEntrance(boolean showVirtualEntrance) {
        isShowVirtualEntrance = showVirtualEntrance;
        if (mBeautifyMenuLayout != null) {
            // Passes the field rather than the argument; both hold the same value at this point.
            mBeautifyMenuLayout.setShowVirtualEntrance(isShowVirtualEntrance);
        }
    }

    /**
     * Only affects how the virtual entrance looks (its alpha in the layout); it is neither hidden
     * nor blocked from clicks.
     */
    public void setVirtualEntranceDisable(boolean virtualEntranceDisable) {
        disableVirtualEntrance = virtualEntranceDisable;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setVirtualEntranceDisable(virtualEntranceDisable);
        }
    }

    public void setShowBeautyEntrance(boolean showBeautyEntrance) {
        isShowBeautyEntrance = showBeautyEntrance;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowBeautyEntrance(showBeautyEntrance);
        }
    }

    public void setShowEffectEntrance(boolean showEffectEntrance) {
        isShowEffectEntrance = showEffectEntrance;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowEffectEntrance(showEffectEntrance);
        }
    }

    public void setShowSmartAssistEntrance(boolean showSmartAssist) {
        isShowSmartAssistEntrance = showSmartAssist;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowSmartAssistEntrance(showSmartAssist);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The base dismissal runs first, then the listener hears whether the close came from an
        // entrance click (false) or not (true).
        super.onDismiss(dialogInterface);
        if (mListener != null) {
            mListener.onDismiss(byUser);
        }
    }
}

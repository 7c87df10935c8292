/*
 * A confirm-style prompt shown as a plain fragment inside a container view rather than as a
 * window. Builder collects the message, button texts and a click listener. Builder.show records
 * the FragmentManager, wraps the Builder in a new fragment and adds it to the given container.
 * onCreateView inflates a themed layout, fills the texts from the Builder and wires both buttons,
 * which remove the fragment and then call the listener. mIsShowing follows the visibility
 * callbacks.
 */
package com.dallevex.kiwi.hyext.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ui.BaseFragment;

/**
 * Keeps its Builder in a field rather than in arguments, so an instance recreated through the
 * no-arg constructor has nothing to show.
 */
@SuppressLint("ValidFragment")
public class MiniAppInnerDialog extends BaseFragment {
    @Nullable
    public FrameLayout mCustomView;
    @Nullable
    public TextView mTitle;
    @Nullable
    public TextView mMessage;
    @Nullable
    public TextView mButtonNegative;
    @Nullable
    public TextView mButtonPositive;
    @Nullable
    public View mLayout;
    public Builder mBuilder;
    /**
     * True between onVisibleToUser and onInVisibleToUser; isShowing reports it.
     */
    public boolean mIsShowing;

    public static Builder create() {
        return new Builder();
    }

    public boolean isShowing() {
        return this.mIsShowing;
    }

    /**
     * Used when the framework recreates the fragment; mBuilder stays null, and onCreateView
     * handles that by removing the fragment.
     */
    public MiniAppInnerDialog() {
        this.mIsShowing = false;
    }

    @SuppressLint("ValidFragment")
    public MiniAppInnerDialog(MiniAppInnerDialog.Builder builder) {
        this.mIsShowing = false;
        this.mBuilder = builder;
    }

    private void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the buttons do nothing, not even close the fragment.
                if (Builder.getClickListener(mBuilder) == null) {
                    return;
                }

                if (v == mButtonNegative) {
                    // The removal is committed with commitAllowingStateLoss, so it goes through
                    // even after state is saved. It is queued rather than run at once, so the view
                    // is still attached while the callback runs.
                    Builder.getFragmentManager(mBuilder)
                            .beginTransaction()
                            .remove(MiniAppInnerDialog.this)
                            .commitAllowingStateLoss();
                    Builder.getClickListener(mBuilder).onNegativeClick();
                } else if (v == mButtonPositive) {
                    Builder.getFragmentManager(mBuilder)
                            .beginTransaction()
                            .remove(MiniAppInnerDialog.this)
                            .commitAllowingStateLoss();
                    Builder.getClickListener(mBuilder).onPositiveClick();
                }

            }
        };
        this.mButtonNegative.setOnClickListener(listener);
        this.mButtonPositive.setOnClickListener(listener);
    }

    /**
     * Must run after mLayout is inflated, and initListener in turn needs the buttons found here.
     */
    private void initView() {
        this.mTitle = mLayout.findViewById(R.id.title);
        this.mMessage = mLayout.findViewById(R.id.message);
        this.mCustomView = mLayout.findViewById(2131297584);
        this.mButtonNegative = mLayout.findViewById(2131297187);
        this.mButtonPositive = mLayout.findViewById(2131297189);
        // A Builder field left unset passes null to setText.
        this.mTitle.setText(Builder.getTitle(this.mBuilder));
        this.mMessage.setText(Builder.getMessage(this.mBuilder));
        this.mButtonNegative.setText(Builder.getNegativeText(this.mBuilder));
        this.mButtonPositive.setText(Builder.getPositiveText(this.mBuilder));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.mBuilder == null) {
            // A framework-recreated instance has no Builder to show, so it removes itself.
            this.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return null;
        }
        // Cloning the inflater with a ContextThemeWrapper applies that theme to the inflated views
        // without changing the activity's theme.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(this.getActivity(), 2131886905));
        this.mLayout = inflater.inflate(2131493736, container, false);
        this.initView();
        this.initListener();
        return this.mLayout;
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        this.mIsShowing = false;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        this.mIsShowing = true;
    }

    public static class Builder {
        @Nullable
        public FragmentManager fragmentManager;
        public String title;
        public String positiveText;
        public String negativeText;
        public String message;
        public OnRNInnerDialogClickListener clickListener;

        public Builder() {
        }

        /**
         * The static accessors take the Builder as an argument; onCreateView checks mBuilder for
         * null before any of them is reached.
         */
        public static String getTitle(Builder sSelf) {
            return sSelf.title;
        }

        public static String getMessage(Builder sSelf) {
            return sSelf.message;
        }

        public static String getNegativeText(Builder sSelf) {
            return sSelf.negativeText;
        }

        public static String getPositiveText(Builder sSelf) {
            return sSelf.positiveText;
        }

        public static OnRNInnerDialogClickListener getClickListener(Builder sSelf) {
            return sSelf.clickListener;
        }

        public static FragmentManager getFragmentManager(Builder sSelf) {
            return sSelf.fragmentManager;
        }

        /**
         * Stores the manager before creating the fragment, because the click handler later removes
         * the fragment through it. The dialog is returned before its view exists, since the add is
         * only committed here.
         */
        public MiniAppInnerDialog show(FragmentManager fragmentManager, int containerViewId, String tag) {
            this.fragmentManager = fragmentManager;
            MiniAppInnerDialog dialog = new MiniAppInnerDialog(this);
            this.fragmentManager.beginTransaction().add(containerViewId, dialog, tag).commitAllowingStateLoss();
            return dialog;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setClickListener(OnRNInnerDialogClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }
    }

    /**
     * Both callbacks run after the fragment's removal has been committed.
     */
    public interface OnRNInnerDialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}

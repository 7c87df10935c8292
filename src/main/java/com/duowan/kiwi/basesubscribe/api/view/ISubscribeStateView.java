package com.duowan.kiwi.basesubscribe.api.view;

/**
 * A subscribe (follow) button: shows the subscribed and live-push state it is given.
 */
public interface ISubscribeStateView {

    void changeLivePushStatus(boolean isOpen);

    boolean isFavorSelected();

    boolean isOpenLivePush();

    void onVisibleToWindow();

    void setFavorSelected(boolean isSelected);

    void setIsTVRoom(boolean isTVRoom);

    void setSubscribeEnable(boolean enable);

    void stopAnimation();

    /**
     * A button whose wrapper follows its visibility.
     */
    interface IArgentSubscribeStateView {

        void setArgentVisibility(ArgentVisibilityListener listener);

        void setShowOnlySubScribe(boolean show);

        interface ArgentVisibilityListener {
            void setVisible(boolean visible);
        }
    }

    /**
     * The portrait button, which also reports its animation end, enable state and subscribe changes.
     */
    interface IArgentPortraitSubscribeStateView {

        void setArgentSubscribeAnimationEnd(ArgentSubscribeAnimationEnd animationEnd);

        void setArgentSubscribeEnableCallback(ArgentSubscribeEnableCallback enableCallback);

        void setOnArgentSubscribeChangeCallback(ArgentSubscribeChangeCallback changeCallback);

        interface ArgentSubscribeAnimationEnd {
            void onAnimationEnd();
        }

        interface ArgentSubscribeEnableCallback {
            void onEnable(boolean enable);
        }

        interface ArgentSubscribeChangeCallback {
            void onSubscribeChange(boolean isSubscribed);
        }
    }
}

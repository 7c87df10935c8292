/*
 * Wraps an inflated layout whose root is a FrameLayout and gives typed access to a chat list view
 * inside it. bind looks up the chat list and a pull hint view by resource id and builds the
 * binding only when both are found. The inflate overloads create the layout and hand it to bind,
 * and getRoot returns the stored root.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.MobilePullHintBinding;
import com.duowan.kiwi.fm.chatlist.FmChatListView;

public final class FmRoomChatViewStubBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FmChatListView chatList;
    @NonNull
    public final FrameLayout container;

    /**
     * When the binding comes from bind, rootView and container are the same FrameLayout.
     */
    public FmRoomChatViewStubBinding(@NonNull FrameLayout rootView, @NonNull FmChatListView chatList, @NonNull FrameLayout container, @NonNull MobilePullHintBinding mobilePullHintBinding) {
        this.rootView = rootView;
        this.chatList = chatList;
        this.container = container;
    }

    @NonNull
    public static FmRoomChatViewStubBinding bind(@NonNull View view) {
        int id = 2131297238;
        FmChatListView chatList = (FmChatListView) view.findViewById(id);
        if (chatList != null) {
            // The root itself is cast, so a root that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout container = (FrameLayout) view;
            View pullHint = view.findViewById(2131301714);
            if (pullHint != null) {
                return new FmRoomChatViewStubBinding(container, chatList, container, MobilePullHintBinding.bind(pullHint));
            }
            // This runs only when the chat list was found but the pull hint was not, so the
            // exception below names the pull hint's id.
            id = 2131301714;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FmRoomChatViewStubBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomChatViewStubBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, so the parent only supplies layout params. A null
        // viewGroup with attachToParent true then throws at addView.
        View inflate = layoutInflater.inflate(2131493588, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Contract for a panel header: it is placed in and removed from a container, attached to a
 * presenter uid and detached, told of visibility and position changes, and asked for the current
 * anchor, which may be null.
 */
package com.duowan.kiwi.props.api.fragment.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.props.api.bean.PropAnchors;

public interface IHeaderAction {
    void addToParent(@NonNull ViewGroup container);

    void removeFromParent();

    void onViewHidden();

    void onAttach(long presenterUid);

    void setVisibility(int visibility);

    void onDetach();

    void setTargetUid(long targetUid);

    void onViewVisible();

    void onPositionChange();

    @Nullable
    PropAnchors getCurAnchorInfo();
}

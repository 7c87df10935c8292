/*
 * Callback for a refresh layout moving from one RefreshState to another, given the layout control
 * and both the old and new states.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * <p>刷新状态改变监听器</p>
 */
public interface OnRefreshStateChangedListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayoutControl layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

}

package app.core;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A refresh header or footer view: the refresh layout drives it through the pull, release and finish
 * stages and its state changes.
 */
public interface BaseCacheApi extends OnRefreshStateChangedListener {

    @NonNull
    View getView();

    @NonNull
    LevelFlags getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayoutControl refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull RefreshLayoutControl refreshLayout, int height, int maxDragHeight);

    int onFinish(@NonNull RefreshLayoutControl refreshLayout, boolean success);

    int onFinish(@NonNull RefreshLayoutControl refreshLayout, boolean success, boolean isSuccess);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();
}

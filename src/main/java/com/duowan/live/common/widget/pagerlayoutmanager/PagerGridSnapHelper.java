package com.duowan.live.common.widget.pagerlayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Makes a PagerGridLayoutManager list stop on whole pages: a fling moves one page in its
 * direction, a release snaps to the page shown most.
 */
public class PagerGridSnapHelper extends SnapHelper {

    private static final int FLING_THRESHOLD = 1000;

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[]{0, 0};
        }
        return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int first = manager.getCurrentPage() * manager.getOnePageSize();
        return manager.findViewByPosition(first);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = manager.getCurrentPage();
        int[] offset = manager.getSnapOffset(page * manager.getOnePageSize());
        int distance = manager.canScrollHorizontally() ? offset[0] : offset[1];
        if (velocity > FLING_THRESHOLD && distance <= 0) {
            page++;
        } else if (velocity < -FLING_THRESHOLD && distance >= 0) {
            page--;
        }
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        return page * manager.getOnePageSize();
    }
}

/*
 * Turns a loaded award icon into four coins that fly from an award item to a target view. On load
 * it checks that the holder's fragment, activity, fragment view and target are still there. It
 * then places a container over the award item inside the fragment's fl_anim_outside overlay and
 * fills it with four hidden coins. It posts one FlyAnimStartTask per coin, and that task leads on
 * to FlyAnimPositionTask, FlyAnimRunnable and FlyAnimListener, which all read this listener's
 * fields.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;

public class AwardImageLoadListener implements IImageLoaderStrategy.BitmapLoadListener {

    /**
     * Award item the coins start over; its window position and layout size seed the coin
     * container.
     */
    public final FrameLayout sourceLayout;
    /**
     * Fly target whose window position the coins move to; when null, loading completes without any
     * animation.
     */
    public final View view;
    /**
     * Owning holder, used for its fragment: liveness checks, activity context and dimension
     * resources.
     */
    public final BoxTaskViewHolder holder;

    public AwardImageLoadListener(BoxTaskViewHolder holder, View view, FrameLayout frameLayout) {
        this.holder = holder;
        this.view = view;
        this.sourceLayout = frameLayout;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onLoadingComplete(Bitmap loadedImage) {
        // Coins are built from the fragment's activity and attached under its view, so the whole
        // animation is dropped once the page is gone.
        if (BoxTaskViewHolder.getFragment(holder) == null || BoxTaskViewHolder.getFragment(holder).getActivity() == null
                || BoxTaskViewHolder.getFragment(holder).getActivity().isDestroyed()
                || BoxTaskViewHolder.getFragment(holder).getActivity().isFinishing()
                || BoxTaskViewHolder.getFragment(holder).getView() == null
                || view == null) {
            KLog.error(BoxTaskViewHolder.TAG, "onLoadingComplete activity is finish");
            return;
        }
        List<ImageView> imageList = new ArrayList<>();
        int[] originPosition = new int[2];
        sourceLayout.getLocationInWindow(originPosition);
        int originLeft = ArrayUtils2.getInt(originPosition, 0, 0);
        int originTop = ArrayUtils2.getInt(originPosition, 1, 0);
        FrameLayout frameLayout = BoxTaskViewHolder.getFragment(holder).getView().findViewById(R.id.fl_anim_outside);
        if (frameLayout == null) {
            KLog.error(BoxTaskViewHolder.TAG, "the outSideAnimLayout is null");
            return;
        }

        int[] destPosition = new int[2];
        frameLayout.getLocationInWindow(destPosition);
        int destLeft = ArrayUtils2.getInt(destPosition, 0, 0);
        int destTop = ArrayUtils2.getInt(destPosition, 1, 0);
        FrameLayout coinContainer = new FrameLayout(BoxTaskViewHolder.getFragment(holder).getActivity());
        // Copying the award item's layout params gives the container the item's width and height.
        ViewGroup.MarginLayoutParams coinContainerParams = new ViewGroup.MarginLayoutParams(sourceLayout.getLayoutParams());
        // Both positions are window coordinates, so the difference puts the container over the
        // award item inside the overlay: an item at (120, 900) with the overlay at (0, 200) gives
        // left 120 and top 700.
        coinContainerParams.topMargin = originTop - destTop;
        coinContainerParams.leftMargin = originLeft - destLeft;
        coinContainer.setLayoutParams(coinContainerParams);
        frameLayout.addView(coinContainer);
        // Each coin is a size_16 square; coin 0 is indented by size_10 and coin i > 0 by i times
        // size_29, so coin 2 sits at twice size_29.
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(BoxTaskViewHolder.getFragment(holder).getActivity());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    BoxTaskViewHolder.getFragment(holder).getResources().getDimensionPixelOffset(R.dimen.size_16),
                    BoxTaskViewHolder.getFragment(holder).getResources().getDimensionPixelOffset(R.dimen.size_16));
            params.leftMargin = i == 0 ?
                    BoxTaskViewHolder.getFragment(holder).getResources().getDimensionPixelOffset(R.dimen.size_10) :
                    BoxTaskViewHolder.getFragment(holder).getResources().getDimensionPixelOffset(R.dimen.size_29) * i;
            imageView.setLayoutParams(params);
            imageView.setImageBitmap(loadedImage);
            imageView.setVisibility(View.GONE);
            ListUtils.add(imageList, imageView);
            coinContainer.addView(imageView);
            coinContainer.setVisibility(View.VISIBLE);
        }
        // Start tasks run at 0, 100, 200 and 300 ms; the index 3 task then schedules the flights,
        // so every coin is visible before any of them moves.
        for (int i = 0; i < 4; i++) {
            ThreadUtils.runOnMainThread(new FlyAnimStartTask(this, imageList, i, coinContainer, frameLayout), 100L * i);
        }
    }

    /**
     * A failed load only logs the message; no coins are created.
     */
    @Override
    public void onLoadingFail(@Nullable String message) {
        KLog.error(BoxTaskViewHolder.TAG, "handleAnimation error reason:%s", message);
    }
}

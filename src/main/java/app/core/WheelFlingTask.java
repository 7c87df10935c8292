/*
 * Timer task that animates a fling on a WheelView. Each run moves totalScrollY by a tenth of the
 * velocity, posts 1000 to the wheel's handler and lowers the velocity by that step. It cancels the
 * wheel's future task and posts 3000 once the velocity is within 1 of zero, or, on a non-looping
 * wheel, once a step reaches the first or last item.
 */
package app.core;

import com.bigkoo.pickerview.custom.lib.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {

    public int velocity;
    public int step;
    public final WheelView wheelView;
    public int initialVelocity;

    public WheelFlingTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks a task that has not started yet, so the first run loads
        // initialVelocity.
        velocity = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }

        // 根据当前速度计算出一个滚动的距离
        step = (int)(velocity * 0.1f);

        // Truncation gives a step of 0 for speeds below 10, so a minimum step of 1 in the fling
        // direction keeps the wheel moving: at velocity 5 the step is 1 and the velocity decays to
        // 4.
        if (step == 0) {
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(velocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(3000);
            return;
        }

        wheelView.totalScrollY = wheelView.totalScrollY + step;

        // 如果在顶部或者底部
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;

            // The step that crossed the bound is undone so the wheel stops inside it; top is
            // -initPosition * itemHeight, for example -96 for item height 48 and initPosition 2.
            if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = wheelView.totalScrollY - step;
                wheelView.cancelFuture();
                wheelView.handler.sendEmptyMessage(3000);
                return;
            }
        }

        wheelView.handler.sendEmptyMessage(1000);
        velocity = velocity - step;
    }
}

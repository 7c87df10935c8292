/*
 * Timer task that eases a WheelView by a tenth of the remaining distance per run, sending message
 * 1000 after each step. It cancels the view's future and sends message 3000 once at most one unit
 * remains or, without looping, when a step reaches the first or last item.
 */
package app.core;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask{

    public int step;                          //每次移动的步长

    public final WheelView wheelView;

    public int remainingDistance;

    public int initialDistance;

    public WheelScrollTask(WheelView wheelView, int initialDistance) {
        this.wheelView = wheelView;
        this.initialDistance = initialDistance;
        // MAX_VALUE marks "not started"; the first run copies initialDistance in.
        this.remainingDistance = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = initialDistance;
        }
        // Truncation turns small remainders into 0, forced to 1 or -1: 25 moves 2, leaving 23,
        // which moves 2 again; from 19 down each run moves 1.
        step = (int) (remainingDistance * 0.1f);

        if (step == 0) {
            step = remainingDistance < 0? -1 : 1;
        }

        if (Math.abs(remainingDistance) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            //如果不循环的话就碰到顶部和底部回弹
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                // Bounds are relative to the initial item: itemHeight 40, initPosition 2 and 5
                // items give top -80 and bottom 80; reaching either undoes the step.
                float top = (float) (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            remainingDistance -= step;
        }
    }
}

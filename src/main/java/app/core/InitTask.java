package app.core;

import android.content.Context;

import com.duowan.kiwi.services.dau.DauServiceApi21;

/**
 * Starts the DAU service and schedules its periodic job.
 */
public class InitTask extends BaseRunnable {

    public InitTask(Context context) {
        super(context);
    }

    @Override
    public void run() {
        DauServiceApi21.start(mContext);
    }
}

/*
 * Batches download orders and delivers them to the download service by binding and starting it
 * with an Intent. dispatch and enqueueRetryOrders hop to the submit thread, which filters each
 * order, appends it to pendingOrders and arms dispatchPending on the dispatch thread if no timer
 * is running. Each tick sends at most getMaxIntentOrderSize() orders, reports the outcome of each
 * order, parks a failed batch in retryOrders, and re-arms itself until it finds the queue empty.
 * The shown list changes all happen in methods synchronized on this instance.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;
import com.dallevex.downloadmanager.config.IDownloadInterceptor;
import com.dallevex.downloadmanager.core.NewDownloadOrder;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;
import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.downloadmanager.service.NewRemoteDownloadService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadOrderDispatcher {

    /**
     * Application context taken from the last non-null context passed to doDispatch or
     * doEnqueueRetryOrders. sendIntentLocked needs it, so some call must supply one before the
     * first send.
     */
    public Context context = null;
    public final Handler dispatchHandler;
    public final Handler submitHandler;
    /**
     * True while a dispatchPending tick is queued. Only an empty-queue tick resets it, so at most
     * one timer chain runs.
     */
    public volatile boolean scheduled = false;
    /**
     * Not final, because dispatchPending replaces it with a new list of the leftover orders.
     */
    public List<NewDownloadOrder> pendingOrders = new ArrayList<>();
    public final List<NewDownloadOrder> retryOrders = new ArrayList<>();

    /**
     * Holder idiom: the singleton, along with its two threads, is created on the first getInstance
     * call.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final DownloadOrderDispatcher INSTANCE = new DownloadOrderDispatcher();

        public static DownloadOrderDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadOrderDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public DownloadOrderDispatcher() {
        HandlerThread dispatchThread = new HandlerThread("DownloadIntentSender-Thread");
        HandlerThread submitThread = new HandlerThread("DownloadIntentSender-Order-Thread");

        dispatchThread.start();
        submitThread.start();

        this.dispatchHandler = new Handler(dispatchThread.getLooper());
        this.submitHandler = new Handler(submitThread.getLooper());
    }

    /**
     * Reports event 33 with the batch size, targets the remote or local service depending on the
     * process, and attaches the config, a binder and the orders. Success requires both a bind
     * result and a non-null component from startService. An exception from startService propagates
     * to dispatchPending.
     */
    private boolean sendIntentLocked(ArrayList<NewDownloadOrder> downloadOrders) {
        MonitorExtraData extraData = new MonitorExtraData();
        extraData.orderSize = downloadOrders.size();
        DownloadPathReporter.getInstance().reportWithData(33, null, extraData);

        Intent intent = new Intent();
        intent.setAction("download_order");

        if (NewDownloadManager.isRemoteProcess()) {
            intent.setClass(context, NewRemoteDownloadService.class);
        } else {
            intent.setClass(context, NewDownloadService.class);
        }

        intent.putExtra("download_configuration", NewDownloadManager.getConfigOrDefault());

        Bundle bundle = new Bundle();
        bundle.putBinder("download_delay_manager_binder", NewDownloadManager.getBinder());
        intent.putExtras(bundle);

        intent.putParcelableArrayListExtra("download_order_list", downloadOrders);

        boolean bindResult;

        try {
            // bindService runs only when markBinding returns true; otherwise the bind counts as
            // already done. Flag 0 means the bind does not create the service itself, and
            // startService below does that.
            if (DownloadServiceConnection.getInstance().markBinding()) {
                bindResult = context.bindService(intent, DownloadServiceConnection.getInstance(), 0);
            } else {
                bindResult = true;
            }
        } catch (Exception e) {
            DownloadServiceConnection.getInstance().clearBinding();
            bindResult = false;
            LogUtil3.infof("DownloadIntentSender", "executeDownloadOrder bind with exception %s", Log.getStackTraceString(e));
        }

        ComponentName componentName = context.startService(intent);

        LogUtil3.infof("DownloadIntentSender", "sendIntentLocked, execute intent bindResult: %s, ComponentName: %s",
                bindResult, componentName);

        return bindResult && componentName != null;
    }

    /**
     * Returns true when the receiver's priority check yields 2, or when the interceptor returns
     * text with hasValue. In the intercept case it also reports a failure with code -2 and a
     * fallback reason if the text is empty. A null info or a receiver of another type returns
     * false.
     */
    public final boolean shouldSkipDownload(NewDownloadInfo info) {
        if (info == null) {
            return false;
        }

        if (info.getDownloadResultReceiver() instanceof NewDownloadResultReceiver) {
            final NewDownloadResultReceiver receiver = (NewDownloadResultReceiver) info.getDownloadResultReceiver();
            int priorityCheck = receiver.checkNewPriorityValid();

            // Called before the priority result is acted on, so callbacks are enabled even for an
            // order that is then skipped.
            receiver.enableCallback();

            if (priorityCheck == 2) {
                return true;
            }

            IDownloadInterceptor interceptor = NewDownloadManager.getInterceptor();

            if (interceptor != null) {
                OptionalText optionalText = interceptor.onIntercept(info);

                if (optionalText != null && optionalText.hasValue) {
                    LogUtil3.infof("DownloadIntentSender", "download has been intercepted !!! info : %s", info);

                    DownloadFailureNotifier.notifyFailed(info, -2, TextUtils.isEmpty(optionalText.text) ? "intercept reason empty !!!" : optionalText.text);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 在提交线程上把待重试的任务重新放回待发送队列，并在需要时开始调度
     *
     * @param context Context
     */
    public void enqueueRetryOrders(Context context) {
        submitHandler.post(() -> doEnqueueRetryOrders(context));
    }

    public final synchronized void doEnqueueRetryOrders(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }

        pendingOrders.addAll(retryOrders);

        retryOrders.clear();

        if (!scheduled) {
            scheduled = true;
            dispatchHandler.postDelayed(this::dispatchPending, NewDownloadManager.getConfigOrDefault().getSendIntentInterval());
        }
    }

    public void dispatch(Context context, NewDownloadOrder downloadOrder) {
        submitHandler.post(() -> doDispatch(context, downloadOrder));
    }

    /**
     * A retry order is queued even if filtered, but shouldSkipDownload still runs for its side
     * effects. A null order yields a null info and filterOrder false, so the null itself is
     * queued.
     */
    public final synchronized void doDispatch(Context context, NewDownloadOrder downloadOrder) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }

        NewDownloadInfo info;

        if (downloadOrder != null) {
            info = downloadOrder.getParcelableExtra("download_info");
        } else {
            info = null;
        }

        boolean retryOrder = downloadOrder != null && downloadOrder.retryOrder;

        boolean filterOrder = shouldSkipDownload(info);

        LogUtil3.infof("DownloadIntentSender", "repeat download check, retryOrder: %s, filterOrder: %s, info, %s",
                retryOrder, filterOrder, info);

        if (retryOrder || !filterOrder) {
            pendingOrders.add(downloadOrder);

            if (!scheduled) {
                scheduled = true;
                dispatchHandler.postDelayed(this::dispatchPending, NewDownloadManager.getConfigOrDefault().getSendIntentInterval());
            }
        }
    }

    /**
     * 分批发送待处理的下载任务，并再次定时调度
     */
    public final synchronized void dispatchPending() {
        // An empty queue ends the timer chain; the next doDispatch or doEnqueueRetryOrders
        // restarts it.
        if (pendingOrders.isEmpty()) {
            scheduled = false;
            return;
        }

        ArrayList<NewDownloadOrder> membersInTurn;

        // Example: with a maximum of 10 and 25 pending, this tick sends 10 and leaves 15, and
        // later ticks send 10 and then 5.
        if (pendingOrders.size() <= NewDownloadManager.getConfigOrDefault().getMaxIntentOrderSize()) {
            membersInTurn = new ArrayList<>(pendingOrders);
            pendingOrders.clear();
        } else {
            membersInTurn = new ArrayList<>(pendingOrders.subList(0, NewDownloadManager.getConfigOrDefault().getMaxIntentOrderSize()));
            // The remaining orders become a new list copied from the old one.
            pendingOrders = new ArrayList<>(pendingOrders.subList(NewDownloadManager.getConfigOrDefault().getMaxIntentOrderSize(), pendingOrders.size()));
        }

        boolean executeIntentResp;

        // Catches exceptions from sendIntentLocked, including startService failures, and treats
        // them as a failed send.
        try {
            executeIntentResp = sendIntentLocked(membersInTurn);
        } catch (Exception e) {
            executeIntentResp = false;
            LogUtil3.errorf("DownloadIntentSender", "send intent with exception %s", Log.getStackTraceString(e));
        }

        final Iterator<NewDownloadOrder> iterator = membersInTurn.iterator();

        while (iterator.hasNext()) {
            NewDownloadOrder order = iterator.next();
            NewDownloadInfo info = NewDownloadOrder.getDownloadInfo(order);
            // Each order is reported as 2 on success or 3 on failure.
            DownloadPathReporter.getInstance().report(executeIntentResp ? 2 : 3, info);

            if (executeIntentResp) {
                DownloadServiceConnection.getInstance().addDownloadInfo(info);
            } else {
                // 发送失败：超过重试次数则通知失败并移除，否则累加失败次数
                if (order.failCount >= NewDownloadManager.getConfigOrDefault().getMaxOrderFailCount()) {
                    String error = String.format(
                            "download fail for execute intent fail after retry ! remote process: %s, app foreground: %s",
                            NewDownloadManager.isRemoteProcess(), NewDownloadManager.isForeground());
                    DownloadFailureNotifier.notifyFailed(info, -1, error);
                    iterator.remove();
                } else {
                    order.failCount++;
                }
            }
        }

        // A success feeds parked retries back into the next tick. A failure parks the batch, which
        // stays in retryOrders until a later batch succeeds or enqueueRetryOrders runs, even if
        // the queue empties and the timer stops.
        if (executeIntentResp) {
            pendingOrders.addAll(retryOrders);

            retryOrders.clear();
        } else {
            retryOrders.addAll(membersInTurn);
        }

        // Always re-armed here, so scheduled stays true until a tick finds nothing pending.
        dispatchHandler.postDelayed(this::dispatchPending, NewDownloadManager.getConfigOrDefault().getSendIntentInterval());
    }
}

/*
 * Wraps one Request as a StnLogic.Task and drives it through HyMars, delivering the result once to
 * a Callback. The constructor copies the request's transport settings into the task. a() may run
 * only once, and it either hands the call to hyMars.x or submits the task with hyMars.s0.
 * onResponse() forwards the first response and ignores later ones. execute() makes this
 * asynchronous path blocking by waiting on a latch until the callback fires.
 */
package app.core;

import com.dallevex.hysignal.core.Call;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HyMars;
import com.dallevex.mtp.hyns.api.Request;
import com.tencent.mars.stn.StnLogic;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class RealCall implements Call {

    public final Request originalRequest;
    public Callback callback;
    public final StnLogic.Task task;
    public final HyMars hyMars;
    public boolean canceled;
    public boolean executed;
    public boolean responded;

    public RealCall(ArrayList<String> dictionary, Request request, HyMars hyMars) {
        this.originalRequest = request;
        this.task = new StnLogic.Task(request.channel(), request.cmdId(), request.cgi(), request.traceId(), dictionary);
        this.task.retryCount = request.retryCount();
        this.task.limitFlow = request.limitFlow();
        this.task.limitFrequency = request.limitFrequency();
        this.task.networkStatusSensitive = request.networkStatusSensitive();
        this.task.encrypt = request.isEncrypt();
        this.task.priority = request.priority();
        this.task.totalTimeout = request.totalTimeout();
        this.task.sendOnly = request.isSendOnly();
        this.task.needStat = request.needStat;
        this.hyMars = hyMars;
    }

    public static RealCall newRealCall(ArrayList<String> dictionary,Request request, HyMars hyMars) {
        RealCall call = new RealCall(dictionary,request, hyMars);
        return call;
    }

    @Override
    public void a(Callback callback) {
        synchronized (this) {
            // Holding the monitor makes the check and set of executed atomic, so a second a() or
            // execute() on the same call throws IllegalStateException.
            if (executed) throw new IllegalStateException("Already Executed");
            executed = true;

            this.callback = callback;
            // A call that is already canceled, or whose module/service pair SignalInterceptManager
            // intercepts, goes to hyMars.x and is not submitted with s0.
            boolean interceptSignalRequest = SignalInterceptManager.getInstance().isInterceptSignalRequest(getModuleName(), getServiceName());
            if (canceled||interceptSignalRequest) {
                hyMars.x(this);
            } else {
                hyMars.s0(task, this);
            }
        }
    }


    public void onResponse(byte[] bytes, int errCode, int timeCost) {
        // Only the first response reaches the callback, with errCode and timeCost wrapped in a
        // ByteRange.
        if(responded){
            return;
        }
        responded = true;
        callback.a(bytes,new ByteRange(errCode,timeCost));
    }

    // cgi has the form "/module/service"
    public final String getModuleName() {
        String cgi = originalRequest.cgi;
        if (cgi != null) {
            String[] split = cgi.split("/");
            // Splitting "/user/login" gives ["", "user", "login"], so exactly three parts means a
            // leading slash and two segments; shapes such as "user/login" or "/a/b/c" give null.
            if (split.length == 3) {
                return split[1];
            }
        }
        return null;
    }

    public final String getServiceName() {
        String cgi = originalRequest.cgi;
        if (cgi != null) {
            String[] split = cgi.split("/");
            // Same three-part rule as getModuleName, with index 2 holding the service segment.
            if (split.length == 3) {
                return split[2];
            }
        }
        return null;
    }

    @Override public void cancel() {
        synchronized (this) {
            canceled = true;
            // Only an executed call has had its task handed to HyMars, so t0 runs only then;
            // canceling before a() instead makes a() route the call to hyMars.x.
            if (executed) hyMars.t0(task);
        }
    }

    @Override
    public CallResult execute() throws Exception {
        // The one-element array lets the anonymous callback store a result that this method can
        // read after the wait.
        final CallResult[] callResult = new CallResult[1];
        CountDownLatch countDownLatch = new CountDownLatch(1);
        a(new Callback() {
            @Override
            public void a(byte[] data, ByteRange byteRange) {
                callResult[0] = new CallResult(data, byteRange);
                countDownLatch.countDown();
            }
        });
        // Waits with no timeout until the callback runs; if the callback already ran inside a(),
        // the latch is at zero and await returns at once.
        countDownLatch.await();
        return callResult[0];
    }

    @Override
    public Request request() {
        return originalRequest;
    }

}

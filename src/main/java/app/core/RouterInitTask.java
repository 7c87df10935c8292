/*
 * When run, sets up the KRouterCore singleton: its serialization service, logger, a chain of
 * interceptors, a handler for unhandled routes and the log level. It then initializes the router
 * with the application.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.duowan.kiwi.router.redirect.RouterRedirectInterceptor;
import com.duowan.kiwi.router.redirect.biz.PitayaRedirectFactory;
import com.dallevex.pitaya.router.BlackListInterceptor;

public class RouterInitTask extends BaseRunnable {
    public RouterInitTask(Context context) {
        super(context);
    }

    @Override
    public void run() {
        KRouterCore kRouterCore =  KRouterCore.getInstance();
        kRouterCore.setSerializationService(RouterTools.getSerializationService());
        kRouterCore.setLogger(new KLogAdapter());
        // Interceptors are registered one at a time in this order, so moving a line changes its
        // place among them.
        kRouterCore.addInterceptor(new RouterRedirectInterceptor(new PitayaRedirectFactory().create()));
        kRouterCore.addInterceptor(new UriAmpersandInterceptor());
        kRouterCore.addInterceptor(new SpringBoardInterceptor());
        kRouterCore.addInterceptor(new BlackListInterceptor());
        kRouterCore.addInterceptor(new LoginInterceptor());
        kRouterCore.addInterceptor(new AppCheckInterceptor());
        kRouterCore.addInterceptor(new LiveRoomInterceptor());
        kRouterCore.setUnhandleListener(new RouterErrorHandler());
        kRouterCore.setLogLevel(1);
        // init4 runs last so every setting above is in place first. mContext is cast to
        // Application, so the task must get an Application context or this line throws
        // ClassCastException.
        kRouterCore.init4((Application)mContext);
    }
}

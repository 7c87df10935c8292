/*
 * Sends analytics events through IReportModule, tagging each with the current presenter uid under
 * the "room" key. Both methods look up the services anew on each call.
 */
package app.core;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import java.util.HashMap;
import java.util.Map;

public class LiveReportUtil {

    public static void reportEvent(String eventId){
        Map<String,String> properties=new HashMap<>();
        // String.valueOf turns the numeric presenter uid into the string the property map needs.
        String room=String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        MapUtils.put(properties,"room",room);
        ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId,properties);
    }

    public static void reportEventWithCoupon(String eventId, String couponId){
        Map<String,String> properties=new HashMap<>();
        String room=String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        MapUtils.put(properties,"room",room);
        // The coupon is added under the "couponid" key next to "room", without any processing.
        MapUtils.put(properties,"couponid",couponId);
        ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId,properties);
    }
}

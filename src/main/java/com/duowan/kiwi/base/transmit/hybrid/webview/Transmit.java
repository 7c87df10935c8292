/*
 * Reads a list of service ids from the JS bridge parameter and holds a channel-push subscription
 * while the listener runs. onStart parses the "serviceIds" entry into mServiceId first and then
 * subscribes mIDispatchCallback. onStop unsubscribes that same instance. The dispatcher answers
 * false for every uri and payload.
 */
package com.duowan.kiwi.base.transmit.hybrid.webview;

import com.dallevex.mtp.utils.FP;
import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.IDispatcher;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.TransmitDispatcher;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

public class Transmit extends BaseJsListener {

    /**
     * Null until a Map parameter with a usable "serviceIds" entry is parsed. Any other parameter
     * leaves the previous value in place.
     */
    private int[] mServiceId;

    private final static String PARAM_KEY = "serviceId";
    private static final String DATA_SERVICEID = "serviceIds";
    private static final String DATA = "data";
    private static final String URI = "uri";

    private IDispatcher mIDispatchCallback = new TransmitDispatcher() {

        @Override
        public boolean dispatch(int uri, byte[] data) {
            return false;
        };
    };

    private void initParams(){
        Object param = getParam();
        if(param instanceof Map){
            Object serviceObj = MapUtils.get((Map) param, DATA_SERVICEID, null);
            if(null == serviceObj){
                return ;
            }

            // Reflection copies any array, primitive or object, into an ArrayList, so arrays and
            // lists share the conversion below.
            if(serviceObj.getClass().isArray()){
                ArrayList<Object> values = new ArrayList<>();
                for (int i = 0; i < Array.getLength(serviceObj); i++) {
                    values.add(Array.get(serviceObj, i));
                }
                serviceObj = values;
            }
            // A collection that is not an ArrayList, such as a LinkedList, leaves mServiceId
            // unchanged.
            if(serviceObj instanceof ArrayList){
                List<Integer> serviceIdsList = filter((ArrayList)serviceObj);
                mServiceId = new int[serviceIdsList.size()];
                for (int i = 0; i < serviceIdsList.size(); i++) {
                    // The index is always in range here, so the fallback of 0 is never reached.
                    mServiceId[i] = ListUtils.get(serviceIdsList, i, 0);
                }
            }
        }
    }



    /**
     * Converts Double, Integer and String entries to Integer and keeps their order. A Double is
     * truncated, so 3.9 becomes 3. A non-numeric String throws NumberFormatException out of
     * onStart. Nulls and other types, such as Long, are dropped.
     */
    private List filter(List list) {
        ArrayList<Integer> filtered = new ArrayList<>();
        if (FP.empty(list)) {
            return filtered;
        }

        for (int idx = 0; idx < list.size(); idx++) {
            Object obj = ListUtils.get(list, idx,null);
            if (obj instanceof Double) {
                ListUtils.add(filtered,((Double) obj).intValue());
            }
            if (obj instanceof Integer) {
                ListUtils.add(filtered, (Integer) obj);
            }
            if(obj instanceof String){
                ListUtils.add(filtered,Integer.valueOf((String)obj));
            }
        }
        return filtered;
    }

    @Override
    public void onStart() {
        initParams();
        ServiceCenter2.getService(IChannelMsgPusher.class).subscribe(mIDispatchCallback);
    }

    @Override
    public void onStop() {
        ServiceCenter2.getService(IChannelMsgPusher.class).unSubscribe(mIDispatchCallback);
    }
}

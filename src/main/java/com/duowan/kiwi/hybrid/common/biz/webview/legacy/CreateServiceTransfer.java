/*
 * Reads the "serviceIds" entry of the listener's parameter on start and converts it into an int
 * array stored in mServiceId. Either a Java array or an ArrayList is accepted, and a raw array is
 * first copied into an ArrayList. Non-String elements are removed by filter, and the remaining
 * strings are parsed as integers.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.legacy;

import com.dallevex.mtp.utils.FP;
import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.ListUtils;
import app.core.MapUtils;

public class CreateServiceTransfer extends BaseJsListener
{

    private static final String DATA_SERVICEID = "serviceIds";
    private int[] mServiceId;

    /**
     * Removes every element that is not a String, in place. The i-- re-checks the index that the
     * next element shifted into, so ["1", 2, "3"] becomes ["1", "3"].
     */
    private void filter(List servicdlists)
    {
        if (FP.empty(servicdlists)) {
            return;
        }
        for (int i = 0; i < servicdlists.size(); i++) {
            Object o = ListUtils.get(servicdlists, i, null);
            if (!(o instanceof String)) {
                ListUtils.remove(servicdlists, o);
                i--;
            }
        }
    }

    private void initParams()
    {
        Object param = getParam();
        if (param instanceof Map) {
            Object object = MapUtils.get((Map) param, DATA_SERVICEID, null);
            // A raw array parameter is copied element by element into an ArrayList here, so it
            // is parsed below like a parameter already given as an ArrayList.
            if (object != null && object.getClass().isArray()) {
                List wrapped = new ArrayList();
                for (int i = 0; i < Array.getLength(object); i++) {
                    wrapped.add(Array.get(object, i));
                }
                object = wrapped;
            }
            // Only ArrayList instances are parsed. Any other value, or a parameter that is not a
            // Map, leaves mServiceId as it was.
            if (object instanceof ArrayList) {
                List list = (ArrayList) object;
                filter(list);
                mServiceId = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    // For example, ["7", "12"] gives {7, 12}. A non-numeric string makes
                    // Integer.valueOf throw NumberFormatException, which is not caught here.
                    mServiceId[i] = Integer.valueOf(ListUtils.get(list, i, "-1"));
                }
            }
        }
    }

    @Override
    public void onStart()
    {
        initParams();
        int[] id = mServiceId;
    }

    @Override
    public void onStop()
    {
        int[] id = mServiceId;
    }
}

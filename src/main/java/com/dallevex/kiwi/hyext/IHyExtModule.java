package com.dallevex.kiwi.hyext;

import android.net.Uri;

import com.duowan.HUYA.ExtMain;
import com.duowan.HUYA.UserProfile;
import com.dallevex.kiwi.hyext.callback.OnRequestExtListCallback;
import com.dallevex.kiwi.hyext.ui.MiniAppFragment;

import java.util.List;
import java.util.Map;
import java.util.Set;

import common.LifeCycleCallback;

public interface IHyExtModule {

    void initModule();

    /**
     * request ext list and check authentication
     */
    void requestExtList(OnRequestExtListCallback callback);

    //------ Competitive support interface --------
    /**
     * competitive bind and transmit value
     */
    <V> void bindValue(V data);

    /**
     * competitive bind and add a check-value callback
     */
    <V> void bindValueWithCheck(V data, LifeCycleCallback<V, Map<String, Boolean>> callback);

    /**
     * add the event types to be blocked
     */
    void setBlockedTypes(String bundleId, Set<Integer> types);

    //-------- Extension Config Interface-----

    /**
     * put in some property values
     */
    void setOption(String key, boolean value);

    /**
     * query has the option
     */
    boolean hasOption(String key);

    /**
     * Checks whether the option under key is present with the given int value.
     */
    boolean hasOptionValue(String key, int value);

    /**
     * get string value of option
     */
    String getStringOption(String key);

    /**
     * supply refresh api
     */
    void refresh();

    /** events commmunicate between plugins **/

    <T> void dispatchEvent(T data);

    <T> void queryExtMains(T data, LifeCycleCallback<T, List<ExtMain>> callback);

    /**
     * Returns the profile of the current user, which extensions can use for identity.
     */
    UserProfile getUserProfile();

    /**
     * create mini app fragment
     */
    MiniAppFragment createMiniAppFragment(Uri uri, ExtMain extMain, String lastPage, int orientation, int subType);
}

/*
 * Holds subscription-related state in one shared instance reached through getInstance. Counts,
 * status, fan list, last subscriber, the user's subscribed list and a generic list sit in
 * DependencyProperty wrappers; a few plain flags, a response object and two maps sit beside them.
 * The setters for wrapped values go through the property's set method, and most getters hand out
 * the property itself so callers can read or bind to it. getMySubscribeList is the exception and
 * returns the current list value.
 */
package app.core;

import com.duowan.HUYA.SubScribeListUserRecItemRsp;
import com.duowan.HUYA.SubscriberListRsp;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UnSubscribeOrLoginRecContentRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.kiwi.basesubscribe.api.model.LastSubscribeUser;
import com.duowan.kiwi.basesubscribe.api.model.SubscribeCountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class SubscribeState2 {

    /**
     * getPreFetchData returns this map itself, so callers' changes alter the shared state
     * directly.
     */
    public Map<Long, SubScribeListUserRecItemRsp> preFetchData;
    /**
     * Created at declaration rather than in the constructor, and has no setter, so the same map
     * object lasts for the instance's lifetime.
     */
    public Map<Long, ArrayList<Object>> subscribeListMap = new HashMap<>();
    public DependencyProperty<ArrayList<Object>> dependencyProperty;
    /**
     * Starts at -1, as gameLiveSubscribeCount does, while userSubscribeCount and newFansNumber
     * start at 0.
     */
    public DependencyProperty<Integer> gameLiveSubscribeStatus;
    public DependencyProperty<SubscribeCountInfo> gameLiveSubscribeCountInfo;
    public DependencyProperty<Integer> gameLiveSubscribeCount;
    public DependencyProperty<Integer> userSubscribeCount;
    public DependencyProperty<Integer> newFansNumber;
    /**
     * Starts as null, so readers of this property must handle a null value until setFansList is
     * called.
     */
    public DependencyProperty<SubscriberListRsp> fansList;
    public DependencyProperty<LastSubscribeUser> lastSubscribeUserInfo;
    public DependencyProperty<List<SubscriberStat>> mySubscribeList;
    public UnSubscribeOrLoginRecContentRsp unSubscribeRsp;
    /**
     * setRequestCounter changes the value inside this AtomicLong rather than replacing it, so a
     * reference obtained from getRequestCounter keeps seeing later values.
     */
    public AtomicLong requestCounter;
    public boolean fetching;
    public boolean initialized;

    /**
     * The JVM initializes this nested class on first use, so the instance is created on the first
     * getInstance call, and every later call returns that same object.
     */
    public static class InstanceHolder
    {
        public static final SubscribeState2 instance = new SubscribeState2();
    }

    public SubscribeState2() {
        preFetchData = new HashMap<>();
        dependencyProperty = new DependencyProperty<>(new ArrayList());
        gameLiveSubscribeStatus = new DependencyProperty<>(-1);
        gameLiveSubscribeCountInfo = new DependencyProperty<>(new SubscribeCountInfo());
        gameLiveSubscribeCount = new DependencyProperty<>(-1);
        userSubscribeCount = new DependencyProperty<>(0);
        newFansNumber = new DependencyProperty<>(0);
        fansList = new DependencyProperty<>(null);
        lastSubscribeUserInfo = new DependencyProperty<>(new LastSubscribeUser());
        mySubscribeList = new DependencyProperty<>(new ArrayList<SubscriberStat>());
        unSubscribeRsp = null;
        requestCounter = new AtomicLong(0);
        fetching = false;
        initialized = false;
    }

    public static SubscribeState2 getInstance() {
        return InstanceHolder.instance;
    }

    public AtomicLong getRequestCounter() {
        return requestCounter;
    }

    public UnSubscribeOrLoginRecContentRsp getUnSubscribeRsp() {
        return unSubscribeRsp;
    }

    public boolean isFetching() {
        return fetching;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setFansList(SubscriberListRsp subscriberList) {
        fansList.set(subscriberList);
    }

    public void setGameLiveSubscribeCount(Integer subscribeCount) {
        gameLiveSubscribeCount.set(subscribeCount);
    }

    public DependencyProperty<ArrayList<Object>> getDependencyProperty() {
        return dependencyProperty;
    }

    public DependencyProperty<SubscriberListRsp> getFansList() {
        return fansList;
    }

    public DependencyProperty<Integer> getGameLiveSubscribeCount() {
        return gameLiveSubscribeCount;
    }

    public DependencyProperty<SubscribeCountInfo> getGameLiveSubscribeCountInfo() {
        return gameLiveSubscribeCountInfo;
    }

    public DependencyProperty<Integer> getGameLiveSubscribeStatus() {
        return gameLiveSubscribeStatus;
    }

    public DependencyProperty<LastSubscribeUser> getLastSubscribeUserInfo() {
        return lastSubscribeUserInfo;
    }

    /**
     * Unlike the other getters, this unwraps the property and returns the list it holds at call
     * time.
     */
    public List<SubscriberStat> getMySubscribeList() {
        return mySubscribeList.get();
    }

    public DependencyProperty<Integer> getNewFansNumber() {
        return newFansNumber;
    }

    public Map<Long, SubScribeListUserRecItemRsp> getPreFetchData() {
        return preFetchData;
    }

    public Map<Long, ArrayList<Object>> getSubscribeListMap() {
        return subscribeListMap;
    }

    public DependencyProperty<Integer> getUserSubscribeCount() {
        return userSubscribeCount;
    }

    public void setGameLiveSubscribeCountInfo(SubscribeCountInfo subscribeCountInfo) {
        gameLiveSubscribeCountInfo.set(subscribeCountInfo);
    }

    public void setGameLiveSubscribeStatus(Integer subscribeStatus) {
        gameLiveSubscribeStatus.set(subscribeStatus);
    }

    public void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    /**
     * Sets the existing counter in place, for example to 0, rather than creating a new AtomicLong.
     */
    public void setRequestCounter(long requestCounter) {
        this.requestCounter.set(requestCounter);
    }

    public void setNewFansNumber(Integer number) {
        this.newFansNumber.set(number);
    }

    public void setUnSubscribeRsp(UnSubscribeOrLoginRecContentRsp unSubscribeRsp) {
        this.unSubscribeRsp = unSubscribeRsp;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setUserSubscribeCount(Integer count) {
        this.userSubscribeCount.set(count);
    }

    public void setDependencyProperty(ArrayList<Object> list) {
        this.dependencyProperty.set(list);
    }

    public void setMySubscribeList(List<SubscriberStat> list) {
        this.mySubscribeList.set(list);
    }
}

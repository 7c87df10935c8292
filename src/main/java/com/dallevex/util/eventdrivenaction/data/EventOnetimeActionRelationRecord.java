/*
 * Holds one action that is released when registered events arrive or a timeout is reported.
 * Callers first register events with regNecessaryEvent, which groups them by name, and
 * regSufficientEvent, then report arrivals through onNecessaryEvent, onSufficientEvent or
 * onTimeout. Each report that changes state calls doActionIfEventArrived, which evaluates
 * checkCondition and, the first time it holds, sets isDone and hands the action to
 * ThreadUtils.runAsync. Registration and reports share necessaryEventGroup and
 * sufficientEventList, which stay null until the first registration of their kind.
 */
package com.dallevex.util.eventdrivenaction.data;

import android.annotation.SuppressLint;

import com.duowan.ark.util.thread.ThreadUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;
import app.core.ListUtils;

/**
 * @desc: 这是一个事件驱动的一次性任务，它具有按组存放的必要事件表和充分事件表。
 * 事件上报接口（onNecessaryEvent/onSufficientEvent/onTimeout）任意一个被触发，就会检测驱动条件是否满足。
 * 驱动条件满足其中之一即可异步执行任务，且任务只执行一次：
 *  (一) 必要事件表中任意一组里有事件到达。
 *  (二) 充分事件表中任意一个事件到达。
 *  (三) 已超时。
 */
public class EventOnetimeActionRelationRecord {

    public String name;//任务名
    public Runnable action;//当驱动条件满足，记录将执行这个任务

    /**
     * Created lazily by regNecessaryEvent as a ConcurrentHashMap whose values are LinkedLists.
     */
    public Map<String, List<Event>> necessaryEventGroup;//按组存放的必要事件
    public List<Event> sufficientEventList;//这里面任意元素的事件到达，就满足了驱动条件

    /**
     * Set before the action is dispatched; once true, doActionIfEventArrived returns at once, so
     * later reports never rerun the action.
     */
    public boolean isDone = false;//本任务是否已是 done 状态

    public boolean isTimeout = false;//超时后也视为满足驱动条件

    public EventOnetimeActionRelationRecord(String name, Runnable action) {
        this.name = name;
        this.action = action;
    }

    /**
     * Dispatches through ThreadUtils.runAsync instead of calling run() on the reporting thread.
     */
    private void doAction() {
        ThreadUtils.runAsync(action);
    }

    /**
     * Linear scan returning the first event whose key matches (Objects.equals, so a null key
     * matches a null-keyed event); with duplicate registrations only the first entry is ever found
     * and marked.
     */
    private Event getEventFromListByName(List<Event> list, String key) {
        if (null == list) {
            return null;
        }
        for (Event item : list) {
            if (Objects.equals(key, item.key)) {
                return item;
            }
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private Event getNecessaryEventByGroupAndName(String group, String key) {
        if (null == this.necessaryEventGroup) {
            return null;
        }
        // An unknown group gives a null list from MapUtils.get, which getEventFromListByName turns
        // into a null result.
        return getEventFromListByName(MapUtils.get(this.necessaryEventGroup, group, null), key);
    }

    private Event getSufficientEventByKey(String key) {
        return getEventFromListByName(this.sufficientEventList, key);
    }

    //检测必要条件表是否满足——某一组中有事件到达即满足。
    public static boolean isNecessaryConditionOK(Map<String, List<Event>> target) {
        if (target == null) {
            return false;
        }
        // A null or empty map is never satisfied, so a record without necessary events depends on
        // the other two conditions.
        if (target.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, List<Event>> item : MapUtils.entrySet(target)) {
            if (item == null) {
                continue;
            }
            List<Event> perLineRecord = item.getValue();
            if (perLineRecord == null) {
                continue;
            }
            if (perLineRecord.isEmpty()) {
                continue;
            }
            // A group is satisfied when any one of its events has arrived; e.g. with groups
            // A=[a1,a2] and B=[b1], the arrival of b1 alone makes this true.
            if (isSufficientConditionOK(perLineRecord)) {
                return true;
            }
        }
        return false;
    }

    //检测充分条件表是否满足——只要有一个事件到达，就表示满足驱动条件。
    public static boolean isSufficientConditionOK(List<Event> target) {
        if (target == null) {
            return false;
        }
        if (target.isEmpty()) {
            return false;
        }
        for (Event item : target) {
            if (item == null) {
                continue;
            }
            if (item.arrived) {
                return true;
            }
        }
        return false;
    }

    public boolean checkCondition(){
        return isSufficientConditionOK(sufficientEventList)
                || isNecessaryConditionOK(necessaryEventGroup)
                || isTimeout; //超时也满足条件
    }

    //收取必要事件
    public void onNecessaryEvent(String group, String key) {
        Event event = getNecessaryEventByGroupAndName(group, key);
        // An unregistered group or key changes nothing; an already-arrived event is ignored, which
        // keeps its first arriveTime and skips a recheck.
        if(event != null && event.arrived == false){
            event.setArrived();
            doActionIfEventArrived();
        }
    }

    //收取充分事件
    public void onSufficientEvent(String key) {
        Event event = getSufficientEventByKey(key);
        if(event != null && event.arrived == false){
            event.setArrived();
            doActionIfEventArrived();
        }
    }

    //收取超时事件
    public void onTimeout(){
        // Unlike the event reports this always rechecks, and since isTimeout alone makes
        // checkCondition true, it fires the action unless isDone is already set.
        isTimeout = true;
        doActionIfEventArrived();
    }

    //检测状态，有可能会触发 action
    public void doActionIfEventArrived() {
        if (isDone) {
            return;
        }
        if (checkCondition()) {
            // isDone is set before dispatch, so any later report reaching this method sees it and
            // returns.
            isDone = true;

            //执行任务
            doAction();
        }
    }

    //注册必要事件
    @SuppressLint("AvoidExMethodDefaultNull")
    public void regNecessaryEvent(String group, String key) {
        if (null == this.necessaryEventGroup) {
            this.necessaryEventGroup = new ConcurrentHashMap<>();
        }

        // The list is created only for a new group, yet put runs every time; for an existing group
        // it re-stores the same list.
        List<Event> groupRecord = MapUtils.get(this.necessaryEventGroup, group, null);
        if (null == groupRecord) {
            groupRecord = new LinkedList<>();
        }

        // Each call appends a new Event, even when the key is already in the group.
        ListUtils.add(groupRecord, new Event(key));

        MapUtils.put(this.necessaryEventGroup, group, groupRecord);
    }

    //注册充分事件
    public void regSufficientEvent(String key) {
        if (null == this.sufficientEventList) {
            this.sufficientEventList = new LinkedList<>();
        }

        ListUtils.add(this.sufficientEventList, new Event(key));
    }

    public String getName() {
        return this.name;
    }

    public boolean isDone() {
        return this.isDone;
    }
}

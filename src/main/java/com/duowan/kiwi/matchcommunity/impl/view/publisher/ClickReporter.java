package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.matchcommunity.impl.constant.MatchCommunityConst;

import java.util.HashMap;
import java.util.Map;

import app.core.ServiceCenter2;

/**
 * The publisher's click reports: each event carries the plate the post belongs to and where and in
 * which shape the publisher is open.
 */
public class ClickReporter {

    public static class Reporter {

        public static void report(String eventId, String plate, String position, String shape) {
            Map<String, String> props = new HashMap<>();
            props.put("plate", plate);
            props.put(MatchCommunityConst.POSITION, position);
            props.put(MatchCommunityConst.SHAPE, shape);
            ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, props);
        }
    }
}

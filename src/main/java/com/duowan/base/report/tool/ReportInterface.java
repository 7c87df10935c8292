/*
 * Builds report events as key/value maps under shared key constants. NormalReportEvent holds a
 * HashMap seeded with the event id under eid, plus an enabled flag. Its setters add further keys
 * through MapUtils.put, and getContents returns that same map. Subclasses add label, evalue, or
 * parm and emsg entries while also copying the values into public fields. TraceReportItem keeps
 * its id and label as final fields with a separate params map, and ActivityReportItem pairs an
 * Activity with a flag.
 */
package com.duowan.base.report.tool;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class ReportInterface {
    public static final String EID_KEY = "eid";
    public static final String LABEL_KEY = "label";
    public static final String EVALUE_KEY = "evalue";
    public static final String EMSG_KEY = "emsg";
    public static final String PARM_KEY = "parm";
    public static final String REF_KEY = "ref";
    public static final String CREF_KEY = "cref";
    public static final String EXTRA_KEY = "extra";
    public static final String GIDS_KEY = "gids";
    public static final String VID_KEY = "vid";
    public static final String TRACE_ID_KEY = "traceid";
    public static final String AYYUID_KEY = "ayyuid";
    public static final String SHARE_PLATFORM_KEY = "share_platform";
    public static final String GAME_ID_KEY = "gameid";
    public static final String SCR_TYPE_KEY = "scr_type";
    public static final String PROP_KEY = "prop";
    public static final String JUMP_LINK_KEY = "JumpLink";

    /**
     * Marker interface with no methods; the label, evalue, parm and activity event types implement
     * it, while NormalReportEvent and TraceReportItem do not.
     */
    public interface IReportItem {

    }

    public static class NormalReportEvent {

        /**
         * Event payload; it is protected so subclasses can write their own keys, and getContents
         * returns it by reference, so a caller's later changes show up in the event.
         */
        protected Map<String, Object> contents;

        /**
         * Public and mutable; the one-argument constructor sets it to true.
         */
        public boolean enabled;

        public NormalReportEvent(String eid) {
            this(eid, true);
        }

        /**
         * Puts the eid entry first; what lands in the map for a null eid depends on MapUtils.put.
         */
        public NormalReportEvent(String eid, boolean enabled) {
            contents = new HashMap<String, Object>();
            MapUtils.put(contents, EID_KEY, eid);
            this.enabled = enabled;
        }

        public void putParam(String key, Object value) {
            MapUtils.put(contents, key, value);
        }

        public void setRef(String ref) {
            MapUtils.put(contents, REF_KEY, ref);
        }

        public void setCref(String cref) {
            MapUtils.put(contents, CREF_KEY, cref);
        }

        /**
         * Returns an empty string when MapUtils.get yields null, and otherwise the stored object's
         * toString, so a ref written through putParam as the Integer 7 reads back as "7".
         */
        public String getRef() {
            Object obj = MapUtils.get(contents, REF_KEY, null);
            if (obj == null) {
                return "";
            }
            return obj.toString();
        }

        public void setExtra(String extra) {
            MapUtils.put(contents, EXTRA_KEY, extra);
        }

        public void setLabel(String label) {
            MapUtils.put(contents, LABEL_KEY, label);
        }

        /**
         * Numeric setters store decimal strings, not boxed numbers: setEvalue(5) stores "5" under
         * evalue.
         */
        public void setEvalue(int eValue) {
            MapUtils.put(contents, EVALUE_KEY, String.valueOf(eValue));
        }

        /**
         * Shares the ayyuid key with setAyyuidString; the long is stored as its decimal string, so
         * 123 becomes "123".
         */
        public void setAyyuid(long ayyuid) {
            MapUtils.put(contents, AYYUID_KEY, String.valueOf(ayyuid));
        }

        /**
         * Stores the game id as a string under gameid, like the other numeric setters.
         */
        public void setGameId(int gameId) {
            MapUtils.put(contents, GAME_ID_KEY, String.valueOf(gameId));
        }

        public void setAyyuidString(String ayyuid) {
            MapUtils.put(contents, AYYUID_KEY, ayyuid);
        }

        public Map<String, Object> getContents() {
            return contents;
        }

        @Override
        public String toString() {
            return "NormalReportEvent{" +
                    "mContents=" + contents +
                    '}';
        }
    }

    /**
     * Keeps eid and label both as public fields and in the contents map. With a null label, what
     * is stored depends on MapUtils.put.
     */
    public static class LabelRefReportEvent extends NormalReportEvent implements IReportItem {
        /**
         * The null selects the (String, String) constructor because a boolean cannot be null, so
         * enabled ends up true and the label is null.
         */
        public LabelRefReportEvent(String eid) {
            this(eid, null);
        }

        /**
         * enabled comes from the caller here, while the label stays null.
         */
        public LabelRefReportEvent(String eid, boolean enabled) {
            super(eid, enabled);
            setFields(eid, null);
        }

        public LabelRefReportEvent(String eid, String label) {
            super(eid);
            setFields(eid, label);
        }

        public LabelRefReportEvent(String eid, String label, boolean enabled) {
            super(eid, enabled);
            setFields(eid, label);
        }

        /**
         * Writes the label both to the public field and, through setLabel, to the map; a later
         * setLabel or putParam changes only the map, not these fields.
         */
        private void setFields(String eid, String label) {
            this.eid = eid;
            this.label = label;
            setLabel(this.label);
        }

        /**
         * Declared without initializers, so the values assigned in setFields during construction
         * are not reset afterwards.
         */
        public String eid;
        public String label;
    }



    /**
     * Built the same way as LabelRefReportEvent: eid and label are kept in public fields, and the
     * label also goes into the map.
     */
    public static class LabelReportEvent extends NormalReportEvent implements IReportItem {
        public LabelReportEvent(String eid) {
            // As in LabelRefReportEvent, the null resolves to the (String, String) constructor, so
            // enabled is true.
            this(eid, null);
        }

        public LabelReportEvent(String eid, boolean enabled) {
            super(eid, enabled);
            setFields(eid, null);
        }

        public LabelReportEvent(String eid, String label) {
            super(eid);
            setFields(eid, label);
        }

        public LabelReportEvent(String eid, String label, boolean enabled) {
            super(eid, enabled);
            setFields(eid, label);
        }

        private void setFields(String eid, String label) {
            this.eid = eid;
            this.label = label;
            setLabel(this.label);
        }

        public String eid;
        public String label;
    }

    /**
     * Writes label and evalue straight into the map under the same keys the setters use; evalue
     * goes in as a string, so eValue 3 is stored as "3", while the public field keeps the int.
     */
    public static class EvalueReportEvent extends NormalReportEvent implements IReportItem {
        public EvalueReportEvent(String eid, int eValue) {
            // The null label selects the three-argument (String, String, int) constructor, the
            // only one of that size.
            this(eid, null, eValue);
        }

        public EvalueReportEvent(String eid, String label, int eValue) {
            super(eid);
            MapUtils.put(contents, LABEL_KEY, label);
            MapUtils.put(contents, EVALUE_KEY, String.valueOf(eValue));
            this.eid = eid;
            this.label = label;
            this.eValue = eValue;
        }

        public String eid;
        public String label;
        public int eValue;
    }

    public static class ParmReportEvent extends NormalReportEvent implements IReportItem {
        /**
         * Arguments come in the order parm then emsg; the map receives emsg and parm entries, and
         * the public fields mirror both.
         */
        public ParmReportEvent(String eid, String parm, String emsg) {
            super(eid);
            MapUtils.put(contents, EMSG_KEY, emsg);
            MapUtils.put(contents, PARM_KEY, parm);
            this.eid = eid;
            this.parm = parm;
            this.emsg = emsg;
        }
        public String eid;
        public String parm;
        public String emsg;
    }

    /**
     * Unlike NormalReportEvent, eventId and eventLabel are final fields kept outside the map;
     * params starts with only the label entry, and the eventLabel and label arguments are separate
     * values.
     */
    public static class TraceReportItem {

        public final String eventId;

        public final String eventLabel;

        /**
         * The reference is final but the map is mutable; addParam and any code holding the public
         * field both write into it.
         */
        public final Map<String, Object> params = new HashMap<String, Object>();

        public TraceReportItem(String eventId, String eventLabel, String label) {
            this.eventId = eventId;
            this.eventLabel = eventLabel;
            MapUtils.put(params, LABEL_KEY, label);
        }

        public void addParam(String key, Object value) {
            MapUtils.put(params, key, value);
        }
    }

    /**
     * Pairs an Activity with a boolean flag; neither field is final, and no map is built.
     */
    public static class ActivityReportItem implements IReportItem {
        public Activity activity;
        public boolean flag;

        public ActivityReportItem(Activity activity, boolean flag) {
            this.activity = activity;
            this.flag = flag;
        }
    }

}

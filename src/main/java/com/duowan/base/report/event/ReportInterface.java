/*
 * Builds analytics report payloads as string-keyed maps, with the string constants serving as keys
 * and every write going through MapUtils. NormalReportEvent starts its map with the event id under
 * "eid", and its subclasses add a label, a numeric value, or an error message and parameter.
 * LabelEvent keeps a category and an action beside its own map, which is seeded with a label. Both
 * event kinds can merge a RefInfo's report map into their contents.
 */
package com.duowan.base.report.event;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.duowan.ark.util.ref.data.RefInfo;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

@Deprecated
public class ReportInterface {
    public static final String SHARE_PLATFORM = "share_platform";
    public static final String SCREEN_TYPE = "scr_type";

    public static final String TRACE_ID = "traceid";

    //埋点事件名
    public static final String EID = "eid";

    //参数
    public static final String PARM = "parm";

    //跳转链接
    public static final String JUMPLINK = "JumpLink";

    //属性
    public static final String PROP = "prop";

    public static final String CREF = "cref";

    public static final String REF = "ref";

    public static final String EXTRA = "extra";

    public static final String LABEL = "label";

    public static final String EMSG = "emsg";

    public static final String ETIME = "etime";

    public static final String VID = "vid";

    public static final String AYYUID = "ayyuid";

    //游戏ID
    public static final String GAMEID = "gameid";

    //游戏ID
    public static final String GAMEID_ = "game_id";

    public static final String GIDS = "gids";

    public static final String VALUE = "evalue";

    /**
     * 前页面
     */
    public static final String KEY_PRE_PAGE = "prepage";

    /**
     * 前位置
     */
    public static final String KEY_PRE_LOCATION = "prelocation";

    public static final String KEY_CUR_PAGE = "curpage";

    public static final String KEY_CUR_LOCATION = "curlocation";

    public static final String KEY_COMMAND_WORD = "commandword";

    public static class LabelEvent {
        public final String category;
        public final String action;
        /**
         * Final and created once per event, so put and putRefInfo always write into this same map
         * instance.
         */
        public final Map<String, Object> contents = new HashMap<>();

        public LabelEvent(String category, String action, String label) {
            this.category = category;
            this.action = action;
            MapUtils.put(contents, LABEL, label);
        }

        public void put(String key, Object value) {
            MapUtils.put(contents, key, value);
        }

        public void putRefInfo(RefInfo refInfo) {
            // A null refInfo leaves the map untouched; otherwise the entries of wrapToReportMap()
            // are merged in through MapUtils.putAll.
            if (refInfo != null) {
                MapUtils.putAll(contents, refInfo.wrapToReportMap());
            }
        }
    }


    public static class NormalReportEvent {
        /**
         * Public and not final, so callers can read or replace the whole map directly; getContents
         * returns this same object, not a copy.
         */
        public Map<String, Object> contents;
        /**
         * Defaults to false; of the constructors, only the two-argument one sets it, and toString
         * prints it next to the contents.
         */
        public boolean mReportDirectly = false;

        public NormalReportEvent(String eid) {
            this.contents = new HashMap<>();
            MapUtils.put(contents, EID, eid);
        }

        public NormalReportEvent(boolean reportDirectly, String eid) {
            this(eid);
            mReportDirectly = reportDirectly;
        }

        public void put(String key, Object value) {
            MapUtils.put(contents, key, value);
        }

        public void setAyyuid(String ayyuid) {
            MapUtils.put(contents, AYYUID, ayyuid);
        }

        public void setCref(String cref) {
            MapUtils.put(contents, CREF, cref);
        }

        /**
         * Stores the timestamp as a long value, unlike setGameId and setAyyuidNumber, which
         * convert their numbers to strings first.
         */
        public void setEtime(long timeStamp) {
            MapUtils.put(contents, ETIME, timeStamp);
        }

        public void setExtra(String extra) {
            MapUtils.put(contents, EXTRA, extra);
        }

        /**
         * Writes the same decimal string under both "gameid" and "game_id"; for example, 42
         * becomes "42" in each entry.
         */
        public void setGameId(int gameid) {
            MapUtils.put(contents, GAMEID, String.valueOf(gameid));
            MapUtils.put(contents, GAMEID_, String.valueOf(gameid));
        }

        public void setLabel(String label) {
            MapUtils.put(contents, LABEL, label);
        }


        @SuppressLint("AvoidExMethodDefaultNull")
        public String getCRef() {
            // Looks up "cref" with a null default, then turns a missing or null value into an
            // empty string and anything else into its toString() result.
            Object value = MapUtils.get(contents, CREF, null);
            return (value == null) ? "" : value.toString();
        }

        public Map<String, Object> getContents() {
            return contents;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public String getRef() {
            // Same lookup as getCRef but for "ref": after setRef("home") it gives "home", and
            // before any ref is set it gives "".
            Object value = MapUtils.get(contents, REF, null);
            return (value == null) ? "" : value.toString();
        }

        public void setRef(String ref) {
            MapUtils.put(contents, REF, ref);
        }


        public void putRefInfo(RefInfo refInfo) {
            if (refInfo != null) {
                MapUtils.putAll(contents, refInfo.wrapToReportMap());
            }
        }

        /**
         * Numeric form of setAyyuid: 10001L is stored as the string "10001" under the same
         * "ayyuid" key that setAyyuid uses.
         */
        public void setAyyuidNumber(long ayyuid) {
            MapUtils.put(contents, AYYUID, String.valueOf(ayyuid));
        }

        @Override
        public String toString() {
            return "NormalReportEvent{" +
                    "mReportDirectly=" + mReportDirectly +
                    ", mContents=" + contents +
                    '}';
        }
    }

    public static class LabelReportEvent extends NormalReportEvent implements IReportItem {

        /**
         * Matches the "label" map entry only when written through updateLabel; calling the
         * inherited setLabel changes the map but leaves this field as it was.
         */
        public String label;

        public LabelReportEvent(String eid) {
            super(eid);
        }

        public LabelReportEvent(String eid, String label) {
            super(eid);
            updateLabel(eid, label);
        }

        public LabelReportEvent(boolean reportDirectly, String eid, String label) {
            super(reportDirectly, eid);
            updateLabel(eid, label);
        }

        /**
         * Final, so the constructors that call it always run this exact body and no subclass
         * override can run before the subclass's own fields are initialised. It sets the field and
         * the map entry together.
         */
        public final void updateLabel(String eid, String label) {
            this.label = label;
            setLabel(label);
        }
    }

    public static class ValueReportEvent extends NormalReportEvent implements IReportItem {

        public ValueReportEvent(String eid, int value) {
            this(eid, null, value);
        }

        public ValueReportEvent(String eid, String label, int value) {
            super(eid);
            MapUtils.put(contents, LABEL, label);
            // The int is stored as its decimal string under "evalue"; for example, -3 becomes
            // "-3".
            MapUtils.put(contents, VALUE, String.valueOf(value));
        }
    }

    public static class ErrorReportEvent extends NormalReportEvent implements IReportItem {

        public ErrorReportEvent(String eid, String param, String emsg) {
            super(eid);
            // The message goes under "emsg" and the parameter under "parm", next to the "eid"
            // entry set by the superclass constructor.
            MapUtils.put(contents, EMSG, emsg);
            MapUtils.put(contents, PARM, param);
        }
    }

    /**
     * Marker interface with no methods; the event subclasses and ActivityReportItem implement it
     * so they can be handled as one type.
     */
    public interface IReportItem {}

    public static class ActivityReportItem implements IReportItem {
        public Activity activity;
        public ActivityReportItem(Activity activity, boolean second) {
            this.activity = activity;
        }
    }
}

/*
 * Builds a report map that always starts with the event id under eid and the creation time in
 * milliseconds under cutc.
 */
package app.core;

import com.duowan.ark.util.ref.data.RefInfo;

import java.util.HashMap;
import java.util.Map;

public class ReportEvent {
    public Map<String , Object> contents;

    public ReportEvent(String eid){
        this.contents= new HashMap<>();
        MapUtils.put(contents,"eid",eid);
        MapUtils.put(contents,"cutc", System.currentTimeMillis());
    }

    public ReportEvent(String eid,String prop){
        this(eid);
        MapUtils.put(contents,"prop",prop);
    }

    public ReportEvent(String eid, Map<String,Object> params,String prop){
        this(eid,prop);
        // Params are added after eid, cutc and prop, so any key in params that matches one of
        // these is put last.
        MapUtils.putAll(contents,params);
    }

    public void mergeRefInfo(RefInfo refInfo){
        if (refInfo != null){
            MapUtils.putAll(contents,refInfo.wrapToReportMap());
        }
    }

    public Map<String, Object> getContents() {
        return contents;
    }
}

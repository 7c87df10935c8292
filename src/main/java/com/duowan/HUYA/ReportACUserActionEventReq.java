/*
 * Carries a client batch of user action events: the user identity, a source type and a list of
 * ACUserActionEventInfo entries. writeTo encodes these under JCE tags 0 to 2, and readFrom decodes
 * the same tags, using static prototype objects to tell the stream which types to build. Parceling
 * reuses that encoding through a single byte array. Both constructors route their values through
 * the setters.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 客户端上报数据请求
 */
public class ReportACUserActionEventReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the JCE byte array that writeToParcel stored, creating a fresh instance and filling
     * it through readFrom.
     */
    public static final Creator<ReportACUserActionEventReq> CREATOR = new Creator<ReportACUserActionEventReq>() {
        public ReportACUserActionEventReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ReportACUserActionEventReq result = new ReportACUserActionEventReq();
            result.readFrom(jis);
            return result;
        }

        public ReportACUserActionEventReq[] newArray(int size) {
            return new ReportACUserActionEventReq[size];
        }
    };
    /**
     * Prototype for the struct at tag 0. It is created on the first readFrom and then shared by
     * all instances.
     */
    public static UserId cache_tId;
    /**
     * Prototype list for tag 2. It is shared by all instances and holds one element once readFrom
     * has run.
     */
    public static ArrayList<ACUserActionEventInfo> cache_vEvent;
    /**
     * 用户身份
     */
    public UserId tId = null;
    /**
     * 来源
     */
    public int iSourceType = 0;
    /**
     * 事件列表
     */
    public ArrayList<ACUserActionEventInfo> vEvent = null;

    /**
     * Passes each field's initial value back through its setter, so a new instance starts with tId
     * null, iSourceType 0 and vEvent null.
     */
    public ReportACUserActionEventReq() {
        this.setTId(this.tId);
        this.setISourceType(this.iSourceType);
        this.setVEvent(this.vEvent);
    }

    public ReportACUserActionEventReq(UserId tId, int iSourceType, ArrayList<ACUserActionEventInfo> vEvent) {
        this.setTId(tId);
        this.setISourceType(iSourceType);
        this.setVEvent(vEvent);
    }

    /**
     * Returns the superclass copy, or null when CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.ReportACUserActionEventReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportACUserActionEventReq";
    }

    /**
     * iSourceType is always written at tag 1. tId and vEvent are written only when non-null, so a
     * request with no event list carries no tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.iSourceType, 1);
        if (this.vEvent != null) {
            _os.write(this.vEvent, 2);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.vEvent, "vEvent");
    }

    /**
     * Matches only the exact class, then compares tId, iSourceType and vEvent in that order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ReportACUserActionEventReq.class == o.getClass()) {
            ReportACUserActionEventReq t = (ReportACUserActionEventReq) o;
            return !JceUtil.equals(this.tId, t.tId) ? false : (!JceUtil.equals(this.iSourceType, t.iSourceType) ? false : JceUtil.equals(this.vEvent, t.vEvent));
        } else {
            return false;
        }
    }

    /**
     * Combines the same three fields as equals, so equal requests share a hash.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.vEvent)};

        return Arrays.hashCode(result);
    }

    /**
     * Each tag is optional. iSourceType keeps its current value as the default when tag 1 is
     * missing.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId(_is.read(cache_tId, 0, false));
        this.setISourceType(_is.read(this.iSourceType, 1, false));
        if (cache_vEvent == null) {
            // prototype element tells the stream which type to decode
            cache_vEvent = new ArrayList<>();
            ACUserActionEventInfo info = new ACUserActionEventInfo();
            cache_vEvent.add(info);
        }

        // The decoded list is cast to a raw ArrayList before it is stored through the setter. Its
        // elements follow the type of the prototype element in cache_vEvent.
        this.setVEvent((ArrayList) _is.read(cache_vEvent, 2, false));
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getISourceType() {
        return this.iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public ArrayList<ACUserActionEventInfo> getVEvent() {
        return this.vEvent;
    }

    public void setVEvent(ArrayList<ACUserActionEventInfo> vEvent) {
        this.vEvent = vEvent;
    }
}

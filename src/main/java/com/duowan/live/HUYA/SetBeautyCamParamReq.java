/*
 * Carries a request of a UserId and a value string, encoded as JCE tags 0 and 1 through writeTo
 * and readFrom, which must keep matching tag numbers. Unlike the other request, it has no
 * Parcelable support and moves only as JCE bytes. readFrom decodes the user id through a static
 * sample object shared by all instances.
 */
package com.duowan.live.HUYA;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetBeautyCamParamReq extends JceStruct implements Cloneable {
    /**
     * Sample UserId handed to the reader for tag 0; created on the first readFrom and reused
     * afterwards by every instance.
     */
    public static UserId cache_tId;
    public String sValue = "";
    public UserId tId = null;

    /**
     * tId stays null and sValue empty, so a default request writes only tag 1.
     */
    public SetBeautyCamParamReq() {
        setTId(this.tId);
        setSValue(this.sValue);
    }

    public SetBeautyCamParamReq(UserId tId, String sValue) {
        setTId(tId);
        setSValue(sValue);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetBeautyCamParamReq.class != o.getClass()) {
            return false;
        }
        SetBeautyCamParamReq t = (SetBeautyCamParamReq) o;
        // Equal only when both the user id and the value string match through JceUtil.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sValue, t.sValue)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.sValue))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public String getSValue() {
        return this.sValue;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Either field is skipped when null, so a request with neither set encodes to nothing.
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        String value = this.sValue;
        if (value != null) {
            _os.write(value, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are optional; the user id is decoded against the shared sample, and the cast
        // narrows read's result to UserId.
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSValue(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sValue, "sValue");
    }

    public String className() {
        return "HUYA.SetBeautyCamParamReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetBeautyCamParamReq";
    }
}

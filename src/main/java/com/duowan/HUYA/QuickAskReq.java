/*
 * Carries a request of three values, a UserId and two longs, and converts it to and from JCE
 * tagged binary at tags 0 to 2. readFrom and writeTo are the codec. The Parcelable path wraps that
 * same codec: it writes the encoded bytes as one byte array and rebuilds a fresh instance from
 * them, so both directions agree only while the tags match. The static cache_tId is shared by
 * every instance and serves as the template object passed to the nested UserId read.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QuickAskReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId = null;
    public int describeContents() {
        return 0;
    }

    public UserId tId = null;
    public long lAIParnerUid = 0;
    public long lMomId = 0;

    /**
     * Passes each field's own initial value back through its setter, so a new instance keeps null,
     * 0 and 0.
     */
    public QuickAskReq() {
        setTId(tId);
        setLAIParnerUid(lAIParnerUid);
        setLMomId(lMomId);
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.QuickAskReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QuickAskReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lAIParnerUid, "lAIParnerUid");
        jd.display(this.lMomId, "lMomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never equals this one.
        if (QuickAskReq.class != o.getClass()) {
            return false;
        }
        QuickAskReq msg = (QuickAskReq) o;
        if (!JceUtil.equals(this.tId, msg.tId) || !JceUtil.equals(this.lAIParnerUid, msg.lAIParnerUid) || !JceUtil.equals(this.lMomId, msg.lMomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lAIParnerUid), JceUtil.hashCode(this.lMomId)});
    }

    public void readFrom(JceInputStream jis) {
        // Built lazily once and never reset; every later read reuses the same template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jis.read(cache_tId, 0, false));
        // Passing the current value as the fallback means a stream without tag 1 leaves
        // lAIParnerUid unchanged.
        setLAIParnerUid(jis.read(this.lAIParnerUid, 1, false));
        setLMomId(jis.read(this.lMomId, 2, false));
    }

    public void writeTo(JceOutputStream jos) {
        // A null tId is left out of the stream, while both longs are always written, even when 0.
        if (this.tId != null) {
            jos.write(this.tId, 0);
        }
        jos.write(this.lAIParnerUid, 1);
        jos.write(this.lMomId, 2);
    }

    public QuickAskReq(UserId tId, long lAIParnerUid, long lMomId) {
        setTId(tId);
        setLAIParnerUid(lAIParnerUid);
        setLMomId(lMomId);
    }

    public long getLAIParnerUid() {
        return this.lAIParnerUid;
    }

    public void setLAIParnerUid(long pLAIParnerUid) {
        this.lAIParnerUid = pLAIParnerUid;
    }

    public long getLMomId() {
        return this.lMomId;
    }

    public void setLMomId(long pLMomId) {
        this.lMomId = pLMomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId pTId) {
        this.tId = pTId;
    }

    public static final Creator<QuickAskReq> CREATOR = new Creator<QuickAskReq>() {
        public QuickAskReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            QuickAskReq jceStruct = new QuickAskReq();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public QuickAskReq[] newArray(int size) {
            return new QuickAskReq[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}

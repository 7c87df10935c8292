/*
 * Holds a request for one card set, looked up by identifier, as a JCE struct: a UserId at tag 0,
 * an id string at tag 1, an int type at tag 2 and a search id string at tag 3. writeTo writes them
 * in that tag order and skips null object fields, but it always writes the int. readFrom reads
 * every tag as optional. The static cache_tId is created on the first readFrom and reused by all
 * instances as the decode template for tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardSetByIdReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and set up in readFrom only once; it tells the stream which struct
     * type tag 0 holds.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public String sId = "";
    public int iType = 0;
    public String sSearchId = "";

    /**
     * Leaves the defaults in place: a null UserId, empty id strings and a type of 0.
     */
    public GetFetterCardSetByIdReq() {
        setTId(this.tId);
        setSId(this.sId);
        setIType(this.iType);
        setSSearchId(this.sSearchId);
    }

    public GetFetterCardSetByIdReq(UserId userId, String id, int type, String searchId) {
        setTId(userId);
        setSId(id);
        setIType(type);
        setSSearchId(searchId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getSId() {
        return this.sId;
    }

    public void setSId(String id) {
        this.sId = id;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public String getSSearchId() {
        return this.sSearchId;
    }

    public void setSSearchId(String searchId) {
        this.sSearchId = searchId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            // A null tId is simply left out, so tag 0 is absent in the encoded data.
            jceOutputStream.write(userId, 0);
        }
        String id = this.sId;
        if (id != null) {
            jceOutputStream.write(id, 1);
        }
        // iType is a primitive and is always written, so a value of 0 is still encoded at tag 2.
        jceOutputStream.write(this.iType, 2);
        String searchId = this.sSearchId;
        if (searchId != null) {
            jceOutputStream.write(searchId, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // cache_tId is only the type template for the read; whatever the stream returns for tag 0
        // is stored through setTId.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setSId(jceInputStream.readString(1, false));
        // The current iType is passed as the default value, so a missing tag 2 leaves it unchanged
        // (0 on a fresh instance).
        setIType(jceInputStream.read(this.iType, 2, false));
        setSSearchId(jceInputStream.readString(3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sSearchId, "sSearchId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterCardSetByIdReq.class != obj.getClass()) {
            return false;
        }
        GetFetterCardSetByIdReq getFetterCardSetByIdReq = (GetFetterCardSetByIdReq) obj;
        // All four fields must match, including the int, which JceUtil compares as well.
        return JceUtil.equals(this.tId, getFetterCardSetByIdReq.tId) && JceUtil.equals(this.sId, getFetterCardSetByIdReq.sId) && JceUtil.equals(this.iType, getFetterCardSetByIdReq.iType) && JceUtil.equals(this.sSearchId, getFetterCardSetByIdReq.sSearchId);
    }

    @Override
    public int hashCode() {
        // Per-field hashes are combined in tag order, so the same field values always give the
        // same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sSearchId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns the JCE name with the HUYA module prefix instead of the Java package.
     */
    public String className() {
        return "HUYA.GetFetterCardSetByIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterCardSetByIdReq";
    }
}

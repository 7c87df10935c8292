/*
 * Holds a paged card-stack request as a JCE struct: a UserId at tag 0, a long at tag 1, an int
 * type at tag 2, an int page at tag 3 and an opaque byte array at tag 4. writeTo always writes the
 * three numbers but skips a null UserId or a null byte array. readFrom reads all five tags as
 * optional, using the current numeric values as defaults. The two static caches are created on the
 * first readFrom and shared by every instance as decode templates for tags 0 and 4.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardStackReq extends JceStruct implements Cloneable {
    /**
     * Shared template telling the stream which struct to decode at tag 0; created once in
     * readFrom.
     */
    public static UserId cache_tId;
    /**
     * Its single zero byte is not a value; it only marks tag 4 as a byte array when decoding.
     */
    public static byte[] cache_vContext;
    public UserId tId = null;
    public long lPid = 0;
    public int iType = 0;
    public int iPage = 0;
    /**
     * Null by default, so a fresh request sends no tag 4 at all.
     */
    public byte[] vContext = null;

    /**
     * Keeps the defaults: a null UserId, zero for the three numbers and no context bytes.
     */
    public GetFetterCardStackReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setIType(this.iType);
        setIPage(this.iPage);
        setVContext(this.vContext);
    }

    public GetFetterCardStackReq(UserId userId, long pid, int type, int page, byte[] context) {
        setTId(userId);
        setLPid(pid);
        setIType(type);
        setIPage(page);
        setVContext(context);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int page) {
        this.iPage = page;
    }

    public byte[] getVContext() {
        return this.vContext;
    }

    public void setVContext(byte[] context) {
        this.vContext = context;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iType, 2);
        // The page number is a primitive and is always written, so page 0 is still encoded.
        jceOutputStream.write(this.iPage, 3);
        byte[] context = this.vContext;
        // The byte array is passed to the stream as given, and writeTo adds nothing around it.
        if (context != null) {
            jceOutputStream.write(context, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // Each numeric read passes the current value as the default, so a missing tag leaves the
        // field as it was.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIType(jceInputStream.read(this.iType, 2, false));
        setIPage(jceInputStream.read(this.iPage, 3, false));
        if (cache_vContext == null) {
            // Built only on the first decode and then reused by every instance.
            cache_vContext = new byte[]{0};
        }
        setVContext(jceInputStream.read(cache_vContext, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.vContext, "vContext");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterCardStackReq.class != obj.getClass()) {
            return false;
        }
        GetFetterCardStackReq getFetterCardStackReq = (GetFetterCardStackReq) obj;
        // All five fields must match; equals covers the same fields in the same order as hashCode.
        return JceUtil.equals(this.tId, getFetterCardStackReq.tId) && JceUtil.equals(this.lPid, getFetterCardStackReq.lPid) && JceUtil.equals(this.iType, getFetterCardStackReq.iType) && JceUtil.equals(this.iPage, getFetterCardStackReq.iPage) && JceUtil.equals(this.vContext, getFetterCardStackReq.vContext);
    }

    @Override
    public int hashCode() {
        // The per-field hashes are combined in tag order, so reordering this array would change
        // every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.vContext)});
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same UserId and the same context byte
            // array with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns the HUYA module-qualified name, which is not the Java package name.
     */
    public String className() {
        return "HUYA.GetFetterCardStackReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterCardStackReq";
    }
}

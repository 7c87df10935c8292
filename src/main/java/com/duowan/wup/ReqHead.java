/*
 * Defines a request header of five strings that moves to and from a JCE stream by tag number.
 * writeTo emits version, context, bizAppCode, timestamp and sign under tags 0 to 4, and readFrom
 * reads the same tags back through the setters, so both ends must agree on that tag mapping.
 * display renders each field by name into a StringBuilder. equals and hashCode compare and hash
 * all five fields through JceUtil.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReqHead extends JceStruct implements Cloneable {

    public String version = "";
    public String context = "";
    public String bizAppCode = "";
    public String timestamp = "";
    public String sign = "";

    /**
     * Each field's "" initializer is passed back through its setter, so a new instance starts with
     * five empty strings.
     */
    public ReqHead() {
        setVersion(version);
        setContext(context);
        setBizAppCode(bizAppCode);
        setTimestamp(timestamp);
        setSign(sign);
    }

    /**
     * The arguments are stored as given, with no null check, and reach writeTo unchanged.
     */
    public ReqHead(String version, String context, String bizAppCode, String timestamp, String sign) {
        setVersion(version);
        setContext(context);
        setBizAppCode(bizAppCode);
        setTimestamp(timestamp);
        setSign(sign);
    }

    @Override
    public Object clone() {
        // This is a shallow copy from Object.clone; if CloneNotSupportedException is thrown it is
        // swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag number, not the call order, identifies each field on the wire, so renumbering a
        // field breaks any reader that still expects the old tag.
        _os.write(version, 0);
        _os.write(context, 1);
        _os.write(bizAppCode, 2);
        _os.write(timestamp, 3);
        _os.write(sign, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is read from the tag writeTo uses for it, so a write followed by a read
        // restores all five strings.
        setVersion(_is.readString(0, true));
        setContext(_is.readString(1, true));
        setBizAppCode(_is.readString(2, true));
        setTimestamp(_is.readString(3, true));
        setSign(_is.readString(4, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(version, "version");
        _ds.display(context, "context");
        _ds.display(bizAppCode, "bizAppCode");
        _ds.display(timestamp, "timestamp");
        _ds.display(sign, "sign");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The classes must match exactly rather than pass an instanceof test, so a subclass
        // instance never equals a ReqHead.
        if (ReqHead.class != o.getClass()) return false;
        ReqHead t = (ReqHead) o;
        return (JceUtil.equals(version, t.version))
                && (JceUtil.equals(context, t.context))
                && (JceUtil.equals(bizAppCode, t.bizAppCode))
                && (JceUtil.equals(timestamp, t.timestamp))
                && (JceUtil.equals(sign, t.sign));
    }

    @Override
    public int hashCode() {
        // The five per-field hashes are combined in field order by Arrays.hashCode, and they cover
        // the same fields that equals compares.
        int[] hashCode = new int[]{
                JceUtil.hashCode(version),
                JceUtil.hashCode(context),
                JceUtil.hashCode(bizAppCode),
                JceUtil.hashCode(timestamp),
                JceUtil.hashCode(sign)};
        return Arrays.hashCode(hashCode);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getBizAppCode() {
        return bizAppCode;
    }

    public void setBizAppCode(String bizAppCode) {
        this.bizAppCode = bizAppCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * This is the short name with a "wup." prefix; fullClassName below gives the package-qualified
     * name.
     */
    public String className() {
        return "wup.ReqHead";
    }

    public String fullClassName() {
        return "com.duowan.wup.ReqHead";
    }
}

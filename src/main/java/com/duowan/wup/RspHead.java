/*
 * Defines a response header that carries version, context, status, errNum and message as strings
 * and moves them to and from a JCE stream under tags 0 to 4. readFrom mirrors writeTo tag for tag.
 * equals, hashCode and display each walk all five fields in the same order. All status and error
 * values are kept as strings, so callers parse them if they need numbers.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RspHead extends JceStruct implements Cloneable {
    public String version = "";
    public String context = "";
    public String status = "";
    public String errNum = "";
    public String message = "";

    /**
     * Running the "" defaults back through the setters leaves every field an empty string.
     */
    public RspHead() {
        setVersion(version);
        setContext(context);
        setStatus(status);
        setErrNum(errNum);
        setMessage(message);
    }

    /**
     * Values are stored as passed, so a null argument stays null until a setter replaces it.
     */
    public RspHead(String version, String context, String status, String errNum, String message) {
        setVersion(version);
        setContext(context);
        setStatus(status);
        setErrNum(errNum);
        setMessage(message);
    }

    @Override
    public Object clone() {
        // If super.clone fails, the exception is ignored and the caller gets null rather than an
        // error, so callers should check for null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Readers locate each field by the tag given here, so these numbers must stay in step with
        // the tags read in readFrom.
        _os.write(version, 0);
        _os.write(context, 1);
        _os.write(status, 2);
        _os.write(errNum, 3);
        _os.write(message, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // These reads use the same tags that writeTo writes, so a serialized RspHead reads back
        // with identical fields.
        setVersion(_is.readString(0, true));
        setContext(_is.readString(1, true));
        setStatus(_is.readString(2, true));
        setErrNum(_is.readString(3, true));
        setMessage(_is.readString(4, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(version, "version");
        _ds.display(context, "context");
        _ds.display(status, "status");
        _ds.display(errNum, "errNum");
        _ds.display(message, "message");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing Class objects directly means a subclass with equal fields still compares
        // unequal.
        if (RspHead.class != o.getClass()) return false;
        RspHead t = (RspHead) o;
        return (JceUtil.equals(version, t.version))
                && (JceUtil.equals(context, t.context))
                && (JceUtil.equals(status, t.status))
                && (JceUtil.equals(errNum, t.errNum))
                && (JceUtil.equals(message, t.message));
    }

    @Override
    public int hashCode() {
        // The per-field hash values are gathered in the order of the field declarations and mixed
        // by Arrays.hashCode.
        int[] hashCode = new int[]{JceUtil.hashCode(version),
                JceUtil.hashCode(context),
                JceUtil.hashCode(status),
                JceUtil.hashCode(errNum),
                JceUtil.hashCode(message)};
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrNum() {
        return errNum;
    }

    public void setErrNum(String errNum) {
        this.errNum = errNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This returns the name with the "wup." prefix, while fullClassName returns the
     * package-qualified form.
     */
    public String className() {
        return "wup.RspHead";
    }

    public String fullClassName() {
        return "com.duowan.wup.RspHead";
    }
}

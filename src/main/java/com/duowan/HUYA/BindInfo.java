/*
 * Carries a user id, two integer type codes and three strings (auth code, access token and open
 * id) as one encodable record. writeTo emits the six fields under tags 0 to 5 and skips any string
 * that is null. readFrom reads the same tags back through the setters, so a tag changed on one
 * side must be changed on the other. equals compares all six fields, and display prints each one
 * by name.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BindInfo extends JceStruct implements Cloneable {
    static int cache_codeType = 0;
    static int cache_openType = 0;
    public String accesstoken;
    public String authCode;
    public int codeType;
    public String openId;
    public int openType;
    public long uid;

    /**
     * The defaults are zero for numbers and empty strings for text, so a fresh instance writes
     * every tag.
     */
    public BindInfo() {
        this.uid = 0;
        this.codeType = 0;
        this.authCode = "";
        this.accesstoken = "";
        this.openId = "";
        this.openType = 0;
        setUid(this.uid);
        setCodeType(this.codeType);
        setAuthCode(this.authCode);
        setAccesstoken(this.accesstoken);
        setOpenId(this.openId);
        setOpenType(this.openType);
    }

    /**
     * The fields are first reset to their defaults, then each argument is stored through its
     * setter as given. A null string argument is kept, and writeTo later leaves its tag out.
     */
    public BindInfo(long uid, int codeType, String authCode, String accesstoken, String openId, int openType) {
        this.uid = 0;
        this.codeType = 0;
        this.authCode = "";
        this.accesstoken = "";
        this.openId = "";
        this.openType = 0;
        setUid(uid);
        setCodeType(codeType);
        setAuthCode(authCode);
        setAccesstoken(accesstoken);
        setOpenId(openId);
        setOpenType(openType);
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getCodeType() {
        return this.codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAccesstoken() {
        return this.accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getOpenType() {
        return this.openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BindInfo t = (BindInfo) o;
        // All six fields must match, and JceUtil.equals is used for both the numeric and the
        // string fields.
        if (!JceUtil.equals(this.uid, t.uid) || !JceUtil.equals(this.codeType, t.codeType) || !JceUtil.equals(this.authCode, t.authCode) || !JceUtil.equals(this.accesstoken, t.accesstoken) || !JceUtil.equals(this.openId, t.openId) || !JceUtil.equals(this.openType, t.openType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy that shares the String references, which does no harm
     * because strings are immutable. The catch cannot fire, since the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.codeType, 1);
        // A null string is skipped rather than written, so in that case the encoded bytes simply
        // lack tag 2, 3 or 4.
        if (this.authCode != null) {
            _os.write(this.authCode, 2);
        }
        if (this.accesstoken != null) {
            _os.write(this.accesstoken, 3);
        }
        if (this.openId != null) {
            _os.write(this.openId, 4);
        }
        _os.write(this.openType, 5);
    }

    public void readFrom(JceInputStream _is) {
        setUid(_is.read(this.uid, 0, false));
        setCodeType(_is.read(this.codeType, 1, false));
        // Strings are read by tag alone with no current value passed in, unlike the numeric reads
        // around them.
        setAuthCode(_is.readString(2, false));
        setAccesstoken(_is.readString(3, false));
        setOpenId(_is.readString(4, false));
        setOpenType(_is.read(this.openType, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.codeType, "codeType");
        _ds.display(this.authCode, "authCode");
        _ds.display(this.accesstoken, "accesstoken");
        _ds.display(this.openId, "openId");
        _ds.display(this.openType, "openType");
    }

    public String getShortName() {
        return "HUYAOpenUDB.BindInfo";
    }

    public String getFullName() {
        return "com.duowan.HUYAOpenUDB.BindInfo";
    }
}

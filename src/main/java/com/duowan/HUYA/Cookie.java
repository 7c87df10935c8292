/*
 * Bundles four strings (uid, passport, version and biztoken) into one encodable record. writeTo
 * writes uid under tag 0 unconditionally and writes each other string under tags 1 to 3 only when
 * it is non-null. readFrom reads all four tags back through the setters. equals compares all four
 * strings, and display prints each one by name.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Cookie extends JceStruct implements Cloneable {
    public String biztoken;
    public String passport;
    public String uid;
    public String version;

    /**
     * Because the defaults are empty strings, a fresh Cookie writes all four tags.
     */
    public Cookie() {
        this.uid = "";
        this.passport = "";
        this.version = "";
        this.biztoken = "";
        setUid(this.uid);
        setPassport(this.passport);
        setVersion(this.version);
        setBiztoken(this.biztoken);
    }

    /**
     * All four fields start as empty strings and are then replaced by the arguments as passed,
     * nulls included.
     */
    public Cookie(String uid, String passport, String version, String biztoken) {
        this.uid = "";
        this.passport = "";
        this.version = "";
        this.biztoken = "";
        setUid(uid);
        setPassport(passport);
        setVersion(version);
        setBiztoken(biztoken);
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassport() {
        return this.passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBiztoken() {
        return this.biztoken;
    }

    public void setBiztoken(String biztoken) {
        this.biztoken = biztoken;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Cookie t = (Cookie) o;
        // Every string must match under JceUtil.equals for the result to be true.
        if (!JceUtil.equals(this.uid, t.uid) || !JceUtil.equals(this.passport, t.passport) || !JceUtil.equals(this.version, t.version) || !JceUtil.equals(this.biztoken, t.biztoken)) {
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
     * Object.clone gives a shallow copy that shares the same String objects. The catch branch
     * cannot run, because the class is Cloneable.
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
        if (this.passport != null) {
            _os.write(this.passport, 1);
        }
        if (this.version != null) {
            _os.write(this.version, 2);
        }
        if (this.biztoken != null) {
            _os.write(this.biztoken, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // uid is read with the flag set to true while the other three pass false, which matches
        // writeTo: it writes tag 0 every time and the other tags only when their strings are
        // non-null.
        setUid(_is.readString(0, true));
        setPassport(_is.readString(1, false));
        setVersion(_is.readString(2, false));
        setBiztoken(_is.readString(3, false));
    }

    /**
     * Each string is printed with its field name at the given level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.passport, "passport");
        _ds.display(this.version, "version");
        _ds.display(this.biztoken, "biztoken");
    }

    public String getShortName() {
        return "HUYAOpenUDB.Cookie";
    }

    public String getFullName() {
        return "com.duowan.HUYAOpenUDB.Cookie";
    }
}

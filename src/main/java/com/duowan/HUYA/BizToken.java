/*
 * Bundles a user id, a token string and two integer codes into one encodable record. writeTo
 * writes them under tags 0 to 3 and omits the token when it is null. readFrom reads the same tags
 * back through the setters in the same order. equals checks all four fields, and display prints
 * each one by name.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BizToken extends JceStruct implements Cloneable {
    static int cache_etokenType = 0;
    static int cache_eLevel;
    public int eLevel;
    public int etokenType;
    public String sToken;
    public long uid;

    public BizToken() {
        this.uid = 0;
        this.sToken = "";
        this.etokenType = 0;
        this.eLevel = 0;
        setUid(this.uid);
        setSToken(this.sToken);
        setEtokenType(this.etokenType);
        setELevel(this.eLevel);
    }

    /**
     * Each field is set to its default first and then overwritten with the argument. sToken may be
     * null, in which case writeTo leaves out tag 1.
     */
    public BizToken(long uid, String sToken, int etokenType, int eLevel) {
        this.uid = 0;
        this.sToken = "";
        this.etokenType = 0;
        this.eLevel = 0;
        setUid(uid);
        setSToken(sToken);
        setEtokenType(etokenType);
        setELevel(eLevel);
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getEtokenType() {
        return this.etokenType;
    }

    public void setEtokenType(int etokenType) {
        this.etokenType = etokenType;
    }

    public int getELevel() {
        return this.eLevel;
    }

    public void setELevel(int eLevel) {
        this.eLevel = eLevel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BizToken t = (BizToken) o;
        // All four fields take part, and any single mismatch returns false.
        if (!JceUtil.equals(this.uid, t.uid) || !JceUtil.equals(this.sToken, t.sToken) || !JceUtil.equals(this.etokenType, t.etokenType) || !JceUtil.equals(this.eLevel, t.eLevel)) {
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
     * Makes a shallow copy through Object.clone, which cannot fail because the class implements
     * Cloneable; the catch only satisfies the checked exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * These tag numbers pair with those in readFrom: uid is 0, sToken is 1, etokenType is 2 and
     * eLevel is 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        if (this.sToken != null) {
            _os.write(this.sToken, 1);
        }
        _os.write(this.etokenType, 2);
        _os.write(this.eLevel, 3);
    }

    public void readFrom(JceInputStream _is) {
        setUid(_is.read(this.uid, 0, false));
        // sToken is read by tag without its current value. The integer reads each pass the field's
        // present value and a false flag.
        setSToken(_is.readString(1, false));
        setEtokenType(_is.read(this.etokenType, 2, false));
        setELevel(_is.read(this.eLevel, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.etokenType, "etokenType");
        _ds.display(this.eLevel, "eLevel");
    }

    public String getShortName() {
        return "HUYAOpenUDB.BizToken";
    }

    public String getFullName() {
        return "com.duowan.HUYAOpenUDB.BizToken";
    }
}

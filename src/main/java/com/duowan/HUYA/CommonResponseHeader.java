package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * returnCode is at tag 0, message at 1 and description at 2.
 */
public final class CommonResponseHeader extends JceStruct implements Cloneable {
    public String description;
    public String message;
    public int returnCode;

    public CommonResponseHeader() {
        this.returnCode = 0;
        this.message = "";
        this.description = "";
        setReturnCode(this.returnCode);
        setMessage(this.message);
        setDescription(this.description);
    }

    /**
     * The arguments replace the defaults set just above. Null strings are kept and later omitted
     * by writeTo.
     */
    public CommonResponseHeader(int returnCode, String message, String description) {
        this.returnCode = 0;
        this.message = "";
        this.description = "";
        setReturnCode(returnCode);
        setMessage(message);
        setDescription(description);
    }

    public int getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommonResponseHeader t = (CommonResponseHeader) o;
        if (!JceUtil.equals(this.returnCode, t.returnCode) || !JceUtil.equals(this.message, t.message) || !JceUtil.equals(this.description, t.description)) {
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

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * returnCode is always written, which satisfies the required read in readFrom. Null strings
     * are left out, and readFrom tolerates that because tags 1 and 2 are optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.returnCode, 0);
        if (this.message != null) {
            _os.write(this.message, 1);
        }
        if (this.description != null) {
            _os.write(this.description, 2);
        }
    }

    /**
     * returnCode is read as required, so decoding fails on a stream with no tag 0. message and
     * description may be absent.
     */
    public void readFrom(JceInputStream _is) {
        setReturnCode(_is.read(this.returnCode, 0, true));
        setMessage(_is.readString(1, false));
        setDescription(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.returnCode, "returnCode");
        _ds.display(this.message, "message");
        _ds.display(this.description, "description");
    }

    public String getShortName() {
        return "HUYAOpenUDB.CommonResponseHeader";
    }

    public String getFullName() {
        return "com.duowan.HUYAOpenUDB.CommonResponseHeader";
    }
}

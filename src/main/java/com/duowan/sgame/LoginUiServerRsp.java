/*
 * A JCE-serializable response holding a list of message group id strings under tag 0 and an
 * integer response code under tag 1. readFrom fills both fields from a JceInputStream, using a
 * shared static prototype list to tell the reader that list elements are strings, and writeTo
 * writes them back under the same tags. equals, hashCode and display each cover exactly these two
 * fields, so a field added later must be added to all of them and to both stream methods.
 */
package com.duowan.sgame;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LoginUiServerRsp extends JceStruct implements Cloneable {
    /**
     * Prototype list shared by every instance and built lazily by the first readFrom call; it only
     * describes the element type for the reader and never holds received data.
     */
    public static ArrayList<String> cache_msgGroupIds;
    public ArrayList<String> msgGroupIds = null;
    public int rspCode = 0;

    /**
     * Passes the field defaults, a null list and code 0, through the setters.
     */
    public LoginUiServerRsp() {
        setMsgGroupIds(this.msgGroupIds);
        setRspCode(this.rspCode);
    }

    public LoginUiServerRsp(ArrayList<String> msgGroupIds, int rspCode) {
        setMsgGroupIds(msgGroupIds);
        setRspCode(rspCode);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same msgGroupIds list object with
     * the original.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "sgame.LoginUiServerRsp";
    }

    public String fullClassName() {
        return "com.duowan.sgame.LoginUiServerRsp";
    }

    public ArrayList<String> getMsgGroupIds() {
        return this.msgGroupIds;
    }

    public int getRspCode() {
        return this.rspCode;
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = JceUtil.hashCode(this.msgGroupIds);
        objArr[1] = JceUtil.hashCode(this.rspCode);
        return Arrays.hashCode(objArr);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_msgGroupIds == null) {
            cache_msgGroupIds = new ArrayList<>();
            // A single empty string is enough for the reader to learn that the list holds strings.
            cache_msgGroupIds.add("");
        }
        // Tag 0 is read as optional, and the generic result from the stream is cast back to an
        // ArrayList.
        setMsgGroupIds((ArrayList) jceInputStream.read(cache_msgGroupIds, 0, false));
        // The current rspCode is passed as the fallback value for when tag 1 is absent.
        setRspCode(jceInputStream.read(this.rspCode, 1, false));
    }

    public void setMsgGroupIds(ArrayList<String> msgGroupIds) {
        this.msgGroupIds = msgGroupIds;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> msgGroupIds = this.msgGroupIds;
        // A null list is left out of the output entirely, which matches the optional read of tag 0
        // in readFrom.
        if (msgGroupIds != null) {
            jceOutputStream.write(msgGroupIds, 0);
        }
        jceOutputStream.write(this.rspCode, 1);
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check compares exact classes, so an instance of a subclass is never equal to an
        // instance of this class.
        if (obj != null && LoginUiServerRsp.class == obj.getClass()) {
            LoginUiServerRsp loginUiServerRsp = (LoginUiServerRsp) obj;
            if (!JceUtil.equals(this.msgGroupIds, loginUiServerRsp.msgGroupIds) || !JceUtil.equals(this.rspCode, loginUiServerRsp.rspCode)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.msgGroupIds, "msgGroupIds");
        jceDisplayer.display(this.rspCode, "rspCode");
    }
}

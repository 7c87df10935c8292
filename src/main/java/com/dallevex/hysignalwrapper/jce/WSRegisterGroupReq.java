/*
 * Holds the P2P group identities to register into and serializes them in the Jce format, without
 * Android parcel support. writeTo emits the list under tag 0 only when it is non-null, and
 * readFrom reads tag 0 as optional, using a lazily built static template with one empty string to
 * fix the element type. equals compares the list through JceUtil, and display prints it under the
 * name vGroupId.
 */
package com.dallevex.hysignalwrapper.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 注册进p2p组的请求信息
 */

public final class WSRegisterGroupReq extends JceStruct implements Cloneable {

    //要注册的P2P组的identity
    public ArrayList<String> vGroupId = null;

    public WSRegisterGroupReq() {
        this.setVGroupId(vGroupId);
    }

    public WSRegisterGroupReq(ArrayList<String> vGroupId) {
        this.setVGroupId(vGroupId);
    }

    public ArrayList<String> getVGroupId() {
        return vGroupId;
    }

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this check admits only other WSRegisterGroupReq instances.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WSRegisterGroupReq that = (WSRegisterGroupReq) o;

        if (!JceUtil.equals(vGroupId, that.vGroupId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * 浅克隆及默认克隆
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            // it will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null list leaves tag 0 out of the output, which readFrom tolerates because it
        // reads the tag as optional.
        if (null != vGroupId) {
            _os.write(vGroupId, 0);
        }
    }

    static ArrayList<String> groupIdTemplate;

    @Override
    public void readFrom(JceInputStream _is) {

        // The template is created on the first read and then reused by every instance and every
        // later read.
        if (groupIdTemplate == null) {
            groupIdTemplate = new ArrayList<String>();
            groupIdTemplate.add("");
        }
        setVGroupId(_is.read(groupIdTemplate, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // The displayer appends the list to the caller's builder, indented by the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vGroupId, "vGroupId");
    }

    public String getClassName() {
        return "HUYA.WSRegisterGroupReq";
    }

    public String getFullClassName() {
        return "com.duowan.HUYA.WSRegisterGroupReq";
    }

}

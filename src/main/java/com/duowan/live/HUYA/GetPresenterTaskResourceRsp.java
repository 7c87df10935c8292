/*
 * Represents a response with a message string (JCE tag 0) and a list of PresenterResourceConf
 * entries (tag 1). readFrom reads the two tags in the order writeTo writes them, and both fields
 * are optional on the wire: a null field is skipped when writing and a missing tag does not fail
 * the read. equals and hashCode both combine the two fields so that equal responses hash alike.
 */
package com.duowan.live.HUYA;

import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPresenterTaskResourceRsp extends JceStruct implements Cloneable {

    /**
     * Template list for decoding tag 1, holding one sample PresenterResourceConf that tells the
     * stream the element type; it is static, built on the first readFrom and shared by all
     * instances.
     */
    public static ArrayList<PresenterResourceConf> cache_vConf;
    public String sMessage;
    public ArrayList<PresenterResourceConf> vConf;

    /**
     * Starts with an empty message and a null list, so writeTo on a default instance emits tag 0
     * only.
     */
    public GetPresenterTaskResourceRsp() {
        this.sMessage = "";
        this.vConf = null;
        this.setSMessage(this.sMessage);
        this.setVConf(this.vConf);
    }

    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return localObject;
    }

    public void display(StringBuilder localStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(localStringBuilder, paramInt);
        localJceDisplayer.display(this.sMessage, "sMessage");
        localJceDisplayer.display(this.vConf, "vConf");
    }

    public boolean equals(Object paramObject) {
        boolean bool = true;
        if (this == paramObject) {
            return true;
        }
        if (null != paramObject) {
            Class localClass = paramObject.getClass();
            if (GetPresenterTaskResourceRsp.class == localClass) {
                GetPresenterTaskResourceRsp localGetPresenterTaskResourceRsp = (GetPresenterTaskResourceRsp) paramObject;
                if ((!JceUtil.equals(this.sMessage, localGetPresenterTaskResourceRsp.sMessage)) || (!JceUtil.equals(this.vConf, localGetPresenterTaskResourceRsp.vConf))) {
                    bool = false;
                }
            } else {
                bool = false;
            }
        } else {
            bool = false;
        }
        return bool;
    }


    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<PresenterResourceConf> getVConf() {
        return this.vConf;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vConf)});
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        setSMessage(paramJceInputStream.readString(0, false));
        if (cache_vConf == null) {
            cache_vConf = new ArrayList<PresenterResourceConf>();
            PresenterResourceConf localPresenterResourceConf = new PresenterResourceConf();
            cache_vConf.add(localPresenterResourceConf);
        }
        // The raw ArrayList cast fits the read result to the setter's generic parameter.
        setVConf((ArrayList) paramJceInputStream.read(cache_vConf, 1, false));
    }


    public void setSMessage(String paramString) {
        this.sMessage = paramString;
    }

    public void setVConf(ArrayList<PresenterResourceConf> paramArrayList) {
        this.vConf = paramArrayList;
    }

    /**
     * Each field is guarded separately, so a message without a list, or the reverse, still encodes
     * the present one under its own tag.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (null != this.sMessage) {
            paramJceOutputStream.write(this.sMessage, 0);
        }

        if (null != this.vConf) {
            paramJceOutputStream.write(this.vConf, 1);
        }
    }


    /**
     * The list is stored by reference, so later changes the caller makes to it show in this
     * response.
     */
    public GetPresenterTaskResourceRsp(String paramString, ArrayList<PresenterResourceConf> paramArrayList) {
        setSMessage(paramString);
        setVConf(paramArrayList);
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTaskResourceRsp";
    }

    public String className() {
        return "HUYA.GetPresenterTaskResourceRsp";
    }
}

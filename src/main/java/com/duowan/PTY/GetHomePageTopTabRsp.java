/*
 * Carries a message, a default tab id and a list of HomePageTopTabItem entries, and converts them
 * to and from JCE bytes at tags 0, 1 and 2. Parcel transport reuses the same encoding:
 * writeToParcel writes the writeTo output as one byte array, and CREATOR decodes it with readFrom.
 * The static cache_vTab list is created on the first decode and shared by all instances as the
 * element template.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 首页Top读取返回
 */
public class GetHomePageTopTabRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 返回信息
     */
    public String sMessage = "";

    /**
     * 默认选中项
     */
    public int iDefaultTabId = 0;

    /**
     * title列表
     */
    public ArrayList<HomePageTopTabItem> vTab = null;


    /**
     * Reapplies the initial values, so a new object has an empty message, tab id 0 and a null
     * list.
     */
    public GetHomePageTopTabRsp() {
        this.setSMessage(this.sMessage);
        this.setIDefaultTabId(this.iDefaultTabId);
        this.setVTab(this.vTab);
    }

    public GetHomePageTopTabRsp(String sMessage, int iDefaultTabId, ArrayList<HomePageTopTabItem> vTab) {
        this.setSMessage(sMessage);
        this.setIDefaultTabId(iDefaultTabId);
        this.setVTab(vTab);
    }

    public String className() {
        return "PTY.GetHomePageTopTabRsp";
    }

    public String fullClassName() {
        return "com.duowan.PTY.GetHomePageTopTabRsp";
    }


    /**
     * Yields the superclass clone, or null if that call throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o =  super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The int at tag 1 is written every time, even when it is 0, while the message and the list
     * are written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != sMessage) {
            jos.write(sMessage, 0);
        }

        jos.write(iDefaultTabId, 1);

        if (null != vTab) {
            jos.write(vTab, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iDefaultTabId, "iDefaultTabId");
        _ds.display(this.vTab, "vTab");

    }

    /**
     * Objects of any other class, subclasses included, never compare equal; otherwise all three
     * fields must match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        if (GetHomePageTopTabRsp.class != obj.getClass())
            return false;

        GetHomePageTopTabRsp _o = (GetHomePageTopTabRsp) obj;
        return JceUtil.equals(this.sMessage, _o.sMessage)
            && JceUtil.equals(this.iDefaultTabId, _o.iDefaultTabId)
            && JceUtil.equals(this.vTab, _o.vTab);
    }

    /**
     * Built from the same three fields that equals uses, so equal responses hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iDefaultTabId),
                JceUtil.hashCode(this.vTab)});
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setIDefaultTabId(int iDefaultTabId) {
        this.iDefaultTabId = iDefaultTabId;
    }

    public int getIDefaultTabId() {
        return this.iDefaultTabId;
    }

    public void setVTab(ArrayList<HomePageTopTabItem> vTab) {
        this.vTab = vTab;
    }

    public ArrayList<HomePageTopTabItem> getVTab() {
        return this.vTab;
    }

    /**
     * Reads tags 0, 1 and 2 in order, each as optional; the current iDefaultTabId is passed in as
     * the fallback value for tag 1.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        this.setSMessage(jis.readString(0, false));
        this.setIDefaultTabId(jis.read(this.iDefaultTabId, 1, false));
        // One default HomePageTopTabItem is added so the reader has a sample element of the list's
        // type.
        if (null == cache_vTab) {
            cache_vTab = new ArrayList<HomePageTopTabItem>();
            cache_vTab.add(new HomePageTopTabItem());
        }
        this.setVTab( jis.read(cache_vTab, 2, false));

    }


    static public final Parcelable.Creator<GetHomePageTopTabRsp> CREATOR = new Parcelable.Creator<GetHomePageTopTabRsp>() {
        public GetHomePageTopTabRsp createFromParcel(Parcel _is) {
            byte[] buf = _is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetHomePageTopTabRsp _o = new GetHomePageTopTabRsp();
            _o.readFrom(jis);
            return _o;
        }

        public GetHomePageTopTabRsp[] newArray(int size) {
            return new GetHomePageTopTabRsp[size];
        }
    };
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and ignores flags; CREATOR depends on this single byte-array layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }

    static public java.util.ArrayList<com.duowan.PTY.HomePageTopTabItem> cache_vTab;

}

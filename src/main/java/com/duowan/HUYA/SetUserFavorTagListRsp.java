/*
 * Holds a list of FilterTag entries at JCE tag 0. The list is decoded with a shared one-element
 * template list and encoded only when it is non-null. Both constructors and readFrom assign the
 * list through setVLiveTagInfo, so that setter is the one place the field is set. Unlike its
 * neighbours, the class is final and not Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SetUserFavorTagListRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance; it is built on the first readFrom and reused after
     * that.
     */
    public static ArrayList<FilterTag> cache_vLiveTagInfo;
    public ArrayList<FilterTag> vLiveTagInfo = null;

    public SetUserFavorTagListRsp() {
        // Passes the field's own initial value, null, so an object built with no arguments starts
        // with no list.
        setVLiveTagInfo(this.vLiveTagInfo);
    }

    public SetUserFavorTagListRsp(ArrayList<FilterTag> vLiveTagInfo) {
        setVLiveTagInfo(vLiveTagInfo);
    }

    public String className() {
        return "HUYA.SetUserFavorTagListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserFavorTagListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<FilterTag> liveTagInfo = this.vLiveTagInfo;
        if (liveTagInfo != null) {
            // When the list is null, nothing is written, and the encoding is empty.
            jceOutputStream.write(liveTagInfo, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vLiveTagInfo == null) {
            cache_vLiveTagInfo = new ArrayList<>();
            // One blank FilterTag lets the decoder infer the element type for tag 0.
            cache_vLiveTagInfo.add(new FilterTag());
        }
        setVLiveTagInfo((ArrayList) jceInputStream.read(cache_vLiveTagInfo, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vLiveTagInfo, "vLiveTagInfo");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetUserFavorTagListRsp.class != obj.getClass()) {
            return false;
        }
        // Equality depends only on the list contents, after the exact class match above.
        return JceUtil.equals(this.vLiveTagInfo, ((SetUserFavorTagListRsp) obj).vLiveTagInfo);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 after a stack trace is printed; this still agrees with
        // equals, because equal objects get the same value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public ArrayList<FilterTag> getVLiveTagInfo() {
        return this.vLiveTagInfo;
    }

    public void setVLiveTagInfo(ArrayList<FilterTag> vLiveTagInfo) {
        this.vLiveTagInfo = vLiveTagInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

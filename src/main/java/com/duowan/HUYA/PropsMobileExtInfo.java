/*
 * Carries a prop's mobile extension data, made up of a list of AppIdentityV2 identity entries, one
 * EffectInfoV2 effect record and a tab id. It encodes them with JCE tags 1 to 3; tag 0 is not
 * used. readFrom relies on two static prototype objects, created on the first decode and then
 * shared by every instance, to tell the stream which element and struct types to build. Parceling
 * wraps the same JCE encoding in a single byte array, and equals and hashCode compare the same
 * three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PropsMobileExtInfo extends JceStruct implements Cloneable, Parcelable
{
    //身份资源信息
    @Nullable
    public ArrayList<AppIdentityV2> vAppIdentity = null;
    //道具特效资源信息
    @Nullable
    public EffectInfoV2 tEffectInfo = null;
    //道具tab限制id
    public int iTabId = 0;

    public PropsMobileExtInfo()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy is shallow, so the clone and the original share one vAppIdentity list and
            // one tEffectInfo object; changing either through one object is visible through the
            // other.
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(vAppIdentity, "vAppIdentity");
        _os.display(tEffectInfo, "tEffectInfo");
        _os.display(iTabId, "iTabId");
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(null == o)
            return false;

        if(PropsMobileExtInfo.class != o.getClass())
            return false;

        PropsMobileExtInfo t = (PropsMobileExtInfo) o;
        // The list and the nested struct are handed to JceUtil.equals rather than compared by
        // reference, and an exact class match is required first.
        return (JceUtil.equals(vAppIdentity, t.vAppIdentity) &&
                JceUtil.equals(tEffectInfo, t.tEffectInfo) &&
                JceUtil.equals(iTabId, t.iTabId));
    }

    public int hashCode()
    {
        int[] ai = {JceUtil.hashCode(vAppIdentity), JceUtil.hashCode(tEffectInfo), JceUtil.hashCode(iTabId)};
        return Arrays.hashCode(ai);
    }

    /**
     * Static prototypes used only as type templates for readFrom; they are built once and reused
     * by every instance, never handed out as field values by this class.
     */
    static public ArrayList<AppIdentityV2> cache_vAppIdentity;
    static public EffectInfoV2 cache_tEffectInfo;

    public void readFrom(JceInputStream _is)
    {
        if(cache_vAppIdentity == null)
        {
            // The list gets exactly one AppIdentityV2 so the stream has an element prototype to
            // decode each list entry into.
            cache_vAppIdentity = new ArrayList<AppIdentityV2>();
            AppIdentityV2 value = new AppIdentityV2();
            cache_vAppIdentity.add(value);
        }
        // vAppIdentity is replaced by whatever the stream returns for tag 1; the prototype list,
        // not the field, is what is passed in.
        vAppIdentity = _is.read(cache_vAppIdentity, 1, false);

        if(cache_tEffectInfo == null)
        {
            cache_tEffectInfo = new EffectInfoV2();
        }
        tEffectInfo = _is.read(cache_tEffectInfo, 2, false);

        // The current iTabId is the fallback, so a missing tag 3 leaves 0 on a fresh instance.
        iTabId = _is.read(iTabId, 3, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null list or a null effect record is left out of the encoding; iTabId below is always
        // written.
        if(null != vAppIdentity)
        {
            _os.write(vAppIdentity, 1);
        }
        if(null != tEffectInfo)
        {
            _os.write(tEffectInfo, 2);
        }
        _os.write(iTabId, 3);
    }

    static public final Creator<PropsMobileExtInfo> CREATOR = new Creator<PropsMobileExtInfo>()
    {
        public PropsMobileExtInfo createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            PropsMobileExtInfo jceStruct = new PropsMobileExtInfo();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PropsMobileExtInfo[] newArray(int size)
        {
            return new PropsMobileExtInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo; CREATOR reverses this by decoding the byte array through
        // readFrom.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Stores the caller's list and effect object by reference, so later changes the caller makes
     * to them show up here.
     */
    public PropsMobileExtInfo(ArrayList<AppIdentityV2> vAppIdentity, EffectInfoV2 tEffectInfo, int iTabId)
    {
        this.vAppIdentity = vAppIdentity;
        this.tEffectInfo = tEffectInfo;
        this.iTabId = iTabId;
    }

    public String className()
    {
        return "HUYA.PropsMobileExtInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PropsMobileExtInfo";
    }
}

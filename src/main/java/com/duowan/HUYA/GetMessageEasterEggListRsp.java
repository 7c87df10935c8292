/*
 * Response to the easter egg list request, holding a message string at tag 0, a list of
 * MessageEasterEgg effects at tag 1 and an integer list at tag 2. readFrom decodes each tag as
 * optional, and writeTo encodes only the fields that are non-null. Parceling packs that same
 * encoding into one byte array, so a Parcel round trip runs through writeTo and then readFrom. The
 * two static cache lists act as element-type templates for decoding.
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

public class GetMessageEasterEggListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to the empty string but may be set to null, in which case tag 0 is not written.
     */
    @Nullable
    public String sMessage = "";
    //表示消息点的彩蛋动画效果
    @Nullable
    public ArrayList<MessageEasterEgg> vEffect = null;
    /**
     * As with vEffect, a null list is skipped by writeTo, while an empty list is still written at
     * tag 2.
     */
    @Nullable
    public ArrayList<Integer> vDeprecated = null;


    public GetMessageEasterEggListRsp() {
    }

    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(sMessage, "sMessage");
        jd.display(vEffect, "vEffect");
        jd.display(vDeprecated, "vDeprecated");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;

        if (GetMessageEasterEggListRsp.class != o.getClass())
            return false;

        GetMessageEasterEggListRsp t = (GetMessageEasterEggListRsp) o;
        return JceUtil.equals(sMessage, t.sMessage) && JceUtil.equals(vEffect, t.vEffect) &&
        JceUtil.equals(vDeprecated, t.vDeprecated);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(vEffect), JceUtil.hashCode(vDeprecated)});
    }

    public static ArrayList<MessageEasterEgg> cache_vEffect;
    public static ArrayList<Integer> cache_vDeprecated;

    @Override
    public void readFrom(JceInputStream _is) {
        // The false argument marks tag 0 as not required.
        this.sMessage = _is.readString(0, false);

        // Generic types are erased at runtime, so the template list carries one sample
        // MessageEasterEgg from which the stream learns the element type; it is built once and
        // shared by all instances.
        if (null == cache_vEffect) {
            cache_vEffect = new ArrayList<MessageEasterEgg>();
            MessageEasterEgg tmp = new MessageEasterEgg();
            cache_vEffect.add(tmp);
        }
        this.vEffect = _is.read(cache_vEffect, 1, false);

        // Same template approach for the integer list: the single 0 entry only supplies the
        // element type Integer.
        if (null == cache_vDeprecated) {
            cache_vDeprecated = new ArrayList<Integer>();
            Integer tmp = 0;
            cache_vDeprecated.add(tmp);
        }
        this.vDeprecated = _is.read(cache_vDeprecated, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so a reader then finds that tag absent.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }

        if (null != this.vEffect) {
            _os.write(this.vEffect, 1);
        }

        if (null != this.vDeprecated) {
            _os.write(this.vDeprecated, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        byte[] bytes = bos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetMessageEasterEggListRsp(String sMessage, ArrayList<MessageEasterEgg> vEffect, ArrayList<Integer> vDeprecated) {
        this.sMessage = sMessage;
        this.vEffect = vEffect;
        this.vDeprecated = vDeprecated;
    }

    public static final Creator<GetMessageEasterEggListRsp> CREATOR =
            new Creator<GetMessageEasterEggListRsp>() {
                @Override
                public GetMessageEasterEggListRsp createFromParcel(Parcel parcel) {
                    // Mirrors writeToParcel: the byte array stored there is unwrapped and decoded
                    // by readFrom into a new default instance.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream bis = new JceInputStream();
                    bis.warp(bytes);
                    GetMessageEasterEggListRsp in = new GetMessageEasterEggListRsp();
                    in.readFrom(bis);
                    return in;
                }

                @Override
                public GetMessageEasterEggListRsp[] newArray(int size) {
                    return new GetMessageEasterEggListRsp[size];
                }
            };

    public String className() {
        return "HUYA.GetMessageEasterEggListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMessageEasterEggListRsp";
    }
}

/*
 * A response made of a message, a list of HarmonyFusionSearchCard items, a context string and an
 * integer more-results flag, stored under JCE tags 0 to 3 in that order. readFrom and writeTo walk
 * the tags in the same order, and Parcel transport wraps exactly that JCE byte form. readFrom
 * fills fields through the setters and uses a lazily created static list holding one card as the
 * element-type sample. writeTo skips null references but always writes the int, so tag 3 is
 * present in every encoded response.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetHarmonyFusionSearchCardLitRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Creator<GetHarmonyFusionSearchCardLitRsp> CREATOR = new Creator<GetHarmonyFusionSearchCardLitRsp>()
    {
        public GetHarmonyFusionSearchCardLitRsp createFromParcel(Parcel p)
        {
            byte[] r = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            GetHarmonyFusionSearchCardLitRsp _ret = new GetHarmonyFusionSearchCardLitRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        public GetHarmonyFusionSearchCardLitRsp[] newArray(int size)
        {
            return new GetHarmonyFusionSearchCardLitRsp[size];
        }
    };
    /**
     * Shared across instances and built on first readFrom; it only shows the JCE reader what type
     * each list entry has.
     */
    public static ArrayList<HarmonyFusionSearchCard> cache_vCard;

    public String sMessage = "";
    public ArrayList<HarmonyFusionSearchCard> vCard = null;
    public String sContext = "";
    public int iHasMore = 0;

    /**
     * The setters only assign, so this keeps the initializer defaults: empty strings, a null card
     * list and iHasMore 0.
     */
    public GetHarmonyFusionSearchCardLitRsp()
    {
        this.setSMessage(this.sMessage);
        this.setVCard(this.vCard);
        this.setSContext(this.sContext);
        this.setIHasMore(this.iHasMore);
    }

    public GetHarmonyFusionSearchCardLitRsp(String sMessage, ArrayList<HarmonyFusionSearchCard> vCard, String sContext, int iHasMore)
    {
        this.setSMessage(sMessage);
        this.setVCard(vCard);
        this.setSContext(sContext);
        this.setIHasMore(iHasMore);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone and the original share one vCard list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetHarmonyFusionSearchCardLitRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetHarmonyFusionSearchCardLitRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vCard, "vCard");
        _ds.display(this.sContext, "sContext");
        _ds.display(this.iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(GetHarmonyFusionSearchCardLitRsp.class != o.getClass()) {
            return false;
        }
        GetHarmonyFusionSearchCardLitRsp t = (GetHarmonyFusionSearchCardLitRsp)o;
        // Every one of the four fields must match; the && chain stops at the first field that
        // differs.
        return (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.vCard, t.vCard) && JceUtil.equals(this.sContext, t.sContext) && JceUtil.equals(this.iHasMore, t.iHasMore));
    }

    @Override
    public int hashCode()
    {
        // Four field hashes combined in tag order; with all four equal to 0 the result is 31^4 =
        // 923521.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vCard), JceUtil.hashCode(this.sContext), JceUtil.hashCode(this.iHasMore)});
    }

    public int getIHasMore()
    {
        return this.iHasMore;
    }

    public String getSContext()
    {
        return this.sContext;
    }

    public String getSMessage()
    {
        return this.sMessage;
    }

    public ArrayList<HarmonyFusionSearchCard> getVCard()
    {
        return this.vCard;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setSMessage(_is.readString(0, false));
        // The sample list needs exactly one element so the reader knows the entry type; it is
        // built on first use and then reused by every later call.
        if(cache_vCard == null)
        {
            cache_vCard = new ArrayList<HarmonyFusionSearchCard>();
            HarmonyFusionSearchCard _item = new HarmonyFusionSearchCard();
            cache_vCard.add(_item);
        }
        // The list is read at tag 1, between the two strings, matching the write order below.
        this.setVCard(_is.read(cache_vCard, 1, false));
        this.setSContext(_is.readString(2, false));
        // The current iHasMore is passed as the value to read; for an optional tag the JCE reader
        // returns it unchanged when tag 3 is missing, so the field keeps its prior value.
        this.setIHasMore(_is.read(this.iHasMore, 3, false));
    }

    public void setIHasMore(int iHasMore)
    {
        this.iHasMore = iHasMore;
    }

    public void setSContext(String sContext)
    {
        this.sContext = sContext;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public void setVCard(ArrayList<HarmonyFusionSearchCard> vCard)
    {
        this.vCard = vCard;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if(this.sMessage != null)
        {
            _os.write(this.sMessage, 0);
        }

        // A null vCard is skipped, leaving tag 1 absent rather than encoding an empty list.
        if(this.vCard != null)
        {
            _os.write(this.vCard, 1);
        }

        if(this.sContext != null)
        {
            _os.write(this.sContext, 2);
        }

        // iHasMore is a primitive, so it is always written, even when 0; only the three reference
        // fields above can be absent.
        _os.write(this.iHasMore, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Encodes to JCE bytes and writes them as one array, the form createFromParcel expects.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}

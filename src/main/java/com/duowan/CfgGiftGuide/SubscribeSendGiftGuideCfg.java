/*
 * Bundles three integer settings, iTriggerTime, iGuideMaxShowTime and iGuideMaxShowFreq, for
 * transfer in JCE binary form and across Android Parcels. writeTo and readFrom map them to tags 0,
 * 1 and 2. writeToParcel places the writeTo bytes in the parcel as one array, and CREATOR decodes
 * that array with readFrom into a default-built instance. Because both directions depend on the
 * same tag numbers, adding or renumbering a field means changing writeTo and readFrom together.
 */
package com.duowan.CfgGiftGuide;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SubscribeSendGiftGuideCfg
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Tag 0; 0 by default.
     */
    public int iTriggerTime;
    /**
     * Tag 1; 0 by default.
     */
    public int iGuideMaxShowTime;
    /**
     * Tag 2; 0 by default.
     */
    public int iGuideMaxShowFreq;
    public static final Parcelable.Creator<SubscribeSendGiftGuideCfg> CREATOR = new Parcelable.Creator<SubscribeSendGiftGuideCfg>()
    {
        // The incoming parcel must carry the byte array from writeToParcel; any field whose tag is
        // missing stays 0 from the default constructor.
        public SubscribeSendGiftGuideCfg createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SubscribeSendGiftGuideCfg cfg = new SubscribeSendGiftGuideCfg();
            cfg.readFrom(stream);
            return cfg;
        }

        public SubscribeSendGiftGuideCfg[] newArray(int size)
        {
            return new SubscribeSendGiftGuideCfg[size];
        }
    };

    public SubscribeSendGiftGuideCfg() {
        this.iTriggerTime = 0;
        this.iGuideMaxShowTime = 0;
        this.iGuideMaxShowFreq = 0;
    }

    /**
     * Each field is set to 0 and then to its argument. For example, (15, 10, 3) yields
     * iTriggerTime 15, iGuideMaxShowTime 10 and iGuideMaxShowFreq 3.
     */
    public SubscribeSendGiftGuideCfg(int iTriggerTime, int iGuideMaxShowTime, int iGuideMaxShowFreq) {
        this.iTriggerTime = 0;
        this.iGuideMaxShowTime = 0;
        this.iGuideMaxShowFreq = 0;
        this.iTriggerTime = iTriggerTime;
        this.iGuideMaxShowTime = iGuideMaxShowTime;
        this.iGuideMaxShowFreq = iGuideMaxShowFreq;
    }

    public String className() {
        return "CfgGiftGuide.SubscribeSendGiftGuideCfg";
    }

    /**
     * Because the fields are primitives, the copy shares no state with the source; the result is
     * null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;
        try {
            Object copy = super.clone();
            result = copy;
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * Returns 0 because only a byte array is written to the parcel, with no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iTriggerTime, "iTriggerTime");
        displayer.display(this.iGuideMaxShowTime, "iGuideMaxShowTime");
        displayer.display(this.iGuideMaxShowFreq, "iGuideMaxShowFreq");
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // Requires the exact class, so a subclass instance never equals one of this class.
        if (SubscribeSendGiftGuideCfg.class != other.getClass())
            return false;
        SubscribeSendGiftGuideCfg cfg = (SubscribeSendGiftGuideCfg)other;
        return (JceUtil.equals(this.iTriggerTime, cfg.iTriggerTime)) && (JceUtil.equals(this.iGuideMaxShowTime, cfg.iGuideMaxShowTime)) && (JceUtil.equals(this.iGuideMaxShowFreq, cfg.iGuideMaxShowFreq));
    }

    public String fullClassName() {
        return "com.duowan.CfgGiftGuide.SubscribeSendGiftGuideCfg";
    }

    public int hashCode()
    {
        // Covers exactly the three fields equals compares, in tag order, which keeps equal objects
        // on equal hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iTriggerTime), JceUtil.hashCode(this.iGuideMaxShowTime), JceUtil.hashCode(this.iGuideMaxShowFreq) });
    }

    public void readFrom(JceInputStream stream)
    {
        // Each read passes the current value as the fallback with the tag optional, so a stream
        // carrying only tags 0 and 1 leaves iGuideMaxShowFreq unchanged.
        this.iTriggerTime = stream.read(this.iTriggerTime, 0, false);
        this.iGuideMaxShowTime = stream.read(this.iGuideMaxShowTime, 1, false);
        this.iGuideMaxShowFreq = stream.read(this.iGuideMaxShowFreq, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iTriggerTime, 0);
        stream.write(this.iGuideMaxShowTime, 1);
        stream.write(this.iGuideMaxShowFreq, 2);
    }

    /**
     * The flags value is unused; the JCE bytes from writeTo are the only parcel content.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

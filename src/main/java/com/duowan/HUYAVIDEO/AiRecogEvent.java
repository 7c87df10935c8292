/*
 * Describes one recognition event: an int event type, a long time and three nested structs (an
 * EventDetail and two RecogElementInfo values, left and right). It is encoded as a JCE struct
 * under tags 0 to 4 and carried in Android parcels as one byte array. readFrom decodes into the
 * fields using static cache_ objects shared by every instance, created lazily on the first read.
 * writeTo skips nested structs that are null, and equals and hashCode pass the nested structs to
 * JceUtil.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AiRecogEvent
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Wraps the parcel's byte array in a JceInputStream and fills a fresh instance through
     * readFrom, so the nested fields start null before reading.
     */
    public static final Creator<AiRecogEvent> CREATOR = new Creator<AiRecogEvent>() {
        public AiRecogEvent createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AiRecogEvent cls = new AiRecogEvent();
            cls.readFrom(jis);
            return cls;
        }

        public AiRecogEvent[] newArray(int size) {
            return new AiRecogEvent[size];
        }
    };

    public int eAiRecogEventType = 0;

    public long lEventTime = ((long) 0);

    /**
     * The three nested struct fields default to null, and writeTo omits the tag of any that is
     * still null.
     */
    public EventDetail tEventDetail = null;

    public RecogElementInfo tEventLeftElement = null;

    public RecogElementInfo vEventRightElement = null;

    /**
     * The copy is shallow: it shares the same EventDetail and RecogElementInfo objects as the
     * original, so changing a nested field through one is seen through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.eAiRecogEventType, "eAiRecogEventType");
        _out.display(this.lEventTime, "lEventTime");
        _out.display(this.tEventDetail, "tEventDetail");
        _out.display(this.tEventLeftElement, "tEventLeftElement");
        _out.display(this.vEventRightElement, "vEventRightElement");
    }

    public boolean equals(Object pThat) {
        if (this == pThat) {
            return true;
        }
        if (pThat == null) {
            return false;
        }
        Class<? extends Object> cls = pThat.getClass();
        // An exact class match is required; a subclass with identical fields is not equal.
        if (AiRecogEvent.class != cls) {
            return false;
        }
        AiRecogEvent that = (AiRecogEvent) pThat;
        return (JceUtil.equals(this.eAiRecogEventType, that.eAiRecogEventType)) && (JceUtil.equals(this.lEventTime, that.lEventTime)) && (JceUtil.equals(this.tEventDetail, that.tEventDetail)) && (JceUtil.equals(this.tEventLeftElement, that.tEventLeftElement)) && (JceUtil.equals(this.vEventRightElement, that.vEventRightElement));
    }

    public String className() {
        return "HUYAVIDEO.AiRecogEvent";
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.AiRecogEvent";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.eAiRecogEventType),
                JceUtil.hashCode(this.lEventTime),
                JceUtil.hashCode(this.tEventDetail),
                JceUtil.hashCode(this.tEventLeftElement),
                JceUtil.hashCode(this.vEventRightElement)});
    }

    /**
     * Tags 0 to 4 must match writeTo. Before each nested read, the static cache object for that
     * tag is created if missing and handed to the reader as an instance of the expected type. It
     * is created once and then shared by all instances and all later reads.
     */
    public void readFrom(JceInputStream _is) {
        this.eAiRecogEventType = _is.read(this.eAiRecogEventType, 0, false);
        this.lEventTime = _is.read(this.lEventTime, 1, false);
        if (cache_tEventDetail == null) {
            cache_tEventDetail = new EventDetail();
        }
        this.tEventDetail = _is.read(cache_tEventDetail, 2, false);
        if (cache_tEventLeftElement == null) {
            cache_tEventLeftElement = new RecogElementInfo();
        }
        this.tEventLeftElement = _is.read(cache_tEventLeftElement, 3, false);
        if (cache_vEventRightElement == null) {
            cache_vEventRightElement = new RecogElementInfo();
        }
        this.vEventRightElement = _is.read(cache_vEventRightElement, 4, false);
    }

    static {
        cache_eAiRecogEventType = 0;
    }

    /**
     * The event type and time are always written; each nested struct only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eAiRecogEventType, 0);
        _os.write(this.lEventTime, 1);
        if (this.tEventDetail != null) {
            _os.write(this.tEventDetail, 2);
        }
        if (this.tEventLeftElement != null) {
            _os.write(this.tEventLeftElement, 3);
        }
        if (this.vEventRightElement != null) {
            _os.write(this.vEventRightElement, 4);
        }
    }

    /**
     * Stores the nested objects by reference without copying, so later changes by the caller show
     * through this event.
     */
    public AiRecogEvent(int eAiRecogEventType, long lEventTime, EventDetail tEventDetail, RecogElementInfo tEventLeftElement, RecogElementInfo vEventRightElement) {
        this.eAiRecogEventType = eAiRecogEventType;

        this.lEventTime = lEventTime;

        this.tEventDetail = tEventDetail;

        this.tEventLeftElement = tEventLeftElement;

        this.vEventRightElement = vEventRightElement;

    }

    public AiRecogEvent() {
    }

    public static int cache_eAiRecogEventType;
    /**
     * Static and shared by every AiRecogEvent; set on the first readFrom and afterwards only
     * passed to the reader.
     */
    public static EventDetail cache_tEventDetail;
    public static RecogElementInfo cache_tEventLeftElement;
    public static RecogElementInfo cache_vEventRightElement;
}

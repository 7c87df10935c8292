/*
 * Collects everything one routed navigation needs (a target Uri, an extras Bundle, launch flags,
 * transition animations, activity options and a field-to-class map) and hands itself to
 * KRouterCore to carry it out. Callers chain the with* and set* methods, most of which write into
 * the one shared bundle and return this, then finish with a single start, navigate or
 * startFromFragment call. Each of those wraps its Context or Fragment in a SourceWrapper and
 * passes that, this builder, a request code and an optional UrlDetectListener to
 * KRouterCore.navigate. As a Parcelable it writes and reads its fields in one fixed order.
 */
package com.draviria.krouter;

import android.app.ActivityOptions;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

import app.core.KRouterCore;
import app.core.UrlDetectListener;

public class KRBuilder implements Parcelable {
    /**
     * Extras for the target, filled directly by the with* methods; after either Uri constructor it
     * is never null, because the two-argument one creates an empty Bundle when given null.
     */
    public Bundle bundle;
    public Uri uri;
    /**
     * Activity options kept as a Bundle, set only by the withOptionsCompat overloads; it stays
     * null if none of them is called.
     */
    public Bundle optionsCompat;
    /**
     * Starts as an empty string, changes only through setHyAction, and is not among the fields
     * writeToParcel writes.
     */
    public String hyAction = "";
    /**
     * Starts at -1; setFlags replaces the whole value rather than adding bits to it.
     */
    public int flags = -1;
    /**
     * Starts at 300; nothing here but the Parcel constructor or direct field access changes it,
     * yet it is parceled and printed by toString.
     */
    public int timeout = 300;
    public int enterAnim = -1;
    public int exitAnim = -1;
    /**
     * Field name to class name pairs from addCustomClass; null until the first call, so
     * getCustomClass can return null.
     */
    public HashMap<String, String> keyClzMap;

    public KRBuilder(Uri uri) {
        this(uri, null);
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public int getEnterAnim() {
        return this.enterAnim;
    }

    public int getExitAnim() {
        return this.exitAnim;
    }

    public @FlagInt
    int getFlags() {
        return this.flags;
    }

    public String getHyAction() {
        return this.hyAction;
    }

    public Bundle getOptionsCompat() {
        return this.optionsCompat;
    }

    public Uri getUri() {
        return this.uri;
    }

    public void start(Context context) {
        // Passes -10000 as the request code, the same value startWithCallback uses, so a plain
        // start runs the same core call as startForResult without a callback.
        startForResult(context, -10000);
    }

    /**
     * Same as start.
     */
    public void navigate(Context context) {
        start(context);
    }

    public void startForResult(Context context, int requestCode) {
        startForResultWithCallback(context, requestCode, null);
    }

    /**
     * Every Context entry point ends here; wrapping the source lets the core take one type whether
     * navigation starts from a Context or a Fragment.
     */
    public void startForResultWithCallback(Context context, int requestCode, UrlDetectListener callback) {
        SourceWrapper wrapper = new SourceWrapper(context);
        KRouterCore.getInstance().navigate(wrapper, this, requestCode, callback);
    }

    public void startWithCallback(Context context, UrlDetectListener callback) {
        startForResultWithCallback(context, -10000, callback);
    }

    public void navigateForResult(Fragment fragment, int requestCode, UrlDetectListener callback) {
        startFromFragment(fragment, requestCode, callback);
    }

    /**
     * Fragment counterpart of startForResultWithCallback, which navigateForResult forwards to; the
     * callback may be null.
     */
    public void startFromFragment(Fragment fragment, int requestCode, UrlDetectListener callback) {
        SourceWrapper wrapper = new SourceWrapper(fragment);
        KRouterCore.getInstance().navigate(wrapper, this, requestCode, callback);
    }

    public void setHyAction(String hyAction) {
        this.hyAction = hyAction;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Copies every entry of the given bundle into this one, so a key already present takes the
     * incoming value.
     */
    public KRBuilder appendBundle(Bundle bundle) {
        this.bundle.putAll(bundle);
        return this;
    }

    /**
     * Creates the map on first use; calling again with the same field replaces its earlier class
     * name.
     */
    public KRBuilder addCustomClass(String field, String clz) {
        if (keyClzMap == null) {
            keyClzMap = new HashMap<String, String>();
        }
        keyClzMap.put(field, clz);
        return this;
    }

    /**
     * Stores the value as given, so several flags must be OR-ed together before the call.
     */
    public KRBuilder setFlags(@FlagInt int flags) {
        this.flags = flags;
        return this;
    }

    public KRBuilder setAnim(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    @Override
    public String toString() {
        // Labels the text KRouterInfo and appends Object.toString on a new line; hyAction and
        // keyClzMap are left out.
        return "KRouterInfo{" +
                "uri=" + uri +
                ", bundle=" + bundle +
                ", flags=" + flags +
                ", timeout=" + timeout +
                ", optionsCompat=" + optionsCompat +
                ", enterAnim=" + enterAnim +
                ", exitAnim=" + exitAnim +
                '}' + "\n" + super.toString();
    }

    public KRBuilder(Uri uri, Bundle bundle) {
        setUri(uri);
        // A null bundle is replaced by a new Bundle using this class's loader, so the with*
        // methods always have a bundle to write into.
        this.bundle = bundle == null ? new Bundle(KRBuilder.class.getClassLoader()) : bundle;
    }

    public KRBuilder withBinder(@Nullable String key, @Nullable IBinder value) {
        // putBinder exists only from API 18, so on older devices the binder is not stored and the
        // builder is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.bundle.putBinder(key, value);
        }

        return this;
    }

    public KRBuilder withBoolean(@Nullable String key, boolean value) {
        this.bundle.putBoolean(key, value);
        return this;
    }

    public KRBuilder withBundle(@Nullable String key, @Nullable Bundle value) {
        this.bundle.putBundle(key, value);
        return this;
    }

    public KRBuilder withByte(@Nullable String key, byte value) {
        this.bundle.putByte(key, value);
        return this;
    }

    public KRBuilder withByteArray(@Nullable String key, @Nullable byte[] value) {
        this.bundle.putByteArray(key, value);
        return this;
    }

    public KRBuilder withChar(@Nullable String key, char value) {
        this.bundle.putChar(key, value);
        return this;
    }

    public KRBuilder withCharArray(@Nullable String key, @Nullable char[] value) {
        this.bundle.putCharArray(key, value);
        return this;
    }

    public KRBuilder withCharSequence(@Nullable String key, @Nullable CharSequence value) {
        this.bundle.putCharSequence(key, value);
        return this;
    }

    public KRBuilder withCharSequenceArray(@Nullable String key, @Nullable CharSequence[] value) {
        this.bundle.putCharSequenceArray(key, value);
        return this;
    }

    public KRBuilder withCharSequenceArrayList(@Nullable String key, @Nullable ArrayList<CharSequence> value) {
        this.bundle.putCharSequenceArrayList(key, value);
        return this;
    }

    public KRBuilder withDouble(@Nullable String key, double value) {
        this.bundle.putDouble(key, value);
        return this;
    }

    public KRBuilder withFloat(@Nullable String key, float value) {
        this.bundle.putFloat(key, value);
        return this;
    }

    public KRBuilder withFloatArray(@Nullable String key, @Nullable float[] value) {
        this.bundle.putFloatArray(key, value);
        return this;
    }

    public KRBuilder withInt(@Nullable String key, int value) {
        this.bundle.putInt(key, value);
        return this;
    }

    public KRBuilder withIntegerArrayList(@Nullable String key, @Nullable ArrayList<Integer> value) {
        this.bundle.putIntegerArrayList(key, value);
        return this;
    }

    public KRBuilder withLong(@Nullable String key, long value) {
        this.bundle.putLong(key, value);
        return this;
    }

    @Deprecated
    public KRBuilder withObject(@Nullable String key, @Nullable Object value) {
        // With a serialization service present, the value is stored as a string made of the prefix
        // kiwi_object: followed by its JSON; without one, an error is logged and nothing is stored
        // under the key.
        if (KRouterCore.getInstance().getSerializationService() != null) {
            this.bundle.putString(key, "kiwi_object:" + KRouterCore.getInstance().getSerializationService().toJsonString(value));
        } else {
            KRouterCore.getInstance().getLogger().e(KRBuilder.class.getName(), " SerializationService Not Found.");
        }
        return this;
    }

    @RequiresApi(16)
    public KRBuilder withOptionsCompat(ActivityOptionsCompat options) {
        // A null options object leaves any earlier optionsCompat as it was.
        if (null != options) {
            this.optionsCompat = options.toBundle();
        }
        return this;
    }

    public KRBuilder withParcelable(@Nullable String key, @Nullable Parcelable value) {
        this.bundle.putParcelable(key, value);
        return this;
    }

    public KRBuilder withParcelableArray(@Nullable String key, @Nullable Parcelable[] value) {
        this.bundle.putParcelableArray(key, value);
        return this;
    }

    public KRBuilder withParcelableArrayList(@Nullable String key, @Nullable ArrayList<? extends Parcelable> value) {
        this.bundle.putParcelableArrayList(key, value);
        return this;
    }

    public KRBuilder withSerializable(@Nullable String key, @Nullable Serializable value) {
        this.bundle.putSerializable(key, value);
        return this;
    }

    public KRBuilder withShort(@Nullable String key, short value) {
        this.bundle.putShort(key, value);
        return this;
    }

    public KRBuilder withShortArray(@Nullable String key, @Nullable short[] value) {
        this.bundle.putShortArray(key, value);
        return this;
    }

    public KRBuilder withSparseParcelableArray(@Nullable String key, @Nullable SparseArray<? extends Parcelable> value) {
        this.bundle.putSparseParcelableArray(key, value);
        return this;
    }

    public KRBuilder withString(@Nullable String key, @Nullable String value) {
        this.bundle.putString(key, value);
        return this;
    }

    public KRBuilder withStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        this.bundle.putStringArrayList(key, value);
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly: uri, bundle,
        // flags, timeout, optionsCompat, enterAnim, exitAnim, then keyClzMap.
        dest.writeParcelable(this.uri, flags);
        dest.writeBundle(this.bundle);
        dest.writeInt(this.flags);
        dest.writeInt(this.timeout);
        dest.writeBundle(this.optionsCompat);
        dest.writeInt(this.enterAnim);
        dest.writeInt(this.exitAnim);
        dest.writeSerializable(this.keyClzMap);
    }

    public KRBuilder(Parcel in) {
        // Reads back in the order writeToParcel wrote; hyAction is not read, so it keeps its empty
        // default.
        this.uri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        this.bundle = in.readBundle();
        this.flags = in.readInt();
        this.timeout = in.readInt();
        this.optionsCompat = in.readBundle();
        this.enterAnim = in.readInt();
        this.exitAnim = in.readInt();
        // Unchecked cast of the serialized map; it comes back null when the written map was null.
        this.keyClzMap = (HashMap<String, String>) in.readSerializable();
    }

    public HashMap<String, String> getCustomClass() {
        return keyClzMap;
    }

    @RequiresApi(16)
    public KRBuilder withOptionsCompat(ActivityOptions options) {
        // Like the compat overload, a null argument keeps any earlier options.
        if (null != options) {
            this.optionsCompat = options.toBundle();
        }
        return this;
    }

    @RequiresApi(16)
    public KRBuilder withOptionsCompat(Bundle compat) {
        // Unlike the other two overloads this assigns directly, so passing null clears options set
        // earlier.
        this.optionsCompat = compat;
        return this;
    }

    /**
     * Parcelable factory that rebuilds each instance through the Parcel constructor.
     */
    public static final Creator<KRBuilder> CREATOR = new Creator<KRBuilder>() {
        @Override
        public KRBuilder createFromParcel(Parcel in) {
            return new KRBuilder(in);
        }

        @Override
        public KRBuilder[] newArray(int size) {
            return new KRBuilder[size];
        }
    };

    /**
     * Kept only in source, so it marks flag values on getFlags and setFlags without any runtime
     * check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlagInt {}

}

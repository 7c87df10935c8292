/*
 * Holds one atmosphere entry: a named sound with a report string, a float flag and optional effect
 * resources. The short constructor makes a sound-only entry, and the long one also fills the four
 * effect fields and sets isEffect. Identity rests on name and soundPath alone, so equals, hashCode
 * and isEmptyData all ignore the report, float and effect fields.
 */
package com.duowan.live.music.atmosphere.data;

import android.text.TextUtils;

import java.util.Objects;

public class Atmosphere implements Cloneable {

    public String name;
    public String soundPath;
    public String report;
    public boolean isFloat;

    //特效
    public String effectGif;
    public String effectPath;
    public String effectVAnimPath;
    public String effectHAnimPath;
    /**
     * Only the seven-argument constructor sets this to true, and no setter changes it, so filling
     * effect paths through the setters on a sound-only entry leaves it false.
     */
    public boolean isEffect;

    public Atmosphere(String name, String soundPath, String report) {
        this.name = name;
        this.soundPath = soundPath;
        this.report = report;
    }

    public Atmosphere(String name, String soundPath, String report, String effectPath, String effectVAnimPath, String effectHAnimPath, String effectGif) {
        // Delegates so that name, soundPath and report are set exactly as in the short
        // constructor.
        this(name, soundPath, report);
        this.effectPath = effectPath;
        this.effectGif = effectGif;
        this.effectVAnimPath = effectVAnimPath;
        this.effectHAnimPath = effectHAnimPath;
        this.isEffect = true;
    }

    /**
     * Null name and soundPath make isEmptyData return true for the result.
     */
    public static Atmosphere createEmptyData() {
        return new Atmosphere(null, null, null);
    }

    public String getName() {
        return name;
    }

    public String getSoundPath() {
        return soundPath;
    }

    public boolean isEmptyData() {
        // TextUtils.isEmpty treats null and "" alike, so an entry with name "" and soundPath null
        // counts as empty, while one with only a name does not.
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(soundPath);
    }

    public void setFloat(final boolean aFloat) {
        isFloat = aFloat;
    }

    public boolean isFloat() {
        return isFloat;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getReport() {
        return report;
    }

    public String getEffectGif() {
        return effectGif;
    }

    public void setEffectGif(String effectGif) {
        this.effectGif = effectGif;
    }

    public String getEffectPath() {
        return effectPath;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public String getEffectVAnimPath() {
        return effectVAnimPath;
    }

    public String getEffectHAnimPath() {
        return effectHAnimPath;
    }

    public void setEffectHAnimPath(String effectHAnimPath) {
        this.effectHAnimPath = effectHAnimPath;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setSoundPath(final String soundPath) {
        this.soundPath = soundPath;
    }

    public void setEffectVAnimPath(String effectVAnimPath) {
        this.effectVAnimPath = effectVAnimPath;
    }

    public boolean isEffect() {
        return isEffect;
    }

    @Override
    public String toString() {
        return "Atmosphere{" +
                "name='" + name + '\'' +
                ", soundPath='" + soundPath + '\'' +
                ", report='" + report + '\'' +
                ", isFloat=" + isFloat +
                ", effectGif='" + effectGif + '\'' +
                ", effectPath='" + effectPath + '\'' +
                ", effectVAnimPath='" + effectVAnimPath + '\'' +
                ", effectHAnimPath='" + effectHAnimPath + '\'' +
                ", isEffect=" + isEffect +
                '}';
    }

    @Override
    public Atmosphere clone() throws CloneNotSupportedException {
        // Object.clone copies each field, and the fields are Strings and booleans, so the copy
        // shares only immutable strings with the original.
        return (Atmosphere) super.clone();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal entries hash alike, and a null field
        // contributes 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (soundPath != null ? soundPath.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals an Atmosphere.
        if (o == null || Atmosphere.class != o.getClass()) return false;
        final Atmosphere that = (Atmosphere) o;
        if (!Objects.equals(name, that.name)) return false;
        return Objects.equals(soundPath, that.soundPath);
    }
}

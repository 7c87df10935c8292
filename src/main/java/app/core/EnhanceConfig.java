/*
 * Mutable holder for enhancement settings: support flags, a temperature, a type string, library
 * and package paths, an AssetManager, a strategy, a framework list, a support map and a model
 * item. The no-argument constructor sets every field to an unsupported or empty default. copyFrom
 * and the copy constructor both assign all twelve fields by reference, so the list, map, asset
 * manager and model item end up shared between the copies rather than duplicated.
 */
package app.core;

import android.content.res.AssetManager;

import com.dallevex.hyrender.api.HYCMEnhanceConfigItem;

import java.util.HashMap;
import java.util.LinkedList;

public class EnhanceConfig {
    public boolean isSupport;
    public boolean enableReportIMEBattery;
    public int suitableTemperature;
    public String enhanceType;
    public String nativeLibraryDir;
    public String packageName;
    public AssetManager assetManager;
    public boolean isAnchorSupport;
    public int strategy;
    public LinkedList<String> frameworkList;
    public HashMap<String, Integer> supportMap;
    public HYCMEnhanceConfigItem modelItem;

    public EnhanceConfig() {
        this.isSupport = false;
        this.enableReportIMEBattery = false;
        this.suitableTemperature = 0;
        // The string default "NOT_SUPPORT" goes together with isSupport being false.
        this.enhanceType = "NOT_SUPPORT";
        this.nativeLibraryDir = "";
        this.packageName = "";
        this.assetManager = null;
        this.isAnchorSupport = false;
        this.strategy = 0;
        // frameworkList, supportMap and modelItem stay null until assigned, so readers must allow
        // for null.
        this.frameworkList = null;
        this.supportMap = null;
        this.modelItem = null;
    }

    @Override
    public String toString() {
        // Prints all twelve fields, which makes it usable for logging a full snapshot of the
        // settings.
        return "HYCEnhanceConfig{mIsSupport=" + this.isSupport + ", mEnableReportIMEBattery=" + this.enableReportIMEBattery + ", mSuitableTemperature=" + this.suitableTemperature + ", mEnhanceType=" + this.enhanceType + ", mNativeLibraryDir=" + this.nativeLibraryDir + ", mPackageName=" + this.packageName + ", mAssetManager=" + this.assetManager + ", mIsAnchorSupport=" + this.isAnchorSupport + ", mStrategy=" + this.strategy + ", mFrameworkList=" + this.frameworkList + ", supportMap=" + this.supportMap + ", mModelItem=" + this.modelItem + '}';
    }

    /**
     * Shallow copy: mutating the source's list or map afterwards also changes what this object
     * sees. A null argument throws NullPointerException.
     */
    public void copyFrom(EnhanceConfig iConfig) {
        this.isSupport = iConfig.isSupport;
        this.enableReportIMEBattery = iConfig.enableReportIMEBattery;
        this.suitableTemperature = iConfig.suitableTemperature;
        this.enhanceType = iConfig.enhanceType;
        this.nativeLibraryDir = iConfig.nativeLibraryDir;
        this.packageName = iConfig.packageName;
        this.assetManager = iConfig.assetManager;
        this.isAnchorSupport = iConfig.isAnchorSupport;
        this.strategy = iConfig.strategy;
        this.frameworkList = iConfig.frameworkList;
        this.supportMap = iConfig.supportMap;
        this.modelItem = iConfig.modelItem;
    }

    /**
     * Performs the same assignments as copyFrom. A new field has to be added here, in copyFrom, in
     * the default constructor and in toString.
     */
    public EnhanceConfig(EnhanceConfig iConfig) {
        this.isSupport = iConfig.isSupport;
        this.enableReportIMEBattery = iConfig.enableReportIMEBattery;
        this.suitableTemperature = iConfig.suitableTemperature;
        this.enhanceType = iConfig.enhanceType;
        this.nativeLibraryDir = iConfig.nativeLibraryDir;
        this.packageName = iConfig.packageName;
        this.assetManager = iConfig.assetManager;
        this.isAnchorSupport = iConfig.isAnchorSupport;
        this.strategy = iConfig.strategy;
        this.frameworkList = iConfig.frameworkList;
        this.supportMap = iConfig.supportMap;
        this.modelItem = iConfig.modelItem;
    }
}

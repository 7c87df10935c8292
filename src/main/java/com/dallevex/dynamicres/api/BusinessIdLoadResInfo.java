package com.dallevex.dynamicres.api;

import java.util.Arrays;
import java.util.Objects;

public class BusinessIdLoadResInfo {

    // 业务id
    public String mBusinessId                      = "";
    // 是否自动加载
    public volatile boolean mAutoLoad      = true;
    // 是否在业务 init 之后才加载
    public boolean mIsLoadAfterInit                = false;
    // 依赖的资源的模块名列表
    public String[] mDependentModules              = null;
    /**
     * Holds one of the DyResConfig.DynamicLoadResType values.
     */
    public int mResLoadType = DyResConfig.DynamicLoadResType.DYRES_SO;

    /**
     * The callback run by doAction. mIsDoInMainThread records which thread the caller should use,
     * but doAction does not read it.
     */
    public abstract static class AfterLoadAction {

        public boolean mIsDoInMainThread = false;

        public AfterLoadAction(boolean doInMainThread) {
            mIsDoInMainThread = doInMainThread;
        }

        public abstract void AfterLoadAction();
    }

    public AfterLoadAction mLoadAction = null;

    public BusinessIdLoadResInfo(String businessId, int resLoadType) {
        // A null config falls back to the builder defaults: auto-load on, not after init, no
        // dependencies, no action.
        this(businessId, resLoadType,null);
    }


    public BusinessIdLoadResInfo(String businessId, int resLoadType, DynamicResLoadConfig dynamicResLoadConfig) {
        if(null == dynamicResLoadConfig) {
            dynamicResLoadConfig = new DynamicResLoadConfigBuilder().build();
        }
        mBusinessId             = businessId;
        mResLoadType            = resLoadType;
        mAutoLoad               = dynamicResLoadConfig.mAutoLoad;
        mIsLoadAfterInit        = dynamicResLoadConfig.mIsLoadAfterInit;
        // After any constructor this is never null, because DynamicResLoadConfig turns a null
        // array into an empty one.
        mDependentModules       = dynamicResLoadConfig.mDependentModules;
        mLoadAction             = dynamicResLoadConfig.mLoadAction;
    }

    /**
     * Does nothing when no action was configured.
     */
    public void doAction() {
        if(null != mLoadAction) {
            mLoadAction.AfterLoadAction();
        }
    }

    public String getBusinessId() {
        return mBusinessId;
    }

    public int getResLoadType() {
        return mResLoadType;
    }

    /**
     * @return {@code true} if the load_res module is autoload after registered.
     * @see DynamicResLoadConfigBuilder#setAutoLoadAfterDownload(boolean)
     * default behavior: default to true(means need be loaded automatically)
     */
    public boolean isAutoLoad() {
        return mAutoLoad;
    }

    public boolean isLoadAfterInit() {
        return mIsLoadAfterInit;
    }

    public String[] getDependentModules() {
        return mDependentModules;
    }

    public AfterLoadAction getLoadAction() {
        return mLoadAction;
    }

    /**
     * This changes equals and hashCode, so an instance held in a hash set or used as a map key may
     * no longer be found after calling it.
     */
    public void setAutoLoad(boolean autoLoad) {
        mAutoLoad = autoLoad;
    }

    @Override
    public String toString() {
        return "BusinessIdLoadResInfo{" +
                "mBusinessId='" + mBusinessId + '\'' +
                ", mAutoLoad=" + mAutoLoad +
                ", mIsLoadAfterInit=" + mIsLoadAfterInit +
                ", mDependentModules=" + Arrays.toString(mDependentModules) +
                ", mLoadAction=" + mLoadAction +
                ", mResLoadType=" + mResLoadType +
                '}';
    }

    /**
     * Only business id, auto-load and load type count, matching hashCode. Dependencies and action
     * are ignored. A null business id throws here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BusinessIdLoadResInfo)) return false;
        BusinessIdLoadResInfo that = (BusinessIdLoadResInfo) o;
        return isAutoLoad() == that.isAutoLoad() &&
                getResLoadType() == that.getResLoadType() &&
                getBusinessId().equals(that.getBusinessId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getBusinessId(), isAutoLoad(), getResLoadType());
    }

    /**
     * build a builder class to set the behavior which after the module is downloaded or the which
     * is load after the init.
     * default behavior: automatically load after downloaded, dependent on no module, do sth empty
     */
    public static class DynamicResLoadConfigBuilder{

        public boolean mAutoLoad               = true;
        public boolean mIsLoadAfterInit        = false;
        public String[] mDependentModules      = null;
        public AfterLoadAction mLoadAction     = null;

        /**
         * set whether the business resource is loaded automatically after download, default to true.
         * @param autoLoad whether the resource is loaded automatically
         */
        public DynamicResLoadConfigBuilder setAutoLoadAfterDownload(boolean autoLoad) {
            this.mAutoLoad = autoLoad;
            return this;
        }

        /**
         * set whether the business resource is loaded only after the business itself has initialized,
         * default to false.
         * @param isLoadAfterInit business should be load after init
         */
        public DynamicResLoadConfigBuilder setIsLoadAfterInit(boolean isLoadAfterInit) {
            this.mIsLoadAfterInit = isLoadAfterInit;
            return this;
        }

        /**
         * set the modules this business depends on.
         * @param dependentModules names of the dependent modules
         */
        public DynamicResLoadConfigBuilder setDependentModules(String[] dependentModules) {
            this.mDependentModules = dependentModules;
            return this;
        }

        public DynamicResLoadConfigBuilder setAfterLoadAction(AfterLoadAction loadAction) {
            this.mLoadAction = loadAction;
            return this;
        }


        public DynamicResLoadConfig build() {
            return new DynamicResLoadConfig(mIsLoadAfterInit, mAutoLoad, mDependentModules, mLoadAction);
        }
    }


    public static class DynamicResLoadConfig {
        public final boolean mAutoLoad;
        public final boolean mIsLoadAfterInit;
        public final String[] mDependentModules;
        public final AfterLoadAction mLoadAction;

        /**
         * Parameter order is isLoadAfterInit before autoLoad; swapping the two booleans compiles
         * without error.
         */
        public DynamicResLoadConfig(boolean isLoadAfterInit, boolean autoLoad, String[] dependentModules,
                                     AfterLoadAction loadAction) {
            this.mAutoLoad               = autoLoad;
            this.mIsLoadAfterInit        = isLoadAfterInit;
            this.mDependentModules       = dependentModules == null ? new String[]{} : dependentModules;
            this.mLoadAction             = loadAction;
        }
    }

}

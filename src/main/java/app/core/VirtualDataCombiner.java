/*
 * Gathers up to four separately arriving responses through the setters, then finish hands all four
 * to the callback in one call. Any response never set is passed as null. finish also caches two of
 * the responses as JSON under keys that differ between debug and release builds. Completion and
 * failure are tracked by separate flags, so a combiner that has reported failure can still deliver
 * a later finish.
 */
package app.core;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualKVConfig;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;
import com.dallevex.live.virtualnet.VirtualNetNewHelper;
import com.dallevex.live.virtualnet.wup.callback.IVirtualDataCombineCallBack;

/**
 * description: 合并虚拟形象各个回包的工具类。
 */
public class VirtualDataCombiner {
    public GetVirtualIdolResourceRsp resourceRsp;
    public GetVirtualIdolCommResourceRsp commResourceRsp;
    public GetVirtualIdolResourceConfigRsp configRsp;
    public GetVirtualIdolRandomSwitchableActorRsp randomActorRsp;
    public IVirtualDataCombineCallBack callback;

    /**
     * Base cache keys for the two stored responses; cacheKey appends a build suffix to them.
     */
    public static String oldDataKey = "virtual_model_data_old";
    public static String newDataKey = "virtual_model_data_new";
    /**
     * 是否已经完成合并
     */
    public boolean completed = false;

    public VirtualDataCombiner(IVirtualDataCombineCallBack callback) {
        this.callback = callback;
    }

    /**
     * Passing true with a debuggable context gives "virtual_model_data_old_debug". Passing false
     * in a release build gives "virtual_model_data_new_release".
     */
    public static String cacheKey(boolean old) {
        return (old ? oldDataKey : newDataKey) + (VirtualContextDelegate.debuggable() ? "_debug" : "_release");
    }

    /**
     * 是否已经完成合并
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * 是否已经通知过失败
     */
    public boolean failReported;

    /**
     * 通知合并失败，只通知一次
     */
    public void notifyFail() {
        // The flag is set only after onFail returns, so repeated calls report once. With a null
        // callback nothing is reported and the flag stays false.
        if (callback != null && !failReported) {
            callback.onFail();
            failReported = true;
        }
    }

    /**
     * 结束合并，通知callback，并缓存回包
     */
    public void finish() {
        // Delivers only the first time, and whatever responses are set at that moment are passed
        // along.
        if (callback != null && !isCompleted()) {
            callback.onResponse(resourceRsp, commResourceRsp, configRsp, randomActorRsp);
            completed = true;
        }
        // Caching is outside the completed check, so it runs on every finish call, but only when
        // both responses are non-null and the net helper reports support.
        if (resourceRsp != null && commResourceRsp != null && VirtualNetNewHelper.isSupported()) {
            VirtualKVConfig.setString(cacheKey(true), VirtualStringUtils.toJson(resourceRsp));
            VirtualKVConfig.setString(cacheKey(false), VirtualStringUtils.toJson(commResourceRsp));
        }
    }

    /**
     * Setters just store the response, and a later call replaces the earlier one. A response set
     * after finish has delivered is not sent to the callback.
     */
    public void setConfigRsp(GetVirtualIdolResourceConfigRsp rsp) {
        this.configRsp = rsp;
    }

    public void setCommResourceRsp(GetVirtualIdolCommResourceRsp rsp) {
        this.commResourceRsp = rsp;
    }

    public void setResourceRsp(GetVirtualIdolResourceRsp rsp) {
        this.resourceRsp = rsp;
    }

    public void setRandomActorRsp(GetVirtualIdolRandomSwitchableActorRsp rsp) {
        this.randomActorRsp = rsp;
    }

}

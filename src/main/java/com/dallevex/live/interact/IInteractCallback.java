package com.dallevex.live.interact;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Host side of interaction features: state queries and actions to open extension pages.
 */
public interface IInteractCallback {

    /**
     * 此用户是否开播
     *
     * @return true | false
     */
    boolean isLiveStarted();

    /**
     * 此用户是否已经投票
     */
    boolean isVoteStarted();

    /**
     * 互动开关
     * @return true | false
     */
    boolean isInteractEnabled();

    /**
     * 组件展示开关
     *
     * @param componentId 组件id
     * @return true | false
     */
    boolean isComponentEnabled(String componentId);

    /**
     * 获取组件回调
     *
     * @param componentInfos 点播组件信息
     */
    void onComponentGet(ArrayList<BaseComponentInfo> componentInfos);

    /**
     * 打开全局扩展页
     *
     * @param type         扩展分类
     * @param supportLand  横屏是否支持
     * @param supportPorts 竖屏是否支持
     */
    void openGlobalHYExt(FragmentManager fm, String type, Map<String, String> params, boolean supportLand, boolean isPopup, boolean supportPorts, boolean supportCover);

    /**
     * 打开HYExt
     *
     * @see #openGlobalHYExt(FragmentManager, String, Map, boolean, boolean, boolean, boolean)
     */
    void openHYExt(String url, FragmentManager fm, Map params);

    /**
     * 设置互动状态
     */
    void setInteractState(int id);

}

package com.duowan.kiwi.common.event;

import com.duowan.HUYA.GetDaiYanPersonalModuleRsp;
import com.duowan.HUYA.PresenterShareRankItem;

import java.util.ArrayList;

/**
 * 分享页主播贡献榜相关事件：请求由 HYLiveRankListModule 处理，结果再以事件发回
 */
public interface IShareRankEvents {

    /**
     * 请求主播分享榜
     */
    class RequestShareRank {
        public final long pid;

        public RequestShareRank(long pid) {
            this.pid = pid;
        }
    }

    /**
     * 请求新版分享入口（代言榜）
     */
    class RequestNewShareRank {
        public final long pid;

        public RequestNewShareRank(long pid) {
            this.pid = pid;
        }
    }

    /**
     * 主播分享榜结果，失败时 items 为 null
     */
    class ShareRankResult {
        public final long pid;
        public final ArrayList<PresenterShareRankItem> items;

        public ShareRankResult(long pid, ArrayList<PresenterShareRankItem> items) {
            this.pid = pid;
            this.items = items;
        }
    }

    /**
     * 新版分享入口结果，失败时 rsp 为 null
     */
    class NewShareRankResult {
        public final GetDaiYanPersonalModuleRsp rsp;

        public NewShareRankResult(GetDaiYanPersonalModuleRsp rsp) {
            this.rsp = rsp;
        }
    }
}

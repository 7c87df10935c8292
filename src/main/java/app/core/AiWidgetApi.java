package app.core;

import android.os.Build;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.HUYA.ResourceExtFile;
import com.duowan.HUYA.ResourceTagInfo;
import com.duowan.live.aiwidget.model.TagWidget;
import com.duowan.live.aiwidget.repository.TagWeightComparable;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.duowan.kiwi.utils.SystemInfoUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 拉取当前游戏的 AI 挂件（美妆）资源，按资源标签分成 tab
 */
public class AiWidgetApi {
    /**
     * 挂件资源的 sourceId。树里没有写出这个值（手势 "3"、字体 "5"、滤镜 "7"、AI 模型 "8"、lua "15"、
     * 互动 "17"、美型 "39"、美颜风格 "43"），这里取的 "1" 是猜测
     */
    public static final String SOURCE_ID = "1";

    /**
     * 与手势魔法一样走模板 2，带系统版本和机型（AimoduleManager.getComnFetchParams 要的贴纸设置树里没人设置）；
     * 没有 vConf 的应答按失败处理（rx 不能发出 null）
     */
    public static Observable<List<TagWidget>> fetchEffect(int gameId) {
        Map<String, String> extraParam = new HashMap<>();
        extraParam.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        extraParam.put("device_model", SystemInfoUtils.getModel().toLowerCase());
        return ResourceRequests
                .getResource(gameId, 2, SOURCE_ID, extraParam, MagicsStateHolder.getInstance().label)
                .subscribeOn(Schedulers.io())
                .map(rsp -> {
                    if (rsp == null || rsp.vConf == null) {
                        throw new IllegalStateException("no ai widget config for game " + gameId);
                    }
                    return parseTagWidgets(rsp);
                });
    }

    /**
     * 同一标签的资源合进先出现的 tab，tab 内保持服务端顺序；没有标签的资源丢弃；tab 按权重排序
     */
    public static List<TagWidget> parseTagWidgets(GetPresenterResourceRsp rsp) {
        Map<Integer, TagWidget> tags = new LinkedHashMap<>();
        for (PresenterResourceConf conf : rsp.vConf) {
            if (conf.vTagInfo == null || conf.vTagInfo.isEmpty()) {
                continue;
            }
            AiWidget aiWidget = buildAiWidget(conf);
            for (ResourceTagInfo info : conf.vTagInfo) {
                TagWidget tag = tags.get(info.iTagId);
                if (tag == null) {
                    tag = new TagWidget();
                    tag.tabId = info.iTagId;
                    tag.tagName = info.sTabName;
                    tag.weight = info.iWeight;
                    tag.aiWidgets = new ArrayList<>();
                    tags.put(info.iTagId, tag);
                }
                tag.aiWidgets.add(aiWidget);
            }
        }
        List<TagWidget> result = new ArrayList<>(tags.values());
        Collections.sort(result, new TagWeightComparable());
        return result;
    }

    public static AiWidget buildAiWidget(PresenterResourceConf conf) {
        AiWidget aiWidget = new AiWidget();
        aiWidget.id = conf.iId;
        aiWidget.pasterName = conf.sName;
        aiWidget.desc = conf.sDesc;
        aiWidget.iconUrl = conf.sIconUrl;
        aiWidget.fileUrl = conf.sFileUrl;
        aiWidget.aiWidgetExtensionBeans = new ArrayList<>();
        if (conf.vExtFile != null) {
            for (ResourceExtFile extFile : conf.vExtFile) {
                AiWidgetExtensionBean bean = new AiWidgetExtensionBean();
                bean.id = extFile.sId;
                bean.extFileName = extFile.sFileName;
                bean.extIconUrl = extFile.sFileIcon;
                bean.extFileUrl = extFile.sFileUrl;
                aiWidget.aiWidgetExtensionBeans.add(bean);
            }
        }
        return aiWidget;
    }
}

/*
 * Loads the gesture magic catalogue, groups its items by tag and publishes the result through one
 * shared LiveData. requestData takes one of two paths. If an IGestureApi service is registered, it
 * calls that service directly; otherwise it fetches the resource over the network on an IO thread.
 * Both paths run parseGestureData and then checkOffShelf before they post. checkOffShelf clears
 * any stored gesture selection whose item or group is no longer in the catalogue, and sends an
 * AiGestureEvent.TextEvent for each selection it clears.
 */
package com.dallevex.live.gesturemagic.model;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.HUYA.ResourceTagInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.gesture.event.AiGestureEvent;
import com.dallevex.live.gesturemagic.api.IGestureApi;
import com.dallevex.live.ns.rxjava.WupObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import app.core.GestureGroup;
import app.core.GestureMagic;
import app.core.LiveEmoticon;
import app.core.Md5Utils2;
import app.core.MagicsStateHolder;
import app.core.ResourceRequests;
import app.core.ServiceCenter;
import app.core.TabContent;

public class GestureMagicRepository {
    public static final String TAG = "GestureMagicRepository";
    public static String getTag() {
        return TAG;
    }

    public static StringProperty version = new StringProperty("4.16.0", "");

    static {
        new StringBuilder().append("adr_zs&").append(version).append("&").append("official");
    }

    /**
     * Every call to requestData posts into this same instance and returns it, so observers attach
     * once and then receive each later load.
     */
    public MutableLiveData<List<GestureGroup>> gestureGroups = new MutableLiveData<>();

    public MutableLiveData<List<GestureGroup>> getLdGestureGroups() {
        return gestureGroups;
    }

    /**
     * With the service path, the call runs synchronously on the caller's thread, and nothing is
     * posted if the response is null. With the network path, gid is cast to int and the call
     * returns at once, before the data arrives. If the config or its vConf is null, the map
     * returns null, which RxJava 2 rejects, so the stream ends in onError and nothing is posted.
     */
    public MutableLiveData<List<GestureGroup>> requestData(long gid) {
        List<GestureGroup> data = null;
        IGestureApi api = ServiceCenter.getInstance().getService(IGestureApi.class);
        if (api != null) {
            GetPresenterResourceRsp rsp = api.requestGestureData();
            if (rsp != null) {
                data = parseGestureData(rsp);
                checkOffShelf(data);
                gestureGroups.postValue(data);
            }
        } else {
            Map<String, String> extraParam = new HashMap<>();
            // Device details are sent with the request: the SDK level and the lower-cased device
            // model.
            extraParam.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            extraParam.put("device_model", SystemInfoUtils.getModel().toLowerCase());

            String version = MagicsStateHolder.getInstance().label;
            ResourceRequests.getResource((int) gid, 2, "3", extraParam, version).subscribeOn(Schedulers.io()).map(cfg -> {
                if (cfg != null && cfg.vConf != null) {
                    return parseGestureData(cfg);
                }
                return null;
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<List<GestureGroup>>() {
                @Override
                public void onError(Throwable e) {
                    L.error(getTag(), "requestData onError: " + Log.getStackTraceString(e));
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onNext(List<GestureGroup> gestureItems) {
                    // Stale selections are cleared before posting, so observers never see an item
                    // that has already been removed from the catalogue.
                    checkOffShelf(gestureItems);
                    gestureGroups.postValue(gestureItems);
                }
            });
        }

        return gestureGroups;
    }

    private void gestureMigration(List<GestureGroup> groups) {
    }

    /**
     * Two passes run here. The first checks, for each group that has a stored path for the current
     * user, whether any of its items' file-URL MD5s appears in that path. The second clears any
     * known gesture name whose group has disappeared from the list entirely. When there is no
     * stored path, there is nothing to check.
     */
    private void checkOffShelf(List<GestureGroup> groups) {
        if (groups == null) {
            return;
        }

        L.debug(TAG, "checkOffShelf: ");
        for (GestureGroup group : groups) {
            String gesture = group.getName();
            String md5 = GestureMagic.getPath(gesture, BaseApi.getUserId().lUid);
            if (TextUtils.isEmpty(md5)) {
                continue;
            }
            boolean find = false;
            for (LiveEmoticon item : group.getMagicBeans()) {
                String file = "";
                // This hashes the URL string, not the file content. If hashing throws, file stays
                // "", and md5.contains("") is true, so that item counts as found.
                try {
                    file = Md5Utils2.getMD5(item.getFileUrl().getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (md5.contains(file)) {
                    // 若贴纸的手势还是一样的,就是还没下架
                    find = true;
                    break;
                }
            }
            if (!find) {
                L.debug(TAG, "checkOffShelf clean: %s, item %s ", gesture, md5);
                GestureMagic.clearMagic(gesture, BaseApi.getUserId().lUid);
                if (!TextUtils.isEmpty(md5)) {
                    ArkUtils.send(new AiGestureEvent.TextEvent(md5));
                }
            }
        }

        for (String name : GestureMagic.gestureNames) {
            String md5 = GestureMagic.getPath(name, BaseApi.getUserId().lUid);
            if (TextUtils.isEmpty(md5)) {
                continue;
            }
            boolean find = false;
            for (GestureGroup item : groups) {
                if (item.getName().equals(name)) {
                    // 若与该手势对应的Group还在,就是还没下架
                    find = true;
                    break;
                }
            }

            if (!find) {
                L.debug(TAG, "checkOffShelf clean: %s, group %s ", name, md5);
                GestureMagic.clearMagic(name, BaseApi.getUserId().lUid);
                if (!TextUtils.isEmpty(md5)) {
                    ArkUtils.send(new AiGestureEvent.TextEvent(md5));
                }
            }
        }
    }

    /**
     * A LinkedHashMap keyed by tag id keeps the groups in first-seen order and merges configs that
     * share a tag. For example, config A with tags 1 and 2 plus config B with tag 1 give the
     * groups [1: A, B] and [2: A]. The same bean object goes into both groups, and its extra ends
     * up pointing at the last group it was added to. An empty vConf yields an empty list.
     */
    private List<GestureGroup> parseGestureData(GetPresenterResourceRsp data) {
        Map<Integer, GestureGroup> groupMaps = new LinkedHashMap<>();
        for (PresenterResourceConf conf : data.vConf) {
            TabContent tabContent = buildTabGroup(conf);
            LiveEmoticon magicBean = buildMagicBean(conf);
            // Configs with no tags are skipped, and the bean built for them is discarded.
            if (tabContent == null || tabContent.getTabContent() == null || tabContent.getTabContent().isEmpty()) {
                continue;
            }
            for (GestureGroup item : tabContent.getTabContent()) {
                GestureGroup group = groupMaps.get(item.getTagId());
                if (group == null) {
                    groupMaps.put(item.getTagId(), item);
                    item.getMagicBeans().add(magicBean);
                    magicBean.setExtra(item);
                    // The result of setItemProgress decides whether the bean starts out selected.
                    if (GestureMagicDownloader.Companion.setItemProgress(magicBean)) {
                        GestureMagicDownloader.Companion.setItemSelected(magicBean, item, true);
                    } else {
                        GestureMagicDownloader.Companion.setItemSelected(magicBean, item, false);
                    }
                } else {
                    group.getMagicBeans().add(magicBean);
                    magicBean.setExtra(group);
                    if (GestureMagicDownloader.Companion.setItemProgress(magicBean)) {
                        GestureMagicDownloader.Companion.setItemSelected(magicBean, item, true);
                    } else {
                        GestureMagicDownloader.Companion.setItemSelected(magicBean, item, false);
                    }
                }
            }
        }

        return new ArrayList<>(groupMaps.values());
    }

    /**
     * Copies the config's id, name, icon URL, file URL and MD5 into a new bean.
     */
    public final LiveEmoticon buildMagicBean(PresenterResourceConf conf) {
        LiveEmoticon magicBean = new LiveEmoticon();

        magicBean.setItemId(conf.iId);
        magicBean.setPasterName(conf.sName);
        magicBean.ignore(conf.sDesc);
        magicBean.setIconUrl(conf.sIconUrl);
        magicBean.setFileUrl(conf.sFileUrl);
        magicBean.setFileMd5(conf.sFileMD5);
        return magicBean;
    }

    /**
     * Reads whatever was last set on the LiveData. It returns false before any load has completed,
     * and returns true at the first enabled bean it finds.
     */
    public boolean hasSelectedItem() {
        List<GestureGroup> data = getLdGestureGroups().getValue();
        if (data == null) {
            return false;
        }
        for (GestureGroup group : data) {
            for (LiveEmoticon item : group.getMagicBeans()) {
                if (item.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one GestureGroup per tag in the config. conf.vTagInfo must be non-null, and an empty
     * list gives an empty tab that parseGestureData skips.
     */
    public final TabContent buildTabGroup(PresenterResourceConf conf) {
        TabContent tabContent = new TabContent();
        ArrayList<ResourceTagInfo> vTagInfo = conf.vTagInfo;
        List<GestureGroup> gestureGageList = new ArrayList<>();
        for (ResourceTagInfo info : vTagInfo) {
            GestureGroup gestureGroup = buildGestureGroup(info);
            gestureGageList.add(gestureGroup);
        }
        tabContent.setTabContent(gestureGageList);
        return tabContent;
    }

    /**
     * Only the tag fields are copied here. The weight and items are filled later, the items by
     * parseGestureData.
     */
    public final GestureGroup buildGestureGroup(ResourceTagInfo info) {
        GestureGroup gestureGroup = new GestureGroup();
        gestureGroup.setTagId(info.iTagId);
        gestureGroup.setTabName(info.sTabName);
        gestureGroup.setTabIcon(info.sTabIcon);
        gestureGroup.setTabDesc(info.sTabDesc);

        return gestureGroup;
    }

    public interface Callback {
    }
}

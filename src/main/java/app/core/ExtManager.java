/*
 * Tracks extensions through one shared instance, in lists kept newest first: plain running,
 * floating, pending and recently closed, plus a static uuid-to-type map filled from JSON. The add
 * methods insert at the front after a uuid check, record a name key in runningNames and report
 * that list's text to FeaturesReportApi. The close methods move the entry to the front of the
 * recent list, drop its key and report again. Opening and closing reach observers through the
 * static LiveData fields.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import com.duowan.DEV.ExtSystemActionMessage;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ExtManager {

    /**
     * Plain running extensions; addRunningExt never adds a second entry for a uuid already
     * present.
     */
    public List<ExtMain> runningExts = new ArrayList<>();
    public List<ExtMain> pendingExts = new ArrayList<>();
    public List<ExtMain> floatRunningExts = new ArrayList<>();
    /**
     * Name keys of both running and float entries, newest first, and its toString is what gets
     * reported; a float add of gameA/a1 then a plain add of gameB/b1 yields "[gameB b1, gameAa1]".
     */
    public List<String> runningNames = new ArrayList<>();
    public static MutableLiveData<EntranceTextEvent> stateLiveData = new MutableLiveData<>();
    /**
     * Add methods publish here with setValue, so they must run on the main thread, while the close
     * methods use postValue on closedLiveData.
     */
    public static MutableLiveData<ExtMain> popupLiveData = new MutableLiveData<>();
    public static MutableLiveData<ExtMain> closedLiveData = new MutableLiveData<>();
    public static MutableLiveData<ExtMainState> infoLiveData = new MutableLiveData<>();
    /**
     * Static map filled by parseExtType and emptied by reset; onExtClosed drops an entry only when
     * it does not return early.
     */
    public static Map<String, String> extTypes = new HashMap<>();
    public ExtSystemActionMessage actionMessage;
    public List<ExtMain> recentExts = new ArrayList<>();
    public Set<String> pausedTags = new HashSet<>();

    public ExtManager() {

    }

    public static ExtManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Parses optional as a JSON object; an extUuid field overrides the argument, and an extType
     * field is then stored under the resulting uuid, so ("a", {"extUuid":"b","extType":"live"})
     * stores b to live. Malformed JSON is caught and printed, leaving the map unchanged.
     */
    public void parseExtType(String extUuid, String optional) {
        try {
            JSONObject jsonObject = new JSONObject(optional);
            String jsonExtUuid = null;
            if (jsonObject.has("extUuid")) {
                jsonExtUuid = jsonObject.getString("extUuid");
            }

            if(jsonExtUuid != null) {
                extUuid = jsonExtUuid;
            }

            if(extUuid != null && jsonObject.has("extType")) {
                MapUtils2.put(extTypes, extUuid, jsonObject.getString("extType"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores a uuid that is already floating; otherwise puts the extension first in both the
     * float list and the name list.
     */
    public void addFloatRunning(ExtMain ext, boolean hasNotify) {
        if (isFloatRunning(ext.extUuid)) {
            return;
        }
        CrashSafeListUtil.add(floatRunningExts, 0, ext);
        // Float entries are keyed as name+uuid with no separator, while addRunningExt uses name+"
        // "+uuid; onExtClosed removes by the spaced form.
        CrashSafeListUtil.add(runningNames, 0, ext.extName + ext.extUuid);
        BaseApi.getApi(FeaturesReportApi.class).setLastRunningExt(runningNames.toString());
        // The popup is posted only when the show-flag check passes and hasNotify is true; the
        // check is evaluated even when hasNotify is false.
        if (ReactExtHelper.checkShowFlagAndEntrance(ext, "zs_anchor_popup", 1) && hasNotify) {
            popupLiveData.setValue(ext);
        }
    }

    /**
     * Unlike the float path, a notify request always posts the popup, with no show-flag check.
     */
    public void addRunningExt(ExtMain ext, boolean hasNotify) {
        if (isRunningExt(ext.extUuid))
            return;
        CrashSafeListUtil.add(runningExts, 0, ext);
        CrashSafeListUtil.add(runningNames, 0, ext.extName + " " + ext.extUuid);
        BaseApi.getApi(FeaturesReportApi.class).setLastRunningExt(runningNames.toString());
        if (!hasNotify)
            return;
        popupLiveData.setValue(ext);
    }

    public void addPendingExt(ExtMain ext) {
        if (isPending(ext.extUuid)) {
            return;
        }
        CrashSafeListUtil.add(pendingExts, 0, ext);
    }

    /**
     * True only when at least one floating extension is a mini game; an empty list gives false.
     */
    public boolean hasActiveFloatExt() {
        if (!FP.empty(floatRunningExts)) {
            for (ExtMain ext : floatRunningExts) {
                if (ReactExtHelper.isMiniGame(ext)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only a mini game triggers a FloatRectConfig built with false, sent through ArkUtils; other
     * extensions send nothing.
     */
    public final void notifyIfActive(ExtMain ext) {
        if (ReactExtHelper.isMiniGame(ext)) {
            ArkUtils.send(new FloatRectConfig(false));
        }
    }

    /**
     * Builds a fresh list by taking the float entries out of a copy of the running list and
     * appending them at its end, so running [A, B] with floating [B, C] gives [A, B, C].
     */
    public List<ExtMain> getAllRunningExtList() {
        List<ExtMain> result = new ArrayList<>(getRunningExtList());
        List<ExtMain> floatList = new ArrayList<>(getFloatRunningExtList());
        CrashSafeListUtil.removeAll(result, floatList, false);
        CrashSafeListUtil.addAll(result, floatList, false);
        return result;
    }

    /**
     * Returns the field itself, not a copy, so changes made by callers alter the manager's state;
     * the two getters below do the same.
     */
    public List<ExtMain> getFloatRunningExtList() {
        return floatRunningExts;
    }

    public List<ExtMain> getRecentExtList() {
        return recentExts;
    }

    public List<ExtMain> getRunningExtList() {
        return runningExts;
    }

    /**
     * Builds a new combined list on each call and returns its first uuid match, or null.
     */
    public ExtMain findAnyRunningExt(String extUuid) {
        List<ExtMain> l = getAllRunningExtList();
        for (ExtMain ext : l) {
            if (ext.extUuid.equals(extUuid)) {
                return ext;
            }
        }
        return null;
    }

    /**
     * Returns null both when the map is empty and when the uuid has no entry.
     */
    public String getExtType(String extUuid) {
        if (!FP.empty(extTypes)) {
            return MapUtils2.get(extTypes, extUuid, null);
        }
        return null;
    }

    public ExtMain findFloatExt(String extUuid) {
        for (ExtMain ext : floatRunningExts) {
            if (ext.extUuid.equals(extUuid)) {
                return ext;
            }
        }
        return null;
    }

    public ExtSystemActionMessage getActionMessage() {
        return actionMessage;
    }

    public ExtMain findRunningExt(String extUuid) {
        for (ExtMain ext : runningExts) {
            if (ext.extUuid.equals(extUuid)) {
                return ext;
            }
        }
        return null;
    }

    public boolean isRunningExt(String extUuid) {
        return findRunningExt(extUuid) != null;
    }

    public boolean isFloatRunning(String extUuid) {
        return findFloatExt(extUuid) != null;
    }

    public boolean hasRunningExt(String extUuid) {
        return findRunningExt(extUuid) != null;
    }

    public boolean isPending(String extUuid) {
        for (ExtMain ext : pendingExts) {
            if (ext.extUuid.equals(extUuid)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPausedTags() {
        return !pausedTags.isEmpty();
    }

    /**
     * Does nothing if any of the three fields is null; otherwise empties the running, float,
     * recent and name lists and the type map, and sets the LiveData fields and actionMessage to
     * null, so it must run on the main thread.
     */
    public void reset() {
        if (runningExts == null || recentExts == null || extTypes == null) {
            return;
        }
        CrashSafeListUtil.clear(recentExts);
        CrashSafeListUtil.clear(runningExts);
        CrashSafeListUtil.clear(floatRunningExts);
        CrashSafeListUtil.clear(runningNames);
        MapUtils2.clear(extTypes);
        popupLiveData.setValue(null);
        closedLiveData.setValue(null);
        stateLiveData.setValue(null);
        setActionMessage(null);
    }

    public void onExtClosed(ExtMain ext) {
        if (ext == null) {
            return;
        }

        // Removing any earlier copy before inserting at index 0 moves a reclosed extension to the
        // front instead of listing it twice.
        if(CrashSafeListUtil.contains(recentExts, ext)) {
            CrashSafeListUtil.remove(recentExts, ext);
        }
        CrashSafeListUtil.add(recentExts, 0, ext);
        CrashSafeListUtil.remove(runningExts, ext);
        // Removes the spaced key written by addRunningExt; a float key for the same uuid is left
        // for onFloatExtClosed.
        CrashSafeListUtil.remove(runningNames, ext.extName + " " + ext.extUuid);
        BaseApi.getApi(FeaturesReportApi.class).setLastRunningExt(runningNames.toString());
        notifyIfActive(ext);

        // While a panel-and-popup extension that passes the show-flag check still floats, no close
        // event is published and its type entry is kept.
        if (ReactExtHelper.hasPanelAndPopup(ext)
                && ReactExtHelper.checkShowFlagAndEntrance(ext, "zs_anchor_popup", 1)
                && getInstance().isFloatRunning(ext.extUuid)) {
            return;
        }
        closedLiveData.postValue(ext);
        MapUtils2.remove(extTypes, ext.extUuid);
    }

    /**
     * Float counterpart of onExtClosed; it never touches extTypes.
     */
    public void onFloatExtClosed(ExtMain ext) {
        if (ext == null) {
            return;
        }

        if(CrashSafeListUtil.contains(recentExts, ext)) {
            CrashSafeListUtil.remove(recentExts, ext);
        }
        CrashSafeListUtil.add(recentExts, 0, ext);

        // Prefers the stored float instance found by uuid, so removal and its unspaced key use
        // that instance's values even when ext is another object with the same uuid.
        ExtMain anyRunningExt = findFloatExt(ext.extUuid);
        if (anyRunningExt != null) {
            CrashSafeListUtil.remove(floatRunningExts, anyRunningExt);
            CrashSafeListUtil.remove(runningNames, anyRunningExt.extName + anyRunningExt.extUuid);
        } else {
            CrashSafeListUtil.remove(floatRunningExts, ext);
            CrashSafeListUtil.remove(runningNames, ext.extName + ext.extUuid);
        }
        BaseApi.getApi(FeaturesReportApi.class).setLastRunningExt(runningNames.toString());
        notifyIfActive(ext);

        // Skips the closed event while a panel-and-popup extension is still in the plain running
        // list.
        if (ReactExtHelper.hasPanelAndPopup(ext) && getInstance().isRunningExt(ext.extUuid)) {
            return;
        }
        closedLiveData.postValue(ext);
    }

    /**
     * Removes by the list's equals, whereas addPendingExt compares by uuid.
     */
    public void removePending(ExtMain ext) {
        pendingExts.remove(ext);
    }

    public void addPausedTag(String tag) {
        SafeSetOps.add(pausedTags, tag);
    }

    public void removePausedTag(String tag) {
        SafeSetOps.remove(pausedTags, tag);
    }

    public void setActionMessage(ExtSystemActionMessage actionMessage) {
        this.actionMessage = actionMessage;
    }

    /**
     * Holds the instance that getInstance returns, created when this holder class is first
     * initialized.
     */
    public static class InstanceHolder {
        public static ExtManager instance = new ExtManager();

        public static ExtManager getInstance() {
            return instance;
        }
    }

}

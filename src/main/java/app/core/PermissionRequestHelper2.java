/*
 * Requests runtime permissions one at a time and records each outcome. requestPermissions loads
 * the names into an insertion-ordered map of PermissionState and asks for the first one. Each
 * matching onRequestPermissionsResult then stores that grant result and asks for the next, until
 * the map is exhausted. A single request goes through the Fragment when one was given, otherwise
 * through ActivityCompat on the Activity. PermissionHelper.beginRequest and endRequest are paired
 * through the shared permissionResult field, and the getters all read the same map, so their
 * arrays line up index for index.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PermissionRequestHelper2 extends PermissionRequestHelper {
    public final Activity activity;
    public Fragment fragment;
    public int requestCode;
    public int permissionResult;

    public final LinkedHashMap<String, PermissionState> permissionStates = new LinkedHashMap<>();

    public PermissionRequestHelper2(Activity activity, String intro) {
        this.activity = activity;
    }

    public PermissionRequestHelper2(Fragment fragment, String intro) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    @Override
    public int[] getGrantResults() {
        if (permissionStates == null) {
            return new int[] { 0 };
        }

        // Results follow the map's insertion order, matching getPermissions index for index; a
        // state with no response yet holds its default grant result of 0.
        final int ret[] = new int[permissionStates.size()];
        int index = 0;
        for (Map.Entry<String, PermissionState> entry : MapUtils.entrySet(permissionStates)) {
            ArrayUtils2.setInt(ret, index++, entry.getValue().grantResult);
        }
        return ret;
    }

    @Override
    public String[] getPermissions() {
        if (MapUtils.entrySet(permissionStates) == null)
            return new String[] {};

        final Set<String> permissionSet = MapUtils.keySet(permissionStates);
        final String ret[] = new String[permissionSet.size()];
        int index = 0;
        Iterator iterator = CollectionUtils.iterator(permissionSet);
        while (iterator.hasNext()) {
            ArrayUtils2.set(ret, index++, (String) iterator.next());
        }
        return ret;
    }

    @Override
    public boolean isAllSettled() {
        if (permissionStates == null) {
            return true;
        }

        // An empty map counts as settled because the loop has nothing to reject.
        for (Map.Entry<String, PermissionState> entry : MapUtils.entrySet(permissionStates)) {
            if (!entry.getValue().isSettled())
                return false;
        }
        return true;
    }

    @Override
    public synchronized void requestPermissions(String[] permissions, int requestCode) {
        setPermissions(permissions);
        this.requestCode = requestCode;
        // nextIndex ends at 1 because index 0 is requested right here, and each result then
        // advances it. With three permissions, index 0 is asked now, 1 and 2 follow from
        // successive results, and at 3 the chain stops.
        nextIndex = 0;
        ++nextIndex;
        requestPermissionAt(0);
    }

    public void endCurrentRequest() {
        // Closes the request opened by the last beginRequest and zeroes the value, so the next
        // call here passes 0 instead of the old one.
        PermissionHelper.endRequest(activity, permissionResult);
        permissionResult = 0;
    }

    public final PermissionState getStateAt(int index) {
        if (permissionStates == null)
            return null;
        // An out-of-range index, including a negative one that never matches i, gives null, which
        // requestPermissionAt treats as nothing to request.
        if (index >= permissionStates.size()) {
            return null;
        }

        int i = 0;
        for (Map.Entry<String, PermissionState> entry : MapUtils.entrySet(permissionStates)) {
            if (index == i) {
                return entry.getValue();
            }
            ++i;
        }
        return null;
    }

    public int nextIndex = 0;

    /**
     * Keys are permission names, so duplicates collapse and nulls are skipped: {A, null, A, B}
     * yields two states, A then B, and only those two are requested.
     */
    public final void setPermissions(String[] permissions) {
        MapUtils.clear(permissionStates);
        if (permissions == null)
            return;
        for (String permission : permissions) {
            if (permission != null)
                MapUtils.put(permissionStates, permission, new PermissionState(permission));
        }
    }

    public final void requestPermissionAt(int index) {
        final PermissionState state = getStateAt(index);
        if (state == null)
            return;

        // The begin/end bookkeeping is posted to the main thread, while the system request below
        // is issued on the calling thread.
        ThreadUtils.runOnMainThread(() -> updatePermissionResult(state));

        // The request is counted first, so isSettled stays false until the matching response
        // raises responseCount.
        ++state.requestCount;
        if (fragment == null) {
            try {
                ActivityCompat.requestPermissions(activity, new String[] { state.permissionName },
                        requestCode);
            } catch (ActivityNotFoundException e) {
                ArkUtils.crashIfDebug("PermissionRequestHelper requestPermission error",
                        e.getMessage());
            }
        } else {
            fragment.requestPermissions(new String[] { state.permissionName }, requestCode);
        }
    }

    public final void updatePermissionResult(PermissionState state) {
        if (state == null)
            return;
        endCurrentRequest();
        permissionResult = PermissionHelper.beginRequest(activity, state.permissionName);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public synchronized void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                        int[] grantResults) {
        // Only results for this helper's request code are handled, and only the first entry is
        // read because each request carries one permission. A name missing from the map updates
        // nothing, but the chain still moves on.
        if (requestCode != this.requestCode)
            return;

        if (permissions == null || permissions.length < 1) {
            KLog.warn("PermissionRequestHelper",
                    "onRequestPermissionsResult ret empty permission list:" + permissions,
                    new Exception("stacktrace"));
            return;
        }
        if (grantResults == null || grantResults.length < 1) {
            KLog.warn("PermissionRequestHelper",
                    "onRequestPermissionsResult ret empty grantResults list:" + grantResults,
                    new Exception("stacktrace"));
            return;
        }

        endCurrentRequest();

        final String permission = ArrayUtils2.getString(permissions, 0, "");
        final PermissionState permissionState = MapUtils.get(permissionStates, permission, null);
        if (permissionState != null) {
            permissionState.grantResult = ArrayUtils2.getInt(grantResults, 0, 0);
            ++permissionState.responseCount;
        }

        if (nextIndex < permissionStates.size()) {
            requestPermissionAt(nextIndex++);
        }
    }

    /**
     * Holds one permission's latest grant result and how often it was asked and answered;
     * isSettled needs at least one request and equal counts, so a state never asked reports
     * unsettled.
     */
    public static class PermissionState {
        public String permissionName;
        public int grantResult;
        public int requestCount = 0;
        public int responseCount = 0;

        public PermissionState(String permissionName) {
            this.permissionName = permissionName;
        }

        public boolean isSettled() {
            return requestCount == responseCount && requestCount > 0;
        }
    }
}

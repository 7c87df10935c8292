/*
 * Implements the user-info UI module by forwarding to other code: the improve dialog goes through
 * the UserInfoImproveManager singleton, and the city picker builder is a new
 * CityPickerDialogFragment.Builder.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.ICityPickerDialogBuilder;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoUIModule;
import com.duowan.kiwi.userinfo.base.impl.userinfo.widget.CityPickerDialogFragment;

public class UserInfoUiModuleImpl implements IUserInfoUIModule {

    private static final String TAG = "UserInfoUIModule";

    @Override
    public void showUserInfoImproveDialog(FragmentActivity activity, boolean triggerAsActive) {
        // A null activity is logged only in debug builds and is otherwise dropped silently.
        if (activity == null){
            if (ArkValue.debuggable()){
                KLog.debug(TAG, "activity is null");
            }
            return;
        }
        // This entry point always passes false as the third argument.
        UserInfoImproveManager.getInstance().showImproveDialog(activity, triggerAsActive, false);
    }

    @Override
    public ICityPickerDialogBuilder getCityPickDialogBuilder(FragmentActivity activity) {
        // Returns a new builder on each call, and the activity is passed on without a null check.
        return new CityPickerDialogFragment.Builder(activity);
    }
}

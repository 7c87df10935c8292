/*
 * Static bindable properties for mobile update data: a flag starting false, plus an update state
 * and an update-info response, both starting null.
 */
package app.core;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.bind.DependencyProperty;

public class MobileUpdateProperties {
    public final static DependencyProperty<Boolean> mobileUpdateFlag = new DependencyProperty<Boolean>(false);

    public final static DependencyProperty<MobileUpdateState> mobileUpdateState = new DependencyProperty<MobileUpdateState>(null);

    public final static DependencyProperty<GetMobileUpdateInfoRsp> mobileUpdateInfo = new DependencyProperty<GetMobileUpdateInfoRsp>(null);
}

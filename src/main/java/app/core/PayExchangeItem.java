/*
 * Supplies an exchange entry whose title comes from a string resource. Selecting an entry asks the
 * exchange module for pay info, passing 2 and the selected index.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.pay.api.IExchangeModule;

public class PayExchangeItem extends TitleProvider {
    @Override
    public CharSequence getTitle(Activity activity) {
        return BaseApp.gContext.getResources().getString(2131825499);


    }

    @Override
    public void setSelectedIndex(int index) {
        ServiceCenter2.getService(IExchangeModule.class).getPayInfo(2, index);
    }

    @Override
    public int getCount() {
        return 2131826148;
    }
}

package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.userinfo.nickname.ModifyNamePayType;
import com.duowan.kiwi.userinfo.nickname.ModifyPayChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** A silver pay type row shows its balance as silver beans. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NickNamePayTypeAdapterTest {

    @Test
    public void silverRowShowsSilverBalanceLabel() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        NickNamePayTypeAdapter adapter = new NickNamePayTypeAdapter();
        adapter.updatePayTypes(Collections.singletonList(new ModifyNamePayType(ModifyPayChannel.Silver, 100, 1234, null)));

        View row = adapter.getView(0, null, new FrameLayout(BaseApp.gContext));

        TextView balance = row.findViewById(R.id.tv_modify_name_balance_text);
        assertEquals("银豆余额：1,234", balance.getText().toString());
    }
}

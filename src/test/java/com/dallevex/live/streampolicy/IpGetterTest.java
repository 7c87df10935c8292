package com.dallevex.live.streampolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duowan.HUYA.GetIpByDomainRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IpGetterTest {

    private String selected;
    private List<String> listed;

    private IpGetter getter() {
        IpGetter getter = new IpGetter(new IpGetter.IpCallback() {
            @Override
            public void onIpSelected(String ip) {
                selected = ip;
            }

            @Override
            public void onIpList(List<String> ipList) {
                listed = ipList;
            }
        });
        getter.defaultIp = "10.0.0.1";
        return getter;
    }

    /** A domain reply picks its first address and hands the whole list on. */
    @Test
    public void replyPicksFirstIp() {
        GetIpByDomainRsp rsp = new GetIpByDomainRsp();
        rsp.vIpDomain = new ArrayList<>(Arrays.asList("1.2.3.4", "5.6.7.8"));

        getter().onIpResponse(rsp);

        assertEquals("1.2.3.4", selected);
        assertEquals(Arrays.asList("1.2.3.4", "5.6.7.8"), listed);
    }

    /** No reply (or a timeout) falls back to the default address and gives no list. */
    @Test
    public void noReplyFallsBackToDefault() {
        getter().onIpResponse(null);

        assertEquals("10.0.0.1", selected);
        assertNull(listed);
    }
}

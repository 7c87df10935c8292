package com.dallevex.live.hyext.impl;

import com.duowan.DEV.Message;
import com.duowan.DEV.MessageBody;
import com.duowan.DEV.MessageHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HyExtUpdateManagerTest {

    /**
     * An update push whose JSON is cut short is reported as a parse failure; the push handler
     * does not throw.
     */
    @Test
    public void aTruncatedUpdatePushDoesNotThrow() {
        MessageBody body = new MessageBody();
        body.event = "ext_delivery_push";
        body.content = "{\"extUuid\":\"a\",\"extVersionId\":";
        Message message = new Message(new MessageHeader(), body);

        new HyExtUpdateManager().onCastPush(1040001, message.toByteArray());
    }
}

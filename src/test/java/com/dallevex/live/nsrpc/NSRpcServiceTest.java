package com.dallevex.live.nsrpc;

import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRpcApi;
import com.dallevex.mtp.hyns.protocol.NSRpcProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.RpcPacket;
import de.greenrobot.event.Subscribe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NSRpcServiceTest {

    private NSRpcApi.RpcAsynDispatcher dispatcher;
    private final List<RpcPacket> packets = new ArrayList<>();
    private final List<NSRpcApi.RpcResponse> responses = new ArrayList<>();
    private final NSRpcApi.RecCallBack callBack = new NSRpcApi.RecCallBack() {
        @Override
        public void onResp(NSRpcApi.RpcResponse result) {
            responses.add(result);
        }
    };

    @Subscribe
    public void onRpcPacket(RpcPacket packet) {
        packets.add(packet);
    }

    @Before
    public void setUp() {
        // The long link SDK registers the rpc api; here it only keeps the dispatcher it is given.
        NSRpcProtocol protocol = new NSRpcProtocol();
        protocol.registerImpl(NSRpcApi.class, new NSRpcApi() {
            @Override
            public void setRpcReqDispatcher(RpcDispatcher d) {
            }

            @Override
            public void setRpcReqAsynDispatcher(RpcAsynDispatcher d) {
                dispatcher = d;
            }
        });
        NS.initProtocol(NSRpcProtocol.class, protocol);
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void commonTestIsAnsweredAndOtherServantsAreBroadcast() {
        new NSRpcService().onCreate();
        assertTrue(dispatcher != null);

        dispatcher.onSvrReq(7, "common", "test", new byte[0], callBack);
        assertEquals(1, responses.size());
        assertArrayEquals(new byte[]{1}, responses.get(0).rspData);
        assertEquals(0, responses.get(0).bizCode);
        assertTrue(packets.isEmpty());

        byte[] body = "{\"a\":1}".getBytes();
        dispatcher.onSvrReq(8, "hyext", "ext$func", body, callBack);
        assertEquals(1, responses.size());
        assertEquals(1, packets.size());
        RpcPacket packet = packets.get(0);
        assertEquals("hyext", packet.scope);
        assertEquals("ext$func", packet.route);
        assertSame(body, packet.body);
        assertEquals(8, packet.taskId);
        assertSame(callBack, packet.callback);
    }

    /** A sendWup body missing its keys is answered with code -1, so the requester does not wait forever. */
    @Test
    public void sendWupWithoutItsKeysIsAnsweredWithAFailure() {
        new NSRpcService().onCreate();

        dispatcher.onSvrReq(9, "common", "sendWup", "{\"servant\":\"s\"}".getBytes(), callBack);

        assertEquals(1, responses.size());
        assertEquals(-1, responses.get(0).bizCode);
        assertTrue(packets.isEmpty());
    }
}

package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.HUYA.GetPresenterResourceReq;
import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.hal.HalImpl;
import com.duowan.hal.IHal;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * With the WUP protocol the HAL registers (KiwiWupProtocol), an @NSApi(WupProtocol.class) call
 * (the resource manager's getPresenterResource) goes out as a UniPacket to the servant and function
 * its annotation names, on the local server, and the answer comes back decoded through the rx adapter;
 * a non-zero code the app does not accept arrives as a WupError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceRequestsWupTest {

    HttpServer server;
    volatile UniPacket received;
    volatile int answerCode;

    @Before
    public void setUp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        IHal hal = ServiceCenter2.getService(IHal.class);
        assertTrue(hal instanceof HalImpl);
        hal.init(app);
    }

    @After
    public void tearDown() {
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        UniPacket request = new UniPacket();
        request.decode(body.toByteArray());
        received = request;
        GetPresenterResourceReq req = request.get("tReq", new GetPresenterResourceReq());
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", answerCode);
        GetPresenterResourceRsp rsp = new GetPresenterResourceRsp();
        rsp.vConf = new ArrayList<>();
        PresenterResourceConf conf = new PresenterResourceConf();
        conf.iId = req.iGameId * 100 + req.iTemplateId;
        conf.sName = req.sSourceId;
        rsp.vConf.add(conf);
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    Object[] fetch() throws Exception {
        final Object[] result = new Object[2];
        final CountDownLatch done = new CountDownLatch(1);
        Disposable d = ResourceRequests.getResource(7, 3, "beauty").subscribe(
                rsp -> { result[0] = rsp; done.countDown(); },
                e -> { result[1] = e; done.countDown(); });
        long end = System.currentTimeMillis() + 10000;
        while (!done.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(System.currentTimeMillis() < end);
        }
        return result;
    }

    @Test
    public void resourceRequestReachesTheServerAndComesBackDecoded() throws Exception {
        Object[] result = fetch();
        assertNull(result[1]);
        assertEquals("presenterui", received.getServantName());
        assertEquals("getPresenterResource", received.getFuncName());
        PresenterResourceConf conf = ((GetPresenterResourceRsp) result[0]).vConf.get(0);
        assertEquals(703, conf.iId);
        assertEquals("beauty", conf.sName);
    }

    @Test
    public void nonZeroCodeArrivesAsWupError() throws Exception {
        answerCode = 905;
        Object[] result = fetch();
        assertTrue(String.valueOf(result[1]), result[1] instanceof WupError);
        assertEquals(905, ((WupError) result[1]).mCode);
    }
}

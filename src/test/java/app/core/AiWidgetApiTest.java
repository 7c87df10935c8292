package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.HUYA.GetPresenterResourceReq;
import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.HUYA.ResourceExtFile;
import com.duowan.HUYA.ResourceTagInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLogMgr;
import com.duowan.jce.wup.UniPacket;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.impl.AiWidgetControlService;
import com.duowan.live.aiwidget.model.TagWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The AI widget catalogue as AIWidgetContext.fetchEffects asks for it: getPresenterResource on
 * "presenterui" (here a server on this machine), answered configs grouped into tabs by their tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AiWidgetApiTest {

    HttpServer server;
    volatile GetPresenterResourceReq seen;
    volatile GetPresenterResourceRsp answer;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArkValue.init(app);
        KLogMgr.init(app);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        NS.initProtocol(HynsWupProtocol.class, new HynsWupProtocol() {
            {
                setTransporter(new DefaultHttpTransporter());
            }
        });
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
        seen = request.getByClass("tReq", new GetPresenterResourceReq());
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        response.put("tRsp", answer);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static ResourceTagInfo tag(int id, String name, int weight) {
        ResourceTagInfo info = new ResourceTagInfo();
        info.iTagId = id;
        info.sTabName = name;
        info.iWeight = weight;
        return info;
    }

    static PresenterResourceConf conf(int id, String name, ResourceTagInfo... tags) {
        PresenterResourceConf conf = new PresenterResourceConf();
        conf.iId = id;
        conf.sName = name;
        conf.sFileUrl = "http://res/" + id + ".zip";
        conf.vTagInfo = new ArrayList<>(Arrays.asList(tags));
        return conf;
    }

    @Test
    public void catalogueComesBackAsTabsOrderedByWeight() {
        ResourceTagInfo hot = tag(1, "hot", 5);
        ResourceTagInfo cute = tag(2, "cute", 9);
        PresenterResourceConf cat = conf(10, "cat", hot, cute);
        ResourceExtFile ext = new ResourceExtFile();
        ext.sId = "10_1";
        ext.sFileUrl = "http://res/10_1.zip";
        cat.vExtFile = new ArrayList<>(Arrays.asList(ext));
        answer = new GetPresenterResourceRsp();
        answer.vConf = new ArrayList<>(Arrays.asList(cat, conf(11, "dog", hot), conf(12, "untagged")));

        List<TagWidget> tabs = AiWidgetApi.fetchEffect(77).blockingFirst();

        assertEquals(77, seen.iGameId);
        assertEquals(AiWidgetApi.SOURCE_ID, seen.sSourceId);
        assertEquals(2, tabs.size());
        assertEquals("cute", tabs.get(0).tagName);
        assertEquals(1, tabs.get(0).aiWidgets.size());
        assertEquals("hot", tabs.get(1).tagName);
        assertEquals(10, tabs.get(1).aiWidgets.get(0).id);
        assertEquals("dog", tabs.get(1).aiWidgets.get(1).pasterName);
        assertEquals("http://res/10_1.zip", tabs.get(0).aiWidgets.get(0).aiWidgetExtensionBeans.get(0).extFileUrl);
    }

    @Test
    public void anotherWidgetTakenOffTheCatalogueLeavesTheOneInUse() {
        AiWidget cat = new AiWidget();
        cat.id = 10;
        AiWidget dog = new AiWidget();
        dog.id = 11;
        AIWidgetContext context = AIWidgetContext.getInstance();
        context.setCurrentAiWidget(cat);
        AIWidgetFileUtil.saveMyAIWidget(new ArrayList<>(Arrays.asList(cat, dog)));
        context.tagWidgetMap = new HashMap<>(Collections.singletonMap("10", cat));

        context.checkOffShelf();

        assertEquals(10, AIWidgetFileUtil.getUsingAIWidget().id);
    }

    @Test
    public void reapplyingAfterTheWidgetWasClearedDoesNotCrash() {
        AiWidgetControlService service = new AiWidgetControlService();
        service.setUseAIWidgeNull();
        service.setUsingAiWidget();
    }
}

/*
 * Starts two local HTTP servers when ModulesStartedEvent arrives and stops both on TerminateEvent.
 * One serves files below the filesystem root. The other is a DebugServer with routes for an index
 * page, request echo, BooleanStore flag admin, posting JSON-built messages, a forced crash and a
 * stack dump. Paths under /api/ go on to DebugRouter, which holds method-and-path handlers for
 * flag switching, GC, CPU usage and log level. Ports come from the ark extension config, and
 * isNeedStart decides from build type or a config switch whether the module should run.
 */
package com.duowan.ark.httpd;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import com.samskivert.mustache.Mustache;

import de.greenrobot.event.Subscribe;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ModulesStartedEvent;
import app.core.TerminateEvent;
import app.core.BooleanStore;
import app.core.DebugRouter;
import app.core.ProcessCpuMonitor;

@Service
public class HTTPDModule extends AbsXService implements IHTTPDModule {

    public static final String TAG = "HTTPDModule";

    /**
     * Read in onAppLaunched; a missing or non-integer value leaves the matching DEFAULT_ port.
     */
    public static final String KEY_HTTPD_DEBUG_PORT = "httpd_debug_port";
    public static final String KEY_HTTPD_FILE_PORT = "httpd_file_port";

    public static final int DEFAULT_FILE_PORT = 8082;
    public static final int DEFAULT_DEBUG_PORT = 8083;
    /**
     * Both servers are created in onAppLaunched and cleared in onAppTerminate.
     */
    public NanoHTTPD mWebServer = null;
    public DebugServer mDebugServer = null;

    public HTTPDModule() {
    }

    /**
     * Debuggable, snapshot and local builds qualify at once; any other build depends on the
     * httpd_enable config switch.
     */
    public static boolean isNeedStart() {
        if (ArkValue.debuggable()) {
            return true;
        }

        if (ArkValue.isSnapshot()) {
            return true;
        }

        if (ArkValue.isLocalBuild()) {
            return true;
        }

        return isSwitchEnable();
    }

    public static boolean isSwitchEnable() {
        JSONObject mark = ArkValue.gArkExtConfig.getConfig();
        // With no config the switch counts as off.
        if (mark == null) {
            return false;
        }

        Boolean httpdEnable = false;
        try {
            // org.json's getBoolean throws JSONException when the key is absent or not a boolean
            // (the strings "true" and "false" are accepted), which leaves false.
            httpdEnable = mark.getBoolean("httpd_enable");
        } catch (JSONException e) {
            // just ignore
        }

        return httpdEnable;
    }

    @Subscribe
    public void onAppLaunched(ModulesStartedEvent event) {
        JSONObject mark = ArkValue.gArkExtConfig.getConfig();

        int filePort = DEFAULT_FILE_PORT;
        // has() is checked first so an absent key skips the error log; only a present but
        // unreadable value logs and keeps 8082.
        if (mark != null && mark.has(KEY_HTTPD_FILE_PORT)) {
            try {
                filePort = mark.getInt(KEY_HTTPD_FILE_PORT);
            } catch (Exception e) {
                KLog.error(TAG, "can not find httpd_file_port on ark.config");
            }
        }

        // Serves files under the filesystem root "/"; the last argument is SimpleWebServer's quiet
        // flag.
        mWebServer = new SimpleWebServer(null, filePort, new File("/").getAbsoluteFile(), true);

        try {
            // A start failure, such as a port already in use, is only printed; the debug server
            // below is still set up.
            mWebServer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }


        int debugPort = DEFAULT_DEBUG_PORT;
        if (mark != null && mark.has(KEY_HTTPD_DEBUG_PORT)) {
            try {
                debugPort = mark.getInt(KEY_HTTPD_DEBUG_PORT);
            } catch (Exception e) {
                KLog.error(TAG, "can not find httpd_debug_port on ark.config");
            }
        }

        // Each anonymous handle below only forwards to one of the private handle methods.
        mDebugServer = new DebugServer(debugPort);

        DebugServer.IRequestHandle indexHandle = new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleIndex(request);
            }
        };

        // /test 获取网页调试服务器的信息
        DebugServer.IRequestHandle testHandle = new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleTest(request);
            }
        };

        DebugServer.IRequestHandle adminHandle = new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleAdmin(request);
            }
        };

        DebugServer.IRequestHandle sendMessageHandle = new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleSendMessage(request);
            }
        };

        DebugServer.IRequestHandle suicideHandle = new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleSuicide(request);
            }
        };

        DebugServer.IRequestHandle dumpStackHandle = new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleDumpStack(request);
            }
        };

        // Keys are full-URI regexes, so "/" matches just the index page and "/test" matches no
        // longer path.
        mDebugServer.addHandler("/", indexHandle);
        mDebugServer.addHandler("/test", testHandle);
        mDebugServer.addHandler("/admin", adminHandle);
        mDebugServer.addHandler("/sendMessage", sendMessageHandle);
        mDebugServer.addHandler("/suicide", suicideHandle);
        mDebugServer.addHandler("/dump_stack", dumpStackHandle);

        // line1: method. i.e. NanoHTTPD.Method.GET, NanoHTTPD.Method.POST
        // line2: path key and value. i.e. /api/status, /api/setting, /api/method
        DebugRouter.getInstance().addHandler(NanoHTTPD.Method.PUT, "/api/switch", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleApiSwitch(request);
            }
        });

        DebugRouter.getInstance().addHandler(NanoHTTPD.Method.POST, "/api/method/gc", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleApiGC(request);
            }
        });

        // The \w+ tail lets one handler serve both /api/status/cpu/current and
        // /api/status/cpu/system.
        DebugRouter.getInstance().addHandler(NanoHTTPD.Method.POST, "/api/status/cpu/\\w+", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleApiCPU(request);
            }
        });

        DebugRouter.getInstance().addHandler(NanoHTTPD.Method.GET, "/api/log", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                return handleApiLog(request);
            }
        });

        /**
         * DebugRouter should be the last !!!!!!!!!!!
         */
        mDebugServer.addHandler("/api/.+", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request2 request) {
                // Any URI of /api/ plus at least one more character lands here, since no other
                // DebugServer pattern covers /api paths; DebugRouter then chooses by method and
                // path.
                return DebugRouter.getInstance().handleRequest(request);
            }
        });

        try {
            // Failures are only printed, so the flags below are reset even when the server did not
            // start.
            mDebugServer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These three flags are set to false at each launch.
        BooleanStore.getInstance().setFlag("Pause PubText", false);
        BooleanStore.getInstance().setFlag("Only Error Logs", false);
        BooleanStore.getInstance().setFlag("Stop File Log", false);
    }

    @Subscribe
    public void onAppTerminate(TerminateEvent event) {
        // Each server is stopped and nulled, so a second TerminateEvent does nothing.
        if (mWebServer != null) {
            mWebServer.stop();
            mWebServer = null;
        }

        if (mDebugServer != null) {
            mDebugServer.stop();
            mDebugServer = null;
        }
    }

    private NanoHTTPD.Response handleIndex(DebugServer.Request2 request) {
        // Returns the bundled raw index page unchanged.
        String indexHtml = Utils.readRawRes(BaseApp.gContext, R.raw.index);
        return new NanoHTTPD.Response(indexHtml);
    }

    private NanoHTTPD.Response handleAdmin(DebugServer.Request2 request) {
        Utils.dwAssert(request.method == NanoHTTPD.Method.GET);
        Set<String> allNames = BooleanStore.getInstance().keySet();
        final Object[] items = new Object[allNames.size()];
        int index = 0;
        // Each flag becomes an anonymous object with fields flagName and flag, in keySet order.
        for (final String name : allNames) {
            final Boolean origin = BooleanStore.getInstance().getFlag(name);
            // template item for one flag
            items[index] = new Object() {
                final String flagName = name;
                final Boolean flag = origin;
            };
            index++;
        }
        String format = Utils.readRawRes(BaseApp.gContext, R.raw.admin);
        // The template comes from the raw admin resource; Mustache looks up flags, flagName and
        // flag by name on these anonymous objects.
        String resp = Mustache.compiler().compile(format).execute(new Object() {
            final List<Object> flags = Arrays.asList(items);
        });

        return new NanoHTTPD.Response(resp);

    }

    private NanoHTTPD.Response handleSendMessage(DebugServer.Request2 request) {
        final String className = request.params.get("class_name");
        final String classBody = request.params.get("class_body");

        int loopCount = 0;
        try {
            // Integer.parseInt throws on a missing or non-numeric value, so loop_count and delay
            // fall back to 0.
            loopCount = Integer.parseInt(request.params.get("loop_count"));
        } catch (Exception e) {
            //默认填0
        }
        int delay = 0;
        try {
            delay = Integer.parseInt(request.params.get("delay"));
        } catch (Exception e) {
            //默认填0
        }

        // The page is a form that posts back to this same handler with the current values refilled
        // and HTML-encoded; while loop_count is not 0 its script waits delay ms, decrements the
        // field and resubmits. Example: loop_count 3 and delay 500 give three automatic resubmits
        // about 500 ms apart, each sending the message again, and the page carrying 0 stops.
        String result = "<html>\n"
                + "<form action=\"\" method=\"POST\">\n"
                + "Message Class Full Name<br/>\n"
                + "<input type=\"text\" name=\"class_name\" style='width:100%' value='" + ((className != null) ? TextUtils.htmlEncode(className) : "") + "'/>\n"
                + "<br/>\n"
                + "Message Body<br/>\n"
                + "<textarea name=\"class_body\" style='width:100%' rows=\"6\">\n"
                + ((classBody != null) ? TextUtils.htmlEncode(classBody) : "")
                + "</textarea>\n"
                + "<br/>\n"
                + "Loop Count<br/>\n"
                + "<input type=\"number\" id=\"loop_count\" name=\"loop_count\" value=\"" + loopCount + "\"/>\n"
                + "<br/>\n"
                + "Delay<br/>\n"
                + "<input type=\"number\" id=\"delay\" name=\"delay\" value=\"" + delay + "\"/>ms\n"
                + "<br/>\n"
                + "\n"
                + "<br/>\n"
                + "<input type=\"submit\" id=\"submit\" value=\"Submit\">\n"
                + "</form>\n"
                + "<script type=\"text/javascript\">  \n"
                + "function remainTime(){\n"
                + "\tloopCount=document.getElementById('loop_count').value;\n"
                + "\tif(loopCount != 0) {\n"
                + "\t\tdelayTime=document.getElementById('delay').value;\n"
                + "\t\tsetTimeout(\"document.getElementById('loop_count').value=document.getElementById('loop_count').value-1;document.getElementById('submit').click()\",delayTime);   \n"
                + "\t}\n"
                + "}  \n"
                + "remainTime();  \n"
                + "</script>  ";

        // Stays null when no class name is given, and the page then shows "null" under the form.
        String msg = null;

        if (!TextUtils.isEmpty(className)) {
            try {
                Class<?> clazz = Class.forName(className);
                // With a class but no body, a default instance is built and its JSON is shown as a
                // template to fill in.
                if (TextUtils.isEmpty(classBody)) {
                    Object emptyMessage = Reflect.on(clazz).createAuto(true).get();
                    msg = "handleDoSendMessage, empty message template = " + JsonUtils.toJson(emptyMessage);
                } else {
                    // Otherwise the body is parsed as JSON into that class and posted through
                    // ArkUtils.send.
                    ArkUtils.send(JsonUtils.parseJsonWithThrowable(classBody, clazz));
                    msg = "handleDoSendMessage, succeed, message = <br/>" + TextUtils.htmlEncode(classBody);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                msg = TextUtils.htmlEncode(Log.getStackTraceString(e));
            }
        }

        String body = result + String.format("<pre>%s</pre>", msg);
        body += "<html>\n";

        return new NanoHTTPD.Response(body);
    }

    private NanoHTTPD.Response handleTest(DebugServer.Request2 request) {
        // String.valueOf turns absent parts into "null" rather than failing.
        String mthod = String.valueOf(request.method);
        String uri = String.valueOf(request.uri);
        String headers = String.valueOf(request.headers);
        String params = String.valueOf(request.params);
        String files = String.valueOf(request.files);

        return new NanoHTTPD.Response("<html><head><title>Debug Server</title></head><body>"
                + "<h1>Response</h1>"
                + "<p><blockquote><b>URI -</b> " + uri + "<br />"
                + "<b>Method -</b> " + mthod + "</blockquote></p>"
                + "<h3>Headers</h3><p><blockquote>" + headers + "</blockquote></p>"
                + "<h3>Parms</h3><p><blockquote>" + params + "</blockquote></p>"
                + "<h3>Files</h3><p><blockquote>" + files + "</blockquote></p>"
                + "</body></html>");
    }

    private NanoHTTPD.Response handleSuicide(DebugServer.Request2 request) {
        // The posted task calls length() on a null String, which throws NullPointerException on
        // the main thread, separately from the empty response returned here.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String str = null;
                str.length();
            }
        });
        return new NanoHTTPD.Response("");
    }

    /**
     * Signals its own process; on Android the runtime answers that signal by writing every
     * thread's stack to the ANR traces file named in the reply.
     */
    private NanoHTTPD.Response handleDumpStack(DebugServer.Request2 request) {
        // android to hack `kill -3 $(pid)`
        android.os.Process.sendSignal(android.os.Process.myPid(), 3);
        return new NanoHTTPD.Response("check /data/anr/traces.txt");
    }

    ///////////////////////////////////// /api/status  // 状态 //////////////////////////////////////
    private NanoHTTPD.Response handleApiCPU(DebugServer.Request2 request) {
        // Stays 0 for an unknown suffix if dwAssert returns.
        Integer percent = 0;

        // A fresh sample is taken on each request.
        ProcessCpuMonitor.CpuUsage cpu = ProcessCpuMonitor.getInstance().sampleCpuUsage();

        if (request.uri.endsWith("current")) {
            // The cast truncates, so 37.9 becomes 37.
            percent = (int) cpu.processUsage;
        } else if (request.uri.endsWith("system")) {
            percent = (int) cpu.systemUsage;
        } else {
            Utils.dwAssert(false);
        }

        return new NanoHTTPD.Response(percent.toString());
    }

    ///////////////////////////////////// /api/setting  // 配置 //////////////////////////////////////
    private NanoHTTPD.Response handleApiSwitch(DebugServer.Request2 request) {
        String name = request.params.get("name");
        String state = request.params.get("state");


        String result = null;
        try {
            // parseBoolean never throws and yields true only for "true" in any letter case, so a
            // missing or other state sets the flag to false.
            Boolean stateInt = Boolean.parseBoolean(state);
            BooleanStore.getInstance().setFlag(name, stateInt);
            // "0" is reached only if setFlag throws.
            result = ("1");
        } catch (Exception e) {
            result = ("0");
            e.printStackTrace();
            Utils.dwAssert(false);
        }

        return new NanoHTTPD.Response(result);
    }

    ///////////////////////////////////// /api/method  // 方法 //////////////////////////////////////
    private NanoHTTPD.Response handleApiGC(DebugServer.Request2 request) {
        // System.gc only requests a collection; "1" is sent regardless.
        System.gc();
        return new NanoHTTPD.Response("1");
    }

    private NanoHTTPD.Response handleApiLog(DebugServer.Request2 request) {
        // With no level the current one is reported by name; otherwise one of the letters v, d, i,
        // w, e, a sets it.
        String logLevel = request.params.get("level");
        String result = null;

        int newLevel = 0;
        if (StringUtils.isNullOrEmpty(logLevel)) {
            int level = KLogMgr.getLogLevel();
            // Shown when the stored level matches none of the Log constants.
            String showing = "wtf?";
            switch (level) {
                case Log.ERROR:
                    showing = "error";
                    break;
                case Log.WARN:
                    showing = "warn";
                    break;
                case Log.INFO:
                    showing = "info";
                    break;
                case Log.DEBUG:
                    showing = "debug";
                    break;
                case Log.VERBOSE:
                    showing = "verbose";
                    break;
                case Log.ASSERT:
                    showing = "assert";
                    break;
            }
            return new NanoHTTPD.Response(showing);
        } else if (logLevel.equals("v")) {
            newLevel = Log.VERBOSE;
            result = ("success");
        } else if (logLevel.equals("d")) {
            newLevel = Log.DEBUG;
            result = ("success");
        } else if (logLevel.equals("i")) {
            newLevel = Log.INFO;
            result = ("success");
        } else if (logLevel.equals("w")) {
            newLevel = Log.WARN;
            result = ("success");
        } else if (logLevel.equals("e")) {
            newLevel = Log.ERROR;
            result = ("success");
        } else if (logLevel.equals("a")) {
            newLevel = Log.ASSERT;
            result = ("success");
        } else {
            result = ("invalid level");
        }

        // 0 means no change, which works because the Android Log constants start at VERBOSE = 2;
        // an invalid letter leaves the level as is, while level=w sets Log.WARN and replies
        // "success".
        if(newLevel != 0) {
            KLogMgr.setLogLevel(newLevel);
        }

        return new NanoHTTPD.Response(result);
    }
}

package com.dallevex.kiwi.hyext.impl.utils;

import android.webkit.MimeTypeMap;

import com.dallevex.cast.http.IHTTPSession;
import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.http.response.Response;
import com.dallevex.cast.http.response.Status;
import com.duowan.auk.util.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Local HTTP server of a mini-game: answers GET requests with the files under its root folder
 * (index.html for a folder), and 404 for anything outside the root or missing.
 */
public class HYMiniGameServer extends NanoHTTPD {
    private static final String TAG = "HYMiniGameServer";

    public final File rootDir;
    public final boolean quiet;

    public HYMiniGameServer(String host, int port, File rootDir, boolean quiet) {
        super(host, port);
        this.rootDir = rootDir;
        this.quiet = quiet;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (uri == null) {
            uri = "/";
        }
        int query = uri.indexOf('?');
        if (query >= 0) {
            uri = uri.substring(0, query);
        }
        try {
            File root = rootDir.getCanonicalFile();
            File file = new File(root, uri).getCanonicalFile();
            String rootPath = root.getPath().endsWith(File.separator) ? root.getPath() : root.getPath() + File.separator;
            if (!file.equals(root) && !file.getPath().startsWith(rootPath)) {
                return Response.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", "Not Found");
            }
            if (file.isDirectory()) {
                file = new File(file, "index.html");
            }
            if (!file.isFile()) {
                return Response.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", "Not Found");
            }
            if (!quiet) {
                L.info(TAG, "serve " + file.getPath());
            }
            return new Response(Status.OK, mimeTypeOf(file.getName()), read(file));
        } catch (IOException e) {
            L.error(TAG, "serve " + uri + ": " + e.getMessage());
            return Response.newFixedLengthResponse(Status.INTERNAL_ERROR, "text/plain", "Internal Error");
        }
    }

    private static String mimeTypeOf(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
        if ("js".equals(ext)) {
            return "application/javascript";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "application/octet-stream" : type;
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}

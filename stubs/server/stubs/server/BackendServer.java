/*
 * Plain stand-in for the dialler's backend, which can't be had: the Service/... API behind
 * API.BASE_URL, the number-segment hosts on port 8686, the empty-number check and picture
 * recognition hosts, the update check, the number-location lookup, the web pages, pictures and
 * the APK download. It also stands in for the SMS gateway: it prints each verification code it
 * makes. It listens on the loopback address on a free port; tests, tries and the start runner
 * point the app at it with the JVM proxy setting, so each request arrives with its absolute URL
 * and is dispatched on host and path. It answers from what it was sent and what its Store holds,
 * and never calls out. Beside it runs the mail host of every run, a served mail server (GreenMail,
 * SMTP and IMAP on loopback, free ports): the app sends its exports there, and the e-mail import
 * reads the mailbox bound to the user from it. Every address there has a mailbox, which any
 * password opens.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    /** Answers one route; returns a Map (sent as JSON), a String (sent as HTML) or bytes. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** The hosts the app names, by the part of the backend they stand for. */
    private static final Map<String, String> HOSTS = new HashMap<>();

    static {
        for (String h : new String[]{"203.0.113.10:8005", "203.0.113.10:8007"}) {
            HOSTS.put(h, "api");
        }
        for (String h : new String[]{"203.0.113.10:8686", "203.0.113.74:8686"}) {
            HOSTS.put(h, "biz");
        }
        for (String h : new String[]{"api.example:8086", "prod.appservice.example:8086"}) {
            HOSTS.put(h, "center");
        }
        HOSTS.put("update.example:8086", "update");
        HOSTS.put("imobile.market.alicloudapi.com", "loc");
        for (String h : new String[]{"help.example", "www.appservice.example", "www.register-host.example",
                "www.app-host.example", "www.app-server.example", "www.company.example", "www.paychannel.example",
                "mp.weixin.qq.com"}) {
            HOSTS.put(h, "web");
        }
    }

    public final Store store;
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer mServer;
    private ExecutorService mExecutor;
    private GreenMail mMail;

    public BackendServer() {
        this(new Store());
    }

    public BackendServer(Store store) {
        this.store = store;
        Accounts.register(this, store);
        Groups.register(this, store);
        Services.register(this, store);
        Outer.register(this, store);
    }

    /** Binds to the loopback address on a free port and starts answering; one call at a time. */
    public BackendServer start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::serve);
        mExecutor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(mExecutor);
        mServer.start();
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        mMail = new GreenMail(new ServerSetup[]{new ServerSetup(0, loopback, ServerSetup.PROTOCOL_SMTP),
                new ServerSetup(0, loopback, ServerSetup.PROTOCOL_IMAP)});
        mMail.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        mMail.start();
        return this;
    }

    /** The mail host. */
    public GreenMail mail() {
        return mMail;
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** Points the JVM's HTTP and HTTPS proxy settings at this server (HTTPS is refused here). */
    public BackendServer useAsProxy() {
        String host = mServer.getAddress().getAddress().getHostAddress();
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", host);
            System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
        }
        return this;
    }

    /** Points JavaMail's SMTP settings, which the app's MailUtil reads, at the mail host. */
    public BackendServer useAsMailHost() {
        System.setProperty("mail.smtp.host", mMail.getSmtp().getBindTo());
        System.setProperty("mail.smtp.port", String.valueOf(mMail.getSmtp().getPort()));
        return this;
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            mMail.stop();
            mServer = null;
        }
    }

    void on(String family, String path, Handler h) {
        mRoutes.put(family + " " + path, h);
    }

    /** A route under Service/ on the API host. */
    void api(String path, Handler h) {
        on("api", "Service/" + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() + (uri.getPort() < 0 ? "" : ":" + uri.getPort())
                    : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.toLowerCase();
            String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            String family = HOSTS.get(host);
            Handler h = mRoutes.get(family + " " + path);
            if (family != null && store.files.containsKey(path)) {
                out = store.files.get(path);
            } else if (h != null) {
                Req r = new Req(ex, host, path, store);
                try {
                    out = h.handle(r);
                } catch (Net.Fail f) {
                    out = Net.fail(f.getMessage());
                }
            } else if ("web".equals(family) || ("api".equals(family) && Outer.PAGES.contains(path))) {
                out = Outer.page(store, host, path, new Req(ex, host, path, store));
            } else {
                status = 404;
                out = "Not found: " + host + "/" + path;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e);
        }
        String type;
        byte[] bytes;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            String p = ex.getRequestURI().getPath();
            type = p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") ? "image/jpeg"
                    : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=utf-8";
        } else {
            bytes = mGson.toJson(out).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}

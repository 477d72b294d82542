/*
 * Replacement of the app's servers (not the app's code): a small program that stands in for the marketplace API,
 * the country service, the chat HTTP API and XMPP server, the notification hub, notification preferences, the A/B
 * service, tracking and the image service, on loopback ports. Its state starts from stubs/server/data.json and
 * changes with what it is sent; every answer is computed from the request and that state.
 *
 * Usage: java replacement.Server [--data stubs/server/data.json] [--http PORT] [--xmpp PORT]
 * (port 0 picks a free port). It prints "replacement http=<port> xmpp=<port>" once it listens, and one log line per
 * request; codes it sends by SMS or e-mail (PINs, two-factor codes) are printed as "code for <who>: <code>".
 */
package replacement;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class Server {

    /** The modules, each a class of this package with a static register(Router, State). */
    static final String[] MODULES = {
        "AdminApi",
        "CountryApi",
        "PostingApi",
        "ImageApi",
        "BillingApi",
        "AuthApi",
        "ConfigApi",
        "LocationsApi",
        "ProfileApi",
        "PagesApi",
        "CatalogApi",
        "AdsApi",
        "RealEstateApi",
        "HubApi",
        "PreferencesApi",
        "AbTestApi",
        "TrackingApi",
        "NotificationActionsApi",
        "XmppServer",
        "ChatApi",
        "InterventionApi",
    };

    public static final String HOST = "127.0.0.1";
    public static int httpPort;
    public static int xmppPort;
    public static State state;

    public static void main(String[] args) throws Exception {
        Path data = Paths.get("stubs/server/data.json");
        int http = 0;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--data": data = Paths.get(args[i + 1]); break;
                case "--http": http = Integer.parseInt(args[i + 1]); break;
                case "--xmpp": xmppPort = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        state = new State(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), http), 50);
        httpPort = server.getAddress().getPort();
        Http.Router router = new Http.Router();
        for (String module : MODULES) {
            Class.forName("replacement." + module).getMethod("register", Http.Router.class, State.class)
                    .invoke(null, router, state);
        }
        server.createContext("/", router);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("replacement http=" + httpPort + " xmpp=" + xmppPort);
        System.out.flush();
    }

    /** The base URL of the HTTP side, as the country JSON hands it to the app. */
    public static String base() {
        return "http://" + HOST + ":" + httpPort;
    }

    public static void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    private Server() {
    }
}

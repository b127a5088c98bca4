/*
 * Robolectric tests of PSNetwork's connectivity queries. One test sets the Wi-Fi network and the
 * active network on the shadowed ConnectivityManager and checks the status codes. The other serves
 * HTTP from a local JDK HttpServer and checks that only a 200 reply counts as reachable.
 */
package com.evlavio.zmbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class PSNetworkTest {

    /**
     * Builds a NetworkInfo of the given type whose detailed and coarse states agree, either
     * connected or disconnected; the subtype 0 and availability true stay fixed.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void connectionStatusIsWifiOtherOrNone() {
        ConnectivityManager manager = Game.launch().get().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);

        shadow.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
        assertTrue(PSNetwork.isLocalWiFiAvailable());
        // The status codes as asserted are 1 for connected Wi-Fi, 2 for another connected active
        // network, and 0 for none.
        assertEquals(1, PSNetwork.getInternetConnectionStatus());

        shadow.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        // Wi-Fi is marked down first so that the mobile active network alone decides the result.
        shadow.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true));
        assertFalse(PSNetwork.isLocalWiFiAvailable());
        assertTrue(PSNetwork.isInternetConnectionAvailable());
        assertEquals(2, PSNetwork.getInternetConnectionStatus());

        // A null active network, with Wi-Fi down, models no connection at all.
        shadow.setActiveNetworkInfo(null);
        shadow.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        assertFalse(PSNetwork.isInternetConnectionAvailable());
        assertEquals(0, PSNetwork.getInternetConnectionStatus());
    }

    @Test
    public void hostIsReachableOnlyWhenItAnswers200() throws IOException {
        Game.launch();
        // Port 0 lets the OS pick a free port, which is read back from getAddress; a backlog of 0
        // means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends no body. Only the exact path /ok gets 200; any other path gets
            // 404.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertTrue(PSNetwork.isHostNameReachable(host + "/ok"));
            assertFalse(PSNetwork.isHostNameReachable(host + "/missing"));
        } finally {
            server.stop(0);
        }
        // After stop the port no longer answers, so the same URL must now report false. An empty
        // string must also yield false.
        assertFalse(PSNetwork.isHostNameReachable(host + "/ok"));
        assertFalse(PSNetwork.isHostNameReachable(""));
    }
}

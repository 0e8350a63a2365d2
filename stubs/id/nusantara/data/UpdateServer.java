// Replacement for the home's update server (it can't be had): serves one update description (JSON) on 127.0.0.1 only.
package id.nusantara.data;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UpdateServer {
    final HttpServer mServer;

    public UpdateServer(String description) throws IOException {
        final byte[] body = description.getBytes(StandardCharsets.UTF_8);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/update.json", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
    }

    /** The address to store under key_update_url. */
    public String address() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/update.json";
    }

    public void stop() {
        mServer.stop(0);
    }
}

// Stands in for the game's download server (http://www.game-downloads.example/assets/): a static
// file server on 127.0.0.1, on a free port, serving src/main/assets under /assets/.
package drowning.zebra.menu;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

public class ServidorDescargas {
	static HttpServer servidor;

	/** Starts serving; returns the address to put in Menu.urlDescargas. */
	public static String start() throws IOException {
		final Path raiz = Paths.get("src/main/assets").toAbsolutePath().normalize();
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		servidor.createContext("/assets/", ex -> {
			// The game asks for music as <address>/musica/... too, so leading slashes are dropped.
			Path f = raiz.resolve(ex.getRequestURI().getPath().substring(8).replaceFirst("^/+", "")).normalize();
			if (f.startsWith(raiz) && Files.isRegularFile(f)) {
				byte[] b = Files.readAllBytes(f);
				ex.sendResponseHeaders(200, b.length);
				OutputStream o = ex.getResponseBody();
				o.write(b);
				o.close();
			} else {
				ex.sendResponseHeaders(404, -1);
			}
			ex.close();
		});
		servidor.start();
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/assets/";
	}

	public static void stop() {
		servidor.stop(0);
	}
}

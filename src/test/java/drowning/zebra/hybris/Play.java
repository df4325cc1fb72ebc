package drowning.zebra.hybris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drowning.zebra.menu.Menu;
import drowning.zebra.menu.ServidorDescargas;

/**
 * The start: runs the game in its host with the steps given in -Dplay, printing the screen after
 * each. Steps, separated by spaces: tap:X,Y  hold:X,Y,MS  drag:X1,Y1,X2,Y2  back  wait:MS
 * (coordinates in the 800x480 screen, origin at the top left).
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws java.io.IOException {
		// The download server stand-in on 127.0.0.1; -Dservidor=off leaves its address with no server behind it.
		Menu.urlDescargas = ServidorDescargas.start();
		if ("off".equals(System.getProperty("servidor"))) ServidorDescargas.stop();
		Juego j = new Juego();
		System.out.println("start: " + j.estado());
		String pasos = System.getProperty("play", "");
		for (String paso : pasos.trim().split("\\s+")) {
			if (paso.isEmpty()) continue;
			String[] p = paso.split("[:,]");
			switch (p[0]) {
			case "tap": j.toca(f(p[1]), f(p[2])); break;
			case "hold": j.manten(f(p[1]), f(p[2]), (long) f(p[3])); break;
			case "drag": j.arrastra(f(p[1]), f(p[2]), f(p[3]), f(p[4])); break;
			case "back": j.atras(); break;
			case "wait": j.frames((long) f(p[1])); break;
			default: System.out.println("unknown step " + paso); continue;
			}
			System.out.println(paso + ": " + j.estado());
		}
		ServidorDescargas.stop();
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}
}

/*
 * Drives the game through Juego taps against a local download server started in each test, with
 * Menu.urlDescargas pointed at it. Each test then checks what lands under Hybris/musica in
 * external storage. Juego.hasta runs frames until a condition holds or the timeout passes, and
 * j.estado() gives the failure text. The @After hook stops the server so that no test leaves it
 * running for the next.
 */
package drowning.zebra.menu;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Environment;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.Juego;

/** Stage files fetched from the download server stand-in into external storage Hybris/. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	@After
	public void para() {
		ServidorDescargas.stop();
	}

	/** Stage 4 of world 1 open: cover, "no" to download all, world 1, stage 4; returns the game. */
	Juego pideFase4() {
		// Saving 4 under mundo0 before the Juego is built opens world 1 up to stage 4, so the tap
		// at (200,320) brings up the download message instead of starting the stage at once.
		RuntimeEnvironment.getApplication().getSharedPreferences("DataGame", 0).edit().putInt("mundo0", 4).commit();
		Juego j = new Juego();
		j.alMundo1();
		j.toca(200, 320);
		assertEquals(Menu.MSG_DOWNLOAD, Menu.nummsg);
		assertTrue(Menu.showmsg);
		// The yes button of the message starts the stage download.
		j.toca(301, 350);
		return j;
	}

	static File musica(String m) {
		return new File(Environment.getExternalStorageDirectory(), "Hybris/musica/" + m);
	}

	@Test
	public void faseDescargaSuMusicaYEmpieza() throws Exception {
		Menu.urlDescargas = ServidorDescargas.start();
		Juego j = pideFase4();
		assertTrue(j.estado(), j.hasta(() -> !Hybris.inmenu && Hybris.nivel == 4, 10000));
		// Comparing bytes with the shipped asset shows the file was copied whole, not just
		// created.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/musica/mundo1/m2.ogg")),
				Files.readAllBytes(musica("mundo1/m2.ogg").toPath()));
	}

	@Test
	public void descargarTodoDesdeLaPortada() throws Exception {
		Menu.urlDescargas = ServidorDescargas.start();
		Juego j = new Juego();
		j.toca(400, 240);
		assertEquals(Menu.MSG_DOWNLOAD_ALL, Menu.nummsg);
		long t = System.currentTimeMillis();
		j.toca(301, 350);
		// The wait ends on either outcome, so an error fails at the next assert instead of running
		// the full minute.
		j.hasta(() -> !Menu.showmsg || Menu.nummsg == Menu.MSG_ERROR, 60000);
		assertFalse(j.estado(), Menu.showmsg);
		System.out.println("download all: " + (System.currentTimeMillis() - t) + " ms");
		for (String m : new String[] { "mundo1/m2", "mundo2/m4", "mundo3/m6", "mundo4/m7", "mundo4/m8", "mundo5/m9",
				"mundo5/m10", "mundo6/m11", "mundo6/m12", "mundo7/m13", "mundo7/m14", "mundo8/m15", "mundo8/m16" })
			assertTrue(m, musica(m + ".ogg").length() > 0);
	}

	@Test
	public void sinServidorTerminaEnError() throws Exception {
		Menu.urlDescargas = ServidorDescargas.start();
		// Stopping right after starting leaves urlDescargas pointing at a port where nothing
		// answers, so the request fails.
		ServidorDescargas.stop();
		Juego j = pideFase4();
		assertTrue(j.estado(), j.hasta(() -> Menu.showmsg && Menu.nummsg == Menu.MSG_ERROR, 10000));
		assertTrue(Hybris.inmenu);
		// A failed download leaves no partial file behind.
		assertFalse(musica("mundo1/m2.ogg").exists());
	}
}

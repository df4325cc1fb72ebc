package drowning.zebra.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.Juego;
import drowning.zebra.items.Item;
import drowning.zebra.items.Items;

/** The menu jobs from the cover, through the activity and its renderer (taps in 800x480). */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("DataGame", 0);
	}

	/** A player past the first run, on the world map. */
	static Juego mapa() {
		// vecesjugado 1 means no first run: no download offer and no gifts.
		prefs().edit().putInt("vecesjugado", 1).commit();
		Juego j = new Juego();
		j.toca(400, 240);
		return j;
	}

	@Test
	public void firstRunCoverOffersDownloadAndGivesGifts() {
		// usearray is static and may hold values from another test; the first run must fill it
		// with 0, 1 and 2.
		Menu.usearray = new int[] { 0, -1, -1 };
		Juego j = new Juego();
		// Menu 4 is the cover.
		assertEquals(4, Menu.nummenu);
		j.toca(400, 240);
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
		assertTrue(Menu.showmsg);
		assertEquals(Menu.MSG_DOWNLOAD_ALL, Menu.nummsg);
		Item[] inv = Menu.items.invArray;
		// First-run gifts: item 28 x5 and item 45 in the slots, and 1000 silver.
		assertEquals(28, inv[1].getId());
		assertEquals(5, inv[1].getCantidad());
		assertEquals(45, inv[2].getId());
		assertArrayEquals(new int[] { 0, 1, 2 }, Menu.usearray);
		assertEquals(1000, Menu.plata);
		j.toca(499, 350); // no
		assertFalse(Menu.showmsg);
		// The next start is no first run: no offer and no second gift, the gifts read back.
		j = new Juego();
		j.toca(400, 240);
		assertFalse(Menu.showmsg);
		assertEquals(1000, Menu.plata);
		assertEquals(3, Menu.items.invArray.length);
		assertEquals(5, Menu.items.invArray[1].getCantidad());
	}

	@Test
	public void worldOpensStageScreenWithSavedStages() {
		prefs().edit().putInt("mundo0", 2).commit();
		Juego j = mapa();
		j.toca(297, 208); // world 1
		assertEquals(1, Menu.nummenu);
		assertEquals(1, Menu.mundosel);
		// Reset so a refused tap shows as nivel still 0.
		Hybris.nivel = 0;
		j.toca(600, 120); // stage 3: not open yet
		assertEquals(0, Hybris.nivel);
		assertFalse(Menu.showmsg);
		j.toca(400, 120); // stage 2: open, it starts
		assertEquals(2, Hybris.nivel);
		assertTrue(j.hasta(() -> !Hybris.inmenu, 5000));
	}

	@Test
	public void configTogglesSurviveRestart() {
		Juego j = mapa();
		j.toca(750, 445);
		assertEquals(6, Menu.nummsg);
		// music, sound, controller, particles, lava, blood, graphics quality
		float[][] botones = { { 246, 180 }, { 400, 180 }, { 554, 180 }, { 246, 240 }, { 400, 240 }, { 554, 240 }, { 400, 120 } };
		for (float[] b : botones)
			j.toca(b[0], b[1]);
		// The controller option starts off and the rest start on; one tap flips each.
		assertFalse(Menu.musica || Menu.sonido || Menu.particles || Menu.lava || Menu.blood || Menu.gfxHigh);
		assertTrue(Menu.ixrilia);
		// Set to the opposite values so the asserts below can only pass if the saved values are
		// read back.
		Menu.musica = Menu.sonido = Menu.particles = Menu.lava = Menu.blood = Menu.gfxHigh = true;
		Menu.ixrilia = false;
		new Juego(); // a new activity and a new Menu read them back
		assertFalse(Menu.musica || Menu.sonido || Menu.particles || Menu.lava || Menu.blood || Menu.gfxHigh);
		assertTrue(Menu.ixrilia);
	}

	@Test
	public void aboutLinksOpenBrowserAndHelpScrolls() {
		Juego j = mapa();
		j.toca(750, 445);
		j.toca(400, 360); // about
		assertEquals(7, Menu.nummsg);
		j.toca(570, 110); // top link
		Intent i = shadowOf(j.hybris).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.developer.example/", i.getDataString());
		assertFalse(Menu.showmsg);
		j.toca(750, 445);
		j.toca(400, 360);
		j.toca(570, 370); // bottom link
		assertEquals("http://www.artist.example/", shadowOf(j.hybris).getNextStartedActivity().getDataString());

		j.toca(750, 445);
		j.toca(400, 300); // help
		assertEquals(5, Menu.nummenu);
		// Starting at 0, one line of scroll reads as exactly 1.
		Menu.lineaayuda = 0;
		// A slow upward drag: each move comes after the three frames the scroll guard waits.
		int accion = MotionEvent.ACTION_DOWN;
		// Down at 300, then moves at 250: a rise of 50 pixels scrolls one help line.
		for (float y : new float[] { 300, 250, 250 }) {
			MotionEvent e = MotionEvent.obtain(0, 0, accion, 400, y, 0);
			j.hybris.onTouchEvent(e);
			e.recycle();
			for (int f = 0; f < 3; f++)
				j.hybris.onDrawFrame(j.gl);
			accion = MotionEvent.ACTION_MOVE;
		}
		assertEquals(1, Menu.lineaayuda);
		j.atras();
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
	}

	@Test
	public void backOnMapAsksToLeaveAndYesEnds() {
		Juego j = mapa();
		j.atras();
		assertTrue(Menu.showmsg);
		assertEquals(Menu.MSG_EXIT, Menu.nummsg);
		j.toca(499, 350); // no
		assertFalse(Menu.showmsg);
		assertFalse(j.hybris.isFinishing());
		j.atras();
		j.toca(301, 350); // yes
		assertTrue(j.hybris.isFinishing());
	}

	/** Rules 1-5 of the items file, read as shipped through Items. */
	@Test
	public void itemsFileReadAsShipped() {
		new Juego();
		Items items = new Items();
		Item[] shop = items.shopArray;
		// 55 items, each with its id equal to its index.
		assertEquals(55, shop.length);
		for (int i = 0; i < shop.length; i++) {
			assertEquals(i, shop[i].getId());
			assertTrue(shop[i].getTipo() >= Item.ARMA && shop[i].getTipo() <= Item.COMBO);
			if (shop[i].getTipo() <= Item.ARMA_MAGICA) assertTrue(shop[i].getEnemyDano() >= 1);
		}
		assertTrue(shop[0].getTipo() <= Item.ARMA_MAGICA);
		// The starting weapon is the same object in the shop and the inventory.
		assertSame(shop[0], items.invArray[0]);
		assertEquals(Item.MAGIA, shop[28].getTipo());
		for (int id = 39; id <= 48; id++)
			assertEquals(Item.USABLE, shop[id].getTipo());
		for (int t = 0; t < 6; t++) {
			// tabArray holds the last tab built; it is cleared so each tab is built on its own.
			items.tabArray = null;
			assertTrue(items.getShopArrayTab(t).length > 0);
		}
	}
}

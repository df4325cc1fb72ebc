package drowning.zebra.hybris;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Environment;
import android.view.MotionEvent;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.enemies.IEnemy;
import drowning.zebra.enemies.Medusa;
import drowning.zebra.items.Item;
import drowning.zebra.menu.Menu;

/** Playing a stage from the map, as a player does it. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {
	Juego j;

	/** World 1's stage screen, then the stage at (x,y). */
	void empieza(float x, float y) {
		j = new Juego();
		j.alMundo1();
		j.toca(x, y);
		// Level loading runs on its own thread; wait up to 6 s for the stage and its warrior.
		assertTrue(j.hasta(() -> !Hybris.inmenu && Hybris.warrior != null, 6000));
	}

	/** Walks with the stick held to one side for n frames. */
	void anda(float dx, int n) {
		// The stick sits at (110,370); dx of +60 or -60 pushes it right or left, and pasos runs
		// frames with no pause.
		j.toque(MotionEvent.ACTION_DOWN, 110 + dx, 370);
		j.pasos(n);
		j.toque(MotionEvent.ACTION_UP, 110 + dx, 370);
		j.pasos(2);
	}

	void ataca() {
		j.toque(MotionEvent.ACTION_DOWN, 730, 410);
		j.pasos(25);
		j.toque(MotionEvent.ACTION_UP, 730, 410);
	}

	/** Walks to the first enemy and strikes until it dies; the coin it leaves is picked up. */
	void mataPrimerEnemigo() {
		// At most 200 rounds: walk in 6-frame steps while farther than 70 units, else strike.
		for (int k = 0; k < 200 && Enemies.enemies[0].getLife() > 0; k++) {
			if (Enemies.enemies[0].getX() - Hybris.warrior.getX() > 70) anda(60, 6);
			else ataca();
		}
		assertTrue(Enemies.enemies[0].getLife() <= 0);
	}

	/** Walks over the coins lying on the floor. */
	void cogeMonedas() {
		// Each round walks 3 frames toward the first coin still lying; at most 50 rounds.
		for (int k = 0; k < 50 && Hybris.level.ncoins > 0; k++)
			anda(Hybris.level.coins[0].getX() < Hybris.warrior.getX() ? -60 : 60, 3);
	}

	@Test
	public void startsWalksJumpsAndCrouches() {
		empieza(200, 120);
		assertEquals(1, Hybris.nivel);
		assertEquals(20, Hybris.level.nblocks);
		assertTrue("the stage is drawn", GLStub.drawCalls() > 100);
		float x = Hybris.warrior.getX();
		anda(60, 30);
		assertTrue(Hybris.warrior.getX() > x + 60);
		assertEquals(1, Hybris.warrior.getDireccion());
		x = Hybris.warrior.getX();
		anda(-60, 20);
		assertTrue(Hybris.warrior.getX() < x - 40);
		assertEquals(0, Hybris.warrior.getDireccion());
		// A touch above the stick (y=300) jumps; below it (y=440) crouches.
		j.toque(MotionEvent.ACTION_DOWN, 110, 300);
		j.pasos(10);
		assertTrue(Hybris.warrior.isJumping() && Hybris.warrior.getY() > 10);
		j.toque(MotionEvent.ACTION_UP, 110, 300);
		j.pasos(60);
		assertFalse(Hybris.warrior.isJumping());
		j.toque(MotionEvent.ACTION_DOWN, 110, 440);
		j.pasos(3);
		assertTrue(Hybris.warrior.isAgachado());
		assertEquals(40, Hybris.warrior.altura());
		j.toque(MotionEvent.ACTION_UP, 110, 440);
		j.pasos(3);
		assertFalse(Hybris.warrior.isAgachado());
	}

	@Test
	public void killsAnEnemyAndPicksUpItsCoinsAndGetsHit() {
		empieza(200, 120);
		int plata = Hybris.warrior.getSilver();
		mataPrimerEnemigo();
		assertTrue("the rat hit back", Hybris.warrior.getLife() < 100);
		cogeMonedas();
		assertTrue("its coins were picked up", Hybris.warrior.getSilver() > plata);
	}

	@Test
	public void castsTheEquippedSpell() {
		empieza(200, 120);
		// The first-run gifts put the spell (item 28) in the first magic slot.
		Item magia = Menu.items.invArray[Menu.usearray[1]];
		assertEquals(28, magia.getId());
		int cantidad = magia.getCantidad();
		// (610,410) casts the equipped spell; one cast uses up one of the item.
		j.toque(MotionEvent.ACTION_DOWN, 610, 410);
		j.pasos(2);
		assertEquals(cantidad - 1, magia.getCantidad());
		assertTrue(Hybris.level.nfireballs > 0);
	}

	@Test
	public void reachingTheDoorOpensTheNextStageAndSaves() {
		empieza(200, 120);
		mataPrimerEnemigo();
		cogeMonedas();
		for (int k = 0; k < 100 && !Hybris.inmenu; k++)
			anda(60, 30);
		assertTrue(Hybris.inmenu);
		assertEquals(Menu.MSG_ENDLEVEL, Menu.nummsg);
		// Finishing stage 1 raises world 0's levelMax to 2 and saves life and silver into mMenu.
		assertEquals(2, Hybris.mMenu.getLevelMax(0));
		assertEquals(Menu.vida, Hybris.mMenu.getVida());
		assertEquals(Menu.plata, Hybris.mMenu.getPla());
		assertTrue(Menu.plata > 1000);
	}

	@Test
	public void dyingShowsTheDeathMessageAndGoesBackToTheMap() {
		empieza(200, 120);
		// Life 1, so the rat's first hit kills.
		Hybris.warrior.setLife(1);
		for (int k = 0; k < 200 && !Hybris.inmenu; k++)
			anda(60, 4);
		assertTrue(Hybris.inmenu);
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
		// Ads are on at first: the ad screen comes, finds no ad and leaves the death message.
		assertTrue(j.hasta(() -> Menu.nummsg == Menu.MSG_DEADLEVEL && !Menu.showingAd, 3000));
		assertTrue(Menu.showmsg);
		assertEquals(1, Hybris.mMenu.getLevelMax(0));
	}

	@Test
	public void backPausesAndTheStageResumes() {
		empieza(200, 120);
		anda(60, 30);
		float x = Hybris.warrior.getX();
		Warrior w = Hybris.warrior;
		j.atras();
		assertTrue(Hybris.inmenu && Menu.enpausa);
		assertEquals(1, Menu.nummenu);
		j.toca(200, 120);
		assertTrue(j.hasta(() -> !Hybris.inmenu, 3000));
		assertSame(w, Hybris.warrior);
		assertEquals(x, Hybris.warrior.getX(), 1);
	}

	/** A boss stage's music must be on external storage, as the code looks for it there. */
	void musicaEnSD(String m) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory(), "Hybris/musica/" + m);
		f.getParentFile().mkdirs();
		// try-with-resources closes both streams even if the copy fails.
		try (InputStream in = j.hybris.getAssets().open("musica/" + m); FileOutputStream out = new FileOutputStream(f)) {
			in.transferTo(out);
		}
	}

	/** Walks to the scroll stop, where the boss waits. */
	void alJefe() {
		assertTrue(j.hasta(() -> !Hybris.inmenu && Hybris.warrior != null, 6000));
		while (Hybris.warrior.getX() < Hybris.level.scrollStop) {
			// Life is refilled every round so enemies cannot end the walk.
			Hybris.warrior.setLife(100);
			anda(60, 30);
		}
	}

	@Test
	public void killingTheBossCompletesTheWorld() throws Exception {
		j = new Juego();
		musicaEnSD("mundo1/m2.ogg");
		// levelMax 6 opens the boss stage, which the tap at (600,320) picks on the map.
		Hybris.mMenu.setLevelMax(0, 6);
		j.alMundo1();
		j.toca(600, 320);
		alJefe();
		assertEquals(6, Hybris.nivel);
		// The boss holds the way at the scroll stop until it dies.
		assertTrue(Enemies.enemies[20].isActivo());
		anda(60, 60);
		// After 60 frames of pushing it is still within 10 units of the stop.
		assertTrue(Hybris.warrior.getX() < Hybris.level.scrollStop + 10);
		// Life 1, so one strike kills it.
		Enemies.enemies[20].setLife(1);
		for (int k = 0; k < 100 && Enemies.enemies[20].getLife() > 0; k++) {
			Hybris.warrior.setLife(100);
			if (Enemies.enemies[20].getX() - Hybris.warrior.getX() > 70) anda(60, 6);
			else ataca();
		}
		for (int k = 0; k < 100 && !Hybris.inmenu; k++)
			anda(60, 30);
		// Killing the boss and walking out raises world 0's levelMax to 7.
		assertEquals(7, Hybris.mMenu.getLevelMax(0));
	}

	/** World 3's boss, the Medusa, struck down between two attacks, dies on screen. */
	@Test
	public void theMedusaDiesBetweenAttacks() throws Exception {
		j = new Juego();
		musicaEnSD("mundo3/m6.ogg");
		Hybris.mMenu.setLevelMax(2, 6);
		j.toca(400, 240);
		j.toca(499, 350);
		j.toca(257, 96); // world 3
		j.toca(600, 320);
		alJefe();
		assertEquals(18, Hybris.nivel);
		IEnemy medusa = Enemies.enemies[28];
		assertTrue(medusa instanceof Medusa);
		// Its first attack has just ended: the next waits 20 frames.
		Field espera = Medusa.class.getDeclaredField("cont_tokilling2");
		espera.setAccessible(true);
		// Read the private counter by reflection, for up to 500 frames, until it reaches 20.
		for (int k = 0; k < 500 && espera.getInt(medusa) != 20; k++) {
			Hybris.warrior.setLife(100);
			j.pasos(1);
		}
		assertEquals(20, espera.getInt(medusa));
		medusa.setLife(1);
		// The strike lands while the counter waits between attacks.
		medusa.hit(10, Hybris.warrior.getX(), 0);
		// Dying plays out over frames; isActivo turns false once it ends.
		for (int k = 0; k < 100 && medusa.isActivo(); k++)
			j.pasos(1);
		assertFalse(medusa.isActivo());
	}
}

/*
 * Checks the rules a stage rests on by calling game code directly rather than through touches.
 * Level loading, floor heights, walls, damage and shields, coin pickup and splitting, and the end
 * of the last boss stage are each covered. The game keeps its state in statics, so every test
 * starts from the reset done in @Before.
 */
package drowning.zebra.hybris;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.enemies.Rata;
import drowning.zebra.menu.Menu;

/** The rules a stage rests on: its level file, the floor and walls, hits and coins. */
@RunWith(RobolectricTestRunner.class)
public class StageRulesTest {

	/**
	 * Juego resets the static menu state and builds the activity. Level 1 is then loaded directly,
	 * and a warrior is placed at (192, 0, 32).
	 */
	@Before
	public void nivel1() {
		new Juego();
		Hybris.nivel = 1;
		Hybris.level = new Level(1);
		Hybris.level.creaNivel();
		Hybris.warrior = new Warrior(192, 0, 32);
	}

	@Test
	public void theShippedLevelFileIsReadAsTheLevel() {
		Level l = Hybris.level;
		assertTrue(Hybris.nivel_cargado);
		assertEquals(20, l.nblocks);
		assertEquals("block 0 leaves its ceiling unset: text0", 0, l.blocks[0].techo.getTexture());
		assertEquals(1, l.blocks[18].tipo_puerta);
		assertEquals(0, l.blocks[17].tipo_puerta);
		assertEquals(4, Enemies.totalenemies);
		assertTrue(Enemies.enemies[0] instanceof Rata);
		assertEquals(640, Enemies.enemies[0].getX(), 0.1);
	}

	@Test
	public void theFloorHoldsAndTheEndWallsStopTheWarrior() {
		// Floor height depends on x: 0 at x = 640 and 256 at x = 64.
		assertEquals(0, Collide.calculaSuelo(640, 100, false), 0.1);
		assertEquals(256, Collide.calculaSuelo(64, 300, false), 0.1);
		assertFalse(Collide.sueloMata(640, 0, true, true));
		Warrior w = Hybris.warrior;
		w.refresh();
		assertEquals(0, w.getY(), 0.1);
		for (int i = 0; i < 100; i++)
			w.moverX(-3, true, -1);
		// A hundred steps of -3 from x = 192 would reach -108 if nothing stopped them, so ending
		// at 128 or more shows the wall held.
		assertTrue("the wall at block 0 stops it", w.getX() >= 128);
	}

	@Test
	public void aHitTakesItsDamageOnceAndTheShieldBlocksIt() {
		Warrior w = Hybris.warrior;
		int vida = w.getLife();
		w.recibe(10, 0);
		assertEquals(vida - 10, w.getLife());
		// Recoil from the first hit blocks this second one entirely.
		w.recibe(10, 0);
		assertEquals("no second hit while recoiling", vida - 10, w.getLife());
		// Thirty calls to recibiendo let the recoil run out. Clearing contnohit and setting
		// contproteccion to 50 then leaves only the shield, which also blocks the third hit.
		for (int i = 0; i < 30; i++)
			w.recibiendo();
		w.contnohit = 0;
		w.contproteccion = 50;
		w.recibe(10, 0);
		assertEquals(vida - 10, w.getLife());
	}

	@Test
	public void aCoinPaysItsValueAndABigOneSplits() {
		Warrior w = Hybris.warrior;
		int plata = w.getSilver(), ganada = Menu.plataWarrior;
		// A coin 10 units above the warrior is collected on the next refresh, which pays 45 silver
		// and empties the coin list.
		Hybris.level.addCoin(w.getX(), w.getY() + 10, w.getZ(), 0, 45, false);
		w.refresh();
		assertEquals(plata + 45, w.getSilver());
		assertEquals(0, Hybris.level.ncoins);
		// A coin worth 2000 with the last flag set is split into 4 coins of 500, and moving
		// coins[0] onto the warrior pays 500 gold.
		Hybris.level.addCoin(1000, 0, 32, 0, 2000, true);
		assertEquals(4, Hybris.level.ncoins);
		assertEquals(500, Hybris.level.coins[0].getValor());
		int oro = w.getGold();
		Hybris.level.coins[0].setX(w.getX());
		Hybris.level.coins[0].setY(w.getY() + 10);
		w.refresh();
		assertEquals(oro + 500, w.getGold());
		// The 500 gold is not counted here, so Menu.plataWarrior rises by the 45 silver alone.
		assertEquals("the stage's silver counts only silver", ganada + 45, Menu.plataWarrior);
	}

	@Test
	public void theDoorOfTheLastBossStageEndsTheGameAndStartsARound() {
		// Worlds 0 to 6 are all marked as reached up to stage 7, and the warrior starts at x = 28
		// × 128 + 64 = 3648 on stage 48.
		for (int m = 0; m < 7; m++)
			Hybris.mMenu.setLevelMax(m, 7);
		Hybris.nivel = 48;
		Hybris.level = new Level(48);
		Hybris.level.creaNivel();
		Hybris.warrior = new Warrior(28 * 128 + 64, 0, 32);
		int vuelta = Hybris.mMenu.getVueltasJuego();
		Hybris.inmenu = false;
		// On this stage compruebaFin shows MSG_ENDGAME and adds one round. It also resets world
		// 0's stage limit to 1 and leaves world 7's at 0.
		Hybris.compruebaFin();
		assertTrue(Hybris.inmenu);
		assertEquals(Menu.MSG_ENDGAME, Menu.nummsg);
		assertEquals(vuelta + 1, Hybris.mMenu.getVueltasJuego());
		assertEquals(1, Hybris.mMenu.getLevelMax(0));
		assertEquals(0, Hybris.mMenu.getLevelMax(7));
	}
}

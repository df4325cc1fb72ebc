package drowning.zebra.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import com.tapjoy.TapjoyConnect;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.Juego;
import drowning.zebra.items.Item;
import drowning.zebra.items.Items;
import drowning.zebra.vending.BillingService;

/**
 * Shop, inventory and coins through the activity (taps in 800x480). Shop: tabs at y 34,
 * items at y 103, buy (592,380), gold (592,320), free coins (592,260). Inventory: cell k at
 * (100+86*(k%3), 88+86*(k/3)), slots (440|587|673,350), use (665,265). Messages: yes (301,350).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Before
	public void limpia() {
		// These statics survive from other tests in the same run, so the shop and inventory
		// cursors, the selection and the paid purchase flag are reset before each test.
		Menu.numtab = 0;
		Menu.punteroshop = Menu.punteroinv = 0;
		Menu.selinv = -1;
		Menu.desdemarket = true;
		BillingService.setTestPurchases(false);
	}

	@After
	public void sinPagos() {
		// Reset again afterwards, so later test classes start with unpaid purchases.
		BillingService.setTestPurchases(false);
	}

	/** The gold balance held by the Tapjoy stand-in, read back as the game reads it at start. */
	static void oro(Juego j, int n) {
		TapjoyConnect.setTapPoints(n);
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(Hybris.tapjoy);
		// The frames give the balance time to reach Menu.oro before the next tap.
		j.frames(50);
	}

	@Test
	public void shopTabSelectAndBuyWithGold() {
		Juego j = MenuJobsTest.mapa();
		oro(j, 1000);
		j.toca(200, 445);
		assertEquals(Menu.MENU_SHOP, Menu.nummenu);
		// Tab 4 on screen is index 3.
		j.toca(386, 34); // tab 4: usables
		assertEquals(3, Menu.numtab);
		j.toca(272, 103); // third item: figs, 150
		// selshop indexes the list for the tab, not the shop ids.
		assertEquals(41, Menu.items.getShopArrayTab(3)[Menu.selshop].getId());
		j.toca(592, 380);
		assertEquals(8, Menu.nummsg); // buy?
		j.toca(301, 350);
		assertTrue(j.hasta(() -> !Menu.showmsg, 2000));
		// 1000 - 150 = 850.
		assertEquals(850, Menu.oro);
		assertTrue(Menu.items.itemEnInventario(41));
		// The saved inventory string gains the bought id at its end.
		assertTrue(Hybris.mMenu.getInv().endsWith(",41"));
	}

	@Test
	public void shopRefusesNoSelectionAndTooLittleGold() {
		Juego j = MenuJobsTest.mapa();
		j.toca(200, 445);
		j.toca(592, 380); // buy, nothing selected
		assertEquals(Menu.MSG_NOSEL, Menu.nummsg);
		j.toca(400, 240); // any tap closes it
		assertFalse(Menu.showmsg);
		j.toca(100, 103); // long sword, 300
		j.toca(592, 380);
		j.toca(301, 350);
		assertEquals(Menu.MSG_NOMONEY, Menu.nummsg);
		// A refused purchase also clears the selection.
		assertEquals(-1, Menu.selshop);
		assertFalse(Menu.items.itemEnInventario(1));
		j.toca(400, 240);
		j.toca(592, 260); // free coins: the offer wall shows nothing
		assertFalse(Menu.showmsg);
		assertEquals(Menu.MENU_SHOP, Menu.nummenu);
		assertNull(shadowOf(j.hybris).getNextStartedActivity());
	}

	/** Dragged right past the first item, the shop shows empty cells; tapping one selects nothing. */
	@Test
	public void anEmptyCellBeforeTheFirstItemSelectsNothing() {
		Juego j = MenuJobsTest.mapa();
		j.toca(200, 445);
		// A 400-pixel drag right pushes punteroshop below 0.
		j.arrastra(150, 103, 550, 103);
		assertTrue(Menu.punteroshop < 0);
		int sel = Menu.selshop;
		j.toca(100, 103);
		assertEquals(sel, Menu.selshop);
		j.toca(592, 380);
		assertEquals(8, Menu.nummsg); // buy? still for the item selected before
	}

	/** The gold check lets exactly the price buy; a unique item bought is refused a second time. */
	@Test
	public void uniqueItemRefusedTwice() {
		Juego j = MenuJobsTest.mapa();
		// Exactly the price of 300: the gold check must let an equal balance buy.
		oro(j, 300);
		j.toca(200, 445);
		Item[] tab = Menu.items.getShopArrayTab(0);
		j.toca(100, 103); // long sword, 300
		j.toca(592, 380);
		j.toca(301, 350);
		assertTrue(j.hasta(() -> !Menu.showmsg, 2000));
		// 300 - 300 = 0.
		assertEquals(0, Menu.oro);
		assertNotEquals(1, Menu.items.getShopArrayTab(0)[0].getId()); // no longer offered
		// Asked again from the list drawn before the purchase: refused, no gold asked for.
		oro(j, 300);
		// Restores the list drawn before the purchase and puts the buy question back by hand, as
		// if yes came from that list.
		Menu.items.tabArray = tab;
		Menu.selshop = 0;
		Menu.nummsg = 8;
		Menu.showmsg = true;
		j.toca(301, 350);
		assertEquals(Menu.MSG_YALOTIENES, Menu.nummsg);
		j.frames(100);
		// Still 300: the refusal takes no gold.
		assertEquals(300, Menu.oro);
		// Stackables are bought again: one more food, five more of a spell.
		Items it = Menu.items;
		it.comprar(it.shopArray[40]);
		it.comprar(it.shopArray[40]);
		it.comprar(it.shopArray[28]);
		it.comprar(it.shopArray[28]);
		assertEquals(2, it.shopArray[40].getCantidad());
		// Food rises by 1 per purchase, so 2; the spell rises by 5, so 2 x 5 = 10.
		assertEquals(10, it.shopArray[28].getCantidad());
	}

	@Test
	public void inventoryEquipsSlotsAndKeepsThem() {
		Juego j = MenuJobsTest.mapa();
		Items it = Menu.items;
		for (int id : new int[] { 1, 28, 45 })
			it.comprar(it.shopArray[id]);
		// Writes the inventory string that the later new Juego reads back.
		Hybris.mMenu.invtoString();
		// inventory: 0 short sword, 1 long sword, 2 fireball x5, 3 shield
		Menu.usearray = new int[] { 0, -1, -1 };
		j.toca(550, 445);
		assertEquals(3, Menu.nummenu);
		// Cell k sits at (100+86*(k%3), 88+86*(k/3)): k=1 is (186,88), k=2 is (272,88), k=3 is
		// (100,174).
		j.toca(186, 88); // long sword
		j.toca(587, 350); // a spell slot refuses a weapon
		assertEquals(-1, Menu.usearray[1]);
		j.toca(440, 350);
		j.toca(272, 88); // fireball
		j.toca(440, 350); // the weapon slot refuses a spell
		j.toca(587, 350);
		j.toca(100, 174); // shield
		j.toca(665, 265); // no use button for a shield
		assertFalse(Menu.showmsg);
		j.toca(673, 350);
		assertArrayEquals(new int[] { 1, 2, 3 }, Menu.usearray);
		j.toca(587, 350); // the single shield moves: slot 3 takes slot 2's fireball
		assertArrayEquals(new int[] { 1, 3, 2 }, Menu.usearray);
		// Cleared before the restart so the assert below sees saved values, not the old statics.
		Menu.usearray = new int[] { 0, -1, -1 };
		new Juego(); // saved with setUse1..3 and the inventory string, read back
		assertArrayEquals(new int[] { 1, 3, 2 }, Menu.usearray);
		assertEquals(4, Menu.items.invArray.length);
		assertEquals(5, Menu.items.invArray[2].getCantidad());
		// A saved inventory changed without its hash is not read.
		Hybris.mMenu.setInv(Hybris.mMenu.getInv().replace(",45", ",12"));
		new Menu();
		assertEquals(1, Menu.items.invArray.length);
	}

	@Test
	public void eatingFoodAddsLifeAndUsesItUp() {
		// Life 50: each cheese adds 10, giving 60 and then 70.
		MenuJobsTest.prefs().edit().putInt("vida", 50).commit();
		Juego j = MenuJobsTest.mapa();
		Items it = Menu.items;
		it.comprar(it.shopArray[40]); // cheese, +10
		it.comprar(it.shopArray[40]);
		Menu.usearray = new int[] { 0, 1, -1 };
		j.toca(550, 445);
		j.toca(186, 88);
		j.toca(665, 265); // use
		assertEquals(9, Menu.nummsg);
		j.toca(301, 350);
		assertEquals(Menu.MSG_EAT_3_TIMES, Menu.nummsg); // told once, the first time
		assertEquals(60, Hybris.mMenu.getVida());
		assertEquals(1, it.shopArray[40].getCantidad());
		j.toca(400, 240);
		// Using the food cleared the selection, so the cell is tapped again.
		j.toca(186, 88); // using it cleared the selection
		j.toca(665, 265);
		j.toca(301, 350);
		assertFalse(Menu.showmsg);
		assertEquals(70, Menu.vida);
		assertFalse(Menu.items.itemEnInventario(40));
		assertEquals(-1, Menu.usearray[1]); // the slot of the eaten item is emptied
		assertEquals(-1, Hybris.mMenu.getUse2());
	}

	/** In a paused stage food may be eaten three times; the fourth is refused with the message. */
	@Test
	public void pausedEatingStopsAtThree() {
		// vecescomido 2 means the next meal is the third, which is allowed, and the one after is
		// refused: 50 + 5 = 55.
		MenuJobsTest.prefs().edit().putInt("vida", 50).putInt("vecescomido", 2).putBoolean("ipvezcomido", false).commit();
		MenuJobsTest.mapa();
		Menu.items.comprar(Menu.items.shopArray[39]); // bread, +5
		Menu.items.comprar(Menu.items.shopArray[39]);
		Menu.enpausa = true;
		// The argument is the inventory index; bread is at 1.
		Menu.usaryVender(1);
		assertEquals(55, Menu.vida);
		assertFalse(Menu.showmsg);
		Menu.usaryVender(1);
		Menu.enpausa = false;
		assertTrue(Menu.showmsg);
		assertEquals(Menu.MSG_EAT_3_TIMES, Menu.nummsg);
		assertEquals(55, Menu.vida);
		assertEquals(1, Menu.items.shopArray[39].getCantidad());
	}

	@Test
	public void silverExchangedForGold() {
		Juego j = MenuJobsTest.mapa();
		Hybris.mMenu.setPla(1234);
		// Both the saved value and the static are set, so both are read as 1234.
		Menu.plata = 1234;
		j.toca(200, 445);
		j.toca(592, 320); // gold
		assertEquals(Menu.MSG_COINS, Menu.nummsg);
		j.toca(400, 120); // exchange
		assertTrue(j.hasta(() -> !Menu.showmsg, 2000));
		// 1234 silver gives 123 gold at 10 silver each; the 4 left over stay as silver.
		assertEquals(123, Menu.oro);
		assertEquals(4, Menu.plata);
		assertEquals(4, Hybris.mMenu.getPla());
	}

	@Test
	public void goldPackUnpaidThenPaid() {
		Juego j = MenuJobsTest.mapa();
		j.toca(200, 445);
		j.toca(592, 320);
		j.toca(301, 220); // 1k pack: the Market stand-in answers unpaid
		assertTrue(j.hasta(() -> Menu.nummsg == Menu.MSG_ERROR, 2000));
		assertEquals("Buying gold coins", Menu.msgerror);
		j.frames(100);
		// Still 0 after the frames: an unpaid answer gives nothing.
		assertEquals(0, Menu.oro);
		j.toca(400, 240);
		assertFalse(Menu.showmsg);
		BillingService.setTestPurchases(true);
		j.toca(592, 320);
		j.toca(499, 280); // "16coins" pack
		assertTrue(j.hasta(() -> Menu.oro > 0, 2000));
		// This pack gives 15000 gold.
		assertEquals(15000, Menu.oro);
		assertFalse(Menu.showmsg);
		// A paid pack turns isMostrarPublicidad off.
		assertFalse(Hybris.mMenu.isMostrarPublicidad());
	}

	/** A prize after a day away every third game (double when life is low), and every 50th game. */
	@Test
	public void playPrize() {
		// Third game, low life (20) and a timestamp two days old (86400000 ms is one day): the
		// prize is doubled to 2000 silver.
		MenuJobsTest.prefs().edit().putInt("vecesjugado", 3).putInt("vida", 20)
				.putLong("timestamp", System.currentTimeMillis() - 2 * 86400000L).commit();
		Juego j = new Juego();
		j.toca(400, 240);
		assertEquals(Menu.MSG_PREMIO, Menu.nummsg);
		assertEquals(2000, Hybris.mMenu.getPla());
		j.toca(400, 240);
		// The prize resets the timestamp, so an immediate restart gives nothing.
		j = new Juego(); // the day starts again: no prize on the next start
		j.toca(400, 240);
		assertFalse(Menu.showmsg);
		MenuJobsTest.prefs().edit().putInt("vecesjugado", 50).commit();
		// Full life, so the 50th-game prize is not doubled: 2000 + 1000 = 3000.
		Menu.vida = 100;
		Menu.testPremio();
		assertEquals(Menu.MSG_PREMIO, Menu.nummsg);
		assertEquals(3000, Hybris.mMenu.getPla());
	}
}

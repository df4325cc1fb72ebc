package drowning.zebra.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ixrilia.zc.Controller;
import com.ixrilia.zc.DeviceFactory;
import com.ixrilia.zc.IxriliaDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.Juego;

/** The game controller option of the config message, with the controller stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IxriliaTest {

	/** The library keeps its first device search, with that test's Bluetooth adapter, in a static. */
	@Before
	public void olvidaElAdaptador() {
		ReflectionHelpers.setStaticField(DeviceFactory.class, "deviceFactory", null);
	}

	@After
	public void desconecta() throws Exception {
		// as Hybris.onDestroy does: the link must not outlive the test
		if (Hybris.controller != null) Hybris.controller.disconnect();
		olvidaElAdaptador();
	}

	/** From the cover to the config message, then the controller option. */
	static Juego opcionMando() {
		Juego j = new Juego();
		j.toca(400, 240);
		j.toca(499, 350);
		j.toca(750, 445);
		// 6 is the config message, reached from the cover through the no at (499,350) and the
		// button at (750,445).
		assertEquals(6, Menu.nummsg);
		j.toca(554, 180);
		return j;
	}

	/** Runs frames until the dialog on top shows the text (message or first list item). */
	static AlertDialog dialogo(Juego j, String texto) {
		assertTrue(texto, j.hasta(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() && texto.equals(texto(d));
		}, 5000));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String texto(Dialog d) {
		AlertDialog a = (AlertDialog) d;
		// A list dialog is known by its first item, any other by its message. String.valueOf turns
		// a missing message into the text "null" instead of throwing.
		return a.getListView() != null ? a.getListView().getAdapter().getItem(0).toString()
				: String.valueOf(shadowOf(a).getMessage());
	}

	static Juego conectado() throws Exception {
		IxriliaDevice.pair();
		Juego j = opcionMando();
		assertTrue(Menu.ixrilia);
		// Picks the only listed device, which starts the connection.
		shadowOf(dialogo(j, "Ixrilia(AABBCC)")).clickOnItem(0);
		dialogo(j, "Connected to Ixrilia(AABBCC)");
		List<String> vistos = new ArrayList<String>();
		// getShownDialogs keeps every dialog in the order shown, so this fixes the whole sequence,
		// not just the last dialog.
		for (Dialog d : ShadowDialog.getShownDialogs()) vistos.add(texto(d));
		assertEquals(Arrays.asList("Searching for controllers...", "Ixrilia(AABBCC)",
				"Connecting to Ixrilia(AABBCC)...", "Connected to Ixrilia(AABBCC)"), vistos);
		assertTrue(Hybris.controller.isConnected());
		return j;
	}

	@Test
	public void laOpcionConectaPorLosDialogos() throws Exception {
		Juego j = conectado();
		assertEquals("ZC", Hybris.controller.getConfiguration().getModelName());
		// the "connected" message closes by itself
		assertTrue(j.hasta(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
	}

	@Test
	public void enUnaFaseElMandoMueveAtacaYLanzaHechizos() throws Exception {
		Juego j = conectado();
		// Back closes the config message, then the taps choose world 1 and its first stage.
		j.atras();
		j.toca(297, 208);
		j.toca(200, 120);
		assertTrue(j.estado(), j.hasta(() -> !Hybris.inmenu && Hybris.warrior != null, 5000));
		j.frames(500);
		float x = Hybris.warrior.getX();
		// A full right stick for 500 frames must move the warrior more than 20 units. Once the
		// stick is centred, x must stay within 0.01 across two later runs of frames.
		IxriliaDevice.move(127, 0);
		j.frames(500);
		assertTrue(j.estado(), Hybris.warrior.getX() > x + 20);
		IxriliaDevice.move(0, 0);
		j.frames(300);
		x = Hybris.warrior.getX();
		j.frames(300);
		assertEquals(x, Hybris.warrior.getX(), 0.01);

		assertFalse(Hybris.warrior.isKilling());
		// Button 0 attacks and button 2 casts a spell. Each is pressed and released before any
		// frame runs.
		IxriliaDevice.press(0);
		IxriliaDevice.release(0);
		assertTrue(j.hasta(() -> Hybris.warrior.isKilling(), 1000));

		int hechizos = hechizos();
		IxriliaDevice.press(2);
		IxriliaDevice.release(2);
		// A cast shows up as one use fewer across the equipped spell slots.
		assertTrue(j.hasta(() -> hechizos() < hechizos, 1000));
	}

	/**
	 * Sums the quantities of the items in usearray from slot 1 onward, skipping -1 (empty). Slot 0
	 * is not counted.
	 */
	static int hechizos() {
		int n = 0;
		for (int i = 1; i < Menu.usearray.length; i++)
			if (Menu.usearray[i] != -1) n += Menu.items.invArray[Menu.usearray[i]].getCantidad();
		return n;
	}

	@Test
	public void apagarLaOpcionDesconecta() throws Exception {
		Juego j = conectado();
		Controller c = Hybris.controller;
		// Tapping the option again turns it off, which must both disconnect the link and clear
		// Hybris.controller.
		j.toca(554, 180);
		assertFalse(Menu.ixrilia);
		assertFalse(c.isConnected());
		assertNull(Hybris.controller);
	}

	@Test
	public void sinMandoEmparejadoLoDicen() throws Exception {
		Juego j = opcionMando();
		AlertDialog d = dialogo(j, "No controllers found");
		// The positive button of "No controllers found" leads to a search prompt. The controller
		// object exists but stays unconnected.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		dialogo(j, "Search for controllers");
		assertFalse(Hybris.controller.isConnected());
	}
}

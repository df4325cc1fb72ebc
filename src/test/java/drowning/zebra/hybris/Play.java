package drowning.zebra.hybris;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.ixrilia.zc.IxriliaDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
		// An empty -Dplay splits into one empty step, which the next line skips.
		for (String paso : pasos.trim().split("\\s+")) {
			if (paso.isEmpty()) continue;
			// Split on both ':' and ',': "tap:400,240" gives [tap, 400, 240].
			String[] p = paso.split("[:,]");
			switch (p[0]) {
			case "tap": j.toca(f(p[1]), f(p[2])); break;
			// MS is parsed as a float and truncated: 1500.9 waits 1500.
			case "hold": j.manten(f(p[1]), f(p[2]), (long) f(p[3])); break;
			case "drag": j.arrastra(f(p[1]), f(p[2]), f(p[3]), f(p[4])); break;
			case "back": j.atras(); break;
			case "wait": j.frames((long) f(p[1])); break;
			// Controller steps beyond those in the class comment: pair, dialog:ok|cancel|N,
			// stick:X,Y, button:N.
			case "pair": IxriliaDevice.pair(); break;
			case "dialog": pulsaDialogo(p[1]); j.frames(500); break;
			case "stick": IxriliaDevice.move((int) f(p[1]), (int) f(p[2])); j.frames(500); break;
			case "button": IxriliaDevice.press((int) f(p[1])); IxriliaDevice.release((int) f(p[1])); j.frames(500); break;
			// An unknown step prints a notice and skips the screen printout.
			default: System.out.println("unknown step " + paso); continue;
			}
			System.out.println(paso + ": " + j.estado() + dialogo());
		}
		ServidorDescargas.stop();
	}

	/** The dialog on top, if one shows: its message, or its list. */
	static String dialogo() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) return "";
		// A message dialog has no list, so a null list means it shows a message.
		ListView l = ((AlertDialog) d).getListView();
		if (l == null) return " dialog=\"" + shadowOf((AlertDialog) d).getMessage() + "\"";
		StringBuilder s = new StringBuilder(" dialog=[");
		for (int i = 0; i < l.getCount(); i++) s.append(i > 0 ? "|" : "").append(l.getItemAtPosition(i));
		return s.append(']').toString();
	}

	/** Clicks list item N of the dialog on top, or its button: ok or cancel. */
	static void pulsaDialogo(String b) {
		// The dialog on top is taken as an AlertDialog; N is a zero-based list position.
		AlertDialog a = (AlertDialog) ShadowDialog.getLatestDialog();
		if (b.equals("ok")) a.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		else if (b.equals("cancel")) a.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		else shadowOf(a).clickOnItem(Integer.parseInt(b));
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}
}

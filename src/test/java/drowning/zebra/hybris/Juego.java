package drowning.zebra.hybris;

import static org.robolectric.Shadows.shadowOf;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tapjoy.TapjoyConnect;

import drowning.zebra.menu.Menu;

/**
 * Plays the host's part for the game under Robolectric: builds the activity, hands its renderer
 * the GL stand-in at 800x480, feeds touches and back presses, and runs frames in real time so
 * the game's own threads (button delay, level loading) get their turn.
 */
public class Juego {
	public final Hybris hybris;
	public final GL10 gl = GLStub.create();

	public Juego() {
		// A new activity in the same class loader: the menu starts again from the cover.
		Menu.nummenu = 4;
		Menu.showmsg = false;
		Menu.enpausa = false;
		Menu.terminar = false;
		Menu.botonpulsado = -1;
		Menu.mundosel = -1;
		Menu.selshop = -1;
		Hybris.initgame = false;
		Hybris.warrior = null;
		// Tap points are reset with the rest, as they too outlive an activity.
		TapjoyConnect.setTapPoints(0);
		hybris = Robolectric.buildActivity(Hybris.class).setup().get();
		// The renderer needs the surface created and sized before any frame; 800x480 is the screen
		// all tap coordinates use.
		hybris.onSurfaceCreated(gl, null);
		hybris.onSurfaceChanged(gl, 800, 480);
		// 200 ms of real frames let the cover come up before the first touch.
		frames(200);
	}

	/** One frame: posted work on the main looper, an activity the game started, the renderer. */
	void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(hybris).peekNextStartedActivity();
		// Only the ad activity is built, by taking its intent off the queue; any other started
		// activity stays queued and never runs.
		if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(Anuncio.class.getName()))
			Robolectric.buildActivity(Anuncio.class, shadowOf(hybris).getNextStartedActivity()).setup();
		// Reset before drawing so drawCalls counts this frame's quads only.
		GLStub.resetDrawCalls();
		hybris.onDrawFrame(gl);
	}

	/** Runs frames for the given real time. */
	public void frames(long ms) {
		long fin = System.currentTimeMillis() + ms;
		// do-while: at least one frame runs even when ms is 0 or negative.
		do {
			frame();
			try {
				// The 10 ms pause gives the game's own threads their turn between frames.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt ends the run early without an error.
				return;
			}
		} while (System.currentTimeMillis() < fin);
	}

	/** Runs n frames as fast as they come, posted work included. */
	public void pasos(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Runs frames until the condition holds, at most ms. */
	public boolean hasta(java.util.function.BooleanSupplier cond, long ms) {
		long fin = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean() && System.currentTimeMillis() < fin)
			frames(20);
		// Read once more after the loop, so a condition met in the last frames still counts.
		return cond.getAsBoolean();
	}

	public void toque(int accion, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, accion, x, y, 0);
		hybris.onTouchEvent(e);
		// The event goes back to the pool here, so onTouchEvent must not keep it.
		e.recycle();
	}

	/** A tap at (x,y) in the 800x480 screen, origin at the top left, then 500 ms of frames. */
	public void toca(float x, float y) {
		toque(MotionEvent.ACTION_DOWN, x, y);
		// 60 ms between down and up, then 500 ms for the game's answer to settle.
		frames(60);
		toque(MotionEvent.ACTION_UP, x, y);
		frames(500);
	}

	/** Holds a finger at (x,y) for ms, then lifts it. */
	public void manten(float x, float y, long ms) {
		toque(MotionEvent.ACTION_DOWN, x, y);
		long fin = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < fin) {
			// A move every 20 ms keeps reporting the held point to the game.
			toque(MotionEvent.ACTION_MOVE, x, y);
			frames(20);
		}
		toque(MotionEvent.ACTION_UP, x, y);
		frames(100);
	}

	/** A drag from (x1,y1) to (x2,y2) in ten moves. */
	public void arrastra(float x1, float y1, float x2, float y2) {
		toque(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			// Step i is i/10 of the way: from (0,0) to (100,50), step 3 is (30,15).
			toque(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(20);
		}
		toque(MotionEvent.ACTION_UP, x2, y2);
		frames(300);
	}

	/** First run: the cover, "no" to the "download all" offer, world 1's stage screen. */
	public void alMundo1() {
		toca(400, 240);
		toca(499, 350);
		toca(297, 208);
	}

	public void atras() {
		hybris.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(500);
	}

	/** What the screen holds now. */
	public String estado() {
		StringBuilder s = new StringBuilder();
		s.append("menu=").append(Hybris.inmenu ? Menu.nummenu : "-");
		s.append(" msg=").append(Hybris.inmenu && Menu.showmsg ? Menu.nummsg : "-");
		if (Menu.msgerror != null && Menu.msgerror.length() > 0) s.append(" error=\"").append(Menu.msgerror).append('"');
		boolean cargando = Hybris.inmenu && Menu.showmsg && Menu.nummsg == 3; // MSG_LOAD, the loading message
		s.append(" stage=").append(!Hybris.inmenu ? "" + Hybris.nivel
				: cargando ? "loading " + Hybris.nivel : Menu.enpausa ? "paused " + Hybris.nivel : "-");
		// The warrior's own counters while a stage runs or is paused; otherwise Menu's values.
		if (Hybris.warrior != null && !cargando && (!Hybris.inmenu || Menu.enpausa))
			s.append(String.format(" warrior=(%.0f,%.0f) life=%d silver=%d gold=%d", Hybris.warrior.getX(),
					Hybris.warrior.getY(), Hybris.warrior.getLife(), Hybris.warrior.getSilver(), Hybris.warrior.getGold()));
		else s.append(" life=").append(Menu.vida).append(" silver=").append(Menu.plata).append(" gold=").append(Menu.oro);
		// Quads of the last frame only, since frame() resets the count.
		s.append(" quads=").append(GLStub.drawCalls());
		if (hybris.isFinishing()) s.append(" finished");
		return s.toString();
	}
}

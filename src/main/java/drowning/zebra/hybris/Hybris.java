/*
 * Android calls onCreate once to fill the shared statics, then the GL thread calls
 * onSurfaceCreated, onSurfaceChanged and onDrawFrame. onDrawFrame runs either Menu's loop or the
 * stage tick: actualiza, then dibuja, then compruebaFin. Touch and key callbacks run on the UI
 * thread and write statics the GL thread reads: xj, yj, xd and inmenu. All drawing goes through
 * glmain, and the images sit in Atlas lists that cargaLista fills. Every exit from a stage passes
 * through vuelveAlMenu or pausa, which stop the level music and zero the stick.
 */
package drowning.zebra.hybris;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixrilia.zc.Controller;
import com.ixrilia.zc.ui.android.ControllerAndroidUi;
import com.tapjoy.TapjoyConnect;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.menu.Menu;
import drowning.zebra.particlesystem.ParticleSystem;
import drowning.zebra.vending.BillingService;
import drowning.zebra.vending.Tapjoy;
import drowning.zebra.vending.Vending;
import drowning.zebra.world.Block;
import drowning.zebra.world.Plataforma;
import drowning.zebra.world.Square;

/**
 * The launcher activity and the GL renderer. It holds the game's shared state, runs the menu
 * while inmenu is set and the stage otherwise: it builds the stage on the first frame after
 * initgame, then each frame updates and draws it, and hands back to the menu when the warrior
 * reaches the door, dies or the player pauses.
 */
public class Hybris extends Activity implements GLSurfaceView.Renderer {

	/**
	 * Set to this activity in onCreate; musicaNivel uses it to open asset files.
	 */
	public static Activity activity;
	public static Context context;
	public static Menu mMenu;
	public static Warrior warrior;
	public static Level level;
	public static Enemies enemies;
	public static ParticleSystem particleSystem;
	public static SoundManager mSoundManager;
	public static SoundManagerLatir mSoundManagerLatir;
	public static Tapjoy tapjoy;
	public static Vending mVending;
	public static Controller controller;
	public static ControllerAndroidUi controllerUi;

	/**
	 * The GL10 from the latest renderer callback, stored again by each callback. Atlas and the
	 * draw helpers call it, so they belong on the GL thread.
	 */
	public static GL10 glmain;
	public static int ancho;
	public static int alto;
	/**
	 * Scale from the 800x480 design size to the surface. On a 1600x960 surface both are 2, so a
	 * control at design x 110 sits at pixel 220.
	 */
	public static float ratiow;
	public static float ratioh;

	/** Unit quad centred on the origin, in strip order BL, BR, TL, TR. */
	public static float[] vertex_xyz = { -0.5f, -0.5f, 0, 0.5f, -0.5f, 0, -0.5f, 0.5f, 0, 0.5f, 0.5f, 0 };
	/**
	 * Texture coordinates in vertex_xyz's strip order. texturaizq swaps u so the sprite shows
	 * mirrored left to right.
	 */
	static final float[] texturadch = { 0, 0, 1, 0, 0, -1, 1, -1 };
	static final float[] texturaizq = { 1, 0, 0, 0, 1, -1, 0, -1 };
	/**
	 * Direct buffers for GL pointers. buffervertex2 and buffertextureblock are scratch space that
	 * dibujaSquare refills for each level quad. coordsAtlas and resetCoordsAtlas rewrite
	 * buffertexturedch.
	 */
	public static FloatBuffer buffervertex;
	public static FloatBuffer buffertexturedch;
	public static FloatBuffer buffertextureizq;
	public static FloatBuffer buffertextureblock;
	public static FloatBuffer buffervertex2;

	/**
	 * cargaLista fills each list once and reuses it while it is non-empty. The list index is the
	 * number in the image's file name.
	 */
	public static ArrayList<Atlas> worldtextures;
	public static ArrayList<Atlas> enemiestextures;
	public static ArrayList<Atlas> medusaextratextures;
	public static ArrayList<Atlas> demonioextratextures;
	public static ArrayList<Atlas> warriortextures;
	public static ArrayList<Atlas> weapontextures;
	public static ArrayList<Atlas> comuntextures;
	public static ArrayList<Atlas> efectostextures;

	/**
	 * inmenu picks the branch of onDrawFrame, and initgame asks for the stage to be built on the
	 * next frame. Once initmusic is set, actualiza no longer calls musicaNivel.
	 */
	public static boolean inmenu = true;
	public static boolean init_menu;
	public static boolean initgame;
	public static boolean nivel_cargado;
	public static boolean texturas_cargadas;
	public static boolean level_running;
	public static boolean initmusic;
	public static boolean noopengl;
	public static int nivel;
	public static int it = 0;
	/**
	 * A symbol code followed by six digit slots, filled by cifras for the HUD.
	 */
	public static int[] cadeint = new int[7];

	/**
	 * xj and yj are the stick offset from its centre in surface pixels, positive right and up. xd
	 * is the walking step that processJoystick sets from them.
	 */
	public static float xd;
	public static float xj;
	public static float yj;

	/** Walking speed in world units a frame, and the stick travel that starts a move. */
	static final float VELOCIDAD = 3f;
	static final float ZONAMUERTA = 10f;
	/** Frames the death animation runs before the death message. */
	static final int ESPERA_MUERTE = 60;

	/**
	 * Background atlas of the stage, or null when the level names none.
	 */
	static Atlas fondo;
	static MediaPlayer musicanivel;
	/**
	 * Stream id of the looping heartbeat; 0 means it is not playing.
	 */
	static int latido = 0;
	/**
	 * Frames counted since the warrior died.
	 */
	static int contmuerte;
	/**
	 * Set once the ad activity has been started, so it starts only once per showingAd period.
	 */
	static boolean anuncio;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		context = getApplicationContext();
		setContentView(R.layout.opengl);
		GLSurfaceView glSurface = (GLSurfaceView) findViewById(R.id.glSurface);
		glSurface.setRenderer(this);

		worldtextures = new ArrayList<Atlas>();
		enemiestextures = new ArrayList<Atlas>();
		medusaextratextures = new ArrayList<Atlas>();
		demonioextratextures = new ArrayList<Atlas>();
		warriortextures = new ArrayList<Atlas>();
		weapontextures = new ArrayList<Atlas>();
		comuntextures = new ArrayList<Atlas>();
		efectostextures = new ArrayList<Atlas>();
		buffervertex = creaBuffer(vertex_xyz);
		buffertexturedch = creaBuffer(texturadch);
		buffertextureizq = creaBuffer(texturaizq);
		// Sized for one quad: 8 texture floats (4 corners x u,v) and 12 vertex floats (4 corners x
		// x,y,z).
		buffertextureblock = creaBuffer(new float[8]);
		buffervertex2 = creaBuffer(new float[12]);

		inmenu = true;
		mMenu = new Menu();

		tapjoy = new Tapjoy();
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(tapjoy);
		mVending = new Vending();
		mVending.mBillingService = new BillingService();
		// The Handler is made on the UI thread, since onCreate runs there.
		mVending.mVendingPurchaseObserver = mVending.createVendingPurchaseObserver(new Handler());

		// Sounds load only when the menu's sound option is on.
		if (Menu.sonido) initSound();
		if (Menu.ixrilia) mMenu.onIxrilia();
	}

	static FloatBuffer creaBuffer(float[] valores) {
		// Four bytes per float, in native byte order, as GL reads the buffer directly. Position is
		// reset to 0 so GL starts at the first value.
		ByteBuffer bb = ByteBuffer.allocateDirect(valores.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(valores);
		fb.position(0);
		return fb;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glmain = gl;
		// A new GL context has none of the old textures: the menu uploads its images again.
		init_menu = true;
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Alpha test discards texels with alpha 0.3 or less. The blend function is set here, but
		// blending itself is switched on in dibuja.
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		glmain = gl;
		ancho = width;
		alto = height;
		ratiow = ancho / 800f;
		ratioh = alto / 480f;
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		glmain = gl;
		// Menu.terminar closes the activity from the GL thread.
		if (Menu.terminar) {
			finish();
			return;
		}
		// The menu branch returns before any stage code runs, so the stage objects may still be
		// null while the menu shows.
		if (inmenu) {
			Menu.menuLoop();
			Menu.menuDraw();
			// Starts the ad activity once when showingAd turns on. Clearing anuncio when it turns
			// off lets the next ad start it again.
			if (Menu.showingAd && !anuncio) {
				anuncio = true;
				startActivity(new Intent(this, Anuncio.class));
			}
			if (!Menu.showingAd) anuncio = false;
			return;
		}
		// Builds the stage on the first frame after initgame. After that, each frame updates,
		// draws and checks for the end in that order. compruebaFin may set inmenu, so the next
		// frame runs the menu.
		if (initgame) creaNivel();
		// The graphics option empties the world textures; a resumed stage loads them again.
		else if (worldtextures.isEmpty()) level.cargaTexturas();
		actualiza();
		dibuja(gl);
		compruebaFin();
	}

	// ---------------------------------------------------------------- stage

	/** Builds the stage Menu.startLevel asked for. */
	static void creaNivel() {
		level = new Level(nivel);
		level.creaNivel();
		enemies = new Enemies();
		level.cargaTexturas();
		Enemies.leeTexturas();
		readTexturesarmas();
		// Warrior, common and effect images load only the first time (59, 148 and 125 files).
		// Later stages reuse the filled lists.
		cargaLista(warriortextures, "warrior/", "warrior", 59);
		cargaLista(comuntextures, "comun/", "comun", 148);
		cargaLista(efectostextures, "efectos/", "efecto", 125);
		String[] f = Menu.getFondosFromNumber(nivel);
		// Entry 0 is the directory and entry 1 the file name. An empty name leaves the stage
		// without a background.
		fondo = f[1].length() > 0 ? new Atlas(f[0], f[1], false) : null;
		// Reads the blocks that level.creaNivel built, so it must come after it.
		colocaPuerta();
		warrior = new Warrior(192, 0, 32);
		// Particles run only when both the level and the menu option ask for them. Otherwise
		// particleSystem stays null, and every use checks for null.
		particleSystem = null;
		if (level.particulas && Menu.particles) {
			particleSystem = new ParticleSystem(level.getTipoParticles());
			particleSystem.initSystem();
		}
		// Clears stick input and the death counter left from the previous stage.
		xd = xj = yj = 0;
		contmuerte = 0;
		// With initgame cleared, later frames only update and draw.
		initgame = false;
		texturas_cargadas = true;
	}

	static void cargaLista(ArrayList<Atlas> lista, String dir, String nombre, int n) {
		// A non-empty list is left alone. Files are nombre+index+".dzi" in dir: for n=59 that is
		// warrior0.dzi to warrior58.dzi.
		if (!lista.isEmpty()) return;
		for (int i = 0; i < n; i++)
			lista.add(new Atlas(dir, nombre + i + ".dzi", false));
	}

	/** The weapon images, by Item.getGamedib(). */
	public static void readTexturesarmas() {
		cargaLista(weapontextures, "weapons/", "arma", 25);
	}

	/** Places the level's door square upright on its door block. */
	static void colocaPuerta() {
		// Blocks are 128 units wide. The door is 64 wide and 96 high, standing on the block's
		// floor at z 8. In block 3 it spans x 416 to 480. Only the first door block is used.
		for (int i = 0; i < level.nblocks; i++) {
			if (level.blocks[i].tipo_puerta != 0) {
				float y = level.blocks[i].suelo.getP1().y;
				float x = i * 128;
				level.puerta.fill(x + 32, y + 96, 8, x + 96, y + 96, 8, x + 32, y, 8, x + 96, y, 8);
				return;
			}
		}
	}

	/** One game tick: the calls every frame runs before drawing. */
	static void actualiza() {
		warrior.refresh();
		enemies.refresh();
		// Strikes are resolved after both the warrior and the enemies have moved this tick.
		enemies.golpea();
		level.refresh();
		level.refreshCascada();
		// Lava movement belongs to the Level class rather than the instance, and runs only when
		// Menu.lava is set.
		if (Menu.lava) Level.lavamovement.refresh();
		for (int i = 0; i < level.nblocks; i++) {
			Block b = level.blocks[i];
			b.refresh();
			for (int j = 0; j < b.nplatf; j++)
				b.platf[j].refresh(i, j);
			if (b.sierra != null) b.sierra.refresh();
			if (b.sierralejos != null) b.sierralejos.refresh();
			if (b.lanza != null) b.lanza.refresh();
		}
		// Each extra platform is null when the level has none. They are refreshed and drawn apart
		// from the blocks.
		if (level.plat32 != null) level.plat32.refreshBalsa();
		if (level.plat33 != null) level.plat33.refreshBalsa();
		if (level.plat47 != null) level.plat47.refreshBalsa();
		if (particleSystem != null) particleSystem.refreshSystem();
		// Music starts on the first tick after building, and musicaNivel sets initmusic itself.
		if (!initmusic) musicaNivel();
		corazon();
	}

	/** Door reached: progress saved and the end message. Death: the death message. */
	static void compruebaFin() {
		if (warrior.muerto) {
			// After death the stage keeps running for ESPERA_MUERTE frames. contmuerte is
			// pre-incremented from 0, so with 60 the stage leaves on the 60th call.
			if (++contmuerte < ESPERA_MUERTE) return;
			// Silver carries over and life goes back to its starting value. The map menu then
			// shows the ad message or the death message.
			Menu.plata = warrior.getSilver();
			mMenu.setPla(Menu.plata);
			Menu.vida = Menu.vidaInicial;
			Menu.vecesmuerto++;
			Menu.nummsg = mMenu.isMostrarPublicidad() ? Menu.MSG_ADLEVEL : Menu.MSG_DEADLEVEL;
			Menu.showmsg = true;
			Menu.botonpulsado = -1;
			Menu.nummenu = Menu.MENU_MAPA;
			Menu.mundosel = -1;
			Menu.enpausa = false;
			vuelveAlMenu();
			return;
		}
		// The block under the warrior must have a door, with the warrior within 32 units of its
		// centre. For x=420: block 3, centre 448, 28 away, so the stage ends.
		int b = (int) (warrior.getX() / 128);
		if (b < 0 || b >= level.nblocks || level.blocks[b].tipo_puerta == 0) return;
		if (Math.abs(warrior.getX() - (b * 128 + 64)) > 32) return;
		// Stages count from 1 in worlds of six. nivel 8 is world index 1, stage 2.
		int mundo = (nivel - 1) / 6;
		int fase = (nivel - 1) % 6 + 1;
		// Raises the unlock only when it is not already further on. Finishing stage 2 with
		// levelMax 2 sets it to 3; with levelMax 5 it stays 5.
		if (mMenu.getLevelMax(mundo) <= fase) mMenu.setLevelMax(mundo, fase + 1);
		// A completed world opens the first stage of the next one.
		if (fase == 6 && mundo < 7 && mMenu.getLevelMax(mundo + 1) == 0) mMenu.setLevelMax(mundo + 1, 1);
		Menu.vida = warrior.getLife();
		mMenu.setVida(Menu.vida);
		Menu.plata = warrior.getSilver();
		mMenu.setPla(Menu.plata);
		Menu.nummenu = 1;
		Menu.mundosel = mundo + 1;
		// enpausa is true only while checkEndGame runs.
		Menu.enpausa = true;
		Menu.checkEndGame();
		Menu.enpausa = false;
		vuelveAlMenu();
	}

	/**
	 * Common exit from a stage. It stops the music and heartbeat and clears the stick so no
	 * walking carries over. level_running is cleared here, but pausa leaves it alone.
	 */
	static void vuelveAlMenu() {
		paraMusicaNivel();
		xd = xj = yj = 0;
		level_running = false;
		inmenu = true;
	}

	/** Back in a stage: pause on the stage screen of the current world. */
	static void pausa() {
		// Stage objects and initgame stay as they are. When inmenu is cleared again, onDrawFrame
		// carries on with the same stage.
		Menu.enpausa = true;
		Menu.showmsg = false;
		Menu.nummenu = 1;
		Menu.mundosel = (nivel - 1) / 6 + 1;
		Menu.botonpulsado = -1;
		paraMusicaNivel();
		xd = xj = yj = 0;
		inmenu = true;
	}

	static void musicaNivel() {
		// Set first, so muted or missing music is not retried every tick.
		initmusic = true;
		if (!Menu.musica) return;
		// The world folder comes from (nivel-1)/6+1 and the track from (nivel-1)/3+1, one track
		// per three stages. nivel 8 gives musica/mundo2/m3.ogg.
		String nombre = "musica/mundo" + ((nivel - 1) / 6 + 1) + "/m" + ((nivel - 1) / 3 + 1) + ".ogg";
		try {
			musicanivel = new MediaPlayer();
			// Tries the assets first; if that fails, the same path under Hybris on external
			// storage. Any later failure is only logged, and the stage stays silent.
			try (AssetFileDescriptor afd = activity.getAssets().openFd(nombre)) {
				musicanivel.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} catch (Exception e) {
				musicanivel.setDataSource(new File(Environment.getExternalStorageDirectory() + "/Hybris/" + nombre).getPath());
			}
			musicanivel.setLooping(true);
			musicanivel.prepare();
			musicanivel.start();
		} catch (Exception e) {
			Log.d("MUSIC", "No music " + nombre + ": " + e);
		}
	}

	static void paraMusicaNivel() {
		if (musicanivel != null) {
			// Setting null tells this method and later checks that no player is held.
			musicanivel.release();
			musicanivel = null;
		}
		if (latido != 0) {
			mSoundManagerLatir.stopSound(latido);
			latido = 0;
		}
	}

	/** The heartbeat loops while life is at or below Menu.CORAZONLATE. */
	static void corazon() {
		// Needs both the sound option and the heartbeat manager. The loop starts once when life
		// drops to CORAZONLATE or below. It stops when life rises above that or the warrior dies.
		if (!Menu.sonido || mSoundManagerLatir == null) return;
		boolean bajo = warrior.getLife() <= Menu.CORAZONLATE && !warrior.muerto;
		if (bajo && latido == 0) latido = mSoundManagerLatir.playLoopedSound();
		if (!bajo && latido != 0) {
			mSoundManagerLatir.stopSound(latido);
			latido = 0;
		}
	}

	// ---------------------------------------------------------------- drawing

	static void dibuja(GL10 gl) {
		gl.glViewport(0, 0, ancho, alto);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// 45 degree perspective with the near plane at 10 and the far plane at 3000 units.
		GLU.gluPerspective(gl, 45f, (float) ancho / alto, 10f, 3000f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		if (Level.niebla && Level.clearniebla) gl.glClearColor(Level.fogColor[0], Level.fogColor[1], Level.fogColor[2], 1f);
		else gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glColor4f(1f, 1f, 1f, 1f);

		// The camera follows the warrior, and stops at the level's scroll stop.
		float camx = warrior.getX();
		// A scrollStop of 0 means no stop. Otherwise the camera x never passes it, though the
		// warrior may.
		if (level.scrollStop != 0 && camx > level.scrollStop) camx = level.scrollStop;
		// Centres the view 96 units above the warrior and 420 units back from its plane.
		gl.glTranslatef(-camx, -warrior.getY() - 96, -420);

		if (fondo != null) {
			gl.glPushMatrix();
			// Drawn at z -600, scaled to 1600 by 800. With fondomovil it moves by half the camera
			// x, so at camx 400 it sits 200 units left of the view centre and scrolls at half
			// speed. Otherwise it stays centred.
			gl.glTranslatef(Level.fondomovil ? camx / 2 : camx, warrior.getY() + 96, -600);
			gl.glScalef(1600, 800, 1);
			dibujaSprite(fondo.texture[0]);
			gl.glPopMatrix();
		}
		// Fog covers the level and sprites and is switched off before the HUD.
		if (Level.niebla) {
			gl.glEnable(GL10.GL_FOG);
			gl.glFogfv(GL10.GL_FOG_COLOR, Level.fogColorBuffer);
		}
		for (int i = 0; i < level.nblocks; i++)
			dibujaBloque(level.blocks[i]);
		dibujaPlataforma(level.plat32);
		dibujaPlataforma(level.plat33);
		dibujaPlataforma(level.plat47);
		dibujaSquare(level.puerta, comuntextures.get(level.dibujoPuerta()));
		// The ruleta and particles draw in two passes, true before the actors and false after
		// them.
		if (level.ruleta != null) level.ruleta.draw(true);
		if (particleSystem != null) particleSystem.drawSystem(true, (int) warrior.getZ());

		// Corpses are drawn only with the blood option on.
		if (Menu.blood) enemies.drawCorps();
		enemies.drawGenerators();
		enemies.draw();
		warrior.dibuja(gl);
		for (int i = 0; i < level.nfireballs; i++) level.fireballs[i].draw();
		for (int i = 0; i < level.nhuesos; i++) level.huesos[i].draw();
		for (int i = 0; i < level.nrayomagos; i++) level.rayomagos[i].draw();
		for (int i = 0; i < level.nicedarts; i++) level.icedarts[i].draw();
		for (int i = 0; i < level.ntornados; i++) level.tornados[i].draw();
		for (int i = 0; i < level.nrays; i++) level.rays[i].draw();
		for (int i = 0; i < level.npushs; i++) level.pushs[i].draw();
		for (int i = 0; i < level.nescupitajos; i++) level.escupitajos[i].draw();
		for (int i = 0; i < level.ngreekfires; i++) level.greekfires[i].draw();
		for (int i = 0; i < level.ncuchillos; i++) level.cuchillos[i].draw();
		for (int i = 0; i < level.nimpactos; i++) level.impactos[i].draw();
		level.rayozeus.draw();
		for (int i = 0; i < level.ncoins; i++) level.coins[i].draw();
		if (level.ruleta != null) level.ruleta.draw(false);
		if (particleSystem != null) particleSystem.drawSystem(false, (int) warrior.getZ());
		gl.glDisable(GL10.GL_FOG);

		dibujaHud(gl);
	}

	static void dibujaBloque(Block b) {
		// Faces are drawn in array order. A null face, or one with texture 0, is skipped, so
		// worldtextures entry 0 is never drawn as a face.
		Square[] caras = { b.paredlejos, b.paredarribalejos, b.suelolejos, b.paredizqlejos, b.pareddchlejos,
				b.ladoizqlejos, b.ladodchlejos, b.adornofondo, b.paredalta, b.paredarriba, b.paredarribaizq,
				b.paredarribadch, b.techo, b.suelo, b.ladoizq, b.ladodch, b.ladoizqplaya, b.ladodchplaya,
				b.paredbaja, b.adornodelante };
		for (Square s : caras)
			if (s != null && s.getTexture() != 0) dibujaSquare(s, worldtextures.get(s.getTexture()));
		for (int j = 0; j < b.nplatf; j++)
			dibujaPlataforma(b.platf[j]);
		if (b.sierralejos != null) dibujaSierra(b.sierralejos);
		if (b.sierra != null) dibujaSierra(b.sierra);
		if (b.lanza != null) {
			dibujaSquare(b.lanza.lanza1, comuntextures.get(b.lanza.dibujoActual()));
			dibujaSquare(b.lanza.lanza2, comuntextures.get(b.lanza.dibujoActual()));
		}
	}

	static void dibujaSierra(drowning.zebra.world.Sierra s) {
		dibujaSquare(s.sierra1, comuntextures.get(s.dibujoActual(1)));
		dibujaSquare(s.sierra2, comuntextures.get(s.dibujoActual(2)));
		dibujaSquare(s.sierra3, comuntextures.get(s.dibujoActual(3)));
	}

	static void dibujaPlataforma(Plataforma p) {
		if (p == null) return;
		Square[] caras = { p.suelo, p.borde, p.bordeizq, p.bordedch };
		// Platform faces are not checked for null, so all four must be set.
		for (Square s : caras)
			if (s.getTexture() != 0) dibujaSquare(s, worldtextures.get(s.getTexture()));
	}

	/** Draws one level quad with its own corners and texture coordinates. */
	static void dibujaSquare(Square s, Atlas a) {
		// Loads the quad's corners in P1..P4 order, drawn as a triangle strip, with the matching
		// U1..U4 coordinates. Resetting position to 0 makes GL read from the start.
		buffervertex2.clear();
		buffervertex2.put(new float[] { s.getP1().x, s.getP1().y, s.getP1().z, s.getP2().x, s.getP2().y, s.getP2().z,
				s.getP3().x, s.getP3().y, s.getP3().z, s.getP4().x, s.getP4().y, s.getP4().z });
		buffervertex2.position(0);
		buffertextureblock.clear();
		buffertextureblock.put(new float[] { s.getU1().getX(), s.getU1().getY(), s.getU2().getX(), s.getU2().getY(),
				s.getU3().getX(), s.getU3().getY(), s.getU4().getX(), s.getU4().getY() });
		buffertextureblock.position(0);
		glmain.glBindTexture(GL10.GL_TEXTURE_2D, a.texture[0]);
		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex2);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertextureblock);
		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	/** Draws the unit quad with the default coordinates under the current matrix. */
	static void dibujaSprite(int textura) {
		glmain.glBindTexture(GL10.GL_TEXTURE_2D, textura);
		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);
		// vertex_xyz.length / 3 is the quad's 4 corners.
		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);
		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	/** Life, silver and gold in screen pixels, and the on-screen controls. */
	static void dibujaHud(GL10 gl) {
		// Pixel orthographic projection with the origin at the bottom left.
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, ancho, 0, alto, 0, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Each value is written into cadeint just before the call that draws at its position.
		cifras(11, warrior.getLife());
		Menu.dibujaTextoIzquierdaLifeRapido(200 * ratiow, 450 * ratioh);
		cifras(12, warrior.getSilver());
		Menu.dibujaTextoIzquierdaLifeRapido(450 * ratiow, 450 * ratioh);
		cifras(13, warrior.getGold());
		Menu.dibujaTextoIzquierdaLifeRapido(700 * ratiow, 450 * ratioh);
		// Controls are laid out from the top in design units, so y is flipped as alto minus the
		// scaled design y.
		Menu.dibujaTextoIzquierdaLife(STICKX * ratiow, alto - STICKY * ratioh, "<  >");
		Menu.dibujaTextoIzquierdaLife(ATAQUEX * ratiow, alto - BOTONY * ratioh, "*");
		if (Menu.usearray[1] != -1) Menu.dibujaTextoIzquierdaLife(MAGIA1X * ratiow, alto - BOTONY * ratioh, "1");
		if (Menu.usearray[2] != -1) Menu.dibujaTextoIzquierdaLife(MAGIA2X * ratiow, alto - BOTONY * ratioh, "2");
	}

	/** Fills cadeint with a symbol code and up to six digits, padded with spaces. */
	static void cifras(int simbolo, int valor) {
		// Negative values show as 0, and empty slots hold 10: 42 gives [simbolo,4,2,10,10,10,10].
		// Beyond six digits, only the first six are kept.
		String s = String.valueOf(Math.max(0, valor));
		cadeint[0] = simbolo;
		for (int i = 1; i < cadeint.length; i++)
			cadeint[i] = i <= s.length() ? s.charAt(i - 1) - '0' : 10;
	}

	// ---------------------------------------------------------------- atlas coordinates

	/** Writes frame `frame` of enemy atlas `atlas` into buffertexturedch, mirrored if asked. */
	public static void coordsAtlas(boolean mirror, int atlas, int frame) {
		// u runs from ui to uf and v from vi to vf; mirror swaps ui and uf. The buffer keeps these
		// coordinates for dibujaSprite until resetCoordsAtlas or the next call.
		ATexture t = enemiestextures.get(atlas).textures.get(frame);
		float ui = mirror ? t.uf : t.ui;
		float uf = mirror ? t.ui : t.uf;
		buffertexturedch.clear();
		buffertexturedch.put(new float[] { ui, t.vi, uf, t.vi, ui, t.vf, uf, t.vf });
		buffertexturedch.position(0);
	}

	/** Puts the default coordinates back in buffertexturedch, mirrored if asked. */
	public static void resetCoordsAtlas(boolean mirror) {
		buffertexturedch.clear();
		buffertexturedch.put(mirror ? texturaizq : texturadch);
		buffertexturedch.position(0);
	}

	// ---------------------------------------------------------------- input

	/** On-screen controls, in the 800x480 design size with the origin at the top left. */
	static final float STICKX = 110, STICKY = 370, STICKR = 110;
	/**
	 * Buttons are circles of radius 55 at y 410. The stick is a circle of radius 110 centred at
	 * (110, 370).
	 */
	static final float ATAQUEX = 730, MAGIA1X = 610, MAGIA2X = 490, BOTONY = 410, BOTONR = 55;

	/** Turns the stick offsets xj, yj into walking, facing, jumping and crouching. */
	public static void processJoystick() {
		// Called from the touch handler; the warrior is null until the first stage is built.
		if (warrior == null) return;
		xd = 0;
		// The dead zone is scaled to pixels: with ratiow 2 the stick must be more than 20 pixels
		// off centre to walk. Inside it xd stays 0 and facing is kept.
		if (xj > ZONAMUERTA * ratiow) {
			xd = VELOCIDAD;
			warrior.setDireccion(1);
		} else if (xj < -ZONAMUERTA * ratiow) {
			xd = -VELOCIDAD;
			warrior.setDireccion(0);
		}
		// Vertical thresholds are three times larger. Anything not below the lower one calls up,
		// even in the same call as a jump.
		if (yj > 3 * ZONAMUERTA * ratioh) warrior.jump(false);
		if (yj < -3 * ZONAMUERTA * ratioh) warrior.down();
		else warrior.up();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int accion = event.getActionMasked();
		if (inmenu) {
			// In the menu, only presses and drags reach menuTouch, given in surface pixels.
			if (accion == MotionEvent.ACTION_DOWN || accion == MotionEvent.ACTION_MOVE)
				Menu.menuTouch(event.getX(), event.getY());
			return true;
		}
		if (warrior == null) return true;
		// Converted to design units to hit-test the controls.
		float x = event.getX() / ratiow, y = event.getY() / ratioh;
		// Lifting the last finger, or a cancel, releases the stick.
		if (accion == MotionEvent.ACTION_UP || accion == MotionEvent.ACTION_CANCEL) {
			xj = yj = 0;
			processJoystick();
			return true;
		}
		// The offset goes back to pixels with y up. Touching design (150, 340) gives xj =
		// 40*ratiow and yj = 30*ratioh. That is exactly at the jump threshold, so no jump.
		if (Math.hypot(x - STICKX, y - STICKY) < STICKR) {
			xj = (x - STICKX) * ratiow;
			yj = (STICKY - y) * ratioh;
			processJoystick();
		} else if (accion == MotionEvent.ACTION_DOWN) {
			if (Math.hypot(x - ATAQUEX, y - BOTONY) < BOTONR) warrior.fire();
			else if (Math.hypot(x - MAGIA1X, y - BOTONY) < BOTONR && Menu.usearray[1] != -1) warrior.firemagic(1);
			else if (Math.hypot(x - MAGIA2X, y - BOTONY) < BOTONR && Menu.usearray[2] != -1) warrior.firemagic(2);
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		// Back pauses a stage in play. On the map menu with nothing open, it asks to exit;
		// elsewhere the menu steps back. Returning true consumes the key.
		if (!inmenu) pausa();
		else if (Menu.nummenu == Menu.MENU_MAPA && !Menu.showmsg && !Menu.enpausa) {
			Menu.showmsg = true;
			Menu.nummsg = Menu.MSG_EXIT;
			Menu.botonpulsado = -1;
		} else Menu.menuAtras();
		return true;
	}

	// ---------------------------------------------------------------- sound and lifecycle

	/** Registers the in-game sounds 1-9 and the heartbeat. */
	public static void initSound() {
		mSoundManager = new SoundManager();
		mSoundManager.initSounds(context);
		// Sound ids start at 1 in this array's order: ha is 1 and medusa is 9.
		int[] raws = { R.raw.ha, R.raw.die, R.raw.magia, R.raw.ugh, R.raw.coin, R.raw.magiamal, R.raw.boss, R.raw.bomb,
				R.raw.medusa };
		for (int i = 0; i < raws.length; i++)
			mSoundManager.addSound(i + 1, raws[i]);
		mSoundManagerLatir = new SoundManagerLatir();
		mSoundManagerLatir.initSounds(context);
		mSoundManagerLatir.addSound(R.raw.latir);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to Menu.paypal when it exists.
		if (Menu.paypal != null) Menu.paypal.PayPalActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Calls cargarCache and stops menu music. A stage in play is paused, so it does not run on
		// resume.
		mMenu.cargarCache();
		Menu.stopMusic();
		if (!inmenu) pausa();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asks the menu to redo its setup after resume, as onSurfaceCreated does.
		init_menu = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		paraMusicaNivel();
		Menu.stopMusic();
		// A failed controller disconnect is only logged, so vending and sound cleanup still run.
		try {
			if (controller != null) controller.disconnect();
		} catch (IOException e) {
			Log.d("IXRILIA", "disconnect: " + e);
		}
		mVending.finalizar();
		if (mSoundManagerLatir != null) mSoundManagerLatir.killSound();
	}
}

package drowning.zebra.hybris;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import drowning.zebra.menu.Menu;

/**
 * One image uploaded as a GL texture, with the frames (ATexture) its users cut from it. The image
 * is read from the assets, else from external storage Hybris/dir+nombre, through Menu's readers.
 * A missing or unreadable image throws a RuntimeException.
 */
public class Atlas {
	/**
	 * The one texture name, generated once in the constructor and reused by every refresh.
	 */
	public int[] texture = new int[1];
	public ArrayList<ATexture> textures = new ArrayList<ATexture>();
	public String nombre;
	public String dir;
	public boolean cifrar;
	int ancho;
	int alto;

	public Atlas(String dir, String nombre, boolean cifrar) {
		this.dir = dir;
		this.nombre = nombre;
		this.cifrar = cifrar;
		// Must run on the GL thread, with Hybris.glmain the current context.
		Hybris.glmain.glGenTextures(1, texture, 0);
		refreshTexture();
	}

	/** Reads the image again and uploads it. */
	public void refreshTexture() {
		Bitmap bitmap = Hybris.mMenu.ReadFileFromAssets(dir, nombre, cifrar);
		// Assets first, then external storage.
		if (bitmap == null) bitmap = Hybris.mMenu.ReadFileFromSD(dir, nombre, cifrar);
		if (bitmap == null) throw new RuntimeException("No se puede leer " + dir + nombre);
		refreshTexture(bitmap);
		// The upload is done, so the bitmap is freed. A bitmap passed to refreshTexture(Bitmap)
		// directly stays the caller's to recycle.
		bitmap.recycle();
	}

	/** Uploads the given image into this atlas's texture. */
	public void refreshTexture(Bitmap bitmap) {
		ancho = bitmap.getWidth();
		alto = bitmap.getHeight();
		GL10 gl = Hybris.glmain;
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		// The filter is fixed at upload, so a change of Menu.gfxHigh applies only after the next
		// refresh.
		float filtro = Menu.gfxHigh ? GL10.GL_LINEAR : GL10.GL_NEAREST;
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filtro);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filtro);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		// Only level 0 is uploaded, so the min filter must stay a non-mipmap one or the texture is
		// incomplete.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	}

	public int getAncho() {
		return ancho;
	}

	public int getAlto() {
		return alto;
	}
}

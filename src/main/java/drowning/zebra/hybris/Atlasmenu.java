package drowning.zebra.hybris;

import android.graphics.Bitmap;

/**
 * A menu image. cargadadesdecache marks one that was uploaded again from Menu's bitmap cache, so
 * Menu.rellenarSinCache only reads the others from disk.
 */
public class Atlasmenu extends Atlas {
	public boolean cargadadesdecache;

	public Atlasmenu(String dir, String nombre, boolean cifrar) {
		super(dir, nombre, cifrar);
		// The super constructor already ran the override and set this to true. Resetting it here
		// means only later re-uploads count.
		cargadadesdecache = false;
	}

	@Override
	public void refreshTexture(Bitmap bitmap) {
		super.refreshTexture(bitmap);
		cargadadesdecache = true;
	}
}

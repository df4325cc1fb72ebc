package drowning.zebra.hybris;

/**
 * Trigonometry in degrees and small float helpers used by the game's movement and drawing.
 */
public class FastMath {

	/**
	 * Takes degrees and computes in double before narrowing to float.
	 */
	public static float cosDeg(float deg) {
		return (float) Math.cos(Math.toRadians(deg));
	}

	public static float sinDeg(float deg) {
		return (float) Math.sin(Math.toRadians(deg));
	}

	public static float abs(float a) {
		return a < 0 ? -a : a;
	}

	/** Angle of (x,y) in radians. */
	public static float atan2(float y, float x) {
		// y comes first, as in Math.atan2. The result is in -pi..pi.
		return (float) Math.atan2(y, x);
	}
}

package drowning.zebra.world;

/**
 * A point in world units; callers change its fields in place.
 */
public class Point3 {
	public float x, y, z;

	public Point3(float x, float y, float z) {
		// The constructor and later moves share putPoint3, so all three fields are always set
		// together.
		putPoint3(x, y, z);
	}

	public void putPoint3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}
}

package drowning.zebra.enemies;

/**
 * A collision circle; a radius of 0 marks an unused slot.
 */
public class EnemyCircle {
	public float x, y, r;

	public EnemyCircle(float x, float y, float r) {
		set(x, y, r);
	}

	/**
	 * Setting r to 0 frees the slot.
	 */
	public void set(float x, float y, float r) {
		this.x = x;
		this.y = y;
		this.r = r;
	}
}

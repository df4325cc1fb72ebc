package drowning.zebra.world;

/**
 * A texture coordinate (u,v) of a Square corner.
 */
public class Point2 {
	/**
	 * x holds u and y holds v; the setters move this corner's texture coordinate in place.
	 */
	private float x, y;

	public Point2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}

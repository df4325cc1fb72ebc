/*
 * Contract the game uses to drive each enemy every frame: refresh updates it, golpea hurts the
 * warrior, golpe and hit handle incoming attacks, draw renders it, with accessors for position,
 * activation, life, respawn generator and burial state.
 */
package drowning.zebra.enemies;

public interface IEnemy {
	void refresh();
	float getX();
	void setX(float x);
	float getY();
	void setY(float y);
	float getZ();
	void setZ(float z);
	boolean isGenerator();
	void setGenerator(boolean generator);
	int getVgen();
	void setVgen(int vgen);
	int getPos();
	void setPos(int pos);
	boolean isActivo();
	void setActivo(boolean activo);
	boolean golpe(float xx, float yy);
	void golpea();
	void draw();
	void hit(int damage, float xh, int fpush);
	void desenterrar(float xx, float yy);
	boolean isEnterrado();
	void setEnterrado(boolean enterrado);
	int getContchoque();
	void setContchoque(int contchoque);
	boolean isChocarcondemasbolas();
	void setChocarcondemasbolas(boolean chocarcondemasbolas);
	void invDireccion();
	public EnemyCircle[] getCirculos();
	int getLife();
	void setLife(int life);
	int getFlife();
}

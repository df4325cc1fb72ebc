/*
 * A plain data record for one shop or inventory entry, plus integer type codes and a mapping from
 * type to shop tab.
 */
package drowning.zebra.items;

public class Item {
	/**
	 * Type codes: Items.readShop maps column values 0-5 to ARMA, ARMA_MAGICA, MAGIA, USABLE,
	 * PASIVO and COMBO; it never assigns LLAVE.
	 */
	public static final int ARMA =1;
	public static final int ARMA_MAGICA =2;
	public static final int USABLE =3;
	public static final int MAGIA =4;
	public static final int PASIVO =5;
	public static final int COMBO =6;
	public static final int LLAVE =7;
	
	String dscaCorta;
	String dscaLarga;
	String dsca1;
	String dsca2;
	/**
	 * Stack count in the inventory; Items.comprar adds 5 for MAGIA and 1 for other types.
	 */
	int cantidad;
	int precio;
	int tipo;
	int gamedib;
	int menudib;
	int id;
	int largo;
	int dano;
	int enemyDano;
	int distanciaDano;
	int numeroItem;
	int energia;
	int segundosInvulnerable;
	
	public Item() {
		
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTipo() {
		return tipo;
	}

	/**
	 * Returns a 1-based tab number. COMBO goes to 6, and any other type above 2 goes to tipo+1
	 * (USABLE 4, MAGIA 5, PASIVO 6, LLAVE 8). ARMA or ARMA_MAGICA with id 20 or more also shift up
	 * one, e.g. ARMA id 25 -> 2, ARMA id 5 -> 1. Items.getShopArrayTab subtracts 1 to compare with
	 * its 0-based tab.
	 */
	public int getTabTipo() {
		if (tipo==COMBO)
			return 6;
		else if (tipo>2)
			return tipo+1;
		else if (id>=20)
			return tipo+1;
		else
			return tipo; 
	}
	
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public int getMenudib() {
		return menudib;
	}

	public void setMenudib(int menudib) {
		this.menudib = menudib;
	}

	public int getGamedib() {
		return gamedib;
	}

	public void setGamedib(int gamedib) {
		this.gamedib = gamedib;
	}

	public int getPrecio() {
		return precio;
	}

	public void setPrecio(int precio) {
		this.precio = precio;
	}

	public int getCantidad() {
		return cantidad;
	}

	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}

	public String getDscaCorta() {
		return dscaCorta;
	}

	public void setDscaCorta(String dscaCorta) {
		this.dscaCorta = dscaCorta;
	}

	public String getDscaLarga() {
		return dscaLarga;
	}

	public void setDscaLarga(String dscaLarga) {
		this.dscaLarga = dscaLarga;
	}

	public void setDsca1(String dsca1) {
		this.dsca1 = dsca1;
	}
	
	public void setDsca2(String dsca2) {
		this.dsca2 = dsca2;
	}
	
	public String getDsca1() {
		return dsca1;
	}

	public String getDsca2() {
		return dsca2;
	}

	public int getLargo() {
		return largo;
	}

	public void setLargo(int largo) {
		this.largo = largo;
	}

	public int getDano() {
		return dano;
	}

	public void setDano(int dano) {
		this.dano = dano;
	}

	public int getEnemyDano() {
		return enemyDano;
	}

	public void setEnemyDano(int enemyDano) {
		this.enemyDano = enemyDano;
	}

	public int getDistanciaDano() {
		return distanciaDano;
	}

	public void setDistanciaDano(int distanciaDano) {
		this.distanciaDano = distanciaDano;
	}

	public int getNumeroItem() {
		return numeroItem;
	}

	public void setNumeroItem(int numeroItem) {
		this.numeroItem = numeroItem;
	}

	public int getEnergia() {
		return energia;
	}

	public void setEnergia(int energia) {
		this.energia = energia;
	}

	public int getSegundosInvulnerable() {
		return segundosInvulnerable;
	}

	public void setSegundosInvulnerable(int segundosInvulnerable) {
		this.segundosInvulnerable = segundosInvulnerable;
	}
}

/*
 * Holds the settings for one block of the level in private fields behind getters and setters, plus
 * a public 8 by 4 int grid. Only the constructor computes values: it places four floor corners on
 * a 128-unit cell picked by its argument, sets the background y and several type codes to fixed
 * starting values, and fills the grid with -1. Every setter stores its argument as given, with no
 * checks, and no method reads one field to derive another.
 */
package drowning.zebra.world;

public class ModelBlock {

    /**
     * The constructor never assigns this, so it is false until setLava is called; the same holds
     * for lanza and techocorto, and the int heights below start at 0.
     */
    private boolean lava;
    //Altura plataforma
    private int altplat;
    //Altura lateral de la pared alante
    private int altadornoalante;
    private boolean lanza;

    /**
     * Starts at Java's default 0, unlike tipo_cascada, which the constructor sets to -1.
     */
    private int tipo_fireball;

    //altura del techo
    private int alttecho;
    private boolean techocorto;

    /**
     * altizq and altdrcha are only stored and returned; nothing in this class combines them with
     * the other heights.
     */
    private int altizq;
    private int altdrcha;
    private int tipo_puerta;
    private int tipo_secreto;

    /**
     * Each texture field holds a String name and stays null until its setter is called, because
     * the constructor assigns none of them.
     */
    private String textura_suelo;

    private String textura_pared_alante;

    private boolean pendiente;

    private boolean sierra;

    private int tipo_tejado;


    private String textura_borde_plataforma;
    private String textura_adorno_fondo;
    private String textura_adorno_alante;
    private String textura_techo;

    /**
     * Set to -128 by the constructor, which is 128 below the y of 0 given to all four floor
     * corners.
     */
    private int coordy_fondo;

    private String textura_plataforma;

    private String textura_derecha_lateral;
    private String textura_izquierda_lateral;

    private String textura_atras_fondo;
    private String textura_derecha_fondo;
    private String textura_izquierda_fondo;
    private String textura_suelo_fondo;

    private String textura_atras_pared_alta;
    private String textura_derecha_pared_alta;
    private String textura_izquierda_pared_alta;
    private String textura_alante_pared_alta;

    /**
     * The constructor sets -1 here, so a fresh block differs from one where setTipo_cascada(0) was
     * called.
     */
    private int tipo_cascada;


    /**
     * Never set by the constructor, so it is 0 until setTipo_suelo is called, even though the
     * corner coordinates below are filled in.
     */
    private int tipo_suelo;
    /**
     * Four floor corners, each with x, y and z; the constructor puts corners 1 and 3 on the lower
     * x edge, 2 and 4 on the upper one, 1 and 2 at z 64 and 3 and 4 at z 0.
     */
    private int coord1_x_suelo;
    private int coord1_y_suelo;
    private int coord1_z_suelo;
    private int coord2_x_suelo;
    private int coord2_y_suelo;
    private int coord2_z_suelo;
    private int coord3_x_suelo;
    private int coord3_y_suelo;
    private int coord3_z_suelo;
    private int coord4_x_suelo;
    private int coord4_y_suelo;
    private int coord4_z_suelo;


    /**
     * Both wall types start at 1, while the roof, door and secret types start at 0.
     */
    private int tipo_pared_atras;
    private String textura_pared_atras;
    private int tipo_pared_alante;

    private boolean playa;


    /**
     * Public and also returned by getGrid_plataforma, so callers can change cells directly; each
     * of its 8 rows has 4 cells, all -1 after construction.
     */
    public int[][] grid_plataforma = new int[8][4];

    /**
     * Places the block at cell coord_suelo_inicial along x, 128 units per cell: an argument of 3
     * gives corners 1 and 3 x 384 and corners 2 and 4 x 512. A negative argument gives negative x,
     * and from 16777215 upward (coord_suelo_inicial+1)*128 passes Integer.MAX_VALUE and wraps to a
     * negative value.
     */
    public ModelBlock(int coord_suelo_inicial)
    {
        this.coord1_x_suelo=coord_suelo_inicial*128;
        this.coord1_y_suelo=0;
        this.coord1_z_suelo=64;

        this.coord2_x_suelo=(coord_suelo_inicial+1)*128;
        this.coord2_y_suelo=0;
        this.coord2_z_suelo=64;

        this.coord3_x_suelo=coord_suelo_inicial*128;
        this.coord3_y_suelo=0;
        this.coord3_z_suelo=0;

        this.coord4_x_suelo=(coord_suelo_inicial+1)*128;
        this.coord4_y_suelo=0;
        this.coord4_z_suelo=0;

        this.coordy_fondo=-128;

        this.tipo_pared_atras=1;
        this.tipo_pared_alante=1;
        this.tipo_tejado=0;
        this.playa=false;
        this.pendiente=false;
        this.sierra=false;
        this.tipo_cascada=-1;
        this.tipo_puerta=0;
        this.tipo_secreto=0;

        // Every cell gets -1 rather than the 0 a new int array holds; the bounds 8 and 4 must
        // match the array's size or the loop would throw or leave cells at 0.
        for (int i = 0; i <8; i++) {
            for (int j = 0; j <4; j++) {
                this.grid_plataforma[i][j]=-1;
            }

        }

    }

    public int getTipo_pared_atras() {
        return tipo_pared_atras;
    }

    /**
     * Stores any int; the constructor's starting value is 1.
     */
    public void setTipo_pared_atras(int tipo_pared_atras) {
        this.tipo_pared_atras = tipo_pared_atras;
    }

    public String getTextura_pared_atras() {
        return textura_pared_atras;
    }

    /**
     * Accepts null, which is also the starting value, since the constructor sets the back wall
     * type but not its texture.
     */
    public void setTextura_pared_atras(String textura_pared_atras) {
        this.textura_pared_atras = textura_pared_atras;
    }

    public boolean isPendiente() {
        return pendiente;
    }

    public void setPendiente(boolean pendiente) {
        this.pendiente = pendiente;
    }

    public int getTipo_suelo() {
        return tipo_suelo;
    }

    /**
     * The only way to give tipo_suelo a value other than 0.
     */
    public void setTipo_suelo(int tipo_suelo) {
        this.tipo_suelo = tipo_suelo;
    }

    public String getTextura_suelo() {
        return textura_suelo;
    }

    public void setTextura_suelo(String textura_suelo) {
        this.textura_suelo = textura_suelo;
    }

    public int getCoord1_x_suelo() {
        return coord1_x_suelo;
    }

    /**
     * Moves only this one coordinate; the other corners keep their values, so afterwards the four
     * corners need not form the 128 by 64 rectangle the constructor builds.
     */
    public void setCoord1_x_suelo(int coord1_x_suelo) {
        this.coord1_x_suelo = coord1_x_suelo;
    }

    public int getCoord1_y_suelo() {
        return coord1_y_suelo;
    }

    /**
     * All four corner y values start at 0, and each y setter changes only its own corner.
     */
    public void setCoord1_y_suelo(int coord1_y_suelo) {
        this.coord1_y_suelo = coord1_y_suelo;
    }

    public int getCoord1_z_suelo() {
        return coord1_z_suelo;
    }

    public void setCoord1_z_suelo(int coord1_z_suelo) {
        this.coord1_z_suelo = coord1_z_suelo;
    }

    public int getCoord2_x_suelo() {
        return coord2_x_suelo;
    }

    /**
     * Corner 2 starts at the upper x edge and z 64, beside corner 1.
     */
    public void setCoord2_x_suelo(int coord2_x_suelo) {
        this.coord2_x_suelo = coord2_x_suelo;
    }

    public int getCoord2_y_suelo() {
        return coord2_y_suelo;
    }

    public void setCoord2_y_suelo(int coord2_y_suelo) {
        this.coord2_y_suelo = coord2_y_suelo;
    }

    public int getCoord2_z_suelo() {
        return coord2_z_suelo;
    }

    public void setCoord2_z_suelo(int coord2_z_suelo) {
        this.coord2_z_suelo = coord2_z_suelo;
    }

    public int getCoord3_x_suelo() {
        return coord3_x_suelo;
    }

    /**
     * Corner 3 starts at the same x as corner 1 but at z 0.
     */
    public void setCoord3_x_suelo(int coord3_x_suelo) {
        this.coord3_x_suelo = coord3_x_suelo;
    }

    public int getCoord3_y_suelo() {
        return coord3_y_suelo;
    }

    public void setCoord3_y_suelo(int coord3_y_suelo) {
        this.coord3_y_suelo = coord3_y_suelo;
    }

    public int getCoord3_z_suelo() {
        return coord3_z_suelo;
    }

    public void setCoord3_z_suelo(int coord3_z_suelo) {
        this.coord3_z_suelo = coord3_z_suelo;
    }

    public int getCoord4_x_suelo() {
        return coord4_x_suelo;
    }

    /**
     * Corner 4 starts diagonally opposite corner 1, at the upper x edge and z 0.
     */
    public void setCoord4_x_suelo(int coord4_x_suelo) {
        this.coord4_x_suelo = coord4_x_suelo;
    }

    public int getCoord4_y_suelo() {
        return coord4_y_suelo;
    }

    public void setCoord4_y_suelo(int coord4_y_suelo) {
        this.coord4_y_suelo = coord4_y_suelo;
    }

    public int getCoord4_z_suelo() {
        return coord4_z_suelo;
    }

    public void setCoord4_z_suelo(int coord4_z_suelo) {
        this.coord4_z_suelo = coord4_z_suelo;
    }

    /**
     * Starts at 1, like tipo_pared_atras.
     */
    public int getTipo_pared_alante() {
        return tipo_pared_alante;
    }

    public void setTipo_pared_alante(int tipo_pared_alante) {
        this.tipo_pared_alante = tipo_pared_alante;
    }

    /**
     * Null until set, as with every texture getter in this class.
     */
    public String getTextura_pared_alante() {
        return textura_pared_alante;
    }

    public void setTextura_pared_alante(String textura_pared_alante) {
        this.textura_pared_alante = textura_pared_alante;
    }

    public String getTextura_derecha_lateral() {
        return textura_derecha_lateral;
    }

    public void setTextura_derecha_lateral(String textura_derecha_lateral) {
        this.textura_derecha_lateral = textura_derecha_lateral;
    }

    public String getTextura_izquierda_lateral() {
        return textura_izquierda_lateral;
    }

    public void setTextura_izquierda_lateral(String textura_izquierda_lateral) {
        this.textura_izquierda_lateral = textura_izquierda_lateral;
    }

    public String getTextura_atras_fondo() {
        return textura_atras_fondo;
    }

    public void setTextura_atras_fondo(String textura_atras_fondo) {
        this.textura_atras_fondo = textura_atras_fondo;
    }

    public String getTextura_derecha_fondo() {
        return textura_derecha_fondo;
    }

    public void setTextura_derecha_fondo(String textura_derecha_fondo) {
        this.textura_derecha_fondo = textura_derecha_fondo;
    }

    public String getTextura_izquierda_fondo() {
        return textura_izquierda_fondo;
    }

    public void setTextura_izquierda_fondo(String textura_izquierda_fondo) {
        this.textura_izquierda_fondo = textura_izquierda_fondo;
    }

    public String getTextura_suelo_fondo() {
        return textura_suelo_fondo;
    }

    public void setTextura_suelo_fondo(String textura_suelo_fondo) {
        this.textura_suelo_fondo = textura_suelo_fondo;
    }

    /**
     * The four high-wall textures are independent of each other and of the wall type codes;
     * setting one leaves the rest null.
     */
    public String getTextura_atras_pared_alta() {
        return textura_atras_pared_alta;
    }

    public void setTextura_atras_pared_alta(String textura_atras_pared_alta) {
        this.textura_atras_pared_alta = textura_atras_pared_alta;
    }

    public String getTextura_derecha_pared_alta() {
        return textura_derecha_pared_alta;
    }

    public void setTextura_derecha_pared_alta(String textura_derecha_pared_alta) {
        this.textura_derecha_pared_alta = textura_derecha_pared_alta;
    }

    public String getTextura_izquierda_pared_alta() {
        return textura_izquierda_pared_alta;
    }

    public void setTextura_izquierda_pared_alta(String textura_izquierda_pared_alta) {
        this.textura_izquierda_pared_alta = textura_izquierda_pared_alta;
    }

    public String getTextura_alante_pared_alta() {
        return textura_alante_pared_alta;
    }

    public void setTextura_alante_pared_alta(String textura_alante_pared_alta) {
        this.textura_alante_pared_alta = textura_alante_pared_alta;
    }

    public String getTextura_plataforma() {
        return textura_plataforma;
    }

    public void setTextura_plataforma(String textura_plataforma) {
        this.textura_plataforma = textura_plataforma;
    }

    public String getTextura_borde_plataforma() {
        return textura_borde_plataforma;
    }

    public void setTextura_borde_plataforma(String textura_borde_plataforma) {
        this.textura_borde_plataforma = textura_borde_plataforma;
    }

    public String getTextura_adorno_fondo() {
        return textura_adorno_fondo;
    }

    public void setTextura_adorno_fondo(String textura_adorno_fondo) {
        this.textura_adorno_fondo = textura_adorno_fondo;
    }

    public String getTextura_adorno_alante() {
        return textura_adorno_alante;
    }

    public void setTextura_adorno_alante(String textura_adorno_alante) {
        this.textura_adorno_alante = textura_adorno_alante;
    }

    public String getTextura_techo() {
        return textura_techo;
    }

    public void setTextura_techo(String textura_techo) {
        this.textura_techo = textura_techo;
    }

    /**
     * False for a new block; the constructor assigns false explicitly, matching the Java default.
     */
    public boolean isPlaya() {
        return playa;
    }

    public void setPlaya(boolean playa) {
        this.playa = playa;
    }

    /**
     * Returns 0 unless setTipo_tejado has been called.
     */
    public int getTipo_tejado() {
        return tipo_tejado;
    }

    public void setTipo_tejado(int tipo_tejado) {
        this.tipo_tejado = tipo_tejado;
    }

    /**
     * Returns -128 unless setCoordy_fondo has been called; moving the corner y values does not
     * change it.
     */
    public int getCoordy_fondo() {
        return coordy_fondo;
    }

    public void setCoordy_fondo(int coordy_fondo) {
        this.coordy_fondo = coordy_fondo;
    }

    public boolean isSierra() {
        return sierra;
    }

    public void setSierra(boolean sierra) {
        this.sierra = sierra;
    }

    /**
     * Returns -1 for a block whose cascade type was never set.
     */
    public int getTipo_cascada() {
        return tipo_cascada;
    }

    public void setTipo_cascada(int tipo_cascada) {
        this.tipo_cascada = tipo_cascada;
    }

    /**
     * False for a new block, as the constructor never assigns lava.
     */
    public boolean isLava() {
        return lava;
    }

    public void setLava(boolean lava) {
        this.lava = lava;
    }

    /**
     * Returns 0 until setAltplat is called.
     */
    public int getAltplat() {
        return altplat;
    }

    public void setAltplat(int altplat) {
        this.altplat = altplat;
    }

    public int getAltadornoalante() {
        return altadornoalante;
    }

    public void setAltadornoalante(int altadornoalante) {
        this.altadornoalante = altadornoalante;
    }

    public boolean isLanza() {
        return lanza;
    }

    public void setLanza(boolean lanza) {
        this.lanza = lanza;
    }

    public int getTipo_fireball() {
        return tipo_fireball;
    }

    public void setTipo_fireball(int tipo_fireball) {
        this.tipo_fireball = tipo_fireball;
    }

    public int getAlttecho() {
        return alttecho;
    }

    public void setAlttecho(int alttecho) {
        this.alttecho = alttecho;
    }

    public boolean isTechocorto() {
        return techocorto;
    }

    public void setTechocorto(boolean techocorto) {
        this.techocorto = techocorto;
    }

    public int getAltizq() {
        return altizq;
    }

    public void setAltizq(int altizq) {
        this.altizq = altizq;
    }

    public int getAltdrcha() {
        return altdrcha;
    }

    public void setAltdrcha(int altdrcha) {
        this.altdrcha = altdrcha;
    }

    /**
     * Returns 0 for a new block, the constructor's starting value.
     */
    public int getTipo_puerta() {
        return tipo_puerta;
    }

    public void setTipo_puerta(int tipo_puerta) {
        this.tipo_puerta = tipo_puerta;
    }

    public int getTipo_secreto() {
        return tipo_secreto;
    }

    public void setTipo_secreto(int tipo_secreto) {
        this.tipo_secreto = tipo_secreto;
    }

    /**
     * Returns the grid array itself, not a copy, so writes through the result change this block's
     * cells.
     */
    public int[][] getGrid_plataforma() {
        return grid_plataforma;
    }

    /**
     * Stores the caller's array as given, with no size check, so null or a grid that is not 8 by 4
     * is kept, and later changes to that array show through this block.
     */
    public void setGrid_plataforma(int[][] grid_plataforma) {
        this.grid_plataforma = grid_plataforma;
    }

}

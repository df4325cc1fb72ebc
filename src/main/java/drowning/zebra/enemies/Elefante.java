/*
 * An enemy that wakes when the warrior comes within 320 units, then walks, roars, charges at it,
 * takes hits with knockback, dies with fire bursts and a coin drop, and, if it is a generator,
 * respawns at its starting point. refresh runs the per-tick state machine, golpea places the
 * damage circles and hurts the warrior, and draw renders the frame picked by dibujoActual. The
 * static pos indexes Hybris.enemiestextures and is shared by every instance, so cargaAtlas must
 * have filled that atlas before draw or golpea look frames up by index.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Elefante implements IEnemy {

	/**
	 * Shared by all instances: each constructor call and setPos overwrites it, so every Elefante
	 * and cargaAtlas use the last value set.
	 */
	static int pos = 0;
	public int tamCirculos = 11;
	
	float xhit;
	float ratiotam = 1.5f;
	float v = 0;
	int damage = 3;
	int flife = 70;
	int stepmorir = 0, animmorir = 0;
	boolean muriendo = false;
	/**
	 * Values index the textures in the order cargaAtlas adds them: 0 walking, 1–2 roaring, 3–7
	 * charging; dib_morir_sec is only read for its length.
	 */
	int[] dib_andar_sec={0};
	int[] dib_barritar_sec={1,1,2};
	int[] dib_morir_sec={1,1,1};
	int[] dib_disparo_sec={3,4,5,6,7};
	
	int step = 0;
	boolean barritando = false;
	int stepbarritar = 0;
	int animbarritar;
	int tpoentrekilling = 0;
	boolean killing1 = false;
	int step_killing1 = 0;
	int anim_killing1;
	int contpush;
	float yspeed = 0, max_yspeed = 16f, gravity = 0.35f, jump_power = 5f;
	/**
	 * All circles start with radius 0. golpea sets only the first three, while golpe tests indices
	 * 0 to 9.
	 */
	public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];
	
	/**
	 * The coin value is 70 × 9 = 630 unless flife changes.
	 */
	int conthit = 0,contactivo = 0,contmuerto = 0, valor = flife*9;
	boolean dibujargenerator = false;
	
	float x, y, z;
	float xg,yg,zg;//tipo generador de enemigos
	boolean generator;
	int vgen;
	
	int anim;
	int direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;
	
	/**
	 * The offset start point is also kept in xg, yg, zg as the respawn point. Life scales with
	 * Menu.VUELTAS_JUEGO, so 2 gives 140.
	 */
	Elefante(int x, int y, boolean generator, int vgen, int pos, int dx, int dy){
		for (int i=0; i<circulos.length;i++)
			circulos[i] = new EnemyCircle(0f,0f,0f);
		this.x = x+dx;  this.y = y+dy;
		z = Collide.calculaZ(this.x,this.y)-32f;
		xg=this.x; yg=this.y; zg=z;
		this.generator = generator;
		this.vgen = vgen;
		Elefante.pos = pos;
		anim = step = 0;
		direccion = 0; grosor = 16;
		activo = false;
		life = flife*Menu.VUELTAS_JUEGO;
		muerto = false;
		valor=flife*9;
	}
	
	@Override
	public void refresh(){
		if (contactivo>0) contactivo--;
		
		recibiendo();
		
		generar();
		
		activar();
		
		if(activo){
			muriendo();
			
			incAnim();
			
			if(contactivo==0 && !muerto && conthit==0){
				atacar();	
				moverY();
				if(killing1){
					v = 2.5f;
					moverX(v);
					}
				else if(barritando){	
					v = 0.3f;
					moverX(v);
				}else v = 0f;
			}
			z = Collide.calculaZ(x,y)-32f;
		}
		
	}
	
	/**
	 * Every 3 ticks the death frame advances, and fire spawns when it reaches 1 and 3. At 3 the
	 * index steps back to 2, and the enemy counts as dead only once conthit has dropped to 0 or
	 * below. Since conthit also falls here, it drops twice per tick together with recibiendo.
	 */
	void muriendo(){
		if(muriendo && !muerto){
			stepmorir++;
			conthit--;
			if (stepmorir>=3){
				stepmorir=0;
				animmorir++;
				if (animmorir==1)
					Hybris.level.addGreekfire(x-20,y+20, z,2f,0f,false,0, true);	
				if (animmorir==3)
					Hybris.level.addGreekfire(x+20,y+40, z,3f,0f,false,0, true);	
				if (animmorir>dib_morir_sec.length-1){
					animmorir--;
					if (!muerto && conthit<=0){
						animmorir = 0;
						conthit = 0;
						muerto=true; muriendo = false;
						morir();
					}
				}
			}
		}
			
	}
	
	/**
	 * The move is refused when the ground at the target is more than 8 units above the current y.
	 */
	void desplazarX(float cant){
		float suelo = Collide.calculaSuelo(x+cant, y, false);
		if (suelo<=y+8f){
			x+=cant;
		}
	}
	
	void atacar(){
		// A roar can start only after more than 90 ticks outside a charge, with the warrior under
		// 220 units away, and with no roar or charge already running.
		if (tpoentrekilling>90 && Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY())<220f &&!barritando && !killing1){
			barritando = true;
		}
	}
	
	/**
	 * Falling lowers y: speed grows by 0.35 per tick up to 16, then y snaps onto the centre ground
	 * height.
	 */
	void moverY(){
		
		float sueloycentro = Collide.calculaSuelo(x, y, false); 
		float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x+grosor, y, false);
		
		yspeed+=gravity;
		if (yspeed>max_yspeed){
			yspeed=max_yspeed;
		}
		y-=yspeed;
				
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		if (y<=sueloycentro){
			y=sueloycentro; yspeed=0;
		}
		
	}
	
	/**
	 * Direction 0 moves toward lower x. The enemy turns when the ground one grosor ahead rises
	 * more than 8 above it, kills, or reads as -9999 (no ground), so it never walks off a ledge or
	 * into a wall.
	 */
	void moverX(float cant){

		float sueloycentro = Collide.calculaSuelo(x, y, false); 
		float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x+grosor, y, false);
		if (direccion==0){
			if ((sueloyizq > y+8f) || Collide.sueloMata(x-grosor,y,false,false) || sueloyizq==-9999f){
				direccion=1;
			}	
		}
		else{
			if ((sueloydch > y+8f) || Collide.sueloMata(x+grosor,y,false,false) || sueloydch==-9999f){
				direccion=0;
			}	
		}
		if( y<sueloycentro)
			y=sueloycentro;
				
		if (direccion == 0){
			x -= cant;
		}
		else{
			x += cant;
		}
		
	}
	
	/**
	 * Charge frames last 3 ticks (step_killing1 counts 0, 1, 2), so five frames end the charge
	 * after 15 ticks. Outside a charge, tpoentrekilling grows and the single walking frame keeps
	 * anim at 0.
	 */
	void incAnim(){
		if (killing1){
			if (step_killing1>=2){
				step_killing1 = 0;
				anim_killing1++;
				if (anim_killing1>dib_disparo_sec.length-1) {
					anim_killing1 = 0;
					killing1 = false;
				}
			}else step_killing1++;
		}	
		else{
			tpoentrekilling++;
		if (step>=3){
			step = 0;
			anim++;
			if (anim>dib_andar_sec.length-1) anim = 0;
		}
		else step++;
		}	
	}
	
	/**
	 * At exactly 320 neither branch changes the state. On waking the enemy faces the warrior,
	 * starts a 25-tick grace in which hit is ignored, and adds a generator marker if it has just
	 * respawned.
	 */
	void activar(){
		
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if(activo){
			if (dist>320){
				activo = false;
			}
		}
		else{
			if (dist<320){
				if (Hybris.warrior.getX()>x)
					direccion=1;
				else direccion = 0;		
				activo = true; contactivo=25;
				if (dibujargenerator){
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg,yg,zg);
					
				}
			}
		}
		
	}
	
	void recibiendo(){
		// Knockback pushes 2 units per stunned tick, or 3 while a push is pending, toward the side
		// Collide.direccion picks.
		if (conthit>0){
			conthit--;
			if (contpush>0) contpush--;
			float mult = 2;
			if (contpush>0) mult = 3;
			int despx = 1;
			if (Collide.direccion(x)==0) x-=despx*mult;
			else x+=despx*mult;
		}
		
		if (barritando){
			stepbarritar++;
			// Each roar frame lasts 6 ticks, so three frames take 18 ticks before the charge
			// starts. The index starts over for the next roar.
			if (stepbarritar>=6){
				stepbarritar = 0;
				animbarritar++;
				if (animbarritar>dib_barritar_sec.length-1) {
					animbarritar = 0;
					barritando = false;
					killing1 = true;
					tpoentrekilling = 0;
				}
			}	
		}
	}
	
	/**
	 * A dead generator waits for contmuerto (197 from morir) to run out and for the warrior to be
	 * more than 129 units away horizontally. It then restores its start position, full life and
	 * idle state, and flags the generator marker for activar.
	 */
	void generar(){
		if (generator && muerto){
			contmuerto--;
			if (contmuerto<=0 && Collide.distancia(xg,0,Hybris.warrior.getX(),0)>129f){
				contmuerto = 0;
				muerto = false;
				x = xg;  y = yg;  z=zg;
				life=flife*Menu.VUELTAS_JUEGO;
				yspeed=0;
				dibujargenerator = true; activo = false;
				direccion = Collide.direccionInv(x);
				animbarritar = anim_killing1 = 0;
				killing1 = false; barritando = false;
			}
		}
	}
	
	@Override
	public boolean golpe(float xx, float yy){
		for (int i=0;i<=9;i++){
			if( Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8f))
				return true;
		}
		return false;
	}
	
	@Override
	public void golpea(){
		if (activo && conthit==0 && !muerto){
			float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;
			float despx,despi,despr;
			if (direccion==0){
				despx = -32f;  despi = 15f; despr = 0;
			}
			else {despx = +32f;   despi = 15f; despr = 0;}
			float yg = Hybris.warrior.golpeado(x+despx, y+hhh/2f+despr, 32);
			if (yg>-9998f){
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,3);
			}else{
			yg = Hybris.warrior.golpeado(x-despx, y+hhh/2f+despi, 32);
			if (yg>-9998f){
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,3);
			}else{
				yg = Hybris.warrior.golpeado(x, y+hhh/2f+8f, 32);
				if (yg>-9998f){
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,3);
				}
			}
			}
			circulos[0].set( x + despx,  y + hhh/2f + despr, 32);
			circulos[1].set( x - despx,  y + hhh/2f + despi, 32);
			circulos[2].set( x,  y + hhh/2f + 8, 32);
		}else{	
			circulos[0].set(0f, 0f, 0f);
			circulos[1].set(0f, 0f, 0f);
			circulos[2].set(0f, 0f, 0f);
		}
	
	}

	/**
	 * Simpler contact test: any overlap between the body circle and a 16-radius circle at the
	 * warrior deals damage.
	 */
	public void golpeaOLD(){
		if (activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)){
			Hybris.warrior.recibe(damage, Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32f, z, true,3);
		}	
			
	}

	
	@Override
	public void draw(){
		if (activo){
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
	 		Hybris.glmain.glPushMatrix();
	 		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
	 		float dy = 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
	 		if (direccion==1){
	 			dx = 0f - dx;
	 			Hybris.glmain.glTranslatef(x+dx/ratiotam,y+dy/ratiotam,z);
	 		}
	 		else Hybris.glmain.glTranslatef(x+dx/ratiotam,y+dy/ratiotam,z);
	 		Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,
	 				Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam,1);
	 		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			if (direccion==1){
		 		Hybris.coordsAtlas(false, pos, dibujoActual());
				}else{
					Hybris.coordsAtlas(true, pos, dibujoActual());
			}
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	 
	/**
	 * Priority: the hit pose (texture 2) while stunned, then the charge frame, then the roar
	 * frame, then walking.
	 */
	public int dibujoActual(){
		int dib;
		if (conthit > 0)
			dib = dib_barritar_sec[2];
		else if (killing1 && !muerto)
			dib=dib_disparo_sec[anim_killing1];
		else{
			if (barritando &&!muerto)
				dib = dib_barritar_sec[animbarritar];
			else
				dib = dib_andar_sec[anim];
		}
		return dib;
	}
	
	/**
	 * The textures are added in a fixed order that gives indices 0–7, matching the frame arrays
	 * above.
	 */
	public static void cargaAtlas(){
		int contador=0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		//ANDAR////////
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2,314,218,108,0,-202,512,512,0,-202,an,al));
		contador++;
		//////////////
		//BARRITAR///////
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2,2,270,102,0,-205,512,512,0,-205,an,al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 222,324,210,102,-1,-205,512,512,-1,-205,an,al));
		contador++;
		//////////
		//DISPARAR ////
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2,106,248,100,-1,-206,512,512,-1,-206,an,al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 252,108,244,106,0,-203,512,512,0,-203,an,al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 246,216,240,106,-1,-203,512,512,-1,-203,an,al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 274,2,232,104,-1,-204,512,512,-1,-204,an,al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2,208,242,104,-1,-204,512,512,-1,-204,an,al));
		contador++;
		//////////////////
	}


	
	@Override
 	public void hit(int damage, float xh, int fpush){
		if (activo && contactivo==0){
			life-=damage;
			if (life<=0){
				muriendo = true;
				if (Menu.sonido)
					Hybris.mSoundManager.playSound(2);
			}
			if (life<=0) conthit=5;
			else conthit = 11;
			xhit = xh;
			if (fpush!=0) contpush = conthit;
		}
		
	}
	
	/**
	 * The enemy drops a coin worth valor and moves to y = -5000, out of the map, until generar
	 * brings it back.
	 */
	public void morir(){
			Hybris.level.addCoin(x,y,z,Collide.direccion(x),valor,false);
		if (generator){
			contmuerto = 200-3;
		}
		activo=false; y=-5000f;//sacar para fuera del mapa
	}
	
	
	  	 
	  @Override
	  public float getX() {
			return x;
		}

		@Override
		public void setX(float x) {
			this.x = x;
		}

		@Override
		public float getY() {
			return y;
		}

		@Override
		public void setY(float y) {
			this.y = y;
		}

		@Override
		public float getZ() {
			return z;
		}

		@Override
		public void setZ(float z) {
			this.z = z;
		}
		
		@Override
		public boolean isGenerator() {
			return generator;
		}

		@Override
		public void setGenerator(boolean generator) {
			this.generator = generator;
		}

		@Override
		public int getVgen() {
			return vgen;
		}

		@Override
		public void setVgen(int vgen) {
			this.vgen = vgen;
		}

		@Override
		public int getPos() {
			return pos;
		}

		@Override
		public void setPos(int pos) {
			Elefante.pos = pos;
		}

		@Override
		public boolean isActivo() {
			return activo;
		}

		@Override
		public void setActivo(boolean activo) {
			this.activo = activo;
		}
		
		
	/**
	 * The burial and ball-collision members do nothing here: setters ignore their argument and
	 * getters return false or 0.
	 */
	@Override
	public void desenterrar(float xx, float yy) {
		
	}


	@Override
	public boolean isEnterrado() {
		return false;
	}



	@Override
	public void setEnterrado(boolean enterrado) {
		
	}



	@Override
	public int getContchoque() {
		return 0;
	}



	@Override
	public void setContchoque(int contchoque) {
		
	}



	@Override
	public boolean isChocarcondemasbolas() {
		return false;
	}



	@Override
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
		
	}



	@Override
	public void invDireccion() {
		if(direccion ==1)
			direccion=0;
		else direccion=1;
		
	}



	@Override
	public EnemyCircle[] getCirculos() {
		return circulos;
	}



	@Override
	public int getLife() {
		return life;
	}




	@Override
	public void setLife(int life) {
		this.life = life;		
	}



	/**
	 * This returns the base 70, not life scaled by VUELTAS_JUEGO.
	 */
	@Override
	public int getFlife() {
		return flife;
	}

	
}

/*
 * Flame enemy that sits to one side of an anchor point, wakes when the warrior comes near, then
 * drifts sideways two units per tick while looping a flame animation, and jumps to the other side
 * every 270 ticks. refresh drives the timer and movement. golpea tests contact with the warrior
 * and deals damage. draw renders four stacked flame sprites whose frames dibujoActual picks from
 * the counters that incAnim advances. Frames come from the static cargaAtlas, and every instance
 * reads them through the static pos index, so all instances share one atlas slot.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Llamas implements IEnemy{
	
	/**
	 * Twelve circles are allocated, but golpea only ever writes indices 0, 1, 10 and 11.
	 */
	public int tamCirculos = 12;
	/**
	 * Divisor for both sprite size and sprite offsets in draw; a 108-wide frame becomes about 63.5
	 * units wide.
	 */
	float ratiotam = 1.7f;
	
	/**
	 * Offsets from the anchor xg; refresh switches x between xg-236 and xg+236.
	 */
	float x1 = -236, x2 = 236;
	
	/**
	 * Indices into the 15 frames loaded by cargaAtlas: the start and end sequences use frames 0 to
	 * 5, and the flame loop uses 6 to 14.
	 */
	int[] dib_iniciar_sec = {0,1,2,3,4,5};
	int[] dib_llamear_sec = {6,7,8,9,10,11,12,13,14};
	int[] dib_acabar_sec = {5,4,3,2,1,0};
	
	/**
	 * Each anim/step pair drives one sequence (loop, start, end), and each advances one frame per
	 * four incAnim calls.
	 */
	int anim, step,
	contpush, conthit, contactivo, contmuerto, direccion, 
	damage = 20, life,
	valor, flife = 21, grosor, 
	
	anim_iniciar, step_iniciar, anim_acabar, step_acabar;
	
	int diraux;
	int angulo;
	boolean izquierda, iniciar = true, acabar = false;
	/**
	 * Ticks until the next side switch; it counts down on every refresh, whether active or not.
	 */
	int cont = 270;
	
	public EnemyCircle circulos[];

	boolean generator, activo, muerto, agachado = false;
	
	float x, y, z, xg, yg, zg;
	float xhit;
	
	/** vgen = variable para el generador */ 
	int vgen;
	/**
	 * Static, so the constructor and setPos overwrite it for all instances; it is the atlas index
	 * in draw and golpea and the menu number in cargaAtlas.
	 */
	static int pos;
	
	boolean dibujargenerator = false;
	
	/**
	 * Starts at the raw x plus 236, not at xg, with izquierda set so it drifts left; z is computed
	 * once here and reused as zg.
	 */
	Llamas(int x, int y, boolean generator, int vgen, int pos, int dx, int dy){
		anim = 0; step = 0; 
		direccion = 0;
		contpush = 0; conthit = 0; xhit = 0;
		contactivo = 0; 
		contmuerto = 0;
		grosor = 8;
		activo = false;
		life = flife;
		muerto = false;

		contpush = 0; conthit = 0; xhit = 0;
		
		// 21 * 9 = 189.
		valor = flife * 9;
				
		// Creamos los circulos de colisión.
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0.0f, 0.0f, 0.0f);
		}
				
		this.x = x+x2;
		izquierda = true;
		this.y = y+dy;
		z = Collide.calculaZ(this.x, y+dy);
		
		xg = x+dx;
		yg = y+dy;
		zg = z;
		
		this.generator = generator;
		this.vgen = vgen;
		this.pos = pos;
	}
	
	public void refresh(){
		
		if(contactivo > 0 )contactivo--;
		
		// Timer para cambiar de lado
		if (cont > 0) {
			cont--;
			// On expiry a left-moving flame restarts at xg-236 moving right (and vice versa),
			// replaying the start sequence.
			if (cont == 0){
				if(izquierda){
					x = xg+x1;
					izquierda = false;
				}else{
					x = xg+x2;
					izquierda = true;
				}
				cont = 270;
				iniciar = true;
				acabar = false;
			}
		}
		
		// Activation is checked before movement, so the first tick in range already moves and
		// animates.
		activar();
		if (activo) {
			incAnim();
			// A full active cycle of 270 ticks covers 540 units.
			if (izquierda)
				this.x -= 2;
			else
				this.x += 2;
			
			if (contactivo == 0){
			}
		}
	}
	
	//-----------------------------
	void activar() {
		// One-way: once within 320 units of the warrior it stays active, since nothing here clears
		// activo.
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (!activo) {
			if (dist < 320f) {
				activo = true;	
			}
		}
	}
	
	void incAnim(){
			// anim_iniciar shows indices 0 to 4; when it reaches 5 it resets and clears iniciar,
			// handing over to the flame loop.
			if(iniciar){
				if(step_iniciar >= 3){
					step_iniciar = 0;
					anim_iniciar++;
					if(anim_iniciar >= dib_iniciar_sec.length-1){
						anim_iniciar = 0;
						iniciar = false;
					}
				}else{
					step_iniciar++;
				}
			}
			
			if(acabar){
				if(step_acabar >= 3){
					step_acabar = 0;
					anim_acabar++;
					if(anim_acabar >= dib_acabar_sec.length-1){
						anim_acabar = 0;
						acabar = false;
					}
				}else{
					step_acabar++;
				}
			}
			
			// The flame loop keeps advancing during the start and end sequences; anim stays in
			// 0..7 because reaching 8 wraps it to 0.
			if(step >= 3){
				step = 0;
				anim++;
				if(anim >= dib_llamear_sec.length-1)anim = 0;
			}else{
				step++;
			}
	}
	
	public void golpea() {
		// Half the height of the current front frame places the second contact test near the
		// flame's top.
		float hhh = (float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual(0)).getH()/2;
		
		if(activo && conthit == 0 && !muerto){
			// golpeado returns an impact y, or -9998 or less on a miss; the lower test runs first
			// and the upper one only if it misses, so one call deals damage at most once.
			float yg = Hybris.warrior.golpeado(x, y+16f, 16);
			if (yg > -9998.0f){
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			}else{
				yg = Hybris.warrior.golpeado(x, y+hhh-8f, 16);
				if (yg > -9998.0f){
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
			}
			
			// Publishes the lower contact circle; when inactive, the used circles are zeroed so
			// collision code elsewhere sees nothing.
			circulos[0].set(x, y+16f, 16f);
			
		}
		else{
			circulos[0].set(0f, 0f, 0f);
			circulos[1].set(0f, 0f, 0f);
			circulos[10].set(0f, 0f, 0f);
			circulos[11].set(0f, 0f, 0f);
		}
	}
	
	/**
	 * The flame cannot be struck: golpe reports no contact and hit ignores damage.
	 */
	public boolean golpe(float x, float y) {return false;}	
	public void hit(int damage, float xh, int f_push) {}	
	
	/**
	 * Priority is start sequence, then end sequence, then loop; on the loop, i is added and
	 * wrapped, e.g. anim 7 with i 3 gives 10, wrapped to 1, giving frame 7.
	 */
	public int dibujoActual(int i){
		int i1;
		if(iniciar){
			i1 = dib_iniciar_sec[anim_iniciar];
		}else{
			if(acabar){
				i1 = dib_acabar_sec[anim_acabar];
			}else{
				int aux = anim;
				aux = aux + i;
				if(aux > dib_llamear_sec.length-1) aux = aux - dib_llamear_sec.length;
				i1 = dib_llamear_sec[aux];
			}
		}
		return i1;
	}

	public void draw() {
		
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			// Layer i uses the frame i steps ahead and sits i*16 further back in z; drawing runs
			// from 3 down to 0, so layer 0, the current frame, goes last.
			for(int i = 3; i >= 0; i--){
				
				Hybris.glmain.glPushMatrix();
				int dibu = dibujoActual(i);
	            float dx = -Hybris.enemiestextures.get(pos).textures.get(dibu).getDesfxi();
	            // Offsets are divided by ratiotam like the scale, so they stay proportional to the
	            // shrunken sprite.
	            float dy = (float) 256 + Hybris.enemiestextures.get(pos).textures.get(dibu).getDesfyi();
	            
	            if (!izquierda) {
	            	float anchura = Hybris.enemiestextures.get(pos).textures.get(dibu).getW()/2;
	            	// When facing right, the horizontal offset is mirrored to match the flipped
	            	// texture coordinates chosen below.
	            	dx = 0 - dx;
	            	Hybris.glmain.glTranslatef(x + (dx/ratiotam), y+(dy/ratiotam),z-(i*16));
	            }else{
	            	Hybris.glmain.glTranslatef(x + (dx/ratiotam), y+(dy/ratiotam),z-(i*16));
				}
				
				Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibu).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibu).getH()/ratiotam, 1.0f);
				
				Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
		         if (izquierda) {
		        	Hybris.coordsAtlas(true,pos, dibu);
				}else{
					Hybris.coordsAtlas(false,pos, dibu);
				}
				
				
		        Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
		        Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		        Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		        Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		        
		        Hybris.glmain.glPopMatrix();
			}
			
			// Restores the shared texture-coordinate state once after all four layers.
			Hybris.resetCoordsAtlas(false);
		}
	}//	----------------------------------------------------
	
	/**
	 * Appends a new atlas at the end of Hybris.enemiestextures, while draw and golpea read index
	 * pos, so this must run first and pos must equal that index; frames are appended in order, so
	 * the Nth ATexture is frame N.
	 */
	public static void cargaAtlas(){
		int count = 0;
		
		// Reads the static pos, so the value it holds at load time selects the atlas source.
		Hybris.enemiestextures.add(new Atlas(Hybris.mMenu.getEnemiesFromNumber(pos)[0],Hybris.mMenu.getEnemiesFromNumber(pos)[1],false));
		int anchoAtlas = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		int altoAtlas = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,104,472,16,36,-1,-238,512,512,-1,-238,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,216,444,28,58,-3,-226,512,512,-3,-226,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,304,428,40,78,-8,-217,512,512,-8,-217,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,314,2,52,96,-11,-208,512,512,-11,-208,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,312,154,68,110,-17,-201,512,512,-17,-201,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,304,304,82,122,-22,-195,512,512,-22,-195,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,216,304,86,138,1,-184,512,512,1,-184,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,106,160,98,152,0,-180,512,512,0,-180,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,2,2,108,156,-4,-178,512,512,-4,-178,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,2,318,100,156,-2,-178,512,512,-2,-178,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,112,2,92,152,0,-180,512,512,0,-180,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,2,160,102,156,-4,-178,512,512,-4,-178,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,206,2,106,150,-6,-181,512,512,-6,-181,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,104,318,110,152,-9,-180,512,512,-9,-180,anchoAtlas,altoAtlas));
		count++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,Hybris.it,206,154,104,148,-8,-182,512,512,-8,-182,anchoAtlas,altoAtlas));
		count++;
	}//-----------------------------------------------------------
	
	// ========================================= Setters and Getters ===========================================/
	public float getX() {return x;}
	
	public void setX(float x) {this.x = x;}
	
	public float getY() {return y;}
	
	public void setY(float y) {this.y = y;}
	
	public float getZ() {return z;}
	
	public void setZ(float z) {this.z = z;}
	
	public boolean isGenerator() {return generator;}
	
	public void setGenerator(boolean generator) {this.generator = generator;}

	public int getVgen() {return vgen;}

	public void setVgen(int vgen) {this.vgen = vgen;}

	public int getPos() {return pos;}

	public void setPos(int pos) {this.pos = pos;}

	public boolean isActivo() {return activo;}

	public void setActivo(boolean activo) {this.activo = activo;}

	/**
	 * The burial and collision-chain members required by IEnemy do nothing and report false or 0.
	 */
	public void desenterrar(float x, float y) {}

	public boolean isEnterrado() {return false;}

	public void setEnterrado(boolean enterrado) {}

	public int getContchoque() {return 0;}

	public void setContchoque(int contchoque) {}

	public boolean isChocarcondemasbolas() {return false;}

	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {}

	/**
	 * Any value other than 1 becomes 1.
	 */
	public void invDireccion() {if(direccion==1)direccion=0;else direccion=1;}

	public EnemyCircle[] getCirculos() {return circulos;}

	/**
	 * getLife always reports 0 and setLife discards its argument; getFlife gives the fixed 21.
	 */
	public int getLife() {return 0;}

	public void setLife(int life) {}

	public int getFlife() {return flife;}	
	
}

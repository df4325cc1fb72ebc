package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Megadragon implements IEnemy{

	//************************************ VARIABLES PROPIAS ***************************************************************************	
	
	static int flife = 200;
	public static int valor = flife * 9;
	public static final int INTERVALO_Y = 44;
	
	public int tamCirculos = 12;
	public EnemyCircle[] circulos;
	
	/**
	 * Samples per spline segment. It cycles 5..8 in refresh; with 4 segments that gives 20 to 32
	 * samples, and generarSpline stops once 20 slots are filled.
	 */
	public static int ondapos = 7;
	/**
	 * Holds 20 sampled heights; draw reads indices 0..16 and muriendo reads up to index 4, so the
	 * array must stay at least 17 long.
	 */
	static int[] curvaspline;
	/**
	 * Control points of the body wave are static, so every Megadragon instance shares one spline,
	 * one set of directions and one atlas index. inicSpline on any instance resets the shape for
	 * all of them.
	 */
	static int[] ptos; //puntos de control 
	static int pos = 0;
	static boolean[] subiendo; //ptos que se mueven en alguna direccion
	
	int anim_killing1, anim_killing2, anim_killing3; //animaciones para cada ataque
	int animrecibir;//for receiving shocks
	float sueloycentro;
	float xhit;
	float xorig; //posicion x original
	float yorig; //posicion y original
	float ya;
	boolean primerataque=false;
	boolean avanzando=false;
	float xavan=0;
	boolean encogiendose=false;
	boolean disparando=false;
	int steprespirando=0; //para que vaya cambiando el aspecto del cuerpo; simula que respira
	int step_killing2 = 0;
	boolean incorporandose=false;
	int xencog = 0;
	int angulo=0;
	boolean alternar=false;
	
	//************************* DEFINICION DE SECUENCIAS DE DIBUJO *************************************************************************************
	//******************************************************************************************************************************************
	int distentrecuerpo=17; //distancia x entre bloque de cola y el anterior	
	int damage = 7; //daño que hace
	float ratiotam = 1.9f; //ratio tamaño draw respecto textura actual
	float v = 0;
	
	//animaciones criatura
	int[]dib_cuerpo_sec = {5}; 
	int[]dib_andar_sec = {0,0,0,1,0,0,0,0,1,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,1,0,0,1,0,0,0};
	int[]dib_morder_sec = {0,3,3,1};
	int[]dib_rafaga_sec = {2,1,3, 2,1,3, 2,1,3, 2,1,3, 2,1,3, 2,1,3};
	int []dib_disparo_sec = {2,1,3,1};
	int[]dib_recibir_sec ={4};		
	int[]dib_morir_sec ={1,4,4,1,4,4};
	
	int contspline = 0;
	int contencogerse = 0;
		
	//para muerte
	boolean muriendo = false;
	int stepmorir = 0; //para que le salgan explosioncillas
	int animmorir = 0;

	int step = 0; //para incrementar step de sprite
	int steprecibir = 0;
	
	boolean killing3 = false; //disparo poderoso
	int step_killing3 = 0;
	int tpoentrekilling = 70;//tpo min entre un killing y otro (dispara,...)
	
	boolean killing1 = false; //mordisco
	int step_killing1 = 0;
	int conthit=0;	//para daño instantaneo
	int contpush=0; //para simular cuerpo rigido al recibir hit
	
	float yspeed=0; // vertical speed for falling
 	float max_yspeed=16;
 	float gravity=(float) 0.35;
 	float jump_power=5; // y value for jumping
 	
 	int contactivo = 0; //para que se active un tiempo despues de haber recibido hit
 	int contmuerto = 0;
 	boolean dibujargenerator = false;
	//*************************************************************** VARIABLES COMUNES A TODOS (COPIAR)***********************************************************
	//************************************************************* IMPORTANTE VARIABLE Z PARA RESTAR 32 PIXELES **************************************************
	float x,y,z; //posicion enemigo
	float xg,yg,zg; //posicion generador
	Random rand;
	boolean generator; //decir si es un generador de enemigos
	int vgen; //variable para poder pasarle algun valor de la fase al constructor del generador 
	public int getVgen() {
		return vgen;
	}
	public void setVgen(int vgen) {
		this.vgen = vgen;
	}
	public int getPos() {
		return pos;
	}
	public void setPos(int pos) {
		Megadragon.pos = pos;
	}
	public boolean isActivo() {
		return activo;
	}
	public void setActivo(boolean activo) {
		this.activo = activo;
	}
	int anim, direccion; //anim si tiene animacion
	int grosor; //grosor en pixels del bicho
	boolean activo; //decir si esta ya en el mapa
	int life; //vida del enemigo
	public int getLife() {
		return life;
	}
	public void setLife(int life) {
		this.life = life;
	}
	public int getFlife() { //flife es la vida del enemigo desde el principio
		return flife;
	}
	boolean muerto; //para cuando es generador
	//*************************************************************** FIN VARIABLES COMUNES**************************************************************************
	
	Megadragon(int x,int y,boolean generador,int vgen, int pos, int desp_x,int desp_y){
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i<circulos.length; i++){
			circulos[i] = new EnemyCircle(0,0,0);
		}
		rand = new Random();
		// The -32 on z applies to every enemy and keeps drawing correct on sloped ground.
		this.x = x+desp_x; this.y = y+desp_y; z = Collide.calculaZ(this.x, this.y) - 32; //z para mejor dibujado en suelo desnivelado, apuntar todos con el -32 o a su buena altura
		xg = this.x; yg = this.y; zg = z;
		this.generator = generador;
		this.vgen = vgen;
		Megadragon.pos = pos;
		this.anim = 0; this.step = 0; this.direccion=0;
		grosor = 4; //grosor en pixels del bicho
		activo = false;
		life = flife*Menu.VUELTAS_JUEGO; muerto = false; valor = flife*9; 
	}	
	
	public void refresh(){
		//************************************************** IMPORTANTE ******************************************************************************
		if(contactivo>0){contactivo--;} //poner en cada bicho
		//************************************************ FIN IMPORTANTE ***************************************************************************

		//recibiendo se pone antes de if activo porque muchas veces pasa por primera vez por recibiendo cuando todavía no está activo
		this.recibiendo();		
		this.generar();
		this.activar();
		
		if(activo){//si está activo
			// The spline is built lazily on the first active frame, because draw and muriendo
			// index curvaspline.
			if (ptos==null){inicSpline();}
			this.muriendo();
			this.incAnim();
			
			// contactivo holds off attacks and movement for 25 frames after activation.
			if(contactivo==0 && !muerto){
				this.atacar();
				this.moverY();
				//desplazarse hacia la posicion deseada
				if (avanzando && xavan!=0 && !encogiendose){//desplazarse hacia posicion deseada si no se está encogiendo
					if(direccion==0){
						this.moverX(3);
						// Ends the forward lunge once the head has moved 100 px past the point
						// where it started. The else branch below then drifts back to xavan at 2
						// px per frame.
						if(x + 100 < xavan){ avanzando=false;}
					}
					else{
						this.moverX(3);
						if(x > xavan + 100){ avanzando=false;}
					}
				}
				else{
					if(direccion==0){
						if (x < xavan){this.moverX(-2);}
						else {xavan=0;}
					}
					else {
						if (x > xavan){this.moverX(-2);}
						else {xavan=0;}
					}
				}
				// xavan == 0 means no lunge is in progress. moverX(0) still runs the shrink,
				// breathing and leash logic without moving.
				if (xavan==0){this.moverX(0);}
					
				// The wave is updated every 8th frame: the counter runs 0..7 and then resets.
				if(contspline>6){
					moverSpline();//mueve los puntos de control
					generarSpline();//vuelve a generar la curva
					ondapos++;
					if (ondapos>8){
						ondapos=5;
					}
					contspline=0;
				} else {contspline++;}
			}
			z = Collide.calculaZ(this.x, this.y) - 32; //z para mejor dibujado en suelo desnivelado, apuntar todos con el -32 o a su buena altura
		}			
	}
	
	void muriendo(){
		if(muriendo && !muerto){
			if(conthit > 0){conthit--;}
			if (conthit == 0){
				stepmorir++;
				if (stepmorir >= 10){
					stepmorir = 0;
					animmorir++;
					if (animmorir == 1){
						for (int i = 0; i < 5; i++){
							// Death bursts are spread along the body; curvaspline indices up to 4
							// are read here, which needs inicSpline to have run first.
							if(direccion==0){Hybris.level.addGreekfire(x+distentrecuerpo*i*6, y + 20 + curvaspline[i*2]*1.5f, z, 2, 0, false, 0, true);}//greek fire
							else{Hybris.level.addGreekfire(x-distentrecuerpo*i*6, y + 20 + curvaspline[i*2]*1.5f, z, 2, 0, false, 0, true);}//greek fire							
						}
					}
					if (animmorir == 3){
						for (int i = 0; i < 3; i++){
							if(direccion==0){Hybris.level.addGreekfire(x+distentrecuerpo*i*9, y + 20 + curvaspline[i*3]*1.5f, z, 3, 0, false, 0, true);}//greek fire
							else{Hybris.level.addGreekfire(x-distentrecuerpo*i*9, y + 20 + curvaspline[i*3]*1.5f, z, 3, 0, false, 0, true);}//greek fire							
						}
					}				
					if (animmorir == 4){
						for (int i = 0; i < 2; i++){
							if(direccion==0){Hybris.level.addGreekfire(x+distentrecuerpo*i*12, y + 20 + curvaspline[i*4]*1.5f, z, 3, 0, false, 0, true);}//greek fire
							else{Hybris.level.addGreekfire(x-distentrecuerpo*i*12, y + 20 + curvaspline[i*4]*1.5f, z, 3, 0, false, 0, true);}//greek fire							
						}
					}					
					// Once the death sequence passes its last frame, the index is held on that
					// frame and morir fires exactly once, because muerto is set first.
					if (animmorir > dib_morir_sec.length-1){
						animmorir--;
						if (!muerto && conthit <= 0){
							animmorir = 0;conthit = 0; muerto = true; muriendo=false;
							this.morir();
						}
					}
				}
			}
		}
	}
	
	void desplazarX(float cant){
		float yaux = Collide.calculaSuelo(x+cant, y, false);
		if(yaux<=y+8){	x+=cant;}
	}
	
	void atacar(){
		if (!muriendo){
			// Checks for a new attack only after more than 70 idle walking frames; incAnim counts
			// tpoentrekilling only while no attack is running.
			if(tpoentrekilling>70){
				// The first attack is always the bite (shrink, then killing1). Later attacks pick
				// a rise-and-volley, a lunge or a shot, and each needs the warrior to be in front.
				if (primerataque || incorporandose || disparando || killing1 || conthit!=0 || muerto){
					if (!incorporandose && !disparando && !killing1 && conthit==0 && !muerto){
						if(rand.nextInt(2) == 0){//tira el dado
							if (direccion == 0 && this.x > Hybris.warrior.getX()){
								// Setting tpoentrekilling to 10 instead of 0 shortens the wait
								// before the next attack.
								incorporandose=true;tpoentrekilling=10;primerataque=false;
							}
							if (direccion == 1 && this.x < Hybris.warrior.getX()){
								incorporandose=true;tpoentrekilling=10;primerataque=false;
							}
						}
						else {
							if(rand.nextInt(3) == 0){//otro dado
								if (xavan==0 && !avanzando){
									distentrecuerpo=18; avanzando=true; xavan = x;
								}
								else {
									if (direccion == 0 && this.x > Hybris.warrior.getX()){
										killing3=true; tpoentrekilling=0;
									}
									if (direccion == 1 && this.x < Hybris.warrior.getX()){										
										killing3=true; tpoentrekilling=0;
									}
								}
							}
							else {//else killing3//
								if (direccion == 0 && this.x > Hybris.warrior.getX()){
									killing3=true; tpoentrekilling=0;
								}
								if (direccion == 1 && this.x < Hybris.warrior.getX()){										
									killing3=true; tpoentrekilling=0;
								}
							}
						}
					}
				}
				else { //primer ataque: encogerse para morder
					if (direccion == 0 && this.x > Hybris.warrior.getX()){
						tpoentrekilling=0;
						encogiendose=true;
						primerataque=true;//activa encogimiento en derecha
					}
					if (direccion == 1 && this.x < Hybris.warrior.getX()){
						tpoentrekilling=0;
						encogiendose=true;
						primerataque=true;//activa encogimiento en izda
					}
				}
			}
		}		
	}
	
		
	void moverY(){
		sueloycentro = Collide.calculaSuelo(x, y, false);
		if (!muriendo){
			angulo+=4;
			if(angulo>360){angulo-=360;}
			
			// Bobbing: an angle step of 4 degrees gives a full cycle every 90 frames, with ±0.8 px
			// vertical and ±0.9 px horizontal sway.
			y+=0.8f * FastMath.sinDeg(angulo);			
		
					
			if(incorporandose){
				y+=4;
				int def = 105;
				if(avanzando){def=75;}
				// Rises 4 px per frame up to 105 px above the ground (75 px during a lunge), then
				// switches to the volley, sinking 1.6 px per frame.
				if(y>def+sueloycentro){ y = def+sueloycentro; disparando=true; incorporandose = false;}				
			}
			
			if (disparando){
				y-=1.6f;
			}
			// Keeps the head from going below the ground height at its x.
			if(y < sueloycentro){y = sueloycentro;}
			
			if(direccion == 0){
				x+=FastMath.cosDeg(angulo)*0.9f;
			}else{
				x-=FastMath.cosDeg(angulo)*0.9f;
			}
		} else {
			y-=3.5f;
			if(y < sueloycentro){y = sueloycentro;}	
		}
		
	}	
	
	/**
	 * Handles shrinking, turning at ledges, breathing and the leash back to xorig, besides moving
	 * by cant.
	 */
	void moverX(float cant){ //cant es lo mismo que p
		if(!muriendo){
			if (encogiendose){
				contencogerse++;
					// Every 3rd frame the body spacing drops by 1 and the head moves 9 px forward.
					// From 17 down to 8 that takes 9 steps, which is 27 frames and 108 px of
					// xencog.
					if (contencogerse%3==0){
						distentrecuerpo--;
						if(direccion==0){x+=9;}//cabeza se desplaza a la derecha
						else {x-=9;}//la cabeza se mueve un poco al respecto
						xencog+=12;
						
						if (distentrecuerpo<9 ){
							killing1=true;distentrecuerpo=20;
							// Pulls the head back by the total advance plus 28 before the bite.
							// incAnim later adds 50 when the bite ends.
							if(direccion==0){x =  x-xencog-28;}//cabeza se desplaza a la derecha
							else {x = x+xencog+28;}//la cabeza se mueve un poco al respecto
							xencog=0; encogiendose=false;
						}
					}
			}
		}		
		
		if (!killing1 && !muriendo){					
			float yaux = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x+grosor, y, false);
			
			if(direccion==0){
				// Turns around when the ground on the leading side is more than 8 px above the
				// head's height.
				if(sueloyizq>y+8){
					direccion=1;
				}
			}
			else {
				if(sueloydch>y+8){
					direccion=0;
				}	
			}
			if(direccion==0) {this.x-=cant;}
			else{this.x+=cant;}
		}
		
		if (!encogiendose && !avanzando){
			// Breathing: every 21 frames the spacing grows by 1, wrapping from 18 back to 15, so
			// the body pulses between 15 and 18.
			if (steprespirando>20){
				if(distentrecuerpo>17){distentrecuerpo=14;}
				distentrecuerpo++;
				steprespirando=0;
			}
			steprespirando++;
		}
		
		if (!encogiendose){
			// Leash: pulls the head back toward its activation x whenever it strays more than 20
			// px.
			if(x>xorig+20){x-=2;}
			else if (x<xorig-20) {x+=2;}
		}
	}
		
	void incAnim(){
		if (killing1){//si se esta atacando
			if (step_killing1>=2){ //incrementa dibujo
				step_killing1=0;
				anim_killing1++;
				if (anim_killing1>dib_morder_sec.length-1){
					anim_killing1 = 0; killing1 = false;
					if(direccion==0){x+=50;}//cabeza se desplaza a la derecha
					else {x-=50;}//la cabeza se mueve un poco al respecto
					xencog=0;
					distentrecuerpo=17;
				}
			}
			else {step_killing1++;}
		}
		else if(disparando){
			if(step_killing2 >=3){ //incrementa dibujo
				step_killing2=0;
				anim_killing2++;
				// The index is reset before the frame lookup below, so the lookup never reads past
				// the end of the array.
				if (anim_killing2 > dib_rafaga_sec.length-1){ //final de secuencia//
					anim_killing2 = 0; disparando = false; y = yorig;
				}
				if (dib_rafaga_sec[anim_killing2] == 3){
					if(direccion==0){
						// Only every second frame-3 step in the volley fires; the 18-frame
						// sequence has six 3s, which gives 3 fireballs.
						if(alternar){
							Hybris.level.addFireball(this.x-30, this.y + 25, z, 5, 180, false, 3);//dispara fireball
							alternar=false;
						}
						else {alternar=true;}
						killing1=false;
					}else{
						if(alternar){
							Hybris.level.addFireball(this.x+30, this.y + 25, z, 5, 0, false, 3);
							alternar=false;
						}
						else {alternar=true;}
						killing1=false;
					}
				}
			}
			else {step_killing2++;}
		}
		else if(killing3){
			if(step_killing3 >=3){ //incrementa dibujo
				step_killing3=0;
				anim_killing3++;
				// Reads dib_rafaga_sec but ends on dib_disparo_sec's length; the index reaches at
				// most 4, which stays inside both arrays.
				if (dib_rafaga_sec[anim_killing3] == 3){
					if(direccion==0){
						Hybris.level.addFireball(this.x-30, this.y + 25, z, 3, 180, false, 3);//dispara fireball
					}else{
						Hybris.level.addFireball(this.x+30, this.y + 25, z, 3, 0, false, 3);
					}
				}
				if (anim_killing3 > dib_disparo_sec.length-1){ //final de secuencia//
					anim_killing3 = 0; killing3 = false;
				}
			}
			else {step_killing3++;}
		}
		else { //anim normal andando
			tpoentrekilling++;
			// v speeds up walking; with v = 0 a frame lasts 4 refresh ticks.
			if (step >= 3 - v ){ //si ha llegado al max frames para un dibujo cualquiera
				step = 0;
				anim++;
				
				if (anim > dib_andar_sec.length-1){ //al pasar del ultimo dibujo se resetea
					anim = 0;
				}
			}
			else {step++;}	
		}
	}
	
	void activar(){
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		// Wakes up within 320 px of the warrior, faces the warrior, and stores the origin used by
		// the leash and by the volley's reset of y.
		if (!activo && dist < 320){
			if (Hybris.warrior.getX() > this.x) {direccion = 1;}
			else {direccion = 0;}
			
			activo = true;
			contactivo=25;
			if(dibujargenerator){dibujargenerator=false; Hybris.enemies.addGenerator(xg, yg, zg);}
			this.xorig = this.x;this.yorig = this.y;
		}		
	}
	
	void recibiendo(){
		if(conthit > 0){
			conthit--;
			if(contpush > 0){contpush--;}
			steprecibir++;
			if (steprecibir >= 10){
				steprecibir = 0;
				animrecibir++;
				if (animrecibir > dib_recibir_sec.length-1){
					animrecibir--;
				}
			}
		}	
	}	
	
	void generar(){
		// A dead generator waits contmuerto frames (197 set in morir), then respawns at its
		// generator point with full life and a fresh spline.
		if (generator && muerto){contmuerto--;
			if (contmuerto <= 0){
				contmuerto = 0;
				muerto = false;
				x = xg;y = yg;z = zg;
				life = flife*Menu.VUELTAS_JUEGO;yspeed=0;
				dibujargenerator=true;
				activo=false;
				direccion= Collide.direccionInv(this.x);
				animrecibir =0; anim_killing1=0; anim_killing2=0; animmorir=0;
				ptos=null;distentrecuerpo=8;angulo=0;
				encogiendose = false;xencog = 0;inicSpline();
			}			
		}		
	}
	
	//************************************************************** FUNCIONES PUBLICAS: USADAS EN BASEENEMY ***************************************************************

	public boolean golpe(float xx, float yy){ //para golpeo del warrior
		// Tests circles 0..9 only; golpea fills slots 0, 1, 2, 10 and 11, so of those only 0..2
		// count for the warrior's hits.
		for (int i = 0; i<=9; i++){
			if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)){
				return true;
			}
		}
		return false;
	}	
	
	public void golpea(){ //for the hit of the warrior to the enemy
		if(activo && conthit == 0 && !muerto && !muriendo){
			float des=0; int rad=0;
			// Head frames 3 and 1 open the jaw, so the mouth circle shifts and grows to match.
			if (dibujoActual() == 3){des = -5; rad = 5;}
			if (dibujoActual() == 1){des = -3; rad = 3;}
			
			// golpeado returns a value above -9998 on contact. The hit circles are tried in order
			// and at most one hit lands per frame.
			float yg = Hybris.warrior.golpeado(x, y + 35, 22);
			if (yg > -9998){Hybris.warrior.recibe(damage, Collide.direccionInv(x)); Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,10);}
			else {
				float yg2 = Hybris.warrior.golpeado(x - 20, y + 35 - rad, rad+20);
				if (yg2 > -9998){Hybris.warrior.recibe(damage, Collide.direccionInv(x)); Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true,10);} 
				else{
					float yg3 = Hybris.warrior.golpeado(x + 30, y + 35, 25);
					if (yg3 > -9998){Hybris.warrior.recibe(damage, Collide.direccionInv(x)); Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true,10);} 
					else{
						
						float yg4 = Hybris.warrior.golpeado(x - 35, y + 65, 10);
						if (yg4 > -9998){Hybris.warrior.recibe(damage, Collide.direccionInv(x)); Hybris.level.addImpacto(Hybris.warrior.getX(), yg4, z, true,10);} 
						else {
							float yg5 = Hybris.warrior.golpeado(x - 45, y + 20 + des, 5);
							if (yg5 > -9998){Hybris.warrior.recibe(damage, Collide.direccionInv(x)); Hybris.level.addImpacto(Hybris.warrior.getX(), yg5, z, true,10);}
						}						
					}
				}
			}

			//actualiza circulos
			
			circulos[0].set(x, y + 35, 22);
			circulos[1].set(x - 20, y + 35 - rad, rad+20);
			circulos[2].set(x + 30, y + 35, 25);
			circulos[10].set(x - 35, y + 65, 10);
			circulos[11].set(x - 45, y + 20 + des, 5);			
		}
		else{
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);			
			circulos[10].set(0, 0, 0);
			circulos[11].set(0, 0, 0);
		}
	}
	public void golpeaOLD(){ //for the hit of the warrior to the enemy
		if (activo){
			if(Collide.collideCircle(this.x, this.y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)){
				Hybris.warrior.recibe(damage, Collide.direccionInv(this.x));}
			if (direccion == 0){ 
				if (Hybris.warrior.getX() > this.x){ Hybris.warrior.recibe(damage, Collide.direccionInv(this.x)); }//ojo poner un grosor decente
			}
			else if (direccion == 1){
				if (Hybris.warrior.getX() < this.x){ Hybris.warrior.recibe(damage, Collide.direccionInv(this.x)); }//ojo poner un grosor decente
			}
		}		
	}
	
	public void draw(){		
		if(activo){
			// Offsets come from the current head frame and are reused for every body block, so the
			// blocks follow the head's anchor.
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();	
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			
			// Drawn from tail to head so that nearer blocks cover farther ones; the head is drawn
			// last, on top.
			for(int i = 16; i>=0; i--){
				//CURVA SPLINES: bloques del cuerpo
				Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);	
				Hybris.glmain.glPushMatrix();
				if (!incorporandose && !disparando){
					if(conthit>0){
						if(direccion==0){	Hybris.glmain.glTranslatef(distentrecuerpo*i+x+dx/ratiotam+50, y+dy/ratiotam-8+curvaspline[i]*1.6f+15, z);}
						else{Hybris.glmain.glTranslatef(x+dx/ratiotam-distentrecuerpo*i-50, y+dy/ratiotam-8+curvaspline[i]*1.6f+15, z);}	
					}
					else{
						if(direccion==0){	Hybris.glmain.glTranslatef(distentrecuerpo*i+x+dx/ratiotam+55, y+dy/ratiotam-8+curvaspline[i]*1.6f, z);}
						else{Hybris.glmain.glTranslatef(x+dx/ratiotam-distentrecuerpo*i-55, y+dy/ratiotam-8+curvaspline[i]*1.6f, z);}
					}					
				}else{
					// While rising or firing, the block heights slope linearly from the head down
					// toward the ground, reaching it around index 21.
					ya = y - (y-sueloycentro)/21*i;
					if(ya < sueloycentro){ya = sueloycentro;}
					if(direccion==0){Hybris.glmain.glTranslatef(distentrecuerpo*i+x+dx/ratiotam+55, ya+dy/ratiotam-8+curvaspline[i]*1.3f, z);}//esta primera línea ajusta la altura de los bloques
					else{Hybris.glmain.glTranslatef(x+dx/ratiotam-distentrecuerpo*i-55, ya+dy/ratiotam-8+curvaspline[i]*1.3f, z);}
				}					
				Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(this.dib_cuerpo_sec[0]).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(this.dib_cuerpo_sec[0]).getH()/ratiotam,1);				
				Hybris.glmain.glEnableClientState (GL10.GL_VERTEX_ARRAY);
				Hybris.glmain.glEnableClientState (GL10.GL_TEXTURE_COORD_ARRAY);
				Hybris.glmain.glVertexPointer (3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
				
				if (direccion == 1){Hybris.coordsAtlas(false, pos, this.dib_cuerpo_sec[0]);}
				else {Hybris.coordsAtlas(true, pos, this.dib_cuerpo_sec[0]);}
				
				Hybris.glmain.glTexCoordPointer (2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
				Hybris.glmain.glDrawArrays (GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
				Hybris.glmain.glDisableClientState (GL10.GL_VERTEX_ARRAY);
				Hybris.glmain.glDisableClientState (GL10.GL_TEXTURE_COORD_ARRAY);
				Hybris.glmain.glPopMatrix();
			}
			
			//CABEZA
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);	
			Hybris.glmain.glPushMatrix();
			Hybris.glmain.glTranslatef(x+dx/ratiotam, y+dy/ratiotam, z);			
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam,1);				
			Hybris.glmain.glEnableClientState (GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState (GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer (3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			
			if (direccion == 1){Hybris.coordsAtlas(false, pos, this.dibujoActual());}
			else {Hybris.coordsAtlas(true, pos, this.dibujoActual());}
			
			Hybris.glmain.glTexCoordPointer (2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays (GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState (GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState (GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();						 
			Hybris.resetCoordsAtlas(false);
		}		
	}
	
	public int dibujoActual(){
		int dib = 0;
		
		// The order sets priority: bite, volley, shot, hurt, dying, dead, then walking.
		if(killing1 && !muerto){dib = dib_morder_sec[anim_killing1];}
		else if (disparando && !muerto){dib = dib_rafaga_sec[anim_killing2];}
		else if (killing3 && !muerto){dib = dib_disparo_sec[anim_killing3];}			
		else if (conthit>0 && !muerto){dib=dib_recibir_sec[animrecibir];}
		else if (muriendo && !muerto){dib=dib_morir_sec[animmorir];}
		else if (muerto){dib=dib_morir_sec[dib_morir_sec.length-1];}
		else {dib = dib_andar_sec[anim];}
		
		return dib;
	}	
	//********************************************************* FUNCIONES PROPIAS ************************************************************************
	
	public static void cargaAtlas(){
		int it = 0;
		
		
		// definir textura************************************* It es la posicion en el atlas
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
		int an =Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al =Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto(); 
		
		//TEXTURAS
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
    			new ATexture(Hybris.enemiestextures.size() - 1, 
    					Hybris.it, 
    					234, 
    					308, 
    					230, 
    					146, 
    					0, 
    					-183,
        				512, 
        				512, 
        				0, 
        				-183,
        				an,al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
    			new ATexture(Hybris.enemiestextures.size() - 1, 
    					Hybris.it, 
    					2, 
    					170, 
    					230, 
    					146, 
    					0, 
    					-183,
        				512, 
        				512, 
        				0, 
        				-183,
        				an,al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
    			new ATexture(Hybris.enemiestextures.size() - 1, 
    					Hybris.it, 
    					234, 
    					160, 
    					230, 
    					146, 
    					0, 
    					-183,
        				512, 
        				512, 
        				0, 
        				-183,
        				an,al));
		it++;	
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
    			new ATexture(Hybris.enemiestextures.size() - 1, 
    					Hybris.it, 
    					2, 
    					2, 
    					230, 
    					166, 
    					0, 
    					-173,
        				512, 
        				512, 
        				0, 
        				-173,
        				an,al));
		it++;		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
    			new ATexture(Hybris.enemiestextures.size() - 1, 
    					Hybris.it, 
    					234, 
    					2, 
    					230, 
    					156, 
    					0, 
    					-178,
        				512, 
        				512, 
        				0, 
        				-178,
        				an,al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
    			new ATexture(Hybris.enemiestextures.size() - 1, 
    					Hybris.it, 
    					2, 
    					318, 
    					66, 
    					128, 
    					0, 
    					-192,
        				512, 
        				512, 
        				0, 
        				-192,
        				an,al));
		it++;		
	}
	
	public void hit(int damage, float xh, int fpush){ //Recibir daño x disparo enemigo
		// Damage is ignored during the 25 frames after activation. A killing blow gives conthit
		// 10, any other hit 20, and further damage during that window still lowers life.
		if (activo && contactivo==0){
			life-=damage; 			
			if (life <= 0){muriendo = true;
				if (Menu.sonido){Hybris.mSoundManager.playSound(7);}
			}
			if(conthit == 0){
				if (life <= 0){conthit = 10;} else {conthit=20;}xhit = xh; if(fpush!=0){contpush=conthit;}
			}
		}
	}	
	
	public void hitOLD(int damage, float xh, int fpush){ //Recibir daño x disparo enemigo
		if(conthit == 0 && !incorporandose && !disparando){
			life-=damage; 			
			if (life <= 0){muriendo = true;
				if (Menu.sonido){Hybris.mSoundManager.playSound(2);}
			}
			if (life <= 0){conthit = 10;} else{conthit=20;}
			xhit = xh;
			if(fpush!=0){ contpush=conthit;}
		}
	}	
	
	public void morir(){
		Hybris.level.addCoin(x, y, z, Collide.direccion(this.x), valor, false);			
		
		if (this.generator){
			// Frames of refresh until the generator respawns.
			contmuerto = 197; //ciclos de refresh hasta regenerarse
		}
		float suelo = Collide.calculaSuelo(x, y,false);		
		
		float dx = -Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfxi();	
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfyi();		
		
		activo = false;
		
		// Moves the body far off-screen so collisions and hits no longer find it.
		y = -5000;
	}


	
	//************************************************************** GENERACION DE CURVA CÚBICA MEDIANTE SPLINE *********************************************************
	//este es el generador de la curva cubica 
	private void generarSpline(){		
		// With np = 5 the control points sit at x = 0, 44, 88, 132, 176 (INTERVALO_Y apart), so
		// every h[i] is 44 and no division by zero can occur.
		int np = ptos.length; //ptos=array de puntos por los que se podrá interpolar
		int n=0; //ptos auxiliares para construcción curva
		float t, ddt; //variables para creación de curva interpoladora
		int precision;
		
		if(np>1){
			float[] d = new float[np];
			//d array de float del mismo tamaño de los puntos de control que definen la interpolacion de la spline
			float[] x = new float[np]; // todos los puntos de control
			for(int ii = 0;ii<np-1;ii++){	//relleno de la curva hasta su penultimo elemento
				d[ii]=ptos[ii];
				x[ii]=ii*INTERVALO_Y; 
			}
			
			//################################# DE AQUI HACIA ABAJO ES ALGORITMO PARA CALCULAR SPLINE 
			d[np-1]=d[np-2];//considerar último pto de interpol igual al penultimo			
			float[] a = new float[np];
			float[]	h = new float[np];
	        int i,j;
	        // h[0] is never used; the system indexes from 1 so that h[i] is the segment ending at
	        // point i.
	        for (i=1;i<=np-1;i++){ // h[0] no se utiliza
	        	h[i]=x[i]-x[i-1];
	        }
	        n=np;       
	        // With only two points no second derivatives are solved; a stays all zero and the
	        // curve is a straight line.
	        if (n>2){
        		// sistema tridiagonal para las segundas derivadas
        		float[] sub = new float[n-1];       
		        float[] diag = new float[n-1];        
		        float[] sup = new float[n-1];
		        	        	
		        // Rows 1..n-2 form the natural cubic spline system. a[0] and a[n-1] stay 0, which
		        // pins the second derivative at both ends.
		        for (i=1;i<=n-2;i++){
		        	diag[i]=(h[i]+h[i+1])/3;
		        	sup[i]=h[i+1]/6;
		        	sub[i]=h[i]/6;
		        	a[i]=(d[i+1]-d[i])/h[i+1]-(d[i]-d[i-1])/h[i];		        	
		        }
		        // Solves in place: on return a[1..n-2] holds the second derivatives at the inner
		        // points.
		        solveTridiag(sub,diag,sup,a,n-2);		           
	        }			
			
	      //coger puntos de la curva, entre cada dos de control
			float oldt = d[0];
			precision = ondapos;
			float f = x[0];
			int cont = 0;
			// Slot 0 is the first control value; samples fill slots 1 onward.
			curvaspline[cont]=(int)oldt;
	        for (i=1;i<=np-1;i++){
	        	for (j=1;j<=precision;j++){
	                // t runs from h/precision up to h, so each segment contributes precision
	                // samples ending exactly on its right control point.
	                t=h[i]*j/precision;
	                ddt=h[i]-t;
	                // Standard cubic spline evaluation between points i-1 and i, using the second
	                // derivatives a and the values d, then divided by h in the next line.
	                float f1 = (-a[i-1]/6*(h[i]+ddt)*t+d[i-1])*ddt+
	                	(-a[i]/6*(h[i]+t)*ddt+d[i])*t;
	                f1=f1/h[i];
	                float f2 = x[i-1]+t;
	                cont++;
	                // Caps writes at index 19. With precision 8 the loop stops part way through
	                // the third segment, so the drawn body covers only the front of the curve.
	                if(cont >= 20){
	                	
	                	return;
	                }
	                curvaspline[cont] = (int)f1;
	            }
	        }
		}
	}
	
	public void inicSpline(){	
		// Five control points, alternately 0, -5, 0, 5, 0, with alternating directions, give the
		// initial wave. curvaspline is allocated here, so draw must not run before this.
		ptos = new int[5]; //añadir tantos ptos como signos interpol deseados
		subiendo = new boolean[5];
		ptos[0]=0; ptos[1]=-5; ptos[2]=0; ptos[3]=5; ptos[4]=0; 
		subiendo[0] = true; subiendo[1] = false; subiendo[2] = true; subiendo[3] = false; subiendo[4] = true;
		curvaspline = new int[20];
		generarSpline();
	}
	
	/**
	 * Thomas algorithm over indices 1..n; index 0 of every array is ignored. sub, diag and b are
	 * overwritten, and b holds the result. With n = 3 it runs the forward pass for i = 2 and 3,
	 * then back-substitutes down to 1.
	 */
	private void solveTridiag(float sub[], float diag[], float sup[], float b[], int n) {
		int i;
        for(i=2;i<=n;i++) {
            sub[i]=sub[i]/diag[i-1];
            diag[i]=diag[i]-sub[i]*sup[i-1];
            b[i]=b[i]-sub[i]*b[i-1];
       }       
       b[n]=b[n]/diag[n];       
       for(i=n-1;i>=1;i--) {
            b[i]=(b[i]-sup[i]*b[i+1])/diag[i];
       }        
    }
	
	//mover puntos siguiendo una tendencia (para atmosfera de ruido)
	public void moverSpline(){
		// The head point ptos[0] swings only within -1..3 so the neck stays near level; the other
		// points swing within about ±13.
		int lim = 12;
		if(subiendo[0]){ ptos[0]++;
			if(ptos[0]>2){ subiendo[0]=false; }
		}
		else { ptos[0]--;
			if(ptos[0]<0){ subiendo[0]=true; }
		}
		for(int i = 1; i<ptos.length; i++){
			if(subiendo[i]){ ptos[i]++;
				if(ptos[i]>lim){ subiendo[i]=false; }
			}
			else { ptos[i]--;
				if(ptos[i]<-lim){ subiendo[i]=true; }
			}
		}
	}
	
	
	
	//************************************************************* RECOGIDA DE VALORES DESDE "ENEMIES" Y GETTERS-SETTERS *******************************************************************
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

	public float getZ() {
		return z;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public boolean isGenerator() {
		return generator;
	}
	public void setGenerator(boolean generator) {
		this.generator = generator;
	}	
	
	public void desenterrar(float x, float y){ //xq b enemy base no siempre lo tiene disponible
		
	}
	
	public boolean isEnterrado() { //xq b enemy base no siempre lo tiene disponible
		return false;
	}
	
	public void setEnterrado(boolean enterrado) { //xq b enemy base no siempre lo tiene disponible
	}
	
	public int getContchoque() { //xq b enemy base no siempre lo tiene disponible
		return 0;
	}
	
	public void setContchoque(int contchoque) { //xq b enemy base no siempre lo tiene disponible
		
	}
	
	public boolean isChocarcondemasbolas() { //xq b enemy base no siempre lo tiene disponible
		return false;
	}
	
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) { //xq b enemy base no siempre lo tiene disponible
		
	}
	
	public void invDireccion(){
		if (direccion == 1){direccion = 0;}
		else {direccion = 1;}
	}
	@Override
	public EnemyCircle[] getCirculos() {
		return circulos;
	}

}

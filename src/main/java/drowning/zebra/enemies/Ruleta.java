/*
 * Moves, hit-tests and draws two rows of seven sprites that sweep back and forth along x around a
 * fixed centre and hurt the warrior on contact. refresh must run each tick before golpea1, golpea2
 * or draw, because only refresh rewrites the points in ruleta and ruleta2 that the other methods
 * read. Both rows share the angle angulo, with ruleta2 a quarter turn behind ruleta. They also
 * share one animation frame taken from dib_sec_2.
 */
package drowning.zebra.enemies;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.world.Point3;

public class Ruleta {

	/**
	 * Field initializers run before this body, so x is already 3072 while y is still 0 when passed
	 * to calculaSuelo. z must be computed after y because it reads the new y.
	 */
	public Ruleta() {
		y=Collide.calculaSuelo(x,y,false)+32;
		z=Collide.calculaZ(x,y)-32;
		ruleta=new Point3[7];
		ruleta2=new Point3[7];
		for (int i=0;i<7;i++) {
			ruleta[i]=new Point3(0,0,0);
			ruleta2[i]=new Point3(0,0,0);
		}
	}

	/**
	 * Four texture indices into Hybris.efectostextures, cycled by anim.
	 */
	int dib_sec_2[] = { 86,87,88,89 };
	int damage = 10;

	float x = 3072, y, z;
	int anim = 0,step = 0;
	float angulo = 0.0f;
	Point3[] ruleta, ruleta2;

	public void refresh(){
		angulo+=2.0f;
		// The test is strict, so an angle of exactly 360 is kept until the next call.
		if(angulo>360.0f) angulo-=360.0f;
		step++;
		// Each frame is held for three refreshes, so the four-frame cycle repeats every 12 calls.
		if (step>=3) {
			step=0;
			anim++;
			if (anim>dib_sec_2.length-1) anim=0;
		}
		float ax= FastMath.cosDeg(angulo);
		float ay= FastMath.sinDeg(angulo);
		// Worked example at angulo 0: ruleta[3].x is 3072+192 = 3264, while ruleta2[3].x is
		// 3072+cos(-90)*192 = 3072. Neighbouring elements lag by 5 degrees each and are spread in
		// z from -64 to +64.
		float tr=192;
		ruleta[0].putPoint3((float)(x+FastMath.cosDeg(angulo+15)*tr),y,z-64);
		ruleta[1].putPoint3((float)(x+FastMath.cosDeg(angulo+10)*tr),y,z-32);
		ruleta[2].putPoint3((float)(x+FastMath.cosDeg(angulo+5)*tr),y,z-16);
		ruleta[3].putPoint3((float)(x+FastMath.cosDeg(angulo)*tr),y,z);
		ruleta[4].putPoint3((float)(x+FastMath.cosDeg(angulo-5)*tr),y,z+16);
		ruleta[5].putPoint3((float)(x+FastMath.cosDeg(angulo-10)*tr),y,z+32);
		ruleta[6].putPoint3((float)(x+FastMath.cosDeg(angulo-15)*tr),y,z+64);
		ruleta2[0].putPoint3((float)(x+FastMath.cosDeg(angulo-90+15)*tr),y,z-64);
		ruleta2[1].putPoint3((float)(x+FastMath.cosDeg(angulo-90+10)*tr),y,z-32);
		ruleta2[2].putPoint3((float)(x+FastMath.cosDeg(angulo-90+5)*tr),y,z-16);
		ruleta2[3].putPoint3((float)(x+FastMath.cosDeg(angulo-90)*tr),y,z);
		ruleta2[4].putPoint3((float)(x+FastMath.cosDeg(angulo-90-5)*tr),y,z+16);
		ruleta2[5].putPoint3((float)(x+FastMath.cosDeg(angulo-90-10)*tr),y,z+32);
		ruleta2[6].putPoint3((float)(x+FastMath.cosDeg(angulo-90-15)*tr),y,z+64);
	}

	int dibujoActual(){
		int dib=dib_sec_2[anim];
		return dib;
	}

	/**
	 * Tests ruleta[6] at a radius of 8 against the warrior at a radius of 16, at one fifth, one
	 * half and four fifths of its height. It stops at the first hit, so damage is applied at most
	 * once per call. The knockback direction uses the centre x, not the sprite's.
	 */
	public void golpea1 () {
		float ey1;
		boolean colisiona;

		ey1=Hybris.warrior.getY()+Hybris.warrior.altura()/5.0f;
		colisiona=Collide.collideCircle(ruleta[6].x,ruleta[6].y,8f,Hybris.warrior.getX(),ey1,16f);

		if (colisiona == true) {
			Hybris.warrior.recibe(damage,Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(),ey1,Hybris.warrior.getZ(),true,3);
		}
		else {

			ey1=Hybris.warrior.getY()+Hybris.warrior.altura()/2.0f;
			colisiona=Collide.collideCircle(ruleta[6].x,ruleta[6].y,8f,Hybris.warrior.getX(),ey1,16f);

			if (colisiona == true) {
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),ey1,Hybris.warrior.getZ(),true,3);
			}
			else {

				ey1=Hybris.warrior.getY()+Hybris.warrior.altura()*4.0f/5.0f;
				colisiona=Collide.collideCircle(ruleta[6].x,ruleta[6].y,8f,Hybris.warrior.getX(),ey1,16f);

				if (colisiona == true) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),ey1,Hybris.warrior.getZ(),true,3);
				}
			}
		}
	}

	/**
	 * Same three-height test as golpea1, but against ruleta2[6].
	 */
	public void golpea2 () {
		float ey1;
		boolean colisiona;

		ey1=Hybris.warrior.getY()+Hybris.warrior.altura()/5.0f;
		colisiona=Collide.collideCircle(ruleta2[6].x,ruleta2[6].y,8f,Hybris.warrior.getX(),ey1,16f);

		if (colisiona == true) {
			Hybris.warrior.recibe(damage,Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(),ey1,Hybris.warrior.getZ(),true,3);
		}
		else {

			ey1=Hybris.warrior.getY()+Hybris.warrior.altura()/2.0f;
			colisiona=Collide.collideCircle(ruleta2[6].x,ruleta2[6].y,8f,Hybris.warrior.getX(),ey1,16f);

			if (colisiona == true) {
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),ey1,Hybris.warrior.getZ(),true,3);
			}
			else {

				ey1=Hybris.warrior.getY()+Hybris.warrior.altura()*4.0f/5.0f;
				colisiona=Collide.collideCircle(ruleta2[6].x,ruleta2[6].y,8f,Hybris.warrior.getX(),ey1,16f);

				if (colisiona == true) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),ey1,Hybris.warrior.getZ(),true,3);
				}
			}
		}
	}

	public void draw(boolean lejos){
		// Distance is measured from the centre at x,y, not from any sprite.
		if (Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY())>512f) return;

		int ini_ruleta, fin_ruleta;
		// With lejos true, indices 0 to 5 are drawn; with false, only index 6 is drawn. Calling
		// with both values covers all seven, including the one that is hit-tested.
		if (lejos==true) {
			ini_ruleta=0; fin_ruleta=5;
		}
		else {
			ini_ruleta=6; fin_ruleta=6;
		}

		int posi=dibujoActual();
		// One texture is bound for every quad drawn in this call.
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,Hybris.efectostextures.get(posi).texture[0]);

		for (int i=ini_ruleta;i<=fin_ruleta;i++) {
			Hybris.glmain.glPushMatrix();
			Hybris.glmain.glTranslatef(ruleta[i].x, ruleta[i].y, ruleta[i].z);
			// Each quad is spun by angulo plus 5 degrees per index about z, and scaled to 32
			// units.
			Hybris.glmain.glRotatef(angulo+i*5,0,0,1);
			Hybris.glmain.glScalef(32f, 32f, 1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			Hybris.resetCoordsAtlas(false);
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();

			// Draws the matching element of ruleta2 with the same spin and scale.
			Hybris.glmain.glPushMatrix();
			Hybris.glmain.glTranslatef(ruleta2[i].x, ruleta2[i].y, ruleta2[i].z);
			Hybris.glmain.glRotatef(angulo+i*5,0,0,1);
			Hybris.glmain.glScalef(32f, 32f, 1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			Hybris.resetCoordsAtlas(false);
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
		}
		Hybris.resetCoordsAtlas(false);
	}
}

package drowning.zebra.menu;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import drowning.zebra.hybris.Hybris;
import javax.microedition.khronos.opengles.GL10;

/**
 * Esta clase hace el menu principal del juego.
 * 
 */
public class Menu implements IStatusListener, IJoystickListener,IButtonListener{



	public static ArrayListCache texturasmenu;




    static int [] retgct;
  
    /**
     * Loads the weapon textures first if they are absent or empty. The quad always binds
     * texturasmenu entry 70 and samples whatever coordinates are currently in buffertexturedch.
     */
    static void dibujaWeaponSprite(float x, float y, float w, float h, int numtext) {

   	if(Hybris.weapontextures==null ||  Hybris.weapontextures.size()==0  ){
   		Hybris.readTexturesarmas();
   	}

        
      
        // Alpha test drops texels at 0.3 alpha or below, and blending mixes the rest. This state
        // is left enabled after the draw.
        Hybris.glmain.glEnable(GL10.GL_TEXTURE_2D);
        Hybris.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f); 
        Hybris.glmain.glEnable(GL10.GL_ALPHA_TEST);
          Hybris.glmain.glEnable(GL10.GL_BLEND);
          Hybris.glmain.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
        Hybris.glmain.glMatrixMode(GL10.GL_MODELVIEW);
    	// The identity reset makes each quad placed only by this translate and scale, independent
    	// of earlier draws.
    	Hybris.glmain.glLoadIdentity();    	          
                    	          	         	
        Hybris.glmain.glTranslatef(x, y, 0);
         Hybris.glmain.glScalef(w, h, 1f);


             
        Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
         Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

         Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(70).texture[0]);
          // The vertex count comes from vertex_xyz at 3 floats per vertex, so it must match
          // buffervertex.
          Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
         Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
         Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

       
        
        
    }


    /**
     * Same quad as dibujaSpriteT but without setting texture coordinates. It binds texturasmenu
     * entry numtext, which must exist.
     */
    static void dibujaSpriteMALO(float x, float y, float w, float h, int numtext) {
        
      
        Hybris.glmain.glEnable(GL10.GL_TEXTURE_2D);
        Hybris.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f); 
        Hybris.glmain.glEnable(GL10.GL_ALPHA_TEST);
          Hybris.glmain.glEnable(GL10.GL_BLEND);
          Hybris.glmain.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
        Hybris.glmain.glMatrixMode(GL10.GL_MODELVIEW);
    	Hybris.glmain.glLoadIdentity();    	          
                    	          	         	
        Hybris.glmain.glTranslatef(x, y, 0);
         Hybris.glmain.glScalef(w, h, 1f);


             
        Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
         Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

         Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(numtext).texture[0]);
          Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
         Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
         Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

       
       
    }



    /**
     * Gives where a glyph sits in the 512x512 font atlas and how wide it is, as {x pixel, y pixel,
     * width}. Cells are 16 grid units, times 4 to give 64-pixel cells. For example "C" gets ya=0,
     * xa=32, so {128, 0, 43}. The ifs are not exclusive, so a later match overrides an earlier
     * one. A character with no match keeps {0, 0, 64}, which is the cell of "A" at full width. "M"
     * and "W" also keep the 64 default width.
     */
    static int [] getCoordenadasTexto( String caracter )
    {
        int xa = 0, ya = 0, ancho = 64;
        int [] ret = new int[3];
         //por defecto son un cuadrado de 64 pixeles de ancho, para ahorrar tiempo a partir de aqui verifico cada uno y establezco el alto y el ancho
        if(caracter.equals( "0")) {ancho= 56;}
        if(caracter.equals( "#")) {ancho= 58;}
        if(caracter.equals( "/")) {ancho= 49;}
        if(caracter.equals( "*")) {ancho= 61;}
        if(caracter.equals( ":")) {ancho= 28;}
       //Letras grandes
       if(caracter.equals( "A") || caracter.equals( "P")) { ancho= 52;}
       if(caracter.equals( "B") || caracter.equals( "F") || caracter.equals( "U") || caracter.equals( "Z") || caracter.equals( "3")) { ancho= 49;}
       if(caracter.equals( "C")) { ancho= 43;}
       if(caracter.equals( "D") || caracter.equals( "7")) { ancho= 47;}
       if(caracter.equals( "E") || caracter.equals( "G") || caracter.equals( "H") || caracter.equals( "K") || caracter.equals( "R") || caracter.equals( "6")) { ancho= 50;}
       if(caracter.equals( "I")) { ancho= 28;}
       if(caracter.equals( "J") || caracter.equals( "S")) { ancho= 41;}
       if(caracter.equals( "L")) { ancho= 37;}
       if(caracter.equals( "N") || caracter.equals( "T") || caracter.equals( "Y")) { ancho= 48;}
       if(caracter.equals( "O") || caracter.equals( "X")) { ancho= 56;}
       if(caracter.equals( "Q") || caracter.equals( "4") || caracter.equals( "9")) { ancho= 51;}
       if(caracter.equals( "V")) { ancho= 44;}
       if(caracter.equals( "?") || caracter.equals( "2")) { ancho= 42;}
//letras pequeñas o numeros
       if(caracter.equals( "1")) { ancho= 25;}
       if(caracter.equals( "5")) { ancho= 40;}
       if(caracter.equals( "8")) { ancho= 54;}
//letras especiales
       if(caracter.equals( " ")) { ancho= 24;}
       if(caracter.equals( "$") || caracter.equals( "%")) { ancho= 48;}
       if(caracter.equals( "{")||caracter.equals( "}")||caracter.equals( "[")	                           ||caracter.equals( "]")||caracter.equals( "<")||caracter.equals( ">"))
         { ancho= 64;}

   
        ret[2] = ancho;
    
        if(caracter.equals( "A") || caracter.equals( "B") || caracter.equals( "C") 
                             || caracter.equals( "D") || caracter.equals( "E") 
                             || caracter.equals( "F") || caracter.equals( "G") ||caracter.equals( "H"))    { ya = 0; }
        if(caracter.equals( "I") || caracter.equals( "J") || caracter.equals( "K") 
                             || caracter.equals( "L") || caracter.equals( "M") 
                             || caracter.equals( "N") || caracter.equals( "O") ||caracter.equals( "P"))     { ya = 16; } 
        if(caracter.equals( "Q") || caracter.equals( "R") || caracter.equals( "S") 
                             || caracter.equals( "T") || caracter.equals( "U") 
                             || caracter.equals( "V") || caracter.equals( "W") ||caracter.equals( "X"))     { ya = 32; }
        if(caracter.equals( "Y") || caracter.equals( "Z") || caracter.equals( "?"))                         { ya = 48; } 
        if(caracter.equals( "0") || caracter.equals( "1") || caracter.equals( "2") 
                             || caracter.equals( "3") || caracter.equals( "4") 
                             || caracter.equals( "5") || caracter.equals( "6") ||caracter.equals( "7"))     { ya = 64; }
        if(caracter.equals( "8") || caracter.equals( "9") || caracter.equals( " ") 
                             || caracter.equals( "%") || caracter.equals( ",") 
                             || caracter.equals( ".") || caracter.equals( "-"))                             { ya = 80; }               
        // Placed after the "Y"/"Z"/"?" row on purpose. "$" has already been given a width of 48
        // and ends up in the 48 row, in column 112.
        if(caracter.equals( "$") || caracter.equals( "@") || caracter.equals( "(") 
                          || caracter.equals( ")") || caracter.equals( "="))                               { ya = 48; }
        if(                                     caracter.equals( "#") || caracter.equals( "/")|| caracter.equals( ":")|| caracter.equals( "*"))  { ya = 96; }
        if( caracter.equals( "{") || caracter.equals( "}")|| caracter.equals( "[")	                           || caracter.equals( "]")|| caracter.equals( "<")|| caracter.equals( ">"))  { ya = 112; }
 
        ret[1] = (ya) * 4;
 
        if(caracter.equals( "{")                             || caracter.equals( "A") 
                             || caracter.equals( "I") || caracter.equals( "Q") 
                             || caracter.equals( "Y") || caracter.equals( "0") ||caracter.equals( "8"))    { xa = 0; }
        if(caracter.equals( "}")                             || caracter.equals( "B") 
                             || caracter.equals( "J") || caracter.equals( "R") 
                             || caracter.equals( "Z") || caracter.equals( "1") ||caracter.equals( "9"))    { xa = 16; }
        if(caracter.equals( "[")                             || caracter.equals( "C") 
                             || caracter.equals( "K") || caracter.equals( "S") 
                             || caracter.equals( "2") || caracter.equals( "?") ||caracter.equals( "#"))    { xa = 32; }
        if(caracter.equals( "]")                             || caracter.equals( "D") 
                             || caracter.equals( "L") || caracter.equals( "T") 
                             || caracter.equals( "3") || caracter.equals( "=") 
                             || caracter.equals( "-") || caracter.equals( "/"))                             { xa = 48; }
        if(caracter.equals( ">")                             || caracter.equals( "E") 
                             || caracter.equals( "M") || caracter.equals( "U") 
                             || caracter.equals( "4") || caracter.equals( "(") 
                             || caracter.equals( ",") || caracter.equals( ":"))                             { xa = 64; }
        if(caracter.equals( "<")                             || caracter.equals( "F") 
                             || caracter.equals( "N") || caracter.equals( "V") 
                             || caracter.equals( "5") || caracter.equals( ")") 
                             || caracter.equals( ".") || caracter.equals( "*"))                             { xa = 80; }
        if(                                  caracter.equals( "G") || caracter.equals( "O")|| caracter.equals( "W")|| caracter.equals( "6")
                                   || caracter.equals( "@")||caracter.equals( " "))
            { xa = 96;}
    
        if(                                  caracter.equals( "H") || caracter.equals( "P")|| caracter.equals( "X")|| caracter.equals( "7")
                                   || caracter.equals( "$")||caracter.equals( "%"))
            { xa = 112;}
       
        ret[0] = xa * 4;
          
        return ret;    


    }
    /**
     * Same atlas lookup for the fast path, keyed by the code in Hybris.cadeint[i] instead of a
     * string. Codes 0-9 land on the digit cells. 10 lands on the space cell (24 wide), 11 on the
     * "@" cell, 12 on the "%" cell and 13 on the "$" cell, matching the string version. It fills
     * and returns the shared static retgct, so every call overwrites the previous result. Callers
     * must read the value they need before calling again. retgct must be allocated before the
     * first call.
     */
    static int [] getCoordenadasTexto( int i )
    {
        int xa = 0, ya = 0, ancho = 64;
        //por defecto son un cuadrado de 64 pixeles de ancho, para ahorrar tiempo a partir de aqui verifico cada uno y establezco el alto y el ancho
        if (Hybris.cadeint[i]==0) {ancho= 56;}
        if (Hybris.cadeint[i]==3) { ancho= 49;}
        if (Hybris.cadeint[i]==7) { ancho= 47;}
        if (Hybris.cadeint[i]==6) { ancho= 50;}
        if (Hybris.cadeint[i]==4||Hybris.cadeint[i]==9) { ancho= 51;}
        if (Hybris.cadeint[i]==2) { ancho= 42;}

//letras pequeñas o numeros
        if (Hybris.cadeint[i]==1) { ancho= 25;}
        if (Hybris.cadeint[i]==5) { ancho= 40;}
        if (Hybris.cadeint[i]==8) { ancho= 54;}
//letras especiales
        if (Hybris.cadeint[i]==10) { ancho= 24;}
        if (Hybris.cadeint[i]==12||Hybris.cadeint[i]==13)  { ancho= 48;}

  
        // The width is stored before the position, but all three slots are rewritten on every
        // call, so no value from an earlier call survives.
        retgct[2] = ancho;
   
        if((Hybris.cadeint[i]>=0&&Hybris.cadeint[i]<=7)) { ya = 64; }
        if((Hybris.cadeint[i]>=8&&Hybris.cadeint[i]<=10)||Hybris.cadeint[i]==12)                         { ya = 80; }               
        if(Hybris.cadeint[i]==11||Hybris.cadeint[i]==13)                         { ya = 48; }


        retgct[1] = (ya) * 4;

        if (Hybris.cadeint[i]==0||Hybris.cadeint[i]==8 ) { xa = 0; }
        if (Hybris.cadeint[i]==1||Hybris.cadeint[i]==9)       { xa = 16; }
        if (Hybris.cadeint[i]==2)        { xa = 32; }
        if (Hybris.cadeint[i]==3)        { xa = 48; }
        if (Hybris.cadeint[i]==4)        { xa = 64; }
        if (Hybris.cadeint[i]==5)        { xa = 80; }
        if (Hybris.cadeint[i]==6||Hybris.cadeint[i]==10||Hybris.cadeint[i]==11)        { xa = 96; }
        if (Hybris.cadeint[i]==7||Hybris.cadeint[i]==12||Hybris.cadeint[i]==13)        { xa = 112;}
     
        retgct[0] = xa * 4;

        return retgct;


    }

    
    /**
     * Computes the total width of the text but draws it starting at x with font 21 and a size of
     * 21.
     */
    static void dibujaTextoDerecha(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        dibujaTexto1(x,  y,   s, 21);
    }
    /**
     * Right-aligns the text so it ends at x. The total halved width is scaled by tam/28, the same
     * factor used per glyph in dibujaTexto. For example a total of 56 at tam 13 shifts left by 26
     * units times ratiow.
     */
    static void dibujaTextoIzquierda(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        float tam=13;
        x=x-(float)tot/((float)28/tam)*Hybris.ratiow;
        dibujaTexto1(x,  y,   s, (int) tam);
    }
    /**
     * Same end-at-x alignment as dibujaTextoIzquierda, at size 20.
     */
    public static void dibujaTextoIzquierdaGrande(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        float tam=20;
        x=x-(float)tot/((float)28/tam)*Hybris.ratiow;
        dibujaTexto1(x,  y,   s, (int) tam);
    }
    /**
     * Same alignment at size 28, where the scale factor is exactly 1.
     */
    public static void dibujaTextoIzquierdaLife(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        float tam=28;
        x=x-(float)tot/((float)28/tam)*Hybris.ratiow;
        dibujaTexto1(x,  y,   s, (int) tam);
    }
    /**
     * Defaults to size 28 and 7 codes from Hybris.cadeint.
     */
    public static void dibujaTextoIzquierdaLifeRapido(float x, float y) {
dibujaTextoIzquierdaLifeRapido(  x,   y,  28, 7);
       
    }
    /**
     * Ends the text at x, measuring the codes with the same scale the fast draw uses.
     */
    public static void dibujaTextoIzquierdaLifeRapido(float x, float y,int tam, int chars) {
        int tot=0;
        for (int i = 0; i < chars; i++) {
            tot+=getCoordenadasTexto(i)[2] / 2;
        }
        x=x-(float)tot/((float)28/tam)*Hybris.ratiow;
        dibujaTextoRapido(x,  y,   tam, 21, chars);
    }
 

    /**
     * Draws the first chars codes of Hybris.cadeint, so chars must not exceed that array's length.
     * Each of the three lookups overwrites retgct, and only one slot is read right after each
     * call.
     */
    static void dibujaTextoRapido(float x, float y, int tam, int letras, int chars) {

       
       float xacu=x;
       
        for (int i = 0; i < chars; i++) {
            int xa=getCoordenadasTexto(i)[0];
            int ya=getCoordenadasTexto(i)[1];
            float ancho=getCoordenadasTexto(i)[2] / 2;
            float ancho2=ancho;
            ancho=ancho/((float)28/tam);
             dibujaSpriteT( xacu+ancho/2*Hybris.ratiow, y,  ancho*Hybris.ratiow,  tam*Hybris.ratioh, letras, xa , ya , ancho2*2, 64, 512, 512);//Esta entrada sirve para dibujar texto
            xacu=xacu+Hybris.ratiow*(ancho);
            
        }
    }
    /**
     * Centres at size 28, where widths are unscaled. tot/2 is integer division, so an odd total
     * shifts half a unit.
     */
    static void dibujaTextoCentrado(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        dibujaTexto1(x- tot / 2 * Hybris.ratiow,  y,   s, 28);
    }
    /**
     * Measures with width/2.6 instead of width/2, then adds a fixed 5-unit right shift and a
     * 10-unit down shift before drawing at size 21.
     */
    static void dibujaTextoHelpCentrado(float x, float y, String texto) {
        String s = texto.toUpperCase();
        float tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot=tot+(float)getCoordenadasTexto(s.substring(i, i + 1))[2] / 2.6f;
        }
        dibujaTexto1(x- tot / 2 * Hybris.ratiow+5*Hybris.ratiow,  y+10*Hybris.ratioh,   s, 21);
    }
    /**
     * Measures with the full atlas width because size 56 makes each glyph exactly its atlas width
     * (width/2 scaled by 2). The listed strings use font texture 21; all others use 39.
     */
    static void dibujaTextoFase(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2];
        }
        if(s.equals("10")||s.equals("11")||s.equals("12")||s.equals("13")||s.equals("14")||s.equals("15")||s.equals("16")||s.equals("17")||s.equals("18")||s.equals("31")||s.equals("32")||s.equals("33")){
            
            dibujaTexto1(x- tot / 2 * Hybris.ratiow,  y,   s, 56);
        }else{
          dibujaTexto2(x- tot / 2 * Hybris.ratiow,  y,   s, 56);  
        }
        
    }
    
    // CON 3 FUENTES
     static void dibujaTexto1(float x, float y, String texto,int tam) {

        dibujaTexto(  x,   y,   texto,tam, 21);
       
    }
    static void dibujaTexto2(float x, float y, String texto,int tam) {

        dibujaTexto(  x,   y,   texto,tam, 39);
       
    }
    static void dibujaTexto3(float x, float y, String texto,int tam) {

        dibujaTexto(  x,   y,   texto,tam, 47);
       
    }
    /**
     * Animation frames form a 2-column by 4-row grid of 64 px cells in a 128x256 texture, selected
     * by anim 0-7. Any other anim falls back to frame 0. The texture index is mundo+30.
     */
    static void dibujaorbe(float x, float y,int anim, int mundo) {
        int xa=0,ya=0;
        if(anim==0) {xa = 0; ya=  0;}
        if(anim==1) {xa=  64;ya=  0;}
        if(anim==2) {xa=  0; ya=  64;}
        if(anim==3) {xa=  64; ya=  64;}
        if(anim==4) {xa=  0; ya=  128;}
        if(anim==5) {xa=  64; ya= 128;}
        if(anim==6) {xa=  0; ya=  192;}
        if(anim==7) {xa=  64; ya= 192;}
    
                   dibujaSpriteT(  x, y, 64*Hybris.ratiow, 64*Hybris.ratioh, mundo+30,xa , ya ,  64,  64, 128,  256);
           
    }
     
     
     /**
      * Lays glyphs left to right starting at x. The atlas width is halved, with integer division,
      * and scaled by tam/28. For example "I" (28 px) advances 14 units at tam 28 and 7 at tam 14.
      * Each quad is centred at xacu + ancho/2, so x is the left edge of the first glyph.
      */
     static void dibujaTexto(float x, float y, String texto,int tam, int letras) {
        String s = texto.toUpperCase();
       float xacu=x;
       
        for (int i = 0; i < s.length(); i++) {
            int xa=getCoordenadasTexto(s.substring(i, i + 1))[0];
            int ya=getCoordenadasTexto(s.substring(i, i + 1))[1];
            float ancho=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
            float ancho2=ancho;
            ancho=ancho/((float)28/tam);
 
      // The source rectangle uses ancho2*2, the halved width doubled back. An odd atlas width
      // loses one pixel: "C" at 43 samples 42.
      dibujaSpriteT( xacu+ancho/2*Hybris.ratiow, y,  ancho*Hybris.ratiow,  tam*Hybris.ratioh, letras, xa , ya , ancho2*2, 64, 512, 512);//Esta entrada sirve para dibujar texto
         xacu=xacu+Hybris.ratiow*(ancho);
        }
    }


    /**
     * Draws a textured quad of size w x h centred at (x, y), sampling the rectangle (xx, yy, ww,
     * hh) of a texture that is ancho x alto pixels. vi comes from the bottom edge (yy+hh) and vf
     * from the top edge, so the sampled image is flipped vertically relative to the atlas rows.
     * For example the glyph "C" in the 512 atlas gives u 0.25..0.334 and v 0.125..0.
     */
    static void dibujaSpriteT(float x, float y, float w, float h, int numtext,
            float xx, float yy, float ww, float hh, float ancho, float alto) {
        float ui = xx / ancho, vi = (yy + hh) / alto, uf = (xx + ww) / ancho, vf = (yy) / alto;
        Hybris.buffertexturedch.clear();
        // The vertex order matches the triangle strip: bottom-left, bottom-right, top-left,
        // top-right.
        Hybris.buffertexturedch.put(ui);
        Hybris.buffertexturedch.put(vi);
        Hybris.buffertexturedch.put(uf);
        Hybris.buffertexturedch.put(vi);
        Hybris.buffertexturedch.put(ui);
        Hybris.buffertexturedch.put(vf);
        Hybris.buffertexturedch.put(uf);
        Hybris.buffertexturedch.put(vf);
        // Rewinds the buffer so GL reads it from the first coordinate. After put, the position
        // sits at the end.
        Hybris.buffertexturedch.position(0);
        Hybris.glmain.glEnable(GL10.GL_TEXTURE_2D);
        Hybris.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f);
        Hybris.glmain.glEnable(GL10.GL_ALPHA_TEST);
        Hybris.glmain.glEnable(GL10.GL_BLEND);
        Hybris.glmain.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        Hybris.glmain.glMatrixMode(GL10.GL_MODELVIEW);
        Hybris.glmain.glLoadIdentity();
        Hybris.glmain.glTranslatef(x, y, 0);
        Hybris.glmain.glScalef(w, h, 1f);
        Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
        Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

        Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(numtext).texture[0]);
        Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
        Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // restaura las coordenadas de textura por defecto
        ui = 0.0f;
        vi = 0.0f;
        uf = 1.0f;
        vf = -1.0f;

        Hybris.buffertexturedch.clear();
        Hybris.buffertexturedch.put(ui);
        Hybris.buffertexturedch.put(vi);
        Hybris.buffertexturedch.put(uf);
        Hybris.buffertexturedch.put(vi);
        Hybris.buffertexturedch.put(ui);
        Hybris.buffertexturedch.put(vf);
        Hybris.buffertexturedch.put(uf);
        Hybris.buffertexturedch.put(vf);
        Hybris.buffertexturedch.position(0);
        
        
    }

    

    }

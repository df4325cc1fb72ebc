package drowning.zebra.menu;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.items.Items;

public class Menu implements IStatusListener, IJoystickListener, IButtonListener{

	public static Items items;//clase para los items
//	variable que guarda el numerod e nivels abiertos por mundo 
	public static int[] nivelesmasaltosabiertos;
		public static boolean USAR_AMAZON = false;
		public static int lineaayuda = 0;
		

	public static boolean enpausa = false, showmsg = false;
	public static int nummsg = -1;
	static int scroll = 0,scrolling = 0;
	static int xanterior = -1;
	public static int[] usearray;
	static int punteroinv,selinv;
	static int punteroshop;
	public static int selshop;
	public static int nummenu, numtab;
	public static int mundosel;
	public static int botonpulsado;
	static int contbotonpulsado;


	public static void menuTouch(float x, float y){
//		no podemos hacer clic repetidamente
		if(contbotonpulsado>0)return;
		
		// Touch y arrives with the origin at the top; the hit tests below measure from the bottom,
		// so y is flipped against the screen height.
		float ay = Hybris.alto-y;
//		si estamos mostrando un mensaje es un caso especial
		if(showmsg) {
			// While a message is shown, only the message handles the tap; no menu button
			// underneath can fire.
			msgTouch(x, ay);
			return;
		}

//		mundoholder
		if(nummenu == 4){
			contbotonpulsado = 300;
			botonpulsado = 10;		
		}
//		mostarayu
		if(nummenu == 5 && ay>30*Hybris.ratioh && scrolling==0){
			// A scroll above 10 or below -10 moves the help text one line and clears scroll, and
			// lineaayuda is then held within -2..8.
			if(scroll>10){lineaayuda++;scroll=0;}
			if(scroll<-10){lineaayuda--;scroll=0;}
			if(lineaayuda<-2)lineaayuda=-2;
			if(lineaayuda>8)lineaayuda=8;

			if(xanterior == -1)xanterior = (int)ay;
			else{
				// Drag distance is halved and scaled to reference pixels: a 40 px drag at ratioh
				// 1.0 gives scroll 20. Past 50 the offset is wrapped back and the anchor reset so
				// the next drag starts fresh.
				scroll = (int)((ay-xanterior)/(2.0f*Hybris.ratioh));
				if(scroll>50){
					while(scroll>50)scroll-=100;	
					xanterior = (int)ay;
				}
				if(scroll<-50){
					while(scroll<-50)scroll+=50;
					xanterior = (int)ay;
				}
			}
			// scrolling is set to 3 on every drag in this area, which blocks the selection tests
			// and the shared bottom buttons on the following taps while it stays non-zero.
			scrolling = 3;
		}
		
//		inventario
		if(nummenu == 3){
			if(x>60*Hybris.ratiow && x < Hybris.ancho/2-(80)*Hybris.ratiow && 
					ay>(70)*Hybris.ratioh &&  ay <(70+390)*Hybris.ratioh){
				if(scrolling == 0){
					int colx = 0, coly = -1;
					// At most 12 slots are tested, in rows of 3 cells 86 units apart, starting at
					// punteroinv; near the end of the list only the remaining items are tested.
					int tamanio = 12;
					if(items.invArray.length-punteroinv < tamanio)tamanio = items.invArray.length-punteroinv;
					for(int i = 0;i<tamanio;i++){
						if(colx%3 == 0){colx = 0;coly++;}
						if( x> (colx*86)*Hybris.ratiow+(100)*Hybris.ratiow-Hybris.ratiow*43 && 
								x < (colx*86)*Hybris.ratiow+(100)*Hybris.ratiow+Hybris.ratiow*43 && 
								ay > Hybris.alto-(88)*Hybris.ratioh-(86)*Hybris.ratioh*coly+scroll*Hybris.ratioh-Hybris.ratioh*43 && 
								ay < Hybris.alto-(88)*Hybris.ratioh-(86)*Hybris.ratioh*coly+scroll*Hybris.ratioh+Hybris.ratioh*43 ){
							selinv = punteroinv+i;
							if(selinv>items.invArray.length-1)selinv = -1;
						}
						colx++;
					}
				}
				if(xanterior == -1)xanterior = (int)ay;
				else{
					scroll = (int)((ay-xanterior)/(2.0f*Hybris.ratioh));
					if(scroll>50){
						while(scroll>50)scroll-=(50);
						// A drag past 50 units moves the inventory window by one row of 3 items in
						// either direction.
						if(punteroinv<=items.invArray.length+4)punteroinv+=(3);
						xanterior = (int)ay;
					}
					if(scroll<-50){
						while(scroll<-50)scroll+=(50);
						if(punteroinv>=-5)punteroinv-=(3);
						xanterior = (int)ay;
					}
				}
				scrolling = 3;
			}
			if(selinv>=0 && selinv<=items.invArray.length){
				// The button near the bottom right only reacts when the selected item is of type
				// 3.
				if(items.invArray[selinv].getTipo() == 3 && x>Hybris.ancho-(135)*Hybris.ratiow-63*Hybris.ratiow &&
						x<Hybris.ancho-(135)*Hybris.ratiow+63*Hybris.ratiow &&
						ay>(215)*Hybris.ratioh-Hybris.ratioh*27 && 
						ay<(215)*Hybris.ratioh+Hybris.ratioh*27){			
					contbotonpulsado = 300;
					botonpulsado = 3;		
				}
			}
			if(selinv>=0 && selinv<=items.invArray.length){
				for(int i = 0;i<3;i++){
					// Slot 0 only takes items of type 1 or 2, while slots 1 and 2 never take types
					// 1, 2, 5 or 6.
					if(i==0 && (items.invArray[selinv].getTipo() == 1 || items.invArray[selinv].getTipo() == 2) &&
							x > Hybris.ancho/4*3-160*Hybris.ratiow-Hybris.ratiow*43 &&
							x < Hybris.ancho/4*3-160*Hybris.ratiow+Hybris.ratiow*43 &&
							ay < 130*Hybris.ratioh+Hybris.ratioh*43 &&
							ay > 130*Hybris.ratioh-Hybris.ratioh*43){
						usearray[i] = selinv;
						Hybris.mMenu.setUse1((selinv));
						break;
					}
					if(i==2 && items.invArray[selinv].getTipo() != 1 && items.invArray[selinv].getTipo() != 2 &&
							items.invArray[selinv].getTipo() != 6 && items.invArray[selinv].getTipo() != 5 &&
							x > Hybris.ancho/4*3+73*Hybris.ratiow-Hybris.ratiow*43 &&
							x < Hybris.ancho/4*3+73*Hybris.ratiow+Hybris.ratiow*43 &&
							ay < 130*Hybris.ratioh+Hybris.ratioh*43 &&
							ay > 130*Hybris.ratioh-Hybris.ratioh*43){
						// When an item with quantity 1 is put in slot 3 while it is already in
						// slot 2, slot 2 takes slot 3's old content, so one unit is not shown in
						// both slots; slot 2 does the same in the other direction.
						if(usearray[1] == selinv && items.invArray[selinv].getCantidad() ==1)usearray[1] = usearray[2];
						usearray[i] = selinv;
						Hybris.mMenu.setUse3(selinv);
						Hybris.mMenu.setUse2(usearray[1]);
						break;
					}
					if(i==1 && items.invArray[selinv].getTipo() != 1 && items.invArray[selinv].getTipo() != 2 &&
							items.invArray[selinv].getTipo() != 6 && items.invArray[selinv].getTipo() != 5 &&
							x > Hybris.ancho/4*3-13*Hybris.ratiow-Hybris.ratiow*43 &&
							x < Hybris.ancho/4*3-13*Hybris.ratiow+Hybris.ratiow*43 &&
							ay < 130*Hybris.ratioh+Hybris.ratioh*43 &&
							ay > 130*Hybris.ratioh-Hybris.ratioh*43){
						if(usearray[2] == selinv && (items.invArray[selinv].getCantidad() == 1))usearray[2] = usearray[1];
						usearray[i] = selinv;
						Hybris.mMenu.setUse2(selinv);
						Hybris.mMenu.setUse3(usearray[2]);
						break;
					}
				}
			}
		}
//		tienda
		if(nummenu == 2){
			if(ay>Hybris.alto-(68)*Hybris.ratioh){
				for(int i = 0;i<6;i++){
					// Each of the 6 tabs is 96 units wide. Picking a different tab drops the
					// cached tabArray and resets the selection and the scroll position.
					if(x>(93)*Hybris.ratiow+(96)*Hybris.ratiow*i-Hybris.ratiow*43 &&
							x<(93)*Hybris.ratiow+(96)*Hybris.ratiow*(i+1)-Hybris.ratiow*43 &&
							numtab != i){
						items.tabArray = null;
						selshop = -1;
						numtab = i;
						punteroshop = 0;
					}
				}
			}
			if(ay>Hybris.alto-(140)*Hybris.ratioh &&
					ay<Hybris.alto-(68)*Hybris.ratioh ){
				if(scrolling== 0){
					for(int i = 1;i<9;i++){
						if(x > (i-1)*(86)*Hybris.ratiow+(100)*Hybris.ratiow+scroll*Hybris.ratiow-Hybris.ratiow*43 &&
								x < (i-1)*(86)*Hybris.ratiow+(100)*Hybris.ratiow+scroll*Hybris.ratiow+Hybris.ratiow*43 &&
								ay > Hybris.alto-(103)*Hybris.ratioh-Hybris.ratioh*43 &&
								ay < Hybris.alto-(103)*Hybris.ratioh+Hybris.ratioh*43 ){
							// A shop cell is only selected if the tab has an item at that
							// position, so empty cells leave selshop unchanged.
							if(items.getShopArrayTab(numtab).length> (i-1)+punteroshop)selshop = (i-1)+punteroshop;
							break;
						}
					}
				}
				if(xanterior == -1)xanterior = (int)x;
				else{
					scroll = (int)((x-xanterior)/(2.0f*Hybris.ratiow));
					if(scroll>50){
						while(scroll>50)scroll-=(50);
						if(punteroshop>-5)punteroshop--;
						xanterior = (int)x;
					}
					if(scroll<-50){
						while(scroll<-50)scroll+=(50);
						// Dragging left moves the shop forward one item, and the start can go no
						// further than 3 items before the end; dragging right can move it back
						// down to -4.
						if(punteroshop<items.getShopArrayTab(numtab).length-3)punteroshop++;
						xanterior = (int)x;
					}
				}
				scrolling = 3;
			}
			if(x>(440)*Hybris.ratiow+(304)*Hybris.ratiow/2-(152)*Hybris.ratiow && 
					x<(440)*Hybris.ratiow+(304)*Hybris.ratiow/2+(152)*Hybris.ratiow &&
					ay>(100)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(100)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 3;		
			}
			if(x>(440)*Hybris.ratiow+(304)*Hybris.ratiow/2-(152)*Hybris.ratiow && 
					x<(440)*Hybris.ratiow+(304)*Hybris.ratiow/2+(152)*Hybris.ratiow &&
					ay>(160)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(160)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 4;		
			}
			// The third shop button is hidden when USAR_AMAZON is set.
			if(!USAR_AMAZON && x>(440)*Hybris.ratiow+(304)*Hybris.ratiow/2-(152)*Hybris.ratiow && 
					x<(440)*Hybris.ratiow+(304)*Hybris.ratiow/2+(152)*Hybris.ratiow &&
					ay>(220)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(220)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 5;		
			}
		}
		
		// The three bottom-bar buttons (ids 0, 1, 2) are tested in every menu, but only when no
		// drag is in progress.
		if(scrolling == 0){
			if(x>(200)*Hybris.ratiow-(152)*Hybris.ratiow && 
					x<(200)*Hybris.ratiow+(152)*Hybris.ratiow &&
					ay>(35)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(35)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 0;		
			}
			if(x>(400)*Hybris.ratiow+(304)*Hybris.ratiow/2-(152)*Hybris.ratiow && 
					x<(400)*Hybris.ratiow+(304)*Hybris.ratiow/2+(152)*Hybris.ratiow &&
					ay>(35)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(35)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 1;		
			}
			if(x>(750)*Hybris.ratiow-(26)*Hybris.ratiow && 
					x<(750)*Hybris.ratiow+(26)*Hybris.ratiow &&
					ay>(35)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(35)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 2;	
			}
		}
		
//		menu principal
		if(nummenu == 0){
			if(x>297*Hybris.ratiow-Hybris.ratiow*43 &&
					x< 297*Hybris.ratiow+Hybris.ratiow*43 &&
					ay>272*Hybris.ratioh-Hybris.ratioh*43 &&
					ay< 272*Hybris.ratioh+Hybris.ratioh*43){
				contbotonpulsado = 300;
				botonpulsado = 3;		
			}
			if(x>92*Hybris.ratiow-Hybris.ratiow*43 &&
					x< 92*Hybris.ratiow+Hybris.ratiow*43 &&
					ay>343*Hybris.ratioh-Hybris.ratioh*43 &&
					ay< 343*Hybris.ratioh+Hybris.ratioh*43){
				contbotonpulsado = 300;
				botonpulsado = 4;		
			}
			if(x>257*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 257*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>384*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 384*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 5;		
			}
			if(x>424*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 424*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>416*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 416*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 6;		
			}
			if(x>618*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 618*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>405*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 405*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 7;		
			}
			if(x>638*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 638*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>296*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 296*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 8;		
			}
			if(x>504*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 504*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>190*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 190*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 9;		
			}			

			if(x>157*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 157*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>126*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 126*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 10;		
			}			

		}
//		menu de mundos
		if(nummenu == 1){
//			ID 3-5 y 6-8
			for(int i = 0;i<3;i++){
				// Each world has 6 levels. The top row holds levels 4-6 and the bottom row holds
				// levels 1-3; for example, mundosel 2 with i = 0 in the top row gives level 10.
				// When paused, only the level already being played can be picked.
				if(x>i*(200*Hybris.ratiow)+(200*Hybris.ratiow-Hybris.ratiow*43) && 
						x<i*(200*Hybris.ratiow)+200*Hybris.ratiow+Hybris.ratiow*43 &&
						ay>160*Hybris.ratioh-Hybris.ratioh*43 && 
						ay<160*Hybris.ratioh+Hybris.ratioh*43 &&
						((enpausa && Hybris.nivel == (mundosel-1)*6+i+3+1) || (!enpausa && nivelesmasaltosabiertos[mundosel-1] >= i+4))){
					Hybris.nivel = (mundosel-1)*6+i+3+1;
					contbotonpulsado = 300;
					botonpulsado = i+3;		
					// The method returns right away so that a single tap picks at most one level.
					return;
				}else{
					if(x>i*(200*Hybris.ratiow)+(200*Hybris.ratiow-Hybris.ratiow*43) && 
							x<i*(200*Hybris.ratiow)+200*Hybris.ratiow+Hybris.ratiow*43 &&
							ay>360*Hybris.ratioh-Hybris.ratioh*43 && 
							ay<360*Hybris.ratioh+Hybris.ratioh*43 &&
							((enpausa && Hybris.nivel == (mundosel-1)*6+i+1) || (!enpausa && nivelesmasaltosabiertos[mundosel-1] >= i+1))){
							Hybris.nivel = (mundosel-1)*6+i+1;
							contbotonpulsado = 300;
							botonpulsado = i+3+3;		
							return;
					}	
				}
			}
		}
	}
	

	public static void menuAtras(){
//		tap "atras"
		if(showmsg){
			// Messages 3, 5, 13, 18 and 19 cannot be closed with back; any other message is
			// closed, and the back press is used up either way.
			if(nummsg == 3 || nummsg == 5 || nummsg == 13 ){
				}else
					if(nummsg == 19 || nummsg == 18 ){
					}else{
						showmsg = false;
			}
			return;
		}
//		caso sin pausar
		if(!enpausa){
			nummenu = 0;
			mundosel = -1;
		}
//		caso pausado
		else
			if(nummenu == 1){
				// When paused, going back from the world menu shows message 10 instead of leaving
				// the menu; from any other menu it goes back to the world menu.
				showmsg = true;
			nummsg = 10;
			}
			else{
				nummenu = 1;
			}
	}
	
	

}

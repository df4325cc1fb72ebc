package drowning.zebra.menu;

import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import drowning.zebra.hybris.Hybris;

/*
 * Touch handling for the menu screens: checks where a touch landed against the
 * on-screen button areas for the current message number and sets the pressed
 * button.
 */
public class Menu implements IStatusListener, IJoystickListener, IButtonListener{

	
	public static int nummsg = -1;
	public static int botonpulsado=0;
	static int contbotonpulsado;
	/**
	 * Every test below is a separate if, not else-if, so when several areas match, the last one
	 * tested sets botonpulsado. All bounds are strict, so a touch exactly on an edge selects
	 * nothing. A touch that matches nothing leaves botonpulsado and contbotonpulsado unchanged.
	 */
	public static void msgTouch(float x, float y)
	{

		// These screens react to a touch anywhere, with no position check, and always report
		// button 10.
		if ((nummsg == 2)||(nummsg == 11)||(nummsg == 12)||(nummsg == 14)||(nummsg == 15)||
			(nummsg == 17)||(nummsg == 20)||(nummsg == 23)||(nummsg == 24)||
			(nummsg == 25))
		{
		// Every press sets contbotonpulsado to 300, whichever button is chosen.
		contbotonpulsado=300;
		botonpulsado=10;
		}
		// Message 4 is in this list and also has its own block below, so it gets the two side
		// buttons and the wide button 5.
		if ((nummsg == 0)||(nummsg == 21)||(nummsg == 4)||(nummsg == 10)||(nummsg == 8)||(nummsg == 9))
		{
			// This is the right-hand half of a pair split at the screen centre with a 5-unit gap
			// each side. For example, with ancho=800 and ratiow=1, x must be in (405, 593) and y
			// in (103, 157).
			if ((x > Hybris.ancho/2+5*Hybris.ratiow) && (x < Hybris.ancho/2+5*Hybris.ratiow+188*Hybris.ratiow)&&
				(y > 130*Hybris.ratioh-27*Hybris.ratioh)&&(y < 130*Hybris.ratioh+27*Hybris.ratioh))
				{
					contbotonpulsado=300;
					botonpulsado=3;
				}
				
			// This mirrors the test above on the left side, so with ancho=800 x must be in (207,
			// 395).
			if ((x < Hybris.ancho/2-5*Hybris.ratiow) && (x > Hybris.ancho/2-5*Hybris.ratiow-188*Hybris.ratiow)&&
				(y > 130*Hybris.ratioh-27*Hybris.ratioh)&&(y < 130*Hybris.ratioh+27*Hybris.ratioh))
				{
					contbotonpulsado=300;
					botonpulsado=4;
				}
		}
		if (nummsg == 4)
		{
			// This is a wide centred button, 304 units across, placed from the vertical centre
			// (alto/2) instead of from the top like the pair above.
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
				(y > Hybris.alto/2+120*Hybris.ratioh-27*Hybris.ratioh)&&(y < Hybris.alto/2+120*Hybris.ratioh+27*Hybris.ratioh))
				{	
					contbotonpulsado=300;
					botonpulsado=5;
				}
		}
		
		// This screen has three rows of paired buttons at y 140, 200 and 260, each 54 units tall,
		// plus a wide button at 360. Rows 60 apart leave a 6-unit gap between them.
		if (nummsg == 1)
		{
			
			if ((x > Hybris.ancho/2+5*Hybris.ratiow) && (x < Hybris.ancho/2+5*Hybris.ratiow+188*Hybris.ratiow)&&
					(y > 260*Hybris.ratioh-27*Hybris.ratioh)&&(y < 260*Hybris.ratioh+27*Hybris.ratioh))
					{
						contbotonpulsado=300;
						botonpulsado=3;
						}
					
			if ((x < Hybris.ancho/2-5*Hybris.ratiow) && (x > Hybris.ancho/2-5*Hybris.ratiow-188*Hybris.ratiow)&&
					(y > 260*Hybris.ratioh-27*Hybris.ratioh)&&(y < 260*Hybris.ratioh+27*Hybris.ratioh))
					{
						contbotonpulsado=300;
						botonpulsado=4;
					}
					
			if ((x > Hybris.ancho/2+5*Hybris.ratiow) && (x < Hybris.ancho/2+5*Hybris.ratiow+188*Hybris.ratiow)&&
					(y > 200*Hybris.ratioh-27*Hybris.ratioh)&&(y < 200*Hybris.ratioh+27*Hybris.ratioh))
					{
						contbotonpulsado=300;
						botonpulsado=5;
					}
			
			
			if ((x < Hybris.ancho/2-5*Hybris.ratiow) && (x > Hybris.ancho/2-5*Hybris.ratiow-188*Hybris.ratiow)&&
					(y > 200*Hybris.ratioh-27*Hybris.ratioh)&&(y < 200*Hybris.ratioh+27*Hybris.ratioh))
					{
					contbotonpulsado=300;						
			botonpulsado=6;
					}
					
			
			if ((x > Hybris.ancho/2+5*Hybris.ratiow) && (x < Hybris.ancho/2+5*Hybris.ratiow+188*Hybris.ratiow)&&
					(y > 140*Hybris.ratioh-27*Hybris.ratioh)&&(y < 140*Hybris.ratioh+27*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			botonpulsado=8;
					}
					
			if ((x < Hybris.ancho/2-5*Hybris.ratiow) && (x > Hybris.ancho/2-5*Hybris.ratiow-188*Hybris.ratiow)&&
					(y > 140*Hybris.ratioh-27*Hybris.ratioh)&&(y < 140*Hybris.ratioh+27*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			botonpulsado=9;
					}
						
			
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
					(y > 360*Hybris.ratioh-27*Hybris.ratioh)&&(y < 360*Hybris.ratioh+27*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			botonpulsado=7;
					}
				
		}
		
		if (nummsg == 7)
		{
			
			// All six buttons share one column centred 170 units right of centre and 84 wide. The
			// rows are 50 apart with half-height 23, leaving 4 units between buttons. Button
			// numbers rise from bottom (3) to top (8).
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2+130*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2+130*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					            botonpulsado=3;
					            
					}
					
					
					
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2+80*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2+80*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	            
					            botonpulsado=4;
					            }
					
					
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2+30*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2+30*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					            botonpulsado=5;
					            }
					
					
					
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2-20*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2-20*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
				               botonpulsado=6;
				}
				
				
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2-80*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2-80*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
				            botonpulsado=7;
				            }
				            
				            
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2-130*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2-130*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
				            botonpulsado=8;
				}
				
		}
		
		if (nummsg == 6)
		{		
			// On this screen every button is 40 units tall (half-height 20), unlike the 54 used on
			// the other screens.
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
					(y > 360*Hybris.ratioh-20*Hybris.ratioh)&&(y < 360*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			botonpulsado=11;
					}        
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
					(y > 180*Hybris.ratioh-20*Hybris.ratioh)&&(y < 180*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			       	botonpulsado=10;
			}
			
	
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
					(y > 120*Hybris.ratioh-20*Hybris.ratioh)&&(y < 120*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
				        botonpulsado=3;
				        }
			
				                    
			// These are three columns 126 wide, centred at -154, 0 and +154, leaving 28 units
			// between them. At y 300 the buttons run 4, 5, 6 from left to right, but the tests are
			// written in the order 4, 6, 5.
			if ((x > Hybris.ancho/2-63*Hybris.ratiow-154*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow-154*Hybris.ratiow)&&
					(y > 300*Hybris.ratioh-20*Hybris.ratioh)&&(y < 300*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=4;
					        }
					
					
			if ((x > Hybris.ancho/2-63*Hybris.ratiow+154*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow+154*Hybris.ratiow)&&
					(y > 300*Hybris.ratioh-20*Hybris.ratioh)&&(y < 300*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=6;
					        }
					
					
					
			if ((x > Hybris.ancho/2-63*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow)&&
					(y > 300*Hybris.ratioh-20*Hybris.ratioh)&&(y < 300*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=5;
					        }
					
					        
			// The row at y 240 runs 7, 9, 8 from left to right, which is a different order from
			// the row at 300.
			if ((x > Hybris.ancho/2-63*Hybris.ratiow-154*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow-154*Hybris.ratiow)&&
					(y > 240*Hybris.ratioh-20*Hybris.ratioh)&&(y < 240*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=7;
					        }
					        
					        
			if ((x > Hybris.ancho/2-63*Hybris.ratiow+154*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow+154*Hybris.ratiow)&&
					(y > 240*Hybris.ratioh-20*Hybris.ratioh)&&(y < 240*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=8;
					}					        
			if ((x > Hybris.ancho/2-63*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow)&&
					(y > 240*Hybris.ratioh-20*Hybris.ratioh)&&(y < 240*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=9;
					        }
					        
					        
			
		}	
	}	
}

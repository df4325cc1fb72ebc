package drowning.zebra.menu;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.util.Log;
import com.ixrilia.zc.Controller;
import com.ixrilia.zc.event.BatteryEvent;
import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.event.ControllerEvent;
import com.ixrilia.zc.event.DisconnectEvent;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import com.ixrilia.zc.event.JoystickEvent;
import com.ixrilia.zc.ui.android.ControllerAndroidUi;
import com.ixrilia.zc.util.JoystickToButtonAdapter;
import drowning.zebra.hybris.Atlasmenu;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.SoundManager;
import java.util.ArrayList;

public class Menu implements IStatusListener, IJoystickListener,IButtonListener {
	public static boolean estayaavisadogfxHigh; // Se usa para saber si estaya avisado

	
	public static boolean gfxHigh; // Si es calidad de gráficos high
	public static boolean sonido; // Si hay sonido activo
	public static boolean usarcache=true; // Si se usa el cache de objetos cargados
	public static int VUELTAS_JUEGO;
		
	/** DATOS DEL JUEGO **/

	public static int vida=0;
	public static int plata=0;

	public static boolean enpausa=false;
	public static boolean showmsg = false;
	public static int nummsg = -1;
	public static int usearray[]; // Array de magias a usar en estos niveles
	public static int nummenu;

	public static int botonpulsado;
	static int contbotonpulsado;
	static HiloBotonPulsado hiloBotonPulsado;
	static ArrayList<Integer> cacheInt;
	static MediaPlayer mediap_menu;
	public static SoundManager soundm_menu;
	
    static boolean resetingzee;// Flag para bloquear los joystick mientras hay un reset
   
    static boolean evitaultimozee;
    static JoystickToButtonAdapter jtba;
    
	private SharedPreferences preferences;
	
	 /**
     * Comprueba si es un usuario que debe ganar un premio
     */
	public static void testPremio() {

		
		// Si es el primer premio
		if(Hybris.mMenu.getTimestamp()==0) 
			Hybris.mMenu.setTimestamp(); // El timestamp de test lo damos de partida
		
		// && binds tighter than ||, so a prize comes either when more than a full day (86,400,000
		// ms) has passed since the stored timestamp and the play count is a nonzero multiple of 3,
		// or when the count is a nonzero multiple of 50. The count is read before the increment at
		// the end, so it is the number of games played before this one.
		if(
				// O toca premio porque ha habido un dia sin jugar
				(Hybris.mMenu.getTimestamp()!=0  &&
				System.currentTimeMillis()>Hybris.mMenu.getTimestamp()+1000*60*60*24-1 // Un dia después
				) 
													&& Hybris.mMenu.getVecesJugado()%3==0 
													&& Hybris.mMenu.getVecesJugado()!=0
										
						// O toca premio tras X numero de juegos
						||( Hybris.mMenu.getVecesJugado()%50==0 && Hybris.mMenu.getVecesJugado()!=0)
		)
		{
			showmsg=true;
			nummsg=20;
			botonpulsado=-1;
			plata+=1000;
			
			
			// The total prize is 2000 instead of 1000 when vida is below 30.
			if(vida<30) plata+=1000;
			
			
				// Saved only when a prize is given. Resetting the timestamp starts a new one-day
				// window.
				Hybris.mMenu.setPla(plata);
				Hybris.mMenu.setTimestamp();
				
			}
		// Runs whether or not a prize was given, so the next call sees one more game.
		Hybris.mMenu.setVecesJugado(); // Aumenta en uno cada vez que ha jugado 
				
	}
	
	
		
	/**
	 * Establece que se ha jugado una vez
	 */	
	
	public void setVecesJugado()
	{
		// checkPreferences runs before every read or write to preferences in this class.
		checkPreferences();
		SharedPreferences.Editor editor=preferences.edit();
		editor.putInt("vecesjugado", getVecesJugado()+1);
		editor.commit();
	}
	
	/**
	 * Indica a cuantos juegos has jugado
	 * @return veces jugado juego
	 */	
	
	public int getVecesJugado()
	{
		checkPreferences();
		return preferences.getInt("vecesjugado",0);
	}
	
    /**
     * Establece el timestamp en milisegundos (cuando se ha realizado el proceso).
     */
    public void setTimestamp() {
    	checkPreferences();
		SharedPreferences.Editor editor=preferences.edit();
        editor.putLong("timestamp", System.currentTimeMillis());
        editor.commit();
    }
    
    /**
     * Timestamp en milisegundos (cuando se ha realizado el proceso).
     * @return timestamp (en milisegundos)
     */
    public long getTimestamp() {
    	checkPreferences();
        return preferences.getLong("timestamp", 0);
    }
	
    //// Control de vueltas a lo largo de los niveles
    
    /**
     * Incrementas el numero de vueltas
     */
	public void incVueltasJuego()
	{
		checkPreferences();
		SharedPreferences.Editor editor=preferences.edit();
		editor.putInt("vujuego", getVueltasJuego()+1);
		editor.commit();
	}
	
	/**
	 * Indica en que vuelta estas jugando
	 * @return veces que has acabado el juego
	 */
	public int getVueltasJuego()
	{
		checkPreferences();
		// The default is 1, so the first round counts as round 1 before anything is stored.
		return	preferences.getInt("vujuego",1);
	}
	
	
	
	
	/**
	 * Comprueba si el boss está caido, y se ha pasado el juego
	 */
	public static void checkEndGame() {
					
		if(enpausa){ // Si estaba jugando...
			 if(Hybris.nivel==12 
					|| Hybris.nivel==6 
					|| Hybris.nivel==18
					|| Hybris.nivel==24
					|| Hybris.nivel==30
					|| Hybris.nivel==36
					|| Hybris.nivel==42
					|| Hybris.nivel==48) // Si es boss
			{ 
				 
					// Comprueba si todos los bosses están caídos
					boolean todosab=true;
					// All eight boss slots must hold 7 for the game to count as finished. The
					// first slot that holds anything else ends the check.
					for(int i=0; i<8; i++) { // Para cada un de los bosses
						if(Hybris.mMenu.getLevelMax(i)!=7){ // Si no ha sido matado, es que no se ha acabado
							todosab=false; 
							break;
						}
					}
					
					if(todosab) // Si se han matado todos
					{
						// Prepara la siguiente vuelta
						Hybris.mMenu.setLevelMax(0, 1); 
						Hybris.mMenu.setLevelMax(1, 1);
						Hybris.mMenu.setLevelMax(2, 1);
						
						Hybris.mMenu.setLevelMax(3, 0);
						Hybris.mMenu.setLevelMax(4, 0);
						Hybris.mMenu.setLevelMax(5, 0);
						Hybris.mMenu.setLevelMax(6, 0);
						Hybris.mMenu.setLevelMax(7, 0);
						
						Hybris.mMenu.incVueltasJuego(); // Preparado para volver a jugar
						// Reads the stored value after the increment, so VUELTAS_JUEGO holds the
						// new round number.
						VUELTAS_JUEGO=Hybris.mMenu.getVueltasJuego();
						showmsg=true;
						nummsg=24; // Aviso de que se ha completado el juego y empieza otra vuelta
						botonpulsado=-1;
					}
					else
					{

						// Si aún quedan bosses por matar
						nummsg=14;
						showmsg=true;
						botonpulsado=-1;
					}
			}
		

			else // Si no es un nivel de boss
			{
				nummsg=14;
				showmsg=true;
				botonpulsado=-1;
			}
		}
		
	}// fin checkendgame
	



	
	
	
	
	      
	      
	      
	      
	      
		  
	    /**
	     * Indica si la calidad de gráficos es alta
	     * @return si la calidad de gráficos es alta
	     */
		public boolean isGFXHigh()
		{
			checkPreferences();
			// With no stored value, graphics default to high.
			return	preferences.getBoolean("gfxh",true);
		}
		
		/**
		 * Indica que la calidad de gráficos es high
		 * @param valor si la calidad de gráficos es en high
		 */
		public void setGFXHigh(boolean valor)
		{
			checkPreferences();
			SharedPreferences.Editor editor=preferences.edit();
			editor.putBoolean("gfxh", valor);
			// The static flag is updated together with the stored preference so that readers of
			// gfxHigh agree with the stored value.
			gfxHigh=valor;
			editor.commit();
		}
		
		/**
		 * 
		 * @return si ya estaba avisado de que se puede cambiar a gfx high
		 */
		public boolean isAvisedGFXHigh()
		{
			checkPreferences();
			return	preferences.getBoolean("AvisedGFXHigh",false);
		}
	
		/** Avisado de que puede cambiar a gfx high **/
		public void putAvisedGFXHigh()
		{
			checkPreferences();
			SharedPreferences.Editor editor=preferences.edit();
			editor.putBoolean("AvisedGFXHigh", true);
			// Sets the static flag alongside the stored preference, so code that only checks the
			// flag sees the same state.
			estayaavisadogfxHigh=true;
			editor.commit();
		}

		
		//////////// IXRILIA

		


	    public void buttonPressed(final ButtonEvent arg0)
	    {
	    	if(!Hybris.inmenu) // Si está jugando
	    	{
	    	    {
	    	    	Log.d("IXRILIA","BOTON PRESS "+arg0.getButtonGameAction());
	    	    	
	    	        // Game actions 0 to 4 are joystick directions; buttonReleased uses the same
	    	        // boundary with <=4.
	    	        if(arg0.getButtonGameAction()>4) // Si no es un joystick
	    	        {
	    	        	final int gameaction = arg0.getButtonGameAction();
	    	        	switch (gameaction) {
	    				case 5: // Disparo
	    					Hybris.warrior.fire();
	    					break;
	    				case 6:
	    					// An entry of -1 in usearray means the slot is empty. Action 6 uses
	    					// slot 2 and action 7 uses slot 1.
	    					if(usearray[2]!=-1)
	    					Hybris.warrior.firemagic(2);
	    					break;
	    				case 7:
	    					if(usearray[1]!=-1)
	    					Hybris.warrior.firemagic(1);
	    					break;
	    		
	    				}
	    	        }
	    	    }
	    	}
	    }

	    /**
	     * Indicate released button
	     * 
	     * @see com.ixrilia.zc.event.IButtonListener#buttonReleased(ButtonEvent)
	     */
	    public void buttonReleased(final ButtonEvent arg0)
	    {
	    	if(!Hybris.inmenu) {
	    		
	        {
	        	Log.d("IXRILIA","BOTON REL "+arg0.getButtonGameAction());
	        	
	        	if(arg0.getButtonGameAction()<=4) // Si es un joystick
	        	{
	        		
	        		// Hay que establecer xj y yj a 0 si no el sistema cree que sigue moviendo el joystick
		    		resetingzee=true;
	                Hybris.xj=0.f;
	                Hybris.yj=0.f;
	                Log.d("IXRILIA","RESET JOY X,Y "+Hybris.xj+" , "+Hybris.yj);
	                
	                Hybris.processJoystick();
	                evitaultimozee=true; // Se evita el ultimo disparo del zee por si acaso.
	                resetingzee=false;
	        	}
	        }
	    	}

	    }

	    /**
	     * Indicate joystick moved
	     * 
	     * @see com.ixrilia.zc.event.IJoystickListener#joystickMoved(JoystickEvent)
	     */
	    public void joystickMoved(final JoystickEvent arg0)
	    {

	    	if(!Hybris.inmenu)
	    	{
	    		if(!resetingzee)
	    		{
	    		// The first event after a release is skipped and the flag is cleared, so only one
	    		// event is lost.
	    		if(!evitaultimozee)
	    		{
	        	// Both axes are scaled to -16..16 and added to xj/yj rather than replacing them. Y
	        	// is subtracted, so the stick's Y direction is inverted on screen.
	        	int y = arg0.getScaledY(-16, 16);
	        	int x = arg0.getScaledX(-16, 16);
	        
	                     Hybris.xj += x* Hybris.ratiow;
	                     Hybris.yj -= y* Hybris.ratioh;
	                    
	                	Log.d("IXRILIA", "JOY X,Y " + Hybris.xj+" , "+Hybris.yj);
	                
	    	        	Hybris.processJoystick();
	    	        	
	    	        } // Fin si no ha habido un reset
	    		else { Log.d("IXRILIA","EVITA JOY POR RESET"); evitaultimozee=false;}
	    		}
	    	}// FIN SI NO ESTA EN EL MENU


	    }

	    
	    /**
	     * Indicate battery level
	     */
	    public void batteryUpdate(final BatteryEvent arg0)
	    {
	    }
	    
	    public void connected(final ControllerEvent arg0)
	    {
	    }

	    public void disconnected(final DisconnectEvent arg0)
	    {
	    }
	    
	    
	    public void onIxrilia()
	    {
	    	// Always have exactly ONE JoystickToButtonAdapter for games menu
	            if (jtba == null)
	            {
	            	Log.d("IXRILIA","Creando JoystickToButtonAdapter");
	                jtba = new JoystickToButtonAdapter();
	                jtba.addButtonListener(this);
	            }

	           // A new Controller is created on every call, while jtba is created only when it is
	           // null and is then reused.
	           Hybris.controller = new Controller(1); 

	            Hybris.controller.addStatusListener(this);
	            Hybris.controller.addJoystickListener((IJoystickListener) this);

	            // jtba turns joystick movement into button events and delivers them to this
	            // object's button listener.
	            Hybris.controller.addJoystickListener(jtba);
	            Hybris.controller.addButtonListener((IButtonListener) this);

	            Hybris.controllerUi = new ControllerAndroidUi(Hybris.activity, Hybris.controller);
	            if (!Hybris.controller.isConnected())
	    		{
	            	Hybris.controllerUi.startConnectionProcess();   // Lets you connect a ZC to your phone
	    		}
	    }
	    
	    private void offIxrilia()
	    {
	        
	        try
	        {

	        	// If any call here throws, the remaining removals are skipped and
	        	// Hybris.controller keeps its old value.
	        	Hybris.controller.disconnect();

	        	Hybris.controller.removeStatusListener(this);
	        	Hybris.controller.removeJoystickListener(this);
	        	Hybris.controller.removeButtonListener(this);
	        	if (jtba != null)
	                 {
	                     Hybris.controller.removeJoystickListener(jtba);
	                     jtba.removeButtonListener(this);
	                     jtba = null;
	                     Log.d("IXRILIA","Borrado JoystickToButtonAdapter");
	                 }
				Hybris.controller=null;
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
	       
	    }
	    
	    
	    
	    
	    
		 private boolean isInstallFromMarket() {
		      
			  String pname = Hybris.activity.getPackageName();
			  PackageManager pm = Hybris.activity.getPackageManager();
			  String installPM = pm.getInstallerPackageName(pname);

			  // Returns true only when the installer package matches this name. A null installer
			  // gives false.
			  if (installPM != null && installPM.equals("com.google.android.feedback")) {
			    return true;
			  }
			  return false;
	    
	}
	    
	     // Hilo que se activa cuando se produce una pulsación de botón y va borrando los botones pulsados
	    private static class HiloBotonPulsado extends Thread {
	        
	    	public HiloBotonPulsado() {
	    	}
	    	
	        public void run() {
	          // No click sound plays in menu 4 or while any of the listed messages is showing.
	          if(nummenu!=4 && nummsg!=2 && nummsg!=11 
	        		&& nummsg!=12 
	        		&& nummsg!=14  // Aviso de continua / salir
	        		&& nummsg!=15
					&& nummsg!=17
					&& nummsg!=20 // has ganado
					&& 	nummsg!=23
					&& nummsg!= 24 // nueva vuelta
					&& nummsg!=25

	        	)
	          {
	        	if(sonido && soundm_menu!=null)
				 	soundm_menu.playSound(1); // Pulsa botón
	          }
	           
	            try {
					// The 300 ms pause comes before the counter reset. Clearing hiloBotonPulsado
					// afterwards lets a new thread be started.
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

	          
	            contbotonpulsado=0;
	            
	            hiloBotonPulsado=null;
	            
	  
	        }
	        
	    }
	    
	    private static class FadeMusic extends Thread {
	    	
	    	float volume=0.f;
	    	
	        public FadeMusic() {
	        	
	           
	        }
	        
	        public void run() {
	        	
	        	
	        	// Each 400 ms step raises the volume by 0.1 starting from 0, so the fade takes
	        	// roughly ten steps, about 4 seconds. It stops early if the player has been
	        	// released.
	        	while(volume<1.f)
	        	{
					try {
						Thread.sleep(400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
	        		
	        		if(mediap_menu==null) break;
	        		mediap_menu.setVolume(volume,volume);
	        		volume+=0.1f;
	        	}
	        	
	        }
	       
	    }
	    

	    public static class ArrayListCache extends ArrayList<Atlasmenu>{

				private static final long serialVersionUID = 1L;
				boolean existe;
						
							
				/**
				 * Records each index the first time it is read, with no duplicates. Any exception
				 * while recording is printed and the element is still returned.
				 */
				public Atlasmenu get(int num) {

					if(usarcache)
					{
						try{	      
							// Guarda los que ha ido cargando
							existe=false;
							for(int i=0; i<cacheInt.size(); i++)
							{
								if(cacheInt.get(i)==num) existe=true;
							}
							if(existe==false)
							cacheInt.add(new Integer(num)); 
							}
						catch(Exception e)
						{
							System.out.println("EXCEPTION e="+e.toString());
						}
					}
						return super.get(num);	 
				
			}
	    
		}	  
	
	
	
	
}

/*
 * Shows a full-screen advertisement activity that picks one of two ad SDK views from the device's
 * default locale country, then closes itself. Countries matched by isEurope get a MadvertiseView
 * layout, all others an InneractiveAdView layout, and Madvertise errors switch to the Inneractive
 * layout instead. Once an ad is received or loaded, a background thread waits 15 seconds and then
 * calls quitAd, while an Inneractive click or failed request calls it at once. quitAd sets static
 * fields on Menu before finishing, so the menu can tell that the ad is over.
 */
package drowning.zebra.hybris;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.inneractive.api.ads.InneractiveAdEventsListener;
import com.inneractive.api.ads.InneractiveAdView;

import de.madvertise.android.sdk.MadvertiseView;

import drowning.zebra.menu.Menu;

import java.util.Locale;

public class Anuncio extends Activity implements InneractiveAdEventsListener, MadvertiseView.MadvertiseViewCallbackListener {
	/**
	 * When true, onCreate skips both SDKs, shows the test layout and still closes it after the
	 * same 15-second delay.
	 */
	boolean test = false;

	@Override
	public void onStart()
	{
		super.onStart();


	}



	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any setContentView, which is why it comes ahead
		// of the layout choice below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 

		if (!test){
			// Any country not in isEurope's list, including an empty country code, takes the
			// Inneractive path.
			if (!isEurope()) setInnerActive();
			else setMadvertise();}
		else {
			this.setContentView(R.layout.test);
			preparaquitaAd();

		}
	}


	public void setInnerActive(){
		Log.i("ADVERTISMENT", "setInnerActive");

		setContentView(R.layout.adinneractive);
		// Registering this activity as listener routes the view's events to the inneractiveOn
		// callbacks below, which decide when the activity closes.
		InneractiveAdView ga = (InneractiveAdView) findViewById(R.id.webview);
		ga.setListener(this);

	}

	public void setMadvertise(){
		// Hybris.alto picks the layout size, for example 800 gives admadvertisebig and 480 gives
		// admadvertiselit; both layouts need a MadvertiseView with id madad.
		if (Hybris.alto>=768){
			Log.i("ADVERTISMENT", "admadvertisebig");
			
			setContentView(R.layout.admadvertisebig);
			MadvertiseView madAdView = (MadvertiseView)findViewById(R.id.madad);
			madAdView.setMadvertiseViewCallbackListener(this);
		}else{
			Log.i("ADVERTISMENT", "admadvertiselit");
			
			setContentView(R.layout.admadvertiselit);
			MadvertiseView madAdView = (MadvertiseView)findViewById(R.id.madad);
			madAdView.setMadvertiseViewCallbackListener(this);
		}

	}

	public void inneractiveOnClickAd(InneractiveAdView arg0) {
		Log.i("ADVERTISMENT", "inneractiveOnClickAd");
		// A click closes the ad right away instead of waiting for the 15-second timer.
		quitAd();
	}

	public void inneractiveOnFailedToReceiveAd(InneractiveAdView arg0) {
		Log.i("ADVERTISMENT", "inneractiveOnFailedToReceiveAd");
		quitAd();

	}

	public void inneractiveOnReceiveAd(InneractiveAdView inneractiveadview) {
		Log.i("ADVERTISMENT", "inneractiveOnReceiveAd");
		preparaquitaAd();
	}

	public void inneractiveOnReceiveDefaultAd(InneractiveAdView arg0) {
		Log.i("ADVERTISMENT", "inneractiveOnReceiveDefaultAd");
		preparaquitaAd();
	}

	/**
	 * The wait runs on its own thread so the UI thread is not blocked; an interrupt only prints
	 * the trace and still closes the ad.
	 */
	private void preparaquitaAd(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Log.i("ADVERTISMENT", "quitaremos el anuncio en 15000");
				try {
					Thread.sleep(15000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				quitAd();
			}
		}).start();
	}
	public void quitAd(){
		Log.i("ADVERTISMENT", "quitando anuncio");
		// Menu.nummsg is set to MSG_DEADLEVEL and showingAd is cleared before finish, so the menu
		// reads the new state when it resumes.
		Menu.nummsg=Menu.MSG_DEADLEVEL; Menu.showingAd = false;	finish();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super skips the Activity's own back handling, so the ad
		// stays until quitAd runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) return false;
		return super.onKeyDown(keyCode, event);
	}

 public boolean isEurope(){
	 // Compares the default locale's country code, read again on each call, against each listed
	 // code with case-sensitive equals.
	 if (
			Locale.getDefault().getCountry().equals("ES") || 
			Locale.getDefault().getCountry().equals("BG") ||
			Locale.getDefault().getCountry().equals("HR") ||
			Locale.getDefault().getCountry().equals("CZ") ||
			Locale.getDefault().getCountry().equals("DK") ||
			Locale.getDefault().getCountry().equals("BE") ||
			Locale.getDefault().getCountry().equals("NL") ||
			Locale.getDefault().getCountry().equals("IE") ||
			Locale.getDefault().getCountry().equals("MT") ||
			Locale.getDefault().getCountry().equals("GB") ||
			Locale.getDefault().getCountry().equals("EE") ||
			Locale.getDefault().getCountry().equals("FI") ||
			Locale.getDefault().getCountry().equals("FR") ||
			Locale.getDefault().getCountry().equals("LU") ||
			Locale.getDefault().getCountry().equals("CH") ||
			Locale.getDefault().getCountry().equals("AT") ||
			Locale.getDefault().getCountry().equals("DE") ||
			Locale.getDefault().getCountry().equals("CY") ||
			Locale.getDefault().getCountry().equals("GR") ||
			Locale.getDefault().getCountry().equals("IL") ||
			Locale.getDefault().getCountry().equals("HU") ||
			Locale.getDefault().getCountry().equals("IS") ||
			Locale.getDefault().getCountry().equals("IE") ||
			Locale.getDefault().getCountry().equals("IT") ||
			Locale.getDefault().getCountry().equals("LV") ||
			Locale.getDefault().getCountry().equals("LT") ||
			Locale.getDefault().getCountry().equals("MK") ||
			Locale.getDefault().getCountry().equals("MT") ||
			Locale.getDefault().getCountry().equals("NO") ||
			Locale.getDefault().getCountry().equals("PL") ||
			Locale.getDefault().getCountry().equals("PT") ||
			Locale.getDefault().getCountry().equals("RO") ||
			Locale.getDefault().getCountry().equals("RU") ||
			Locale.getDefault().getCountry().equals("BA") ||
			Locale.getDefault().getCountry().equals("ME") ||
			Locale.getDefault().getCountry().equals("CS") ||
			Locale.getDefault().getCountry().equals("RS") ||
			Locale.getDefault().getCountry().equals("SK") ||
			Locale.getDefault().getCountry().equals("SI") ||
			Locale.getDefault().getCountry().equals("SE") ||
			Locale.getDefault().getCountry().equals("TR") ||
			Locale.getDefault().getCountry().equals("UA") ||
			Locale.getDefault().getCountry().equals("AL") ||
			Locale.getDefault().getCountry().equals("BY") 
			) return true;

	else return false;
	}

 public void onError(final Exception exception) {
	 Log.i("ADVERTISMENT", "onError");
	    // The layout switch is posted with runOnUiThread, so setContentView runs on the UI thread
	    // whichever thread delivered the error.
	    runOnUiThread(new Runnable() {
	      public void run() {
	    	  
	        setInnerActive();
	      }
	    });
	  }

	  public void onIllegalHttpStatusCode(final int statusCode, String msg) {
		  Log.i("ADVERTISMENT", "onIllegalHttpStatusCode");
	    runOnUiThread(new Runnable() {
	      public void run() {
	        setInnerActive();
	      }
	    });
	  }
	  @Override
	  public void onLoaded(boolean result, MadvertiseView madvertiseView) {
		  Log.i("ADVERTISMENT", "onLoaded");
	    preparaquitaAd();
	  }
}

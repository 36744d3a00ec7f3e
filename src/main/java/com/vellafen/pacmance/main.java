/*
 * Hosts the game as a single full-screen landscape activity. Native libraries load once when the
 * class initializes, and onCreate builds a GL surface view whose renderer forwards input and
 * reward results into native code. Lifecycle and focus callbacks both go through MakePause and
 * MakeResume, which share static flags so that repeated calls do nothing and resuming waits for
 * window focus. Static helpers reach the live activity through s_main, and onCreate must set it
 * before they run. Immersive flags are re-applied whenever the bars reappear, and the analytics
 * and ad hooks are stubs that only log or return fixed values.
 */
package com.vellafen.pacmance;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bandainamcogames.full.pacman.ce.R;
import com.vellafen.controllers.NwControllerManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.CRC32;

import org.fmod.FMODAudioDevice;

public class main extends Activity {
	static {
		try {
			 System.loadLibrary("fmodex");
			 System.loadLibrary("NwUtilityLib");
			 System.loadLibrary("NwCGSLib");
			 System.loadLibrary("NwResultsLib");

			 // game native library
			 System.loadLibrary("fmk");
		} catch (Exception e) {
			Log.i("PMCE", "Libraries loading failed"); 
		}
	}
	
    public static final int      APP_STATUS__NONE =               0;
    public static final int      APP_STATUS__RUN =                1;    
    public static final int      APP_STATUS__PAUSE =              2;    
    public static final int      APP_STATUS__EXIT =               3;    
    public static final float    THRESHOLD =                      0.9F;
    public static final boolean  USE_NWRESULTS =                  true;
    
	/**
	 * The GL view is built in onCreate, paused and resumed through MakePause and MakeResume, and
	 * set to null in onDestroy, so calls made after destruction find no view.
	 */
	public mainGLSurfaceView    m_view =                              null;    
	public RelativeLayout m_relativeLayout =                   null;    
	
	private FMODAudioDevice mFMODAudioDevice =         new FMODAudioDevice();	
	
	/**
	 * Static pointer to the most recent activity; isCallable uses it to reach the package manager,
	 * so the static query helpers need onCreate to have run first.
	 */
	public  static           main         s_main =                             null;
    public  static           int          s_nAppStatus =                       APP_STATUS__NONE;
    /**
     * Together with s_bPause and s_bHasFocus, these flags are static, so they outlive one activity
     * instance and are shared with a recreated one.
     */
    public  static           int          s_nPaintApp =                        APP_STATUS__PAUSE;
    /**
     * Starts true so that the first MakeResume passes its guard and resumes the view.
     */
    public  static           boolean      s_bPause =                           true;
    public  static           boolean      s_bHasFocus =                        true;
    public  static           boolean      s_bForceDeviceLightOn =              false;
    public  static           boolean      s_bStopDrawing =                     false;
    public  static           String       s_outpuDir =                         null;
    public  static           boolean      s_nusdk_init = 					 false;
    public  static           boolean      s_bLaunchMNGActivity =				 false;
    public  static           boolean      hasKeyboard =                        false;
    public  static           boolean      hasVibration =                       false;
    public  static			 boolean      sb_IsInsterstitialOn =				 false;

    private static boolean s_hasIAP					= false;
    
    private static boolean flag_for_flurry_send_data =	 true;  
    
    private static boolean bGoogleAddedToNwResultsLib=	false;  
    
	private static boolean s_bAdManagerInit =          false;

	// cache the state of whether the full version is installed or not
	private static int FULL_VERSION_INSTALLED =			-1;
	// Flurry Globals
	private static String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
	private static String FLURRY_TAG= "FLURRY_EVENTS";
	
	/**
	 * Status codes that are passed to native code as plain ints through GetValue, from -1 for none
	 * up to 2 for incomplete.
	 */
	public enum VideoRewardStatus
	{
	  // Constants indicating the state of the reward status. 
	  REWARD_STATUS_NONE(-1),
	  REWARD_STATUS_FAILED(0),
	  REWARD_STATUS_COMPLETE(1),
	  REWARD_STATUS_INCOMPLETE(2);
	
	  int value;
	  public int GetValue() { return value; }
	  VideoRewardStatus(int v) 
	  { 
		  value = v; 
	  }
	};
	
	private boolean is1stLaunch = true;
	private static boolean b_canLaunchGameResumePlacement = true;

	private HashMap<String, String> flurry_application_source;
	private HashMap<String, String> flurry_game_map_mode;
	private HashMap<String, String> flurry_device_map_device;
	private HashMap<String, String> flurry_device_map_model;
	private HashMap<String, String> flurry_device_map_os;
	private HashMap<String, String> flurry_device_map_deviceid;
	private HashMap<String, String> flurry_amazon_stats;
	private HashMap<String, String> flurry_vcast_stats;
	private HashMap<String, String> flurry_market_stats;
	private HashMap<String, String> flurry_device_is_rooted;
	private HashMap<String, String> flurry_build_type;
	
	
	 /**
	  * Every one of these bits must be present in the visibility mask for the bars to count as
	  * hidden; the listener in onCreate and hideSystemUiCallback both compare against or re-apply
	  * this full set.
	  */
	 private int HIDER_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	         | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	         | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	         | View.SYSTEM_UI_FLAG_FULLSCREEN
	         | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	    /**
	     * Wall-clock millis taken in onCreate; onPause measures the time since startup against it.
	     */
	    public long startTime;
	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState)
	    {
	    	super.onCreate(savedInstanceState);
	    	
	    	Log.i("main", "onCreate() - BEGIN");
	    	
	    	main.hasKeyboard = false; 
	        
	    	Calendar rightNow = Calendar.getInstance();
	        startTime = rightNow.getTimeInMillis();
	        try{
	        //Check for a hardware keyboard : 
	        Configuration c = this.getResources().getConfiguration();
	        // A hardware keyboard is assumed only when the device reports both D-pad navigation
	        // and a QWERTY keyboard; if either is missing, or the lookup throws, the flag stays
	        // false.
	        if(c.navigation == Configuration.NAVIGATION_DPAD && c.keyboard == Configuration.KEYBOARD_QWERTY)
	        {
	        	hasKeyboard = true;
	        }
	        }catch(Exception e){
	        	hasKeyboard = false;
	        }	
	        
			 // check for vibrator
			 Vibrator v =(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			 if(v != null)
		     {
				 try {
					 // hasVibrator is looked up and called by reflection; if the lookup or the
					 // call throws, the code assumes a vibrator exists, and only a null service
					 // gives false.
					 Method hasVibratorMethod = Vibrator.class.getMethod("hasVibrator");
					 if( hasVibratorMethod != null) {
						 hasVibration = (Boolean) hasVibratorMethod.invoke(v);
					 } else {
						 hasVibration = true;
					 }
				 }
				 catch (Exception e) {
					 e.printStackTrace();
					 hasVibration = true;
				 }
		     } else {				 
		         hasVibration = false;
		     }
       
	        /*!CONTENT RESOURCES PART!*/
	    	//Compute path for output data
	    	main.s_main = this;
	        // The output path is taken only while the status is still NONE, so a recreated
	        // activity keeps the path it already has once the status has moved on.
	        if (main.s_nAppStatus == APP_STATUS__NONE) {
	            main.s_outpuDir = getFilesDir().getPath();
	        }
	        
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// SET LANDSCAPE ORIENTATION
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	
	       
			//Disable the title bar.
			requestWindowFeature(Window.FEATURE_NO_TITLE);	
			// Hide the status bar with the FULLSCREEN feature.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setBackgroundDrawable(null);
		
			// Creates our MainView
			m_view = new mainGLSurfaceView(this);
	
			// Ensures focus
			m_view.setFocusable(true);
			m_view.setFocusableInTouchMode(true);
	
			// The renderer gets the default display from the application context and a
			// back-reference to this activity before the view is attached.
			m_view.m_renderer.m_display = ((WindowManager) this.getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();		
			
			m_view.m_renderer.setMainObj(this);	

		    // Re-hide the system bars whenever they become visible
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		        m_view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
		            @Override
		            public void onSystemUiVisibilityChange(int visibility) {
		                // Example: if the system clears SYSTEM_UI_FLAG_HIDE_NAVIGATION, the AND
		                // with HIDER_FLAGS no longer equals HIDER_FLAGS, so the hide callback is
		                // queued again. removeCallbacks first keeps at most one copy in the queue.
		                if ((HIDER_FLAGS & visibility) != HIDER_FLAGS) {
		                	hideSystemUiHandler.removeCallbacks(hideSystemUiCallback);
		                	hideSystemUiHandler.postDelayed(hideSystemUiCallback, 0);
		                }
		            }
		        });
		    }

			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.addView(m_view);

			m_relativeLayout = new RelativeLayout(this);
			m_relativeLayout.addView(linearLayout);

			// Set our view.
			setContentView(m_relativeLayout);
			
			// Fills the static id arrays from string resources on each create, so the arrays
			// always belong to the current resources.
			LoadAchievementsAndLeaderboards();
	        
			NwControllerManager.onCreate();
			
			Log.i("main", "onCreate() - END");
	    }
	    
	    @Override
	    public void onDestroy() {
	    	Log.i("main", "onDestroy() - BEGIN");
			if (m_view != null) {
				m_relativeLayout.removeView(m_view);
				m_relativeLayout = null;
				
				// The view gets its own teardown call with false, and the fields are then cleared
				// so that later lifecycle calls see no view.
				m_view.onDestroy(false);
				m_view = null;
			}

			main.s_nusdk_init = false;
			if (main.s_nAppStatus == APP_STATUS__EXIT) {
			} 
			
			Log.i("main", "onDestroy() - END");
			NwControllerManager.onDestroy();
			super.onDestroy();			
	    }
	    
	    @Override
	    public void onStart() {
	    	super.onStart();
	    	// The audio device starts here and stops in onStop, so sound runs only while the
	    	// activity is visible.
	    	mFMODAudioDevice.start();
			Log.i("main", "onStart() - BEGIN");
			Log.i("main", "onStart() - END");
			// The analytics calls below are empty stubs; only sendDataOn1stLaunch changes state
			// here.
			Flurry_logEvent_with_params("playing_session_started", "session_started", getTimestamp(), false);
			Flurry_logEvent("session_duration", true);
			sendDataOn1stLaunch();
	    }
	    
	    @Override 
	    protected void onStop() {
	    	Log.i("main", "onStop() - BEGIN");	
			
		    Flurry_logEvent_with_params("playing_session_ended", "session_ended", getTimestamp(), false);
			Flurry_endTimedEvent("session_duration");
			
	    	Log.i("main", "onStop() - END");
        	super.onStop();
        	// The audio device is stopped after super.onStop, which undoes the start made in
        	// onStart.
        	mFMODAudioDevice.stop();
		}
        
        @Override
        protected void onRestart() {
        	super.onRestart();
        }
             
       
        @Override
        protected void onPause() {
	        super.onPause();
	        
	        // Drawing is flagged off before the pause decision, so it is off on both branches.
	        s_bStopDrawing = true;
	        
			// A pause within 200 ms of startup destroys the app instead of pausing it
	        Calendar rightNow = Calendar.getInstance();
	        long nowtime=rightNow.getTimeInMillis();
	        // Example: startTime 1000 and a pause at 1150 gives 150 < 200, so the renderer
	        // destroys the app; a pause at 1250 gives 250 and takes the normal MakePause path.
	        if (nowtime - startTime < 200L && m_view != null && m_view.m_renderer != null) {
        		m_view.m_renderer.appDestroy(true);
        	} else {
                Log.i("main", "onPause() - BEGIN");
                MakePause();
                Log.i("main", "onPause() - END");		        	        	
        	}			
    	}
        
        @Override
        protected void onResume() {
        	Log.i("main", "onResume() - BEGIN");
	        // Drawing is flagged back on even when MakeResume then does nothing because the window
	        // has no focus yet.
	        s_bStopDrawing = false;
	        MakeResume();
            Log.i("main", "onResume() - END");
	        super.onResume();
        }
	    
        @Override
        protected void onSaveInstanceState(Bundle outState) {
        	super.onSaveInstanceState(outState);
        }
        
        @Override
        protected void onRestoreInstanceState(Bundle savedInstanceState) {
        	super.onRestoreInstanceState(savedInstanceState);
        }
        
        @Override 
        public void onConfigurationChanged(Configuration newConfig) {
        	super.onConfigurationChanged(newConfig);
        }
        
        @Override
        public void onWindowFocusChanged(boolean hasFocus)  {
            super.onWindowFocusChanged(hasFocus);

            // The focus flag is stored before MakeResume reads it; an onResume that ran without
            // focus is completed here when focus arrives.
            s_bHasFocus = hasFocus;
            Log.i("main", "onWindowFocusChanged() - BEGIN :" + hasFocus);
            if (hasFocus)  {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                	// Focus changes can bring the system bars back, so the immersive flags are
                	// applied again on every gain of focus.
                	getWindow().getDecorView().setSystemUiVisibility(HIDER_FLAGS);
                }
                MakeResume();
            } else {
            	MakePause();
            }        
            Log.i("main", "onWindowFocusChanged() - END (3) :" + hasFocus);


        }
        
        @Override
    	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    		
        	// Results are handed to the superclass only when s_bAdManagerInit is set, and are
        	// dropped otherwise.
        	if (s_bAdManagerInit) {        		
        		super.onActivityResult(requestCode, resultCode, data);        	
        	}
    	}
    	
        private String getUserID()
        {
        	String user = "";
        	
     		/* Restore preferences */
     		SharedPreferences settings = getPreferences(MODE_PRIVATE);
     		// An id is made only when none is stored: a random UUID, then "-" and the current
     		// millis, e.g. the UUID string followed by "-12345". The value is written back on
     		// every call, so later calls return the same id.
     		user = settings.getString("UN", user);
     		if (user.compareTo("") == 0)
     		{
     			UUID crtCustomID = UUID.randomUUID();
     			user = String.valueOf(crtCustomID);
     			
     			long timestamp = System.currentTimeMillis();
     			String id = String.valueOf(timestamp);
     			
     			user += "-";
     			user += id;
     			
     		}
     		
     		SharedPreferences.Editor editor = settings.edit();     		
     		
     		try{
     			editor.putString("UN", user);
     		}
     		catch(Exception e){ e.printStackTrace(); }
     		
     		// Commit the edits!    
     		editor.commit();
     		
     		Log.i("DEV_DEBUG", "CUSTOM USER ID IS: " + user);

     		return user;	
        }        

        /* UTC timestamp in the default date format */
        String getTimestamp()
        {
        	long timestamp = System.currentTimeMillis();
        	// The default constructor uses the locale's default pattern, so only the time zone is
        	// fixed to UTC and the text layout depends on the device locale.
        	SimpleDateFormat sdf = new SimpleDateFormat();
        	sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        	return sdf.format(new Date(timestamp));
        }
        
        private void sendDataOn1stLaunch() {
        	SharedPreferences settings = getPreferences(MODE_PRIVATE);    
    		// The stored value defaults to the field, which starts true, so only the first call on
    		// a fresh install sees true; it then writes false, and every later run reads false.
    		is1stLaunch = settings.getBoolean("1stL", is1stLaunch);
    		if (is1stLaunch) {
    			is1stLaunch = false;    			
    			SharedPreferences.Editor editor = settings.edit();
    			try {
    				editor.putBoolean( "1stL", is1stLaunch);
    			}catch(Exception e) {e.printStackTrace();}
    			// Commit the edits!      
    			editor.commit();    		
    		} 	
    	}
    	
    	protected void MakePause()
	    {
	    	Log.i("main", "MakePause() - BEGIN");
	    	// Guarded by the static flag so that onPause and a focus loss, which both land here,
	    	// pause the view and controllers only once.
	    	if (s_bPause) {
	    		Log.i("main", "MakePause() - END (1)");
	    	}
	    	else {
		        s_bPause = true;
		        m_view.onPause();
		        NwControllerManager.onPause();
	            Log.i("main", "MakePause() - END (2)");
	        }
	    }
	
	    protected void MakeResume()
	    {
	    	Log.i("main", "MakeResume() - BEGIN");
	        // Resuming needs both window focus and a prior pause; otherwise the call does nothing,
	        // and the next focus gain or onResume tries again.
	        if (s_bHasFocus) {
	        	if (!s_bPause) {
	        		Log.i("main", "MakeResume() - END (1)");
	        	}
	        	else {
	        		s_bPause = false;
		            m_view.onResume();
		            
		            // Keep-screen-on is set again on each real resume, from the static force flag.
		            m_view.ViewSetKeepScreenOn(s_bForceDeviceLightOn);
	
		            NwControllerManager.onResume();
		            Log.i("main", "MakeResume() - END (2)");
	        	}
	        }
	    }
	
	    @Override
		public void onBackPressed()
	    {
	    	Log.i("main", "onBackPressed() - BEGIN");	    	

			// Back is passed on as a press followed by a release of KEYCODE_BACK, and super is not
			// called, so native code decides what Back does instead of the default finish.
			m_view.m_renderer.nativeKeyPressed(KeyEvent.KEYCODE_BACK);
			m_view.m_renderer.nativeKeyReleased(KeyEvent.KEYCODE_BACK);
	    	
	    	Log.i("mainRenderer", "onBackPressed() - END");
	    }

	    public static void NuSDKShowMNGAlert() {
			Log.i("main", "NuSDKShowMNGAlert() - BEGIN");
			
			// This only raises a flag for other code to act on; nothing is launched here.
			s_bLaunchMNGActivity = true;
	    	Log.i("main", "NuSDKShowMNGAlert() - END");
	    }
	    
    public 					void 						validatePath()
    {
    		
	        List<ApplicationInfo> apps = getApplicationContext().getPackageManager().getInstalledApplications(0);	    	
	        
	        for (ApplicationInfo info : apps) {
	        }
    }

    /* Computes a CRC32 of each signature of the package */
    public 					void 						validateSignature() 
    {
    	String PACKAGE_NAME = "com.vellafen.pacmance";
    	
    	try { 
    	     PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(PACKAGE_NAME, PackageManager.GET_SIGNATURES); 
    	     Signature[] sig = pInfo.signatures;
    	     
    	     for(int i = 0; i < sig.length; i++) {
    	    	 // For each signing certificate, a CRC32 is computed over the bytes of its hex
    	    	 // character string.
    	    	 CRC32 crc = new CRC32();
    	    	 crc.reset();
    	    	 crc.update(sig[i].toCharsString().getBytes());    	    	 
    	    	 
    	    	 HashMap<String, String> flurry_signature_drm_check = new HashMap<String,String>();
    	    	 flurry_signature_drm_check.put("SIGNATURE", (Long.valueOf(crc.getValue())).toString());
    	     }
    	} catch (PackageManager.NameNotFoundException e) {
    		// not a critical condition, so we leave it as no-op
    	}
    }
    
    /**
     * A static setter, so code holding no activity reference can switch drawing on or off.
     */
    public static void stopDraw(boolean stop) {
		s_bStopDrawing = stop;
	}
    
    /* BEGIN - CRASHLYTICS LOG EVENTS FOR APPLICATION_PURCHASED EVENT*/
	public static void crashlyticsLogApplicationPurchasedEvent(String eventName, String product, String price, String currency, String type) {
        // Builds one multi-line message holding the event, product, price, currency and type, and
        // only writes it to the log.
        final String message = "------------------------------- crashlyticsLogApplicationPurchasedEvent: eventName: " + eventName + ",\n product: " 
        + product + ",\n price: " + price + ",\n currency: " + currency + ",\n type: "
        + type + "\n";
        Log.i("PMCE", message);
	}
	/* END - CRASHLYTICS LOG EVENTS FOR APPLICATION_PURCHASED EVENT*/
    
	/* Analytics event stubs: no-op */
	public static void crashlyticsLogCustomEvent(String customEvent, String attribute, String attributeValue) {
	}
    
    /**
     * Empty analytics hooks; the lifecycle calls to them have no effect.
     */
    public static void Flurry_logEvent(String event, final boolean isTimed) {  
    }

    public static void Flurry_logEvent_with_params(String event, String eventKey, String eventValue, final boolean isTimed) {  
    }

    public static void Flurry_endTimedEvent(String event) {
    }
    
    public static void launchAdManager(final String sAdPlacement) {
		Log.i("main", "launchAdManager() - placement = " + sAdPlacement);
		// This stub shows no ad and only clears the interstitial flag, so getIsInterstitialOn then
		// returns 1.
		sb_IsInsterstitialOn = false;
	}

	public void askforFreeToPlay()
	{
		// end with REWARD_STATUS_FAILED event
		m_view.m_renderer.nativeRewardReceived(VideoRewardStatus.REWARD_STATUS_FAILED.GetValue());		
		
	}
	
	public static int getIsInterstitialOn() {
		// The flag maps the other way round: 0 when it is set and 1 when it is clear.
		return (sb_IsInsterstitialOn) ? 0 : 1;
	}
	
	public static boolean IsFullVersionInstalled()
	{
		// The package query runs only on the first call, and its result is cached for the rest of
		// the process.
		if (FULL_VERSION_INSTALLED < 0) {
			Intent i = new Intent(Intent.ACTION_MAIN);
			ComponentName cn = ComponentName.unflattenFromString("namco.pacman.ce");
			i.setComponent(cn);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			if (isCallable(i)) {
				FULL_VERSION_INSTALLED = 1;
			} else {
				FULL_VERSION_INSTALLED = 0;
			}
		}
		// Returns true when the cache holds 0, meaning the launcher component did not resolve, and
		// false when it did.
		return FULL_VERSION_INSTALLED <= 0;
		
	}
	
	private static boolean isCallable(Intent intent) {
	    // With MATCH_DEFAULT_ONLY, only activities that accept the default category count; any
	    // match makes the intent callable.
	    List<ResolveInfo> list = s_main.getPackageManager().queryIntentActivities(intent,
	            PackageManager.MATCH_DEFAULT_ONLY);
	    return list.size() > 0;
	}
	
	public static boolean LaunchInterstitial(String placement)
	{
		Log.i("NMALib", "tried launching interstitial " );
		// These two stubs only log and report that nothing was launched.
		return false;
	}
	
	public static boolean LaunchMoreGames()
	{
		Log.i("NMALib", "tried launching more games" );
		return false;
	}
	
	public static String achIds[];
	public static String hsIds[];
	public void LoadAchievementsAndLeaderboards()
	{
		// Each array's order fixes the index of each id, with twelve achievement ids here and six
		// leaderboard ids below.
		String achIdsList[] = {
			getResources().getString(R.string.achievement_75000_points),
			getResources().getString(R.string.achievement_150000_points),
			getResources().getString(R.string.achievement_championship_mode),
			getResources().getString(R.string.achievement_challenge_mode_1),
			getResources().getString(R.string.achievement_challenge_mode_2),
			getResources().getString(R.string.achievement_extra_mode_1),
			getResources().getString(R.string.achievement_extra_mode_2),
			getResources().getString(R.string.achievement_extra_mode_3),
			getResources().getString(R.string.achievement_8_ghost_combo),
			getResources().getString(R.string.achievement_sparkster),
			getResources().getString(R.string.achievement_key),
			getResources().getString(R.string.achievement_egg),
		};
					
		String hsIdsList[] = {
			getResources().getString(R.string.leaderboard_championship_total),
			getResources().getString(R.string.leaderboard_challenge_mode_1),
			getResources().getString(R.string.leaderboard_challenge_mode_2),
			getResources().getString(R.string.leaderboard_extra_mode_1),
			getResources().getString(R.string.leaderboard_extra_mode_2),
			getResources().getString(R.string.leaderboard_extra_mode_3),
		};
		
		// Both static arrays are swapped in whole at the end, so a reader sees either the old
		// arrays or the full new ones.
		achIds = achIdsList;
		hsIds = hsIdsList;
	}
	
    // HIDE SYSTEM NAV BAR
	Handler hideSystemUiHandler = new Handler();
    /**
     * Re-applies the immersive flags that hide the system UI.
     */
    private final Runnable hideSystemUiCallback = new Runnable() {
		@Override
        public void run() {
            // The bars show again as soon as HIDE_NAVIGATION or FULLSCREEN is cleared,
            // so all of HIDER_FLAGS are set again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            	getWindow().getDecorView().setSystemUiVisibility(HIDER_FLAGS);
            }
        }
    };
    
}

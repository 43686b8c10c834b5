package app.solnenex.v2.tools;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import gr.solnenex.R;

import java.util.HashMap;

public class AppMetrics{
	
	private Context _context;
	private Tracker _tracker;
	
	public AppMetrics(Context context){
		_context = context;
		// The tracker id is read from the ga_api_key string resource.
		_tracker = GoogleAnalytics.getInstance(context).getTracker(_context.getResources().getString(R.string.ga_api_key));
	}

	private static AppMetrics _instance;
    private static String HIT_TYPE = "mobileappview";
	
	/**
	 * @brief returns the instance of the class
	 * @param context activity; only its application context is kept
	 * @return the shared AppMetrics instance
	 */
	public synchronized static AppMetrics getInstance(Context context){
		if(_instance == null){
			_instance = new AppMetrics(context.getApplicationContext());
		}
		return _instance;
	}
	
	/**
	 * @brief sends a mobileappview event
	 * @param screen name and/or url of view
	 */
	public void trackPageView(String screen){
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		// "&t" sets the hit type and "&cd" the screen name.
		hitParameters.put("&t", HIT_TYPE);
		hitParameters.put("&cd", screen);
		_tracker.send(hitParameters);
	}
	
}

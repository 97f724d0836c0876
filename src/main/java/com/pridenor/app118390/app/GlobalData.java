/*
 * Keeps one process-wide GlobalData that holds the application Context, together with shared
 * preference keys, notification ids and retry constants. getInstance(Context) must run once before
 * anything calls getInstance(); App.onCreate does this. The component checks ask the
 * PackageManager for the enabled flag of this app's components.
 */
package com.pridenor.app118390.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.pridenor.app118390.ui.MyWidgetProvider;

import java.util.Random;

public class GlobalData {
	private static GlobalData mInstance = null;
	private Context mContext = null;
	public static final Random random = new Random();
	
	public static final String justInstalledPref="justInstalledWithHomepage";
	public static final String widgetAcceptedPref="widgetAccepted";
	public final static boolean IS_SEARCH_WIDGET_INSTALLED = false;
	public static final String ActivityControllerPrefs = "ActivityControllerPrefs";
	
	/**
     * C2DM Registration ID
     */
    public static final String C2DM_REGISTRATION_ID_PREF = "C2DMRegID";

    /**
     * isRegistered/Unregistered flag
     */
    public static final String isRegisteredPref = "isRegistered";
    
    /**
     * Available IDs
     */
    public static final int SearchNotificationID = 1;
    public static final int NewPostNotificationID = 2;

	/**
     * Max retry count
     */
    public static final int MAX_ATTEMPTS = 5;

    /**
     * Backoff timer
     */
    public static final int BACKOFF_MILLI_SECONDS = 2000;
	
	public GlobalData(){}
	
	/**
	 * Returns null until getInstance(Context) has run. SearchNotificationPrefs depends on the
	 * instance already existing.
	 */
	public static GlobalData getInstance(){
		return mInstance;
	}
		
	/**
	 * Only the first call stores its context. Every later call returns that same instance and
	 * ignores its argument.
	 */
	public static GlobalData getInstance(Context context){
		
		if (mInstance == null){			
			mInstance = new GlobalData();
			mInstance.mContext = context;	
		}
		return mInstance;		
	}
	
	public Context getContext(){
		return mContext;
	}

	/**
	 * Returns the enabled flag the PackageManager reports for the activity. A component it cannot
	 * resolve logs the exception and gives false.
	 */
	public boolean isActivityEnabled(String packageName, String className) {
        try {
            ActivityInfo activityInfo = this.getContext().getPackageManager().getActivityInfo(new ComponentName(packageName, className),
                    PackageManager.GET_META_DATA);
            return activityInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
	
	/**
	 * Works like isActivityEnabled, but looks the component up as a broadcast receiver.
	 */
	public boolean isReceiverEnabled(String packageName, String className) {
        try {
            ActivityInfo activityInfo = this.getContext().getPackageManager().getReceiverInfo(new ComponentName(packageName, className),
                    PackageManager.GET_META_DATA);
            return activityInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
	
	/**
	 * Treats the widget as installed when this package's MyWidgetProvider receiver is enabled.
	 */
	public boolean isSearchWidgetInstalled(){
		return isReceiverEnabled(mContext.getPackageName(), MyWidgetProvider.class.getName());
	}
}

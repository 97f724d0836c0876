/*
 * Decides whether this app should show the search notification and which installed app is in
 * charge of it. The owner is recorded in a JSON file, written with Gson, at the root of external
 * storage. The constructor builds defaults from the widget's enabled state, resource flags and the
 * user's stored choice. getInstance then reads the shared file. It keeps the recorded owner if
 * that owner is this app, or another launcher app whose NotificationSettingsUpdateActivity is
 * enabled. Otherwise it claims ownership and rewrites the file.
 */
package com.pridenor.app118390.persistance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.pridenor.app118390.R;
import com.pridenor.app118390.app.GlobalData;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class SearchNotificationPrefs {
	
	private final static String TAG = "NotificationPrefs";
	private final static Gson gson = new Gson();
	/**
	 * This is a fixed path on shared storage, so every app that uses this class reads and writes
	 * the same file.
	 */
	private final static File WizitempFile = new File(Environment.getExternalStorageDirectory(), ".wizitemp");
	
	/**
	 * Gson serializes these public fields under their exact names. Renaming one changes the JSON
	 * keys and breaks reading of files that are already saved.
	 */
	public boolean Installed = false;
	public boolean ShouldShow = true;
	public String AppInCharge = null;
	public int Version = 1;	
	
	private SearchNotificationPrefs(){
		GlobalData globalData = GlobalData.getInstance();
		Context context = globalData.getContext();
		this.Installed = globalData.isSearchWidgetInstalled();
		this.AppInCharge = context.getPackageName();
		// Starts out true only when the widget receiver is enabled and the
		// show_widget_confirm_dialog resource is not "true".
		this.ShouldShow = this.Installed && !(context.getString(R.string.show_widget_confirm_dialog).equals("true"));
		this.Version = 1; //set scheme version

		SharedPreferences activityControllerPrefs = context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);  
		// A stored widget acceptance choice, when present, overrides that default in either
		// direction.
		if(activityControllerPrefs.contains(GlobalData.widgetAcceptedPref)){
			this.ShouldShow = activityControllerPrefs.getBoolean(GlobalData.widgetAcceptedPref, false);
		}

		// The install_notification_widget resource acts as a master switch and is applied last, so
		// it wins over everything above.
		if(!context.getString(R.string.install_notification_widget).equals("true")){
			this.ShouldShow = false;
		}
	}
	
	public static SearchNotificationPrefs getInstance(){
		// A fresh object is built on every call and nothing is cached. If ShouldShow is false, the
		// defaults are returned and the file is never touched.
		SearchNotificationPrefs mInstance = new SearchNotificationPrefs();
		if(mInstance.ShouldShow){
			Context context = GlobalData.getInstance().getContext();			
			if(WizitempFile.exists()){
				try {
					String notificationPrefsStr = FileUtils.readFileToString(WizitempFile);
					SearchNotificationPrefs loadedInstance = gson.fromJson(notificationPrefsStr, SearchNotificationPrefs.class);
					// Gson returns null for empty content. In that case the constructor defaults,
					// with this package as owner, are written back to the file.
					if(loadedInstance != null){
						mInstance = loadedInstance;
					}
					else{
						mInstance.save();
					}
					
					// If this package is the recorded owner, the loaded state is returned without
					// rewriting the file. A read or parse exception skips this check and falls
					// through to the ownership check below.
					if(context.getPackageName().equals(mInstance.AppInCharge)){
						Log.i(TAG, "WizitempFile found, I'm the AppInCharge. I take full responsibility!");
						return mInstance;
					}
				}
				catch(Exception e){
					e.printStackTrace();
				}

				// Another installed app keeps charge only while its settings activity is enabled
				ArrayList<String> pkgAppsList = getOtherPridenorApps(context);
				// Example: the file names package X. X keeps ownership only if X has a launcher
				// activity and X.ui.NotificationSettingsUpdateActivity is enabled. Otherwise this
				// app takes over.
				for(String pkgName: pkgAppsList){
					if (pkgName.equals(mInstance.AppInCharge)
							&& GlobalData.getInstance().isActivityEnabled(mInstance.AppInCharge, mInstance.AppInCharge + ".ui.NotificationSettingsUpdateActivity")) {
						Log.i(TAG, "AppInCharge is " + pkgName + ". No one should blame me when the shit hit the fan!");
						return mInstance;
					}
				}
				// Ownership moves to this package and the file is overwritten, so other apps will
				// now see this package as the owner.
				Log.i(TAG, "AppInCharge not longer exists. I'm incharge. I take full responsibility!");
				mInstance.AppInCharge = context.getPackageName();
				mInstance.save();
				return mInstance;
			}
			else{
				// With no file present, this app becomes the owner by writing its own defaults.
				mInstance.save();
				Log.i(TAG, "WizitempFile doesn't exist. I'm incharge. I take full responsibility!");
			}
		}
		
		return mInstance;	
	}

	/**
	 * Lists the package of every launcher activity except this app's own. A package with several
	 * launcher activities appears once for each of them.
	 */
	private static ArrayList<String> getOtherPridenorApps(final Context context) {
		ArrayList<String> res = new ArrayList<String>();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		final PackageManager pm = context.getPackageManager();
		List<ResolveInfo> pkgAppsList = pm.queryIntentActivities(mainIntent, 0);
		String packageName = context.getPackageName().toLowerCase();
		for (ResolveInfo ri : pkgAppsList) {
			if (ri.activityInfo.packageName != null){
				String resolvePackageName = ri.activityInfo.packageName;
				if(!resolvePackageName.equals(packageName)){
					res.add(resolvePackageName);
				}
			}
		}
		return res;
	}

	/**
	 * Compares this package name with AppInCharge, so a null owner gives false.
	 */
	public boolean isInChargeForNotifications(){
	    return (GlobalData.getInstance().getContext().getPackageName().equals(AppInCharge));
	}
	
	/**
	 * Both conditions must hold: this app owns the notification and the flag allows it.
	 */
	public boolean shouldShowNotification(){
	    return isInChargeForNotifications() && ShouldShow;
	}
	
	/**
	 * Replaces the whole file with this object's JSON. Write errors are logged and swallowed, so
	 * the caller never learns that saving failed.
	 */
	public void save(){
		try {
			String notificationPrefs = gson.toJson(this);
			FileWriter filewriter = new FileWriter(WizitempFile, false);
			try {
				filewriter.write(notificationPrefs);
				filewriter.flush();
			}
			finally {
				filewriter.close();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}

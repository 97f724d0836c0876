/*
 * Keeps one shared instance holding the Context given to the first getInstance(Context) call, for
 * later reads through the no-argument getInstance.
 */
package com.pridenor.app118390.webutils;

import android.content.Context;

/**
 * Holds the application Context as one shared instance, in GlobalData's pattern.
 */
public class WebHelper {
	private static WebHelper mInstance = null;
	private Context mContext = null;

	/**
	 * Returns null until getInstance(Context) has run once.
	 */
	public static WebHelper getInstance(){
		return mInstance;
	}

	/**
	 * Only the first call's context is kept.
	 */
	public static WebHelper getInstance(Context context){
		if (mInstance == null){
			mInstance = new WebHelper();
			// Later calls with another context return this instance unchanged.
			mInstance.mContext = context;
		}
		return mInstance;
	}

	public Context getContext(){
		return mContext;
	}
}

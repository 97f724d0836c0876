/*
 * Starts ACRA crash reporting before anything else. It then creates the WebHelper and GlobalData
 * singletons from the application context, so that activities and receivers find them already
 * initialized.
 */
package com.pridenor.app118390.ui;

import android.app.Application;

import com.pridenor.app118390.app.GlobalData;
import com.pridenor.app118390.webutils.WebHelper;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(
	        formKey = "YOUR_ACRA_FORM_KEY")
public class App extends Application {

    @Override
    public void onCreate() {
        ACRA.init(this);
        super.onCreate();

        //Load WebHelper if not already created
        if ( WebHelper.getInstance() == null) {
            WebHelper.getInstance(this);
        }
        //Load GlobalData if not already created
        if ( GlobalData.getInstance() == null) {
            GlobalData.getInstance(this);

        }

    }
}

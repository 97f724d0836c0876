/*
 * Launcher activity that shows the web_url page in a WebView and then lets ShortcutsCreator post
 * or cancel the search notification.
 */
package com.pridenor.app118390.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.pridenor.app118390.R;
import com.pridenor.app118390.utils.ShortcutsCreator;

/**
 * The launcher screen: a WebView on the app's web_url.
 */
public class MainActivity extends AppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which otherwise finds no webView1 and returns null.
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webView1);
        webView.loadUrl(getString(R.string.web_url));
        // Shown from the first launch, not only after a reboot.
        ShortcutsCreator.getInstance().generateSearchNotification(this);
    }
}

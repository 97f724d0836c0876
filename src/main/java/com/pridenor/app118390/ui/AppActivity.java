package com.pridenor.app118390.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pridenor.app118390.app.GlobalData;

/**
 * A custom Activity class that concentrates all common stuff
 */
public abstract class AppActivity extends Activity {

    protected GlobalData mGlobalData;



    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Relies on App.onCreate having already created the instance.
        mGlobalData = GlobalData.getInstance();
    }

    @Override
    public void setContentView(int viewId){
        super.setContentView(viewId);
    }

    /**
     * Hides the soft keyboard of the currently focused view.
     * If that view is an EditText, its text is set again before hiding.
     */
    public void hideKeyboard(){
        // Get the current focus View
        View current_focus = this.getWindow().getCurrentFocus();
        // With no focused view or window token there is no keyboard to hide.
        if (current_focus == null)
        {
            return;
        }

        IBinder binder = current_focus.getWindowToken();
        if (binder == null){
            return;
        }

        // If EditText, set the text so it will think it actually got something
        if (current_focus instanceof EditText){
            EditText edittext = (EditText) current_focus;
            edittext.setText(edittext.getText().toString());
        }

        //Finally, hide it
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // No flags: HIDE_NOT_ALWAYS would leave up a keyboard opened with SHOW_FORCED, as
        // showKeyboard opens it.
        imm.hideSoftInputFromWindow(binder, 0);
    }

    protected void showKeyboard(){
        View current_focus = this.getWindow().getCurrentFocus();
        if (current_focus != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
            imm.showSoftInput(current_focus, InputMethodManager.SHOW_FORCED);
        }
    }

    protected void showKeyboard(View view){
        if (view != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void finish() {
        // Hidden first, while the focused view and its window token still exist.
        hideKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy(){
        hideKeyboard();
        super.onDestroy();
    }

}

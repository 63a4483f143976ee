/*
 * Start-up router that reads a class name from the private preferences file X under lastActivity,
 * starts that activity and finishes itself. If the value is missing, or no class matches the name,
 * it falls back to MainActivity.
 */
package in.dorriza.www.polytrontvremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class DispatcherActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class activityClass;
        try {
            SharedPreferences prefs = getSharedPreferences("X", MODE_PRIVATE);
            String className = prefs.getString("lastActivity", MainActivity.class.getName());
            activityClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            activityClass = MainActivity.class;
        }

        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
        finish();
    }

}

/*
 * Shows the buyremote layout with the action bar's up arrow on; in MenuAndDrawerTest the online
 * store drawer dialog's first button opens it.
 */
package in.dorriza.www.polytrontvremotecontrol;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class buyremote extends AppCompatActivity {
    //Overriding onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyremote);
        //Setting up the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}

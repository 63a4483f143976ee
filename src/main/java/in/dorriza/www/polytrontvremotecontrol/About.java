/*
 * Shows a static screen built from the fragment_about layout and turns on the action bar's up
 * arrow, so the user can go back from it.
 */
package in.dorriza.www.polytrontvremotecontrol;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {
    //Overriding onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about);
        //Setting up the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}

/*
 * Shows the buyftabox layout and turns on the action bar's up arrow; MenuAndDrawerTest checks its
 * text and its up link to MainActivity.
 */
package in.dorriza.www.polytrontvremotecontrol;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class buyftabox extends AppCompatActivity {
    //Overriding onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyftabox);
        //Setting up the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}

package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.j_2;
import in.dorriza.www.polytrontvremotecontrol.R;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class RemoteButtonFragment extends Fragment {

    public j_2 adView ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View page = inflater.inflate(R.layout.remote1,container,false);
        adView = new j_2(c());
        adView.a("YOUR_AD_UNIT_ID");

        j_2 mInterstitialAd = adView;
        e_2 adRequest = new e_2.a_2().a();
        // The request is built once and passed to adView.a.a before the click listener is set, so
        // it is issued when the view is created, not on each tap.
        mInterstitialAd.a.a(adRequest.a);

        // J() starts remfraguni, so the path through adView.a.c() also ends in the same activity
        // as the direct path below.
        adView.a(new c_2(){
            @Override
            public void J() {
                Intent i = new Intent(RemoteButtonFragment.this.c(),remfraguni.class);
                RemoteButtonFragment.this.a(i);
            }
        });

        ImageButton button = page.findViewById(R.id.remote1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // When adView.a.b() is true, navigation is left to J() above; otherwise remfraguni
               // is started straight away.
               if(adView.a.b()){
                   adView.a.c();
               }else{
                   //call your activity here.
                   Intent i = new Intent(c(),remfraguni.class);
                   a(i);
               }
            }
        });

        return page;
    }
}

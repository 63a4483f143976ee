package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import in.dorriza.www.polytrontvremotecontrol.R;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class RemoteButtonFragment extends Fragment {

    public InterstitialAd interstitialAd ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View page = inflater.inflate(R.layout.remote1,container,false);
        interstitialAd = new InterstitialAd(requireActivity());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built once and passed to loadAd before the click listener is set, so
        // it is issued when the view is created, not on each tap.
        interstitialAd.loadAd(adRequest);

        // onAdClosed() starts remfraguni, so the path through show() also ends in the same activity
        // as the direct path below.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent i = new Intent(requireActivity(),remfraguni.class);
                startActivity(i);
            }
        });

        ImageButton button = page.findViewById(R.id.remote1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // When an ad is loaded, navigation is left to onAdClosed() above; otherwise remfraguni
               // is started straight away.
               if(interstitialAd.isLoaded()){
                   interstitialAd.show();
               }else{
                   //call your activity here.
                   Intent i = new Intent(requireActivity(),remfraguni.class);
                   startActivity(i);
               }
            }
        });

        return page;
    }
}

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

    public InterstitialAd adView ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View page = inflater.inflate(R.layout.remote1,container,false);
        adView = new InterstitialAd(requireActivity());
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        InterstitialAd mInterstitialAd = adView;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built once and passed to loadAd before the click listener is set, so
        // it is issued when the view is created, not on each tap.
        mInterstitialAd.loadAd(adRequest);

        // onAdClosed() starts remfraguni, so the path through show() also ends in the same activity
        // as the direct path below.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent i = new Intent(RemoteButtonFragment.this.requireActivity(),remfraguni.class);
                RemoteButtonFragment.this.startActivity(i);
            }
        });

        ImageButton button = page.findViewById(R.id.remote1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // When an ad is loaded, navigation is left to onAdClosed() above; otherwise remfraguni
               // is started straight away.
               if(adView.isLoaded()){
                   adView.show();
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

/*
 * Fills up to six text views according to the "type" string extra, which TipTricks sets to bed,
 * room, bath or out. The String fields hold the texts. Each branch copies its set into the views
 * in order and hides the unfilled trailing views with GONE, so bed uses six views, room five, bath
 * four and out two. As in TipTricks, the banner loads only when the stored lock value is 0.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;

public class Tips_Details extends AppCompatActivity {
    /**
     * Value of the "lock" preference read in onCreate; 0 means the banner is requested.
     */
    public int adsLock;
//smoke detextor
public String smokeDetectorTip="1. Smoke Detector - Precaution : Apply stiker/sellotare over the viewable part of the detector";
public String airConditionerTip="2. Air Condition - Precaution : If Possible use fans and turn of AC. Turn rotating blad fans OFF";

    public String televisionTip="3. Television- Precaution : Keep something near those TV, which have camera lens";
    public String nightLampTip="4. Night Lamp - Precaution : Turn it off or change its loaction";

    public String flowerPotTip="5. Flower Pot - Precaution : Change postion to least visiable area";
    public String coffeeMakerTip="6. Coffee Maker - Precaution : Unplug it and put it inside cupboard";

    //room
    public String bedroomMirrorTip="1. Mirror - Precaution : Touch the mirror. If you dont feel gap between your finger and reflection, there could be a hidden camera";

    public String hangerTip="2. Hanger - Precaution : Check lens looking aperture for hanger especially screw looking objects. Put cloths covering all the screws";

    public String ceilingDetectorTip="3. Celling/Smoke Detector - Precaution : Apply sticker/sellotape over the viewable part of the detector";

    /**
     * These four notes carry no number; the room branch uses complaintTip and safetyNote, and the
     * out branch uses identityNote and tragedyNote.
     */
    public String identityNote="Why do we have to hide our identity outside. Just be your self and act accordingly";
    public String tragedyNote="Some of these tips can save you from a heavy tragedy or unwanted problems";
    public String complaintTip="You can also complain to authority about something suspicios";
    public String safetyNote="These steps can save you from worst ourcomes";


//bathroom

    public String bathroomMirrorTip="1. Mirror - Precaution : Touch the mirror. If you dont feel gap between your finger and reflection, there could be a hidden camera";

    public String waterHeaterTip="2. Water Heater - Precaution : You can search for camera behind or on top of heater";

    public String bathCeilingTip="3. Celling/Smoke Detector - Precaution : Apply sticker/sellotape over the viewable part of the detector";

    public String lampTip="4. Lamps and bulb - Precaution : Search for camera inside and around lamp light";







    /**
     * Bound to tip1 through tip6 in onCreate; each branch below decides which of them stay
     * visible.
     */
    public TextView tipView1,tipView2,tipView3,tipView4,tipView5,tipView6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips__details);



        // Preferences must be opened before getInt reads from them.
        AppPreferences.open(this);
        //using 0 a nominal default value

        adsLock=AppPreferences.getInt("lock",0);

        // Only a banner is used on this screen; with lock nonzero it gets no request.
        if(adsLock==0){
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        //change status bar color upone OS
        if (Build.VERSION.SDK_INT >= 23) {
            // The two-argument getColor needs API 23, so older devices keep the theme's colour.
            getWindow().setStatusBarColor(getResources().getColor(R.color.blue, getTheme()));
        }
        tipView1=findViewById(R.id.tip1);
        tipView2=findViewById(R.id.tip2);
        tipView3=findViewById(R.id.tip3);
        tipView4=findViewById(R.id.tip4);
        tipView5=findViewById(R.id.tip5);
        tipView6=findViewById(R.id.tip6);



        //now find the type
        String type=getIntent().getStringExtra("type");
        // The extra is compared with four exact lowercase strings. Any other value matches no
        // branch, so all six views keep their layout text and none are hidden.
        if(type.equals("bed")){

            tipView1.setText(smokeDetectorTip);
            tipView2.setText(airConditionerTip);
            tipView3.setText(televisionTip);
            tipView4.setText(nightLampTip);
            tipView5.setText(flowerPotTip);
            tipView6.setText(coffeeMakerTip);

        }else if(type.equals("room")){

            // The room set has five texts, so the sixth view is removed from the layout with GONE
            // rather than left blank.
            tipView6.setVisibility(View.GONE);

            tipView1.setText(bedroomMirrorTip);
            tipView2.setText(hangerTip);
            tipView3.setText(ceilingDetectorTip);
            // Slots 4 and 5 take the unnumbered notes after the three numbered room tips.
            tipView4.setText(complaintTip);
            tipView5.setText(safetyNote);


        }else if(type.equals("bath")){

            // The bath set has four tips, so views 5 and 6 are hidden.
            tipView5.setVisibility(View.GONE);
            tipView6.setVisibility(View.GONE);
            tipView1.setText(bathroomMirrorTip);
            tipView2.setText(waterHeaterTip);
            tipView3.setText(bathCeilingTip);
            tipView4.setText(lampTip);


        }else if(type.equals("out")){

            // The out set has only two notes, so views 3 to 6 are hidden.
            tipView3.setVisibility(View.GONE);
            tipView4.setVisibility(View.GONE);
            tipView5.setVisibility(View.GONE);
            tipView6.setVisibility(View.GONE);

            tipView1.setText(identityNote);
            tipView2.setText(tragedyNote);

        }


    }
}

/*
 * Shows one Indian state or territory at a time as a card with name, capital, language, districts
 * and icon, plus arrows to step through the list. initialzeData reads a start index and the full
 * bean list from the launching intent, which IndianStateInfo supplies. setStateInfo then renders
 * the bean at that index. The swipe handlers shift position by one and call setStateInfo again.
 * The label text switches between State and Territory at index 28. position is static, so it is
 * shared by every instance of this class and holds the last value set.
 */
package in.bravalix.geofacts.india;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import in.bravalix.geofacts.bean.CountriesAndStateBean;
import in.bravalix.geofacts.common.BaseCardActivity;
import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geographyfacts.R;

import java.util.ArrayList;

public class IndianStateCard extends BaseCardActivity {

    TextView tvName;
    TextView tvCapital;
    TextView tvLanguage;
    TextView tvDistricts;
    ImageView imgeStateIcon;
    ArrayList<CountriesAndStateBean> india_stateBeanList;

    String name = "";
    String capital = "";
    String language = "";
    String districts = "";
    String iconfile = "";
    
    Button gotoList;
    ImageView home;
    ImageView nextButton;
    ImageView previousButton;
    TextView stateText;
    /**
     * Reset from the intent extra on each onCreate, so a new card never reuses the previous card's
     * index.
     */
    public static int position;
    TextView countryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.india_info);
        // Any failure in view lookup or data setup, such as a missing bean list, is only logged,
        // so the card opens partly filled rather than closing.
        try {
        	home = (ImageView) findViewById(R.id.imageHome);

        	gotoList = (Button) findViewById(R.id.btnList);
            imgeStateIcon = (ImageView) findViewById(R.id.imageButtonAlpha);
            tvName = (TextView) findViewById(R.id.textViewName);
            stateText = (TextView) findViewById(R.id.stateText);
            
            tvCapital = (TextView) findViewById(R.id.textViewCapital);
            tvLanguage = (TextView) findViewById(R.id.textViewLang);
            tvDistricts = (TextView) findViewById(R.id.textViewDistricts);
            previousButton = (ImageView) findViewById(R.id.prev);
            nextButton = (ImageView) findViewById(R.id.next);

            // Runs after every view lookup because it writes to stateText and, through
            // setStateInfo, to the text and image views.
            initialzeData();
            
            home.setOnClickListener( new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(IndianStateCard.this, GeofactsHomeActivity.class);
					startActivity(intent);
				}});
            
            gotoList.setOnClickListener( new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(IndianStateCard.this, IndianStateInfo.class);
					startActivity(intent);
					// Focus is requested on this screen's button after the list screen has been
					// started, so it applies to this card when the user comes back.
					gotoList.setFocusableInTouchMode(true);
					gotoList.requestFocus();
				}});
            
            nextButton.setOnClickListener( new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The next arrow reuses the left-swipe handler, so tapping and swiping advance
					// the same way.
					onLeftSwipe();
				}});
            
            previousButton.setOnClickListener( new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					onRightSwipe();
				}});
           
        } catch (Exception e) {
            Log.e("Error", "IndianStateCard Loading exception");
        }
    }

    // Entries from index 28 on are union territories rather than states
    @Override
    public void onLeftSwipe() {
        // The bound comes from the passed list, e.g. with 30 entries position can rise to 29, and
        // a further step shows the toast and stays put.
        int numStates= india_stateBeanList.size();
        if(position < numStates - 1){
            position = position+1;
            if(position >= 28)
            	stateText.setText("Territory");
        }
        else
            Toast.makeText(getApplicationContext(), "You are at the last item", Toast.LENGTH_SHORT).show();
        // Runs even when no step was taken, redrawing the current entry.
        setStateInfo();
    }

    @Override
    public void onRightSwipe() {
        // Stops at index 0; a step from 0 only shows the toast.
        if(position >0){
            position = position - 1;
            // Changes the label back when a step moves below index 28.
            if(position < 28)
            	stateText.setText("State");
        }
        else
            Toast.makeText(getApplicationContext(), "You are at the first item", Toast.LENGTH_SHORT).show();
        setStateInfo();
    }


    /**
     * Start-up path: takes the index and the beans from the intent, sets the label for that index
     * and draws the first card.
     */
    private void initialzeData() {
        Intent intent = getIntent();
        // Falls back to 0 when the launching intent carries no position extra.
        position = intent.getIntExtra("position", 0);
        // Null when the stateBeans extra is absent; setStateInfo then throws, and the exception
        // lands in onCreate's catch.
        india_stateBeanList = intent.getParcelableArrayListExtra("stateBeans");
        // The swipe handlers only relabel when moving, so a card that opens at index 28 or above
        // needs the label set here.
        if(position >= 28)
        	stateText.setText("Territory");
        setStateInfo();
    }



    /**
     * Reads the bean at the static position; an index outside the list throws from get before any
     * view is touched.
     */
    private void setStateInfo(){
        CountriesAndStateBean sb = india_stateBeanList.get(position);
        if(sb != null){
            name = sb.getName();
            capital = sb.getCapital();
            language = sb.getLanguage();
            districts = sb.getDistricts();
            iconfile = sb.getIconName();
            Log.e("", "!!!" + iconfile);
            // The bean's icon name is resolved as a drawable resource in this package, e.g. a name
            // abc finds R.drawable.abc; an unknown name yields id 0, and getDrawable then throws.
            String uri = "drawable/"+iconfile;
            int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
            Drawable dimgbutton = getResources().getDrawable(imageBtnResource);
            tvName.setText(name);
            tvCapital.setText(capital);
            tvLanguage.setText(language);
            tvDistricts.setText(districts);
            imgeStateIcon.setImageDrawable(dimgbutton);
        }

    }

}

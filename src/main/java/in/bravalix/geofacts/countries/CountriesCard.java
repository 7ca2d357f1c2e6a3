/*
 * Shows one country at a time as a card, taken from the list and index passed in the launching
 * intent. onCreate binds the views, loads the extras and draws the current entry. Swipes and the
 * next/previous arrows move the static index and redraw through setStateInfo. The home and list
 * buttons open the other screens.
 */
package in.bravalix.geofacts.countries;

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
import in.bravalix.geofacts.common.GeographyConstants;
import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geographyfacts.R;

import java.util.ArrayList;

public class CountriesCard extends BaseCardActivity {

    /**
     * Static, so its value is shared by every instance of this class; initialzeData overwrites it
     * from the intent each time the activity is created.
     */
    public static int position = 0;

    TextView tvName, tvCapital, tvCalling, tvCurrency, tvLanguages, tvPopulation,
            tvContinent;
    /**
     * Filled from the intent extra; setStateInfo indexes it by position.
     */
    ArrayList<CountriesAndStateBean> countriesBeanList;
    String countryName = "";
    String countryCapital = "";
    String countryISO_Code = "";
    String callingCode = "";
    String countryCurrency = "";
    String countryPopulation = "";
    String countryLanguages = "";
    String countryIconfile = "";
    String continentName = "";
    Button gotoList;
    ImageView home;
    ImageView imgeStateIcon, nextButton, previousButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.countries_info);
        // Any exception while binding views, reading extras or drawing the first entry is caught
        // and logged, and the listeners after the failing step are not attached.
        try {
            home = (ImageView) findViewById(R.id.imageHome);

            gotoList = (Button) findViewById(R.id.btnList);
            imgeStateIcon = (ImageView) findViewById(R.id.imageButtonAlpha);

            tvName = (TextView) findViewById(R.id.textViewName);
            tvCapital = (TextView) findViewById(R.id.textViewCapital);
            tvCalling = (TextView) findViewById(R.id.textvewCode);
            tvCurrency = (TextView) findViewById(R.id.textViewDistricts);
            tvLanguages = (TextView) findViewById(R.id.textViewLanguage);
            tvPopulation = (TextView) findViewById(R.id.textViewPopulation);
            tvContinent = (TextView) findViewById(R.id.tv_continent);
            previousButton = (ImageView) findViewById(R.id.prev);
            nextButton = (ImageView) findViewById(R.id.next);

            // Must run after every view lookup above, since it calls setStateInfo, which writes
            // into those views.
            initialzeData();

            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CountriesCard.this,
                            GeofactsHomeActivity.class);
                    startActivity(intent);
                }
            });

            gotoList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CountriesCard.this, CountriesInfo.class);
                    startActivity(intent);
                    gotoList.setFocusableInTouchMode(true);
                    gotoList.requestFocus();
                }
            });

            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The next arrow advances exactly as a left swipe does.
                    onLeftSwipe();
                }
            });

            previousButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The previous arrow steps back exactly as a right swipe does.
                    onRightSwipe();
                }
            });

        } catch (Exception e) {
            Log.e("Error", "CountriesCard Loading exception");
        }
    }

    @Override
    public void onLeftSwipe() {
        // With 10 entries the last index is 9: from 9 the index stays put and a toast is shown,
        // yet the card is still redrawn.
        int numStates = countriesBeanList.size();
        if (position < numStates - 1) {
            position++;
        } else {
            Toast.makeText(getApplicationContext(), GeographyConstants.LAST_ITEM_MSG,
                    Toast.LENGTH_SHORT).show();
        }
        this.setStateInfo();
    }

    @Override
    public void onRightSwipe() {
        // Stops at index 0; at the start a toast is shown and the current card is redrawn.
        if (position > 0) {
            position--;
        } else {
            Toast.makeText(getApplicationContext(), GeographyConstants.FIRST_ITEM_MSG,
                    Toast.LENGTH_SHORT).show();
        }
        this.setStateInfo();
    }

    @SuppressWarnings("unchecked")
    private void initialzeData() {
        Intent intent = getIntent();
        // A missing position extra defaults to index 0.
        position = intent.getIntExtra(GeographyConstants.INTENT_PARAM_POSITION, 0);
        // Reads the full list built by CountriesInfo, which is what lets swipes move beyond the
        // item that was tapped.
        countriesBeanList = intent
                .getParcelableArrayListExtra(GeographyConstants.INTENT_PARAM_STATEBEANS);
        System.out.println("StateBean size:" + countriesBeanList.size());
        setStateInfo();
    }

    private void setStateInfo() {
        // A null entry leaves the views showing the previous item.
        CountriesAndStateBean sb = countriesBeanList.get(position);
        if (sb != null) {
            continentName = sb.getContinent();
            countryName = sb.getName();
            countryCapital = sb.getCapital();
            countryISO_Code = sb.getIsoCode();
            callingCode = sb.getCallingCode();
            countryCurrency = sb.getCurrency();
            countryPopulation = sb.getPopulation();
            countryLanguages = sb.getLanguages();
            countryIconfile = sb.getIconName();

            // The stored icon name is resolved by name to a drawable resource ID in this package,
            // and that drawable is then loaded.
            String uri = "drawable/" + countryIconfile;
            int imageBtnResource = getResources().getIdentifier(uri, null,
                    getPackageName());
            Drawable dimgbutton = getResources().getDrawable(
                    imageBtnResource);

            tvContinent.setText(countryName);
            tvName.setText(continentName);
            tvLanguages.setText(countryLanguages);
            tvPopulation.setText(countryPopulation);
            tvCalling.setText(callingCode);
            tvCapital.setText(countryCapital);
            // Currency and ISO code are shown together, as the currency followed by the code in
            // parentheses.
            tvCurrency.setText(countryCurrency + "(" + countryISO_Code + ")");
            imgeStateIcon.setImageDrawable(dimgbutton);

        }
    }

}

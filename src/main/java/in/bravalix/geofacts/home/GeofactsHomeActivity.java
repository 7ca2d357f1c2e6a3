/*
 * Main menu screen: inflates the welcome layout, looks up five buttons and gives each a listener
 * that opens one section. The sections are countries, Earth facts, quiz levels, Indian states and
 * USA states. No data is passed on; each target screen loads its own content.
 */
package in.bravalix.geofacts.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import in.bravalix.geofacts.countries.CountriesInfo;
import in.bravalix.geofacts.geoquiz.QuizLevels;
import in.bravalix.geofacts.india.IndianStateInfo;
import in.bravalix.geofacts.usa.USAStateInfo;
import in.bravalix.geographyfacts.R;

public class GeofactsHomeActivity extends Activity {

	/**
	 * Fields only so the anonymous listeners below can be attached after lookup; none is read
	 * after onCreate.
	 */
	Button facts,quiz,india,usa,countries;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		india = (Button)findViewById(R.id.btnIndia);
		usa = (Button)findViewById(R.id.btnUsa);
		countries = (Button)findViewById(R.id.btnCountries);
		facts= (Button)findViewById(R.id.btnFacts);
		quiz= (Button)findViewById(R.id.btnQuiz);
		
		// Every listener builds an intent with no extras or flags, so each tap pushes a new
		// instance of the target screen.
		countries.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GeofactsHomeActivity.this,CountriesInfo.class);
				startActivity(intent);
			}});
		
		facts.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GeofactsHomeActivity.this,EarthFacts.class);
				startActivity(intent);
			}});
		quiz.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GeofactsHomeActivity.this,QuizLevels.class);
				startActivity(intent);
			}});

		// Opens the Indian state list, which parses its own asset and later launches the per-state
		// card.
		india.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(GeofactsHomeActivity.this,IndianStateInfo.class);
				startActivity(intent);
			}});
		
		usa.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(GeofactsHomeActivity.this,USAStateInfo.class);
				startActivity(intent);
			}});
	}

}

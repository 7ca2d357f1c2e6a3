/*
 * Shows a scrollable list of geography fact strings, with a home icon that returns to the main
 * menu. onCreate inflates the layout and fills mFactList through preparefactList. It then hands
 * that list to an ArrayAdapter on the ListView. The list must be built before the adapter is
 * created, because the adapter draws its rows straight from mFactList.
 */
package in.bravalix.geofacts.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import in.bravalix.geographyfacts.R;

import java.util.ArrayList;

/**
 * Activity whose only state is the fact list and the home icon view looked up in onCreate.
 */
public class EarthFacts  extends Activity{
	/**
	 * Backing list for the ListView adapter; it stays null until a prepare method runs, and each
	 * call replaces it with a fresh list.
	 */
	ArrayList<String> mFactList ;
	ImageView home;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facts_list);
		// Kept in a field so the click listener below can be attached once the list is bound.
		home = (ImageView)findViewById(R.id.imageHome);
		// Has to run before the adapter line, since the adapter is constructed from mFactList and
		// would otherwise receive null.
		preparefactList();
		ListView listView = (ListView) findViewById(R.id.listView);
		// Each string becomes one row inflated from list_item; strings with embedded \n show as
		// multi-line rows, such as the continents entry spanning eight lines.
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, mFactList));
		// The intent carries no flags and this activity never calls finish, so going home stacks a
		// new menu screen on top of this one.
		home.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EarthFacts.this,GeofactsHomeActivity.class);
				startActivity(intent);
			}});
	}

	/**
	 * Fills mFactList with 24 entries in the order they are added; calling it after the adapter is
	 * built would replace the list without notifying the adapter.
	 */
	public void preparefactListDepricated(){
		mFactList = new ArrayList<String>();
		mFactList.add("Continents: \n   Asia (Largest), \n   Africa, \n   North America, \n   South America, \n   Antarctica, \n   Europe, \n   Australia (Smallest)");
		mFactList.add("Largest country: Russia (17,098,242 sq km)");
		mFactList.add("Smallest country:Vatican City");
		mFactList.add("World Population: ~7.098 Billion(2012)");
		mFactList.add("Highest population country: China ~1.35 Billion (2012) ");
		mFactList.add("Second Highest population country: India ~1.22 Billion (2012) ");
		mFactList.add("Lowest population country: Vatican City ~900");
		mFactList.add("Oceans:\n   Pacific,\n   Atlantic,\n   Indian,\n   Southern,\n   Arctic");
		mFactList.add("Largest Ocean: Pacific (155,557,000 sq km)");
		mFactList.add("Smallest Ocean: Arcitic (14,056,000 sq km)");
		mFactList.add("Age of the Earth: 4.5 to 4.6 billion years");
		mFactList.add("Water vs. Land:\n   70.8% Water, 29.2% Land");
		mFactList.add("Longest River: The Nile in Egypt,Sudan, Uganda(~4,150 miles)");
		mFactList.add("Largest River: The Amazon Basin in South America");
		mFactList.add("Shortest River: Roe river");
		mFactList.add("Highest Water fall: Angel in Venezuela)");
		mFactList.add("Largest Island: Greenland");
		mFactList.add("Largest Desert: The Sahara");
		mFactList.add("Highest Temperature Recorded: 134°F(56.7°C)\n Place: Death Valley, California,\n -> Date: July 10, 1913");
		mFactList.add("Lowest Temperature Recorded: -128.5°F(-89.2°C)\n -> Place: Vostok, Antarctica, \n -> Date: July 21, 1983");
		mFactList.add("Distance from Earth to Sun: 149,669,180 km");
		mFactList.add("Distance from Earth to Moon: 384,403.1 km");
		mFactList.add("Highest Elevation on Earth: Mt.Everest, Asia:\n -> Height-29,035 feet(8850 m)");
		mFactList.add("Lowest Elevation on Land: Dead Sea,\n -> Depth-1369 feet below sea level (417.27 m)");
	}
	
	
	/**
	 * Builds the 33 entries onCreate shows; the order of the add calls is the on-screen row order,
	 * top to bottom.
	 */
	public void preparefactList(){
		mFactList = new ArrayList<String>();
		// Leading spaces after each \n indent the items inside a single row, since the whole
		// string sits in one row view.
		mFactList.add("Continents: \n   Asia (Largest), \n   Africa, \n   North America, \n   South America, \n   Antarctica, \n   Europe, \n   Australia (Smallest)");
		mFactList.add("7 Wonders of the World: \n Christ Redeemer - Rio de Janeiro, Brazil, \n Great Wall of China - China, \n Machu Picchu - Peru, \n Petra: Jordan, \n Pyramid at Chichén Itzá - Yucatan Peninsula, Mexico, \n Roman Colosseum - Rome, Italy, \n Taj Mahal: Agra, India");
		mFactList.add("Largest country: Russia (17,098,242 sq km)");
		mFactList.add("Smallest country:Vatican City");
		mFactList.add("World Population: ~7.098 Billion(2012)");
		mFactList.add("Highest population country: China ~1.35 Billion (2012) ");
		mFactList.add("Second Highest population country: India ~1.22 Billion (2012) ");
		mFactList.add("Lowest population country: Vatican City ~900");
		mFactList.add("Oceans:\n   Pacific,\n   Atlantic,\n   Indian,\n   Southern,\n   Arctic");
		mFactList.add("Largest Ocean: Pacific (155,557,000 sq km)");
		mFactList.add("Smallest Ocean: Arcitic (14,056,000 sq km)");
		mFactList.add("Antarctica is the highest, driest, and coldest continent on Earth.");
		mFactList.add("Chile (Africa) is the driest place on Earth, gets just 0.03 inches (0.76 millimeters) of rain per year.");
		mFactList.add("Age of the Earth: 4.5 to 4.6 billion years");
		mFactList.add("The Earth is probably the only planet in the Solar System with Water");
		mFactList.add("Water vs. Earth:\n   70.8% Water, 29.2% Earth");
		mFactList.add("Total surface area of the Earth is 197 million sq miles ");
		mFactList.add("Chinease Mandarin is the most spoken language(more than i billion speakers)");
		mFactList.add("The sunrays reached at the earth in 8 minutes & 3 seconds.");
		mFactList.add("The hottest planet in the solar system is Venus, with an estimated surface temperature of 864 F (462 C).");
		mFactList.add("Mount Everest 8.850m in Nepal/China is the tallest mountain");
		mFactList.add("Coldest temperature ever measured on Earth was -128.5°F(-89.2°C)July 21, 1983 at Vostok, Antarctica");
		mFactList.add("Hottest temperature ever measured on Earth was 136°F(57.8°C)Sept.13, 1922 in Lybia");
		mFactList.add("Longest River: The Nile in Egypt,Sudan, Uganda(~4,150 miles)");
		mFactList.add("Largest River: The Amazon Basin in South America");
		mFactList.add("Shortest River: Roe river");
		mFactList.add("Highest Water fall: Angel in Venezuela)");
		mFactList.add("Largest Island: Greenland");
		mFactList.add("Largest Desert: The Sahara");
		mFactList.add("Distance from Earth to Sun: 149,669,180 km");
		mFactList.add("Distance from Earth to Moon: 384,403.1 km");
		mFactList.add("Highest Elevation on Earth: Mt.Everest, Asia:\n -> Height-29,035 feet(8850 m)");
		mFactList.add("Lowest Elevation on Land: Dead Sea,\n -> Depth-1369 feet below sea level (417.27 m)");
	}
}

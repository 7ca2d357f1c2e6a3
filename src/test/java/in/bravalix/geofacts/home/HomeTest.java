/*
 * Checks that each home button starts its screen, and that EarthFacts shows its facts one per row
 * in list order and that its home icon returns to the home activity.
 */
package in.bravalix.geofacts.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import in.bravalix.geofacts.Started;
import in.bravalix.geofacts.countries.CountriesInfo;
import in.bravalix.geofacts.geoquiz.QuizLevels;
import in.bravalix.geofacts.india.IndianStateInfo;
import in.bravalix.geofacts.usa.USAStateInfo;
import in.bravalix.geographyfacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void eachHomeButtonOpensItsScreen() {
		Activity home = Robolectric.setupActivity(GeofactsHomeActivity.class);
		// Buttons and expected screens are paired by index.
		int[] buttons = { R.id.btnCountries, R.id.btnFacts, R.id.btnQuiz, R.id.btnIndia, R.id.btnUsa };
		Class<?>[] screens = { CountriesInfo.class, EarthFacts.class, QuizLevels.class,
				IndianStateInfo.class, USAStateInfo.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// Each read takes the intent off the queue, so every click is checked against only its
			// own screen.
			assertEquals(screens[i].getName(), Started.name(home));
		}
	}

	@Test
	public void earthFactsShowsEachFactInARowAndGoesHome() {
		EarthFacts facts = Robolectric.setupActivity(EarthFacts.class);
		ListView list = facts.findViewById(R.id.listView);
		ListAdapter adapter = list.getAdapter();
		// The test calls preparefactList itself and then expects the adapter's count to equal
		// mFactList's size.
		facts.preparefactList();
		assertEquals(facts.mFactList.size(), adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is a plain TextView holding the fact at the same index.
			TextView row = (TextView) adapter.getView(i, null, list);
			assertEquals(facts.mFactList.get(i), row.getText().toString());
		}
		facts.findViewById(R.id.imageHome).performClick();
		assertEquals(GeofactsHomeActivity.class.getName(), Started.name(facts));
	}
}

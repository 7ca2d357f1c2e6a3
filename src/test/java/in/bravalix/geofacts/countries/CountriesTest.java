/*
 * Checks the countries screens. The list shows six continents as groups with five countries each.
 * Tapping a country opens CountriesCard with the list's intent after a parcel round trip. The
 * card's fields and flag are checked, prev and next step through the countries, either end shows a
 * toast, and the list and home buttons navigate.
 */
package in.bravalix.geofacts.countries;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import in.bravalix.geofacts.Started;
import in.bravalix.geofacts.common.GeographyConstants;
import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geographyfacts.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CountriesTest {

	static String text(CountriesCard card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	/** Taps a country in the list and opens the card with the intent the list sent. */
	static CountriesCard open(int group, int child) {
		CountriesInfo info = Robolectric.setupActivity(CountriesInfo.class);
		ExpandableListView list = info.getExpandableListView();
		list.expandGroup(group);
		// The flat position counts visible rows. With only this group expanded, the headers of
		// earlier groups take one row each, followed by this group's own header. For open(1,1),
		// Africa is row 0, Asia row 1 and Asia's children start at row 2, so child 1 is row 3 = 1
		// + 1 + 1.
		list.performItemClick(null, group + 1 + child, 0);
		Intent intent = Started.delivered(info);
		return Robolectric.buildActivity(CountriesCard.class, intent).setup().get();
	}

	@Test
	public void continentsAreGroupsAndCountriesTheirChildren() {
		ExpandableListAdapter adapter = Robolectric.setupActivity(CountriesInfo.class)
				.getExpandableListAdapter();
		// The expected group order, which the adapter must follow exactly.
		String[] continents = { "Africa", "Asia", "Europe", "North America", "Oceania", "South America" };
		assertEquals(continents.length, adapter.getGroupCount());
		for (int g = 0; g < continents.length; g++) {
			assertEquals(continents[g], ((HashMap<?, ?>) adapter.getGroup(g)).get("continentName"));
			assertEquals(5, adapter.getChildrenCount(g));
		}
		// Child maps are read with the key "countryNmae", spelled as the adapter stores it. Group
		// 1 child 1 is India, and group 5 child 4, the last child of the last group, is Peru.
		assertEquals("India", ((HashMap<?, ?>) adapter.getChild(1, 1)).get("countryNmae"));
		assertEquals("Peru", ((HashMap<?, ?>) adapter.getChild(5, 4)).get("countryNmae"));
	}

	@Test
	public void tappedCountryOpensItsCardWhichStepsThroughAllCountries() {
		CountriesCard card = open(1, 1);
		// The card puts the country name in tv_continent and the continent in textViewName, so
		// those ids are read here. Currency is likewise read from textViewDistricts.
		assertEquals("India", text(card, R.id.tv_continent));
		assertEquals("Asia", text(card, R.id.textViewName));
		assertEquals("New Delhi", text(card, R.id.textViewCapital));
		assertEquals("+91", text(card, R.id.textvewCode));
		assertEquals("Indian rupee(IN)", text(card, R.id.textViewDistricts));
		assertEquals("Hindi, English", text(card, R.id.textViewLanguage));
		assertEquals("1.43 billion (2023)", text(card, R.id.textViewPopulation));
		ImageView flag = card.findViewById(R.id.imageButtonAlpha);
		// The flag must be loaded from the drawable resource named "india".
		assertEquals(card.getResources().getIdentifier("india", "drawable", card.getPackageName()),
				shadowOf(flag.getDrawable()).getCreatedFromResId());

		// Next from India gives Indonesia, and two prevs give China, so the card steps through the
		// same list order the list screen shows.
		card.findViewById(R.id.next).performClick();
		assertEquals("Indonesia", text(card, R.id.tv_continent));
		card.findViewById(R.id.prev).performClick();
		card.findViewById(R.id.prev).performClick();
		assertEquals("China", text(card, R.id.tv_continent));

		card.findViewById(R.id.btnList).performClick();
		assertEquals(CountriesInfo.class.getName(), Started.name(card));
		card.findViewById(R.id.imageHome).performClick();
		assertEquals(GeofactsHomeActivity.class.getName(), Started.name(card));
	}

	@Test
	public void eitherEndOfTheCountriesSaysSo() {
		// Algeria, the first child of the first group, is the first country. Prev shows
		// FIRST_ITEM_MSG and leaves the card on Algeria.
		CountriesCard first = open(0, 0);
		first.findViewById(R.id.prev).performClick();
		assertEquals(GeographyConstants.FIRST_ITEM_MSG, ShadowToast.getTextOfLatestToast());
		assertEquals("Algeria", text(first, R.id.tv_continent));

		// Peru is the last country, so next shows LAST_ITEM_MSG and the card stays on Peru.
		CountriesCard last = open(5, 4);
		last.findViewById(R.id.next).performClick();
		assertEquals(GeographyConstants.LAST_ITEM_MSG, ShadowToast.getTextOfLatestToast());
		assertEquals("Peru", text(last, R.id.tv_continent));
	}
}

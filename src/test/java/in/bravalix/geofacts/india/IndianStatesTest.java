/*
 * Opens IndianStateCard from a real tap on the 36-row state list and checks the card's fields. It
 * also checks that the label reads "Territory" for index 28 onward and "State" below it, whether
 * the card is reached by stepping or by tapping.
 */
package in.bravalix.geofacts.india;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import in.bravalix.geofacts.Started;
import in.bravalix.geographyfacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndianStatesTest {

	static String text(IndianStateCard card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	/**
	 * Both the position and the id passed to performItemClick are the row index. The card is built
	 * from the intent the list sends, after a parcel round trip.
	 */
	static IndianStateCard open(int row) {
		IndianStateInfo info = Robolectric.setupActivity(IndianStateInfo.class);
		ListView list = info.findViewById(R.id.list);
		assertEquals(36, list.getAdapter().getCount());
		list.performItemClick(null, row, row);
		return Robolectric.buildActivity(IndianStateCard.class, Started.delivered(info)).setup().get();
	}

	@Test
	public void tappedRowOpensItsStateCard() {
		// Row 11, counting from 0, is Kerala.
		IndianStateCard card = open(11);
		assertEquals("Kerala", text(card, R.id.textViewName));
		assertEquals("State", text(card, R.id.stateText));
		assertEquals("Thiruvananthapuram", text(card, R.id.textViewCapital));
		assertEquals("Malayalam", text(card, R.id.textViewLang));
		assertEquals("14", text(card, R.id.textViewDistricts));
	}

	@Test
	public void labelSaysTerritoryFromIndex28() {
		// Row 27 is West Bengal, the last "State". Next moves to index 28, the first "Territory",
		// and prev goes back. Opening row 28 directly gives "Territory" as well, so the label
		// depends only on the index.
		IndianStateCard card = open(27);
		assertEquals("West Bengal", text(card, R.id.textViewName));
		card.findViewById(R.id.next).performClick();
		assertEquals("Andaman and Nicobar Islands", text(card, R.id.textViewName));
		assertEquals("Territory", text(card, R.id.stateText));
		card.findViewById(R.id.prev).performClick();
		assertEquals("State", text(card, R.id.stateText));

		assertEquals("Territory", text(open(28), R.id.stateText));
	}
}

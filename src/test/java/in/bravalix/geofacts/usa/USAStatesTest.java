/*
 * Opens USAStateCard from a tap on the 50-row state list and checks the card's six fields, then
 * that next and prev step through the list order.
 */
package in.bravalix.geofacts.usa;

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
public class USAStatesTest {

	static String text(USAStateCard card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	@Test
	public void tappedRowOpensItsStateCardWhichSteps() {
		USAStateInfo info = Robolectric.setupActivity(USAStateInfo.class);
		ListView list = info.findViewById(R.id.list);
		assertEquals(50, list.getAdapter().getCount());
		// Row 42, counting from 0, is Texas.
		list.performItemClick(null, 42, 42);
		USAStateCard card = Robolectric.buildActivity(USAStateCard.class, Started.delivered(info))
				.setup().get();
		assertEquals("Texas", text(card, R.id.textViewName));
		assertEquals("Austin", text(card, R.id.textViewCapital));
		assertEquals("December 29, 1845", text(card, R.id.textViewFormed));
		assertEquals("268,596 sq mi", text(card, R.id.textViewArea));
		assertEquals("Lone Star State", text(card, R.id.textViewNickName));
		assertEquals("TX", text(card, R.id.textViewAbbr));

		// Next from 42 gives Utah at 43. Two prevs give Tennessee at 41.
		card.findViewById(R.id.next).performClick();
		assertEquals("Utah", text(card, R.id.textViewName));
		card.findViewById(R.id.prev).performClick();
		card.findViewById(R.id.prev).performClick();
		assertEquals("Tennessee", text(card, R.id.textViewName));
	}
}

package in.bravalix.geofacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

/** The intent an activity last started, as the tests read it. */
public class Started {

	public static String name(Activity activity) {
		// Each call takes the next queued intent off the activity. If nothing more was started, it
		// gets null and throws.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The started intent after a round trip through a Parcel, as Android delivers it. */
	public static Intent delivered(Activity activity) {
		Intent sent = shadowOf(activity).getNextStartedActivity();
		Parcel parcel = Parcel.obtain();
		// Writing and reading the intent again runs the beans' writeToParcel and CREATOR, so a
		// field mismatch there shows up in the tests.
		sent.writeToParcel(parcel, 0);
		// Rewinds to the start; otherwise the read would begin at the end of the written data.
		parcel.setDataPosition(0);
		Intent intent = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return intent;
	}
}

/*
 * Shared keys for the extras passed from the country list to the card screen, plus the toast texts
 * shown at either end of the list.
 */
package in.bravalix.geofacts.common;

public interface GeographyConstants {
	// intent message constants
	public static final String INTENT_PARAM_STATEBEANS = "stateBeans";
	public static final String INTENT_PARAM_POSITION = "position";
	public static final String FIRST_ITEM_MSG = "You are at the first item";
	public static final String LAST_ITEM_MSG = "You are at the last item";

}

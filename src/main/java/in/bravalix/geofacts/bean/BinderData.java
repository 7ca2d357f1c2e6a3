package in.bravalix.geofacts.bean;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.bravalix.geographyfacts.R;

import java.util.List;

/**
 * List adapter of the state screens: one list_row per name, in the order of the list, so a row
 * position is also an index into the screen's bean list.
 */
public class BinderData extends BaseAdapter {

	List<String> mNames;
	LayoutInflater mInflater;

	public BinderData(Activity activity, List<String> names) {
		mNames = names;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return mNames.size();
	}

	@Override
	public Object getItem(int position) {
		return mNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so a click listener's id and position arguments carry the same
		// index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row from the ListView is reused as is and only its text is replaced; a row is
		// inflated only when none is offered. attachToRoot is false because the ListView attaches
		// the row itself.
		if (row == null) {
			row = mInflater.inflate(R.layout.list_row, parent, false);
		}
		((TextView) row.findViewById(R.id.tvStateName)).setText(mNames.get(position));
		return row;
	}
}

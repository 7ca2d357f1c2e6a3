/*
 * Shows one US state's facts on a card, taken from a bean list and a start index passed in the
 * launching Intent. Next and previous buttons call the same handlers as the swipe callbacks. Those
 * handlers move a static index within the list's bounds and redraw through setStateInfo. Home
 * opens the home screen and the list button opens the state list.
 */
package in.bravalix.geofacts.usa;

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
import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geographyfacts.R;

import java.util.ArrayList;

public class USAStateCard extends BaseCardActivity {

	ImageView imgeStateIcon;
	TextView tvName,tvCapital,tvFormed,tvArea,tvNickName,tvAbbreavation;
	String name="",capital="",language="",abbreviation="",formed="",area="",nickname="",districts="",iconfile="";
	/**
	 * Static, so the index is shared across instances of this activity; initialzeData resets it
	 * from the Intent each time onCreate runs.
	 */
	public static int position;
	ArrayList<CountriesAndStateBean> usa_stateBeanList;
	ImageView home,previousButton,nextButton;
	Button gotoList;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usa_info);
		// Any failure while wiring views or showing the first state, such as a missing bean list
		// extra, is only logged and leaves the card partly set up.
		try
		{
		home=(ImageView)findViewById(R.id.imageHome);
		gotoList=(Button)findViewById(R.id.btnList);
		imgeStateIcon=(ImageView)findViewById(R.id.imageButtonAlpha);
	 	tvName=(TextView) findViewById(R.id.textViewName);
	 	tvCapital=(TextView) findViewById(R.id.textViewCapital);
	 	tvFormed=(TextView) findViewById(R.id.textViewFormed);
	 	tvArea=(TextView) findViewById(R.id.textViewArea);
	 	tvNickName=(TextView) findViewById(R.id.textViewNickName);
	 	tvAbbreavation=(TextView) findViewById(R.id.textViewAbbr);
	 	previousButton = (ImageView) findViewById(R.id.prev);
		nextButton = (ImageView) findViewById(R.id.next);
		
		
		initialzeData();
		
		home.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(USAStateCard.this,GeofactsHomeActivity.class);
				startActivity(intent);			
				 }
		});	
			
		gotoList.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(USAStateCard.this,USAStateInfo.class);
			    startActivity(intent);	
			    gotoList.setFocusableInTouchMode(true);
				gotoList.requestFocus();
				 }
		});	
		
		nextButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				onLeftSwipe();
				 }
		});
		
		previousButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				onRightSwipe();
				 }
		});
				
		}
		catch(Exception e)
		{
			Log.e("Error", "USAStateCard Loading exception");
		}	
	
	}//OnCreate
	
	
	private void initialzeData()
	{
		Intent intent=getIntent();		
		// Defaults to 0, the first state, when no index is passed; the list must be read before
		// setStateInfo indexes into it.
		position=intent.getIntExtra("position",0);
		usa_stateBeanList= intent.getParcelableArrayListExtra("stateBeans");
		setStateInfo();
	}//initialzeData
		
	
	private void setStateInfo() 
	{		
		 CountriesAndStateBean sb= usa_stateBeanList.get(position);
		if(sb!=null){ 
		 name=sb.getName();
		 capital=sb.getCapital();
		 formed=sb.getFormed();
		 area=sb.getArea();
		 nickname=sb.getNickname();
		 abbreviation=sb.getAbbreviation();
		 iconfile=sb.getIconName();
		 
		 // The bean's icon name is resolved to a drawable resource id by name under the app's
		 // package; getIdentifier returns 0 when no such resource exists, and getDrawable then
		 // throws.
		 String uri = "drawable/"+iconfile;
		    
		    int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
		    
		    Drawable dimgbutton = getResources().getDrawable(imageBtnResource);
		
			tvName.setText(name);
			tvCapital.setText(capital);
			tvFormed.setText(formed);
			tvArea.setText(area);
			tvNickName.setText(nickname);
			tvAbbreavation.setText(abbreviation);
			imgeStateIcon.setImageDrawable(dimgbutton);			
		}		
		
		
	}//setStateInfo


	@Override
	public void onLeftSwipe() {
		int numStates=usa_stateBeanList.size();
		// With 50 states the last index is 49, so at 49 a toast is shown and position stays 49.
		if(position<numStates-1){
			position++;
		}else{
			Toast.makeText(getApplicationContext(), "You are at the last item", 20).show();
		}
		// Redraws even when position did not change, so the card always matches the current index.
		setStateInfo();
		
	}//onLeftSwipe


	@Override
	public void onRightSwipe() {
		// Mirrors onLeftSwipe, stopping at index 0 with a toast.
		if(position>0){
			position--;
		}else{
			Toast.makeText(getApplicationContext(), "You are at the first item", 20).show();
		}
		setStateInfo();
		
	}//onRightSwipe
}//USAStateCard

/*
 * Parses the bundled stateinfo.xml asset into CountriesAndStateBean objects plus a parallel list
 * of names. The names feed a BinderData adapter on a ListView. Tapping a row opens IndianStateCard
 * with the row index and the full bean list. Both lists are filled in the same loop iteration, so
 * row n always matches bean n. The card depends on this when it looks beans up by position. All
 * parsing runs synchronously in onCreate.
 */
package in.bravalix.geofacts.india;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import in.bravalix.geofacts.bean.BinderData;
import in.bravalix.geofacts.bean.CountriesAndStateBean;
import in.bravalix.geographyfacts.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IndianStateInfo extends Activity {
	
	/**
	 * Names only, shown by the adapter; kept index-aligned with stateBeanList.
	 */
	List<String> statesDataCollection;
	ArrayList<CountriesAndStateBean> stateBeanList;
	BinderData adapter = null;
	ListView list;
	/**
	 * Tag names read from the asset: each state element must contain name, capital, language,
	 * districts and icon children, each holding text.
	 */
	static final String KEY_TAG = "state";
	static final String KEY_ID = "id";
	static final String KEY_NAME = "name";
	static final String KEY_CAPITAL = "capital";
	static final String KEY_LANG = "language";
	static final String KEY_DIST = "districts";
	static final String KEY_ICON = "icon";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		try{
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		Document doc = docBuilder.parse(getAssets().open("stateinfo.xml"));
		statesDataCollection = new ArrayList<String>();
		stateBeanList = new ArrayList<CountriesAndStateBean>();
		// Normalizing merges adjacent text nodes, so item(0) of each child element holds its full
		// text rather than a fragment.
		doc.getDocumentElement().normalize();
		// Matches state elements at any depth, in document order, which becomes the list order.
		NodeList stateList = doc.getElementsByTagName(KEY_TAG);

			for (int i = 0; i < stateList.getLength(); i++) {
				CountriesAndStateBean stateBean = new CountriesAndStateBean();
				
				Node firstStateNode = stateList.item(i);
				if(firstStateNode.getNodeType() == Node.ELEMENT_NODE){

				Element firstStateElement = (Element)firstStateNode;

				NodeList nameList = firstStateElement.getElementsByTagName(KEY_NAME);
				// Only the first matching child is used; a missing or empty tag makes a later call
				// dereference null, and the exception aborts the whole load.
				Element firstNameElement = (Element)nameList.item(0);
				NodeList textNameList = firstNameElement.getChildNodes();
				String elementValue = textNameList.item(0).getNodeValue().trim();

				stateBean.setName(elementValue);

				// The name goes into both lists in the same pass, which keeps the adapter rows and
				// beans aligned by index.
				statesDataCollection.add(elementValue);

				NodeList capitalList = firstStateElement.getElementsByTagName(KEY_CAPITAL);
				Element firstCapitalElement = (Element)capitalList.item(0);
				NodeList textCapitalList = firstCapitalElement.getChildNodes();
				elementValue = textCapitalList.item(0).getNodeValue().trim();
				stateBean.setCapital(elementValue);

				NodeList langList = firstStateElement.getElementsByTagName(KEY_LANG);
				Element firstLangElement = (Element)langList.item(0);
				NodeList textLangList = firstLangElement.getChildNodes();
				elementValue = textLangList.item(0).getNodeValue().trim();

				stateBean.setLanguage(elementValue);

				NodeList distList = firstStateElement.getElementsByTagName(KEY_DIST);
				Element firstDistElement = (Element)distList.item(0);
				NodeList textDistList = firstDistElement.getChildNodes();
				elementValue = textDistList.item(0).getNodeValue().trim();

				stateBean.setDistricts(elementValue);    	

				NodeList iconList = firstStateElement.getElementsByTagName(KEY_ICON);
				Element firstIconElement = (Element)iconList.item(0);
				NodeList textIconList = firstIconElement.getChildNodes();
				elementValue = textIconList.item(0).getNodeValue().trim();

				stateBean.setIconName(elementValue);    	

				// Added only after all five fields are read, so a bean is never stored half
				// filled.
				stateBeanList.add(stateBean);
				
				}
			}
			// The adapter and click listener are set only after the loop succeeds; any parse
			// failure jumps to a catch and leaves the list with no adapter.
			BinderData bindingData = new BinderData(IndianStateInfo.this, statesDataCollection);

			list = (ListView) findViewById(R.id.list);
			list.setAdapter(bindingData);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> a, View v, int position, long id) {

					// The row index passed here doubles as the bean index because of the aligned
					// lists.
					getStateInfo(position);
				}
			});	
		}
			catch(IOException e){
			// Asset open or read failures log their message; malformed XML, missing tags and
			// parser setup errors reach the generic handler below instead.
			Log.e("Error",e.getMessage());
		}
			catch (Exception e) {
					Log.e("Error", "IndianStateInfo Loading exception");
			}
	}

	/**
	 * Sends the whole bean list rather than one bean, so the card can step to neighbours without
	 * reparsing the asset; the extra keys must match those the card reads.
	 */
	private void getStateInfo(int position){
		Intent i = new Intent(IndianStateInfo.this, IndianStateCard.class);
		i.putExtra("position", position);
		i.putParcelableArrayListExtra("stateBeans", stateBeanList);
		startActivity(i);
		
	}



}

/*
 * Parses the bundled asset usastatesinfo.xml into one bean per state element, shows the state
 * names in a list and, on a tap, opens USAStateCard with the tapped index and the full bean list.
 * The name list and the bean list are filled in the same loop in the same order, so a row position
 * is also a bean index. Parsing runs once in onCreate; any error is logged and leaves the list
 * without an adapter.
 */
package in.bravalix.geofacts.usa;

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
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class USAStateInfo extends Activity {
	// XML node keys
	static final String KEY_TAG = "state"; 
	/**
	 * Child tag names read inside each state element; each must be present with text, or the null
	 * child ends the whole parse with an exception.
	 */
	static final String KEY_NAME = "name";
	static final String KEY_CAPITAL = "capital";
	static final String KEY_FORMED = "formed";
	static final String KEY_AREA = "area";
	static final String KEY_NICK = "nickname";
	static final String KEY_ABBR = "abbreviation";
	static final String KEY_ICON = "icon";
	
	BinderData adapter = null;
	
	ArrayList<CountriesAndStateBean> stateBeanList;
	 
	ListView list;
	/**
	 * Holds only the state names for the list adapter, in document order.
	 */
	List<String> statesDataCollection;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		 try {
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
						.newInstance();

				DocumentBuilder docBuilder = docBuilderFactory
						.newDocumentBuilder();
				Document doc = docBuilder.parse(this.getAssets().open(
						"usastatesinfo.xml"));
				statesDataCollection = new ArrayList<String>();
				stateBeanList=new ArrayList<CountriesAndStateBean>();
				// normalize text representation
				doc.getDocumentElement().normalize();
				NodeList stateNodeList = doc.getElementsByTagName(KEY_TAG);
				
				
				for (int i = 0; i < stateNodeList.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					CountriesAndStateBean stateBean=new CountriesAndStateBean();
					
					Node firstStateNode = stateNodeList.item(i);
					if (firstStateNode.getNodeType() == Node.ELEMENT_NODE) {

						Element firstStateElement = (Element) firstStateNode;

						// ---name-----
						NodeList nameList = firstStateElement.getElementsByTagName(KEY_NAME);
						
						Element firstNameElement = (Element) nameList.item(0);

						NodeList textNameList = firstNameElement.getChildNodes();
						
						// item(0) is the element's first child, expected to be its text, and trim
						// drops whitespace from the XML layout; an empty element gives null here
						// and aborts the parse.
						String elementValue = textNameList.item(0).getNodeValue().trim();
						// The name goes to both the display list and the bean, which keeps index i
						// aligned across the two lists.
						statesDataCollection.add(elementValue);
						stateBean.setName(elementValue);
						// ---capital-----
						NodeList capitalList = firstStateElement.getElementsByTagName(KEY_CAPITAL);
						Element firstCapitalElement = (Element) capitalList.item(0);
						NodeList textCapitalList = firstCapitalElement.getChildNodes();
						elementValue = textCapitalList.item(0).getNodeValue().trim();						
						stateBean.setCapital(elementValue);
						
						// ---formed-----
						NodeList formedList = firstStateElement.getElementsByTagName(KEY_FORMED);
						Element firstFormedElement = (Element) formedList.item(0);
						NodeList textFormedList = firstFormedElement.getChildNodes();
						elementValue = textFormedList.item(0).getNodeValue().trim();						
						stateBean.setFormed(elementValue);
						
						// ---area-----
						NodeList areaList = firstStateElement.getElementsByTagName(KEY_AREA);
						Element firstAreaElement = (Element) areaList.item(0);
						NodeList textAreaList = firstAreaElement.getChildNodes();
						elementValue = textAreaList.item(0).getNodeValue().trim();						
						stateBean.setArea(elementValue);
						
						// ---nickname-----
						NodeList nickNameList = firstStateElement.getElementsByTagName(KEY_NICK);
						Element firstNickNameElement = (Element) nickNameList.item(0);
						NodeList textNickList = firstNickNameElement.getChildNodes();
						elementValue = textNickList.item(0).getNodeValue().trim();						
						stateBean.setNickname(elementValue);
						
						// ---abbreviation-----
						NodeList abbrList = firstStateElement.getElementsByTagName(KEY_ABBR);
						Element firstAbbrElement = (Element) abbrList.item(0);
						NodeList textAbbrList = firstAbbrElement.getChildNodes();
						elementValue = textAbbrList.item(0).getNodeValue().trim();	
						stateBean.setAbbreviation(elementValue);
						
						// ---icon-----
						NodeList iconList = firstStateElement.getElementsByTagName(KEY_ICON);
						Element firstIconElement = (Element) iconList.item(0);
						NodeList textIconList = firstIconElement.getChildNodes();
						elementValue = textIconList.item(0).getNodeValue().trim();						
						map.put(KEY_ICON, elementValue);
						// The card screen later resolves this text as a drawable resource name.
						stateBean.setIconName(elementValue);
						
						stateBeanList.add(stateBean);
					}// end of if clause

				}// end of for loop
				
				// The adapter receives only the names and is built after the loop, so it sees the
				// complete list.
				BinderData bindingData = new BinderData(this,statesDataCollection);
				list = (ListView) findViewById(R.id.list);
				list.setAdapter(bindingData);
				
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {						
						// The row position equals the bean index because both lists share their
						// order.
						getStateInfo(position);						
					}
				});

			} catch (IOException e) {
				Log.e("Error", e.getMessage());
			}
			 catch (Exception e) {
					// Other failures, such as a malformed document or a missing child element,
					// land here and leave the list empty.
					Log.e("Error", "Loading exception");
				}
	}//onCreate
		
		/**
		 * Sends the tapped index and the whole bean list through the Intent so the card can page
		 * through every state without parsing again; this requires CountriesAndStateBean to be
		 * Parcelable.
		 */
		public void getStateInfo(int position){
					
			Intent i = new Intent(this, USAStateCard.class);
			i.putExtra("position", position);
			i.putParcelableArrayListExtra("stateBeans", stateBeanList);			
			startActivity(i);
		}// getStateInfo

}//USAStateInfo

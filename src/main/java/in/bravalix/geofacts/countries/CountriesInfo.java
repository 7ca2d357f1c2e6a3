/*
 * Builds the country browser: readXmlData streams the bundled countrylist.xml asset through a SAX
 * handler into one flat list of country beans plus per-continent index ranges. It then turns those
 * into the group and child maps that a SimpleExpandableListAdapter shows as continents with their
 * countries. Tapping a country maps its group and child position back to a flat index and opens
 * CountriesCard with that index and the whole list. The flat list order and the continent ranges
 * must stay aligned, since every lookup in both directions relies on them.
 */
package in.bravalix.geofacts.countries;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SimpleExpandableListAdapter;

import in.bravalix.geofacts.bean.BinderData;
import in.bravalix.geofacts.bean.CountriesAndStateBean;
import in.bravalix.geofacts.common.GeographyConstants;
import in.bravalix.geographyfacts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CountriesInfo extends ExpandableListActivity {

    /**
     * One entry per continent in document order; group positions in the list index into it.
     */
    ArrayList<ContinentData> continentDataList;

    ListView list;

    /**
     * Group data: one map per continent holding its name under the key continentName.
     */
    List<HashMap<String, String>> continentGroupList;
    /**
     * Child data: one list per continent, each holding one map per country under the key
     * countryNmae.
     */
    ArrayList<ArrayList<HashMap<String, String>>> continentCountryGroupList;

    CountriesAndStateBean stateBean;
    /**
     * Every parsed country in document order, so a country's index here equals the running count
     * at its start tag minus one.
     */
    ArrayList<CountriesAndStateBean> stateBeanList;
    List<String> statesDataCollection;

    BinderData adapter = null;
    /**
     * Keys continent names to their country names; filled during parsing.
     */
    Map<String, List<String>> continentWithCountriesMap = new HashMap<String, List<String>>();
    List<String> cCountriesList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statesDataCollection = new ArrayList<String>();
        stateBeanList = new ArrayList<CountriesAndStateBean>();
        // Parsing must finish before the adapter is built, because it creates continentGroupList
        // and continentCountryGroupList.
        try {
            readXmlData();

            // Group rows bind continentName to the platform's single text view; child rows bind
            // countryNmae to childname in child_row.
            SimpleExpandableListAdapter mAdapter = new SimpleExpandableListAdapter(
                    this, continentGroupList,
                    android.R.layout.simple_expandable_list_item_1,
                    new String[] { "continentName" },
                    new int[] { android.R.id.text1 }, continentCountryGroupList,
                    R.layout.child_row, new String[] { "countryNmae" },
                    new int[] { R.id.childname });
            setListAdapter(mAdapter);
        } catch (IOException e) {
            // An IOException reaches here only from closing the asset stream; parse errors are
            // handled inside readXmlData.
            Log.e("Error", e.getMessage());
        } catch (Exception e) {
            Log.e("Error", "CountriesInfo Loading exception");
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        // Returns true whatever the superclass returns, marking the click as handled.
        super.onChildClick(parent, v, groupPosition, childPosition, id);

        Log.d("onChildClick", "groupPosition:" + groupPosition
                + " childPosition:" + childPosition);
        // The group and child positions are turned into a flat index into stateBeanList before the
        // card opens.
        int countryIndex = getCountryPosition(groupPosition, childPosition);
        getStateInfo(countryIndex);
        return true;
    }

    /**
     * Example: if a continent starts at flat index 12, its child 3 maps to index 15. A null
     * continent entry falls back to the raw child position.
     */
    private int getCountryPosition(int continentPosition, int childPosition) {
        int countryPosition = childPosition;
        ContinentData continentData = continentDataList.get(continentPosition);
        if (continentData != null) {
            countryPosition = continentData.getCountryStartId()
                    + childPosition;
        }
        return countryPosition;
    }

    private void generateListsForExpandableListAdapter() {
        continentGroupList = new ArrayList<HashMap<String, String>>();
        continentCountryGroupList = new ArrayList<ArrayList<HashMap<String, String>>>();

        for (ContinentData continentData : continentDataList) {
            String continentName = continentData.getName();

            HashMap<String, String> individualContinentMap = new HashMap<String, String>();

            individualContinentMap.put("continentName", continentName);
            continentGroupList.add(individualContinentMap);

            ArrayList<HashMap<String, String>> countryNameMapList = new ArrayList<HashMap<String, String>>();
            int startCountryIndex = continentData.getCountryStartId();
            int endCountryIndex = continentData.getCountryEndId();

            // The range includes both ends, so a continent with ids 5 to 9 yields five child rows;
            // an empty continent has its end below its start and yields none.
            for (int i = startCountryIndex; i <= endCountryIndex; i++) {
                HashMap<String, String> countryNameMap = new HashMap<String, String>();
                countryNameMap.put("countryNmae", stateBeanList.get(i)
                        .getName());
                countryNameMapList.add(countryNameMap);
            }
            continentCountryGroupList.add(countryNameMapList);
        }
    }

    private void readXmlData() throws ParserConfigurationException,
            SAXException, IOException {
        // Reset here so each parse starts with no continents; stateBeanList and
        // statesDataCollection are created fresh in onCreate.
        continentDataList = new ArrayList<ContinentData>();
        DefaultHandler dh = new DefaultHandler() {
            private String callingCode;
            private String countryCurrency;
            private String countryLanguages;
            private String countryISO_Code;
            private String countryCapital;
            private String continentName;
            private String countryPopulation;
            private String countryName;
            private String countryIcon;

            // Each flag marks that the next text callback belongs to the element just opened.
            private boolean name = false;
            private boolean capital = false;
            private boolean isocode = false;
            private boolean currency = false;
            private boolean languages = false;
            private boolean population = false;
            private boolean calling = false;
            private boolean icon = false;
            ContinentData continentData;
            // Running count of country start tags seen, used for the continent index ranges.
            private int countryCount = 0;

            @Override
            public void startElement(String uri, String localName,
                    String qName, Attributes attributes) throws SAXException {
                if (qName.equalsIgnoreCase("continent")) {
                    // The continent name is taken from the element's first attribute, whatever
                    // that attribute is called.
                    continentName = attributes.getValue(0);
                    cCountriesList = new ArrayList<String>();
                    continentWithCountriesMap.put(continentName,
                            cCountriesList);
                    continentData = new ContinentData(continentName);
                    continentDataList.add(continentData);
                    // countries read so far give the index of this
                    // continent's first country
                    continentData.setCountryStartId(countryCount);
                }
                if (qName.equalsIgnoreCase("country")) {
                    // A new bean is started for each country element; the text callbacks below
                    // fill it until the end tag adds it to stateBeanList.
                    stateBean = new CountriesAndStateBean();
                    countryCount++;
                }
                if (qName.equalsIgnoreCase("name")) {
                    name = true;
                }
                if (qName.equalsIgnoreCase("capital")) {
                    capital = true;
                }
                if (qName.equalsIgnoreCase("iso-code")) {
                    isocode = true;
                }
                if (qName.equalsIgnoreCase("calling-code")) {
                    calling = true;
                }
                if (qName.equalsIgnoreCase("currency")) {
                    currency = true;
                }
                if (qName.equalsIgnoreCase("population")) {
                    population = true;
                }
                if (qName.equalsIgnoreCase("languages")) {
                    languages = true;
                }
                if (qName.equalsIgnoreCase("icon")) {
                    icon = true;

                }
            }

            @Override
            public void endElement(String uri, String localName, String qName)
                    throws SAXException {
                if (qName.equalsIgnoreCase("continent")) {
                    // Example: after a first continent with five countries, countryCount is 5, so
                    // its range is 0 to 4 and the next continent starts at 5.
                    continentData.setCountryEndId(countryCount - 1);
                }
                if (qName.equalsIgnoreCase("country")) {
                    stateBeanList.add(stateBean);
                }
            }

            @Override
            public void characters(char[] ch, int start, int length)
                    throws SAXException {
                // Each flag is cleared after its first text callback, so only the text delivered
                // in that one callback is stored for the element.
                if (name) {
                    countryName = new String(ch, start, length);

                    statesDataCollection.add(countryName);
                    stateBean.setName(countryName);
                    // The country takes the continent currently open, so countries must appear
                    // inside a continent element.
                    stateBean.setContinent(continentName);
                    cCountriesList.add(countryName);
                    name = false;
                }
                if (capital) {
                    countryCapital = new String(ch, start, length);
                    Log.e("TAG", "c_capital :" + countryCapital);
                    stateBean.setCapital(countryCapital);
                    capital = false;

                }
                if (isocode) {
                    countryISO_Code = new String(ch, start, length);
                    stateBean.setIsoCode(countryISO_Code);
                    isocode = false;
                }
                if (calling) {
                    callingCode = new String(ch, start, length);
                    stateBean.setCallingCode(callingCode);
                    calling = false;
                }
                if (currency) {
                    countryCurrency = new String(ch, start, length);
                    stateBean.setCurrency(countryCurrency);

                    currency = false;
                }

                if (population) {
                    countryPopulation = new String(ch, start, length);
                    Log.e("TAG", "c_lang :" + countryLanguages);
                    stateBean.setPopulation(countryPopulation);
                    population = false;
                }
                if (languages) {
                    countryLanguages = new String(ch, start, length);
                    stateBean.setLanguages(countryLanguages);
                    languages = false;
                }
                if (icon) {
                    countryIcon = new String(ch, start, length);
                    stateBean.setIconName(countryIcon);
                    icon = false;
                }

            }
        };
        InputStream is = null;
        // The parser is created outside the try, so its configuration errors propagate to onCreate
        // rather than being printed here.
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();
        try {
            is = getAssets().open("countrylist.xml");
            // Open and parse errors are printed and swallowed, so the lists are still built from
            // whatever was read before the failure.
            sp.parse(is, dh);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                // Closing the stream is the only step whose IOException leaves this method.
                is.close();
            }
        }
        // Runs after the whole document is read, because it needs the finished continent ranges
        // and country list.
        generateListsForExpandableListAdapter();
    }

    private void getStateInfo(int position) {
        Intent i = new Intent(this, CountriesCard.class);
        i.putExtra(GeographyConstants.INTENT_PARAM_POSITION, position);
        // The whole list is sent with the flat index, so the card screen can step through every
        // country, not only those of the tapped continent.
        i.putParcelableArrayListExtra(GeographyConstants.INTENT_PARAM_STATEBEANS, stateBeanList);
        startActivity(i);
    }

    /**
     * Holds a continent's name and the inclusive range of its countries' indexes in stateBeanList,
     * set by the start and end tag handlers.
     */
    class ContinentData {
        String name;
        int countryStartId;
        int countryEndId;

        public ContinentData(String pName) {
            this.name = pName;
        }

        public String getName() {
            return name;
        }

        public int getCountryStartId() {
            return countryStartId;
        }

        public void setCountryStartId(int countryStartId) {
            this.countryStartId = countryStartId;
        }

        public int getCountryEndId() {
            return countryEndId;
        }

        public void setCountryEndId(int countryEndId) {
            this.countryEndId = countryEndId;
        }

    }
}

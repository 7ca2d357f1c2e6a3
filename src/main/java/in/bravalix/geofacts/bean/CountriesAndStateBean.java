/*
 * Holds one country or state record as plain string fields with getters and setters, and flattens
 * it into an Android Parcel and back so lists of beans can travel in an intent extra.
 * writeToParcel writes the fifteen fields in one fixed order, and the private Parcel constructor
 * reads them back in that same order. CREATOR is the entry point the platform calls to rebuild a
 * bean from a parcel. Every value, including population, area and calling code, is kept as display
 * text, so no parsing happens here.
 */
package in.bravalix.geofacts.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One country or state as read from the asset files; the list screens hand lists of these to the
 * card screens in an intent, so the bean is Parcelable.
 */
public class CountriesAndStateBean implements Parcelable {

	private String name;
	private String continent;
	private String capital;
	private String isoCode;
	private String callingCode;
	private String currency;
	private String population;
	private String languages;
	private String language;
	private String districts;
	private String formed;
	private String area;
	private String nickname;
	private String abbreviation;
	private String iconName;

	/**
	 * Used when a bean is built field by field through the setters; until a setter runs, each
	 * field stays null.
	 */
	public CountriesAndStateBean() {
	}

	/**
	 * Must read in exactly the order writeToParcel writes, because a parcel carries no field
	 * names. If one read moves, every later field shifts into the wrong slot: reading capital
	 * before continent would give a country its capital as its continent. A null field written
	 * with writeString comes back as null from readString, so partly filled beans survive the
	 * trip.
	 */
	private CountriesAndStateBean(Parcel in) {
		name = in.readString();
		continent = in.readString();
		capital = in.readString();
		isoCode = in.readString();
		callingCode = in.readString();
		currency = in.readString();
		population = in.readString();
		languages = in.readString();
		language = in.readString();
		districts = in.readString();
		formed = in.readString();
		area = in.readString();
		nickname = in.readString();
		abbreviation = in.readString();
		iconName = in.readString();
	}

	/**
	 * Android finds this public static final field named CREATOR by reflection when it unmarshals
	 * the bean, for example from an intent extra. Renaming it or making it non-static breaks
	 * reading the bean back.
	 */
	public static final Parcelable.Creator<CountriesAndStateBean> CREATOR = new Parcelable.Creator<CountriesAndStateBean>() {
		@Override
		public CountriesAndStateBean createFromParcel(Parcel in) {
			return new CountriesAndStateBean(in);
		}

		@Override
		public CountriesAndStateBean[] newArray(int size) {
			// Lets the platform build a typed array of beans of the requested size when it
			// unparcels arrays.
			return new CountriesAndStateBean[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because the bean holds only strings and no file descriptors.
		return 0;
	}

	// Written in the order the Parcel constructor reads them back.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(continent);
		dest.writeString(capital);
		dest.writeString(isoCode);
		dest.writeString(callingCode);
		dest.writeString(currency);
		dest.writeString(population);
		dest.writeString(languages);
		dest.writeString(language);
		dest.writeString(districts);
		dest.writeString(formed);
		dest.writeString(area);
		dest.writeString(nickname);
		dest.writeString(abbreviation);
		// iconName is written last, so the constructor must also read it last.
		dest.writeString(iconName);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContinent() {
		return continent;
	}

	public void setContinent(String continent) {
		this.continent = continent;
	}

	public String getCapital() {
		return capital;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public String getIsoCode() {
		return isoCode;
	}

	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}

	public String getCallingCode() {
		return callingCode;
	}

	public void setCallingCode(String callingCode) {
		this.callingCode = callingCode;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPopulation() {
		return population;
	}

	public void setPopulation(String population) {
		this.population = population;
	}

	public String getLanguages() {
		return languages;
	}

	public void setLanguages(String languages) {
		this.languages = languages;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getDistricts() {
		return districts;
	}

	public void setDistricts(String districts) {
		this.districts = districts;
	}

	public String getFormed() {
		return formed;
	}

	public void setFormed(String formed) {
		this.formed = formed;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}

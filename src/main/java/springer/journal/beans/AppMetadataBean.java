/*
 * Holds app-wide settings as plain mutable state: several identifier, date, alert-text, API-key
 * and URL strings, one boolean flag, and a list of JournalMatadataBean entries. Every field starts
 * as null (or false) and stays that way until its setter runs, so any getter whose setter has not
 * been called returns null. All setters store their argument unchanged except the free-access one,
 * which turns a string code into a boolean.
 */
package springer.journal.beans;

import java.util.List;

/**
 * Class containing the  Metadata of the apps.
 *
 */

public class AppMetadataBean {
	
	private String gaID = null;
	private String flurryId = null;
	/**
	 * Kept as a boolean even though it is set from a string; see setIsfree_access for the mapping.
	 */
	private boolean isfree_access = false;
	private String freeAccessExpiryDate = null;
	private String freeAccessFirstWorning = null;
	private String accessalertOneWeekLeft = null;
	private String accessalertExpiration = null;
	private String metadataApikey = null;
	private String openaccessApikey = null;
	private String xmldataApikey = null;
	private String journalContentURL = null;
	private String springerBaseURL = null;
	private String downloadUrlWithCasper = null;
	private String downloadUrlDirect = null;
	private String casperValue = null;
	
	/**
	 * Reached through getJournalMatadata and setJournalMatadata, whose names drop the List suffix.
	 * The setter stores the caller's list itself and the getter returns that same object, so a
	 * change made through either side shows on the other.
	 */
	private List<JournalMatadataBean> journalMatadataList = null;
	
	public String getGaID() {
		return gaID;
	}
	public void setGaID(String gaID) {
		this.gaID = gaID;
	}
	public String getFlurryId() {
		return flurryId;
	}
	public void setFlurryId(String flurryId) {
		this.flurryId = flurryId;
	}
	
	public boolean isIsfree_access() {
		return isfree_access;
	}
	/**
	 * Maps the string code to the flag: only exactly "1" yields true, so "true", " 1" or "01" all
	 * yield false. The argument must not be null, because equals is called on it and a null value
	 * throws NullPointerException before the field changes.
	 */
	public void setIsfree_access(String isfree_access) {
		this.isfree_access = isfree_access.equals("1") ? true : false;
	}
	public String getFreeAccessExpiryDate() {
		return freeAccessExpiryDate;
	}
	public void setFreeAccessExpiryDate(String freeAccessExpiryDate) {
		this.freeAccessExpiryDate = freeAccessExpiryDate;
	}
	public String getFreeAccessFirstWorning() {
		return freeAccessFirstWorning;
	}
	public void setFreeAccessFirstWorning(String freeAccessFirstWorning) {
		this.freeAccessFirstWorning = freeAccessFirstWorning;
	}
	public String getAccessalertOneWeekLeft() {
		return accessalertOneWeekLeft;
	}
	public void setAccessalertOneWeekLeft(String accessalertOneWeekLeft) {
		this.accessalertOneWeekLeft = accessalertOneWeekLeft;
	}
	public String getAccessalertExpiration() {
		return accessalertExpiration;
	}
	public void setAccessalertExpiration(String accessalertExpiration) {
		this.accessalertExpiration = accessalertExpiration;
	}
	public String getMetadataApikey() {
		return metadataApikey;
	}
	public void setMetadataApikey(String metadataApikey) {
		this.metadataApikey = metadataApikey;
	}
	public String getOpenaccessApikey() {
		return openaccessApikey;
	}
	public void setOpenaccessApikey(String openaccessApikey) {
		this.openaccessApikey = openaccessApikey;
	}
	public String getXmldataApikey() {
		return xmldataApikey;
	}
	public void setXmldataApikey(String xmldataApikey) {
		this.xmldataApikey = xmldataApikey;
	}
	public String getJournalContentURL() {
		return journalContentURL;
	}
	public void setJournalContentURL(String journalContentURL) {
		this.journalContentURL = journalContentURL;
	}
	public String getSpringerBaseURL() {
		return springerBaseURL;
	}
	public void setSpringerBaseURL(String springerBaseURL) {
		this.springerBaseURL = springerBaseURL;
	}
	public String getDownloadUrlWithCasper() {
		return downloadUrlWithCasper;
	}
	public void setDownloadUrlWithCasper(String downloadUrlWithCasper) {
		this.downloadUrlWithCasper = downloadUrlWithCasper;
	}
	public String getDownloadUrlDirect() {
		return downloadUrlDirect;
	}
	public void setDownloadUrlDirect(String downloadUrlDirect) {
		this.downloadUrlDirect = downloadUrlDirect;
	}
	public String getCasperValue() {
		return casperValue;
	}
	public void setCasperValue(String casperValue) {
		this.casperValue = casperValue;
	}
	public List<JournalMatadataBean> getJournalMatadata() {
		return journalMatadataList;
	}
	public void setJournalMatadata(List<JournalMatadataBean> journalMatadata) {
		this.journalMatadataList = journalMatadata;
	}
	
	

}

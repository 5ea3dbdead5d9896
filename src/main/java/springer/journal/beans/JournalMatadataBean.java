/*
 * A plain holder that is filled one field at a time through setters. Counts and years are kept as
 * the text they arrived as, with no parsing. In this class only journalID can be read back.
 */
package springer.journal.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * One journal of the app's settings, as AppMetadataParser reads it.
 */
public class JournalMatadataBean {

	private String journalID = null;
	private String journalName = null;
	private String journalShortName = null;
	private boolean isopen_access = false;
	private String editerInChiefName = null;
	private String volumeCount = null;
	private String issueCount = null;
	private String articleCount = null;
	private String startYear = null;
	private String endYear = null;
	/**
	 * Starts empty and keeps keywords in the order added, duplicates included.
	 */
	private List<String> keywordList = new ArrayList<String>();

	public String getJournalID() {
		return journalID;
	}

	/**
	 * This id is appended to the content URL when the launcher loads volumes.
	 */
	public void setJournalID(String journalID) {
		this.journalID = journalID;
	}

	public void setJournalName(String journalName) {
		this.journalName = journalName;
	}

	public void setJournalShortName(String journalShortName) {
		this.journalShortName = journalShortName;
	}

	/**
	 * Only the exact string "1" sets the flag, as AppMetadataBean reads free_access.
	 */
	public void setIsopen_access(String isopen_access) {
		// "1" gives true, while "true", "01" or " 1" give false. A null argument throws
		// NullPointerException.
		this.isopen_access = isopen_access.equals("1");
	}

	public void setEditerInChiefName(String editerInChiefName) {
		this.editerInChiefName = editerInChiefName;
	}

	public void setVolumeCount(String volumeCount) {
		this.volumeCount = volumeCount;
	}

	public void setIssueCount(String issueCount) {
		this.issueCount = issueCount;
	}

	public void setArticleCount(String articleCount) {
		this.articleCount = articleCount;
	}

	public void setStartYear(String startYear) {
		this.startYear = startYear;
	}

	public void setEndYear(String endYear) {
		this.endYear = endYear;
	}

	public void addKeywordToList(String keyword) {
		keywordList.add(keyword);
	}
}

/*
 * Collects a journal's descriptive strings together with its VolumeBean list and running volume,
 * issue and article counts, and lets the whole structure travel through an Android Parcel.
 * addVolumeBeanToList appends a volume and updates the volume and issue counts in one step.
 * setmVolumeBeans and the count setters overwrite values directly and do no recounting.
 * writeToParcel and the Parcel constructor handle the list first, then the strings and three ints
 * in one shared order.
 */
package springer.journal.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VolumeContentBean implements MainBean {

	/**
	 * Non-null after the default constructor; after unparcelling it holds whatever list
	 * readArrayList returns.
	 */
	private List<VolumeBean> mVolumeBeans = null;
	private String mJournalId = null;
	private String mPublisherName = null;
	private String mPublisherUrl = null;
	private String mEditorChief = null;
	private String mPrintIssn = null;
	private String mElectronicIssn = null;
	private String mJournalTitle = null;
	private String mJournalSubTitle = null;
	private String mJournalAbbTitle = null;
	/**
	 * These running totals follow mVolumeBeans only through addVolumeBeanToList; the article count
	 * changes only through its setter or by unparcelling.
	 */
	private int mTotalVolumeCount = 0;
	private int mTotalIssuesCount = 0;
	private int mTotalArticlesCount = 0;
	private String mFirstVolumeId = null;
	private String mEndVolumeId = null;
	private String mStartYear = null;
	private String mEndYear = null;

	/**
	 * Android finds this field by name when unparcelling; getCreator also returns it.
	 */
	public static final Parcelable.Creator<VolumeContentBean> CREATOR = new Parcelable.Creator<VolumeContentBean>() {

		@Override
		public VolumeContentBean[] newArray(int size) {
			return new VolumeContentBean[size];
		}

		@Override
		public VolumeContentBean createFromParcel(Parcel source) {
			return new VolumeContentBean(source);
		}
	};

	public VolumeContentBean() {
		mVolumeBeans = new ArrayList<VolumeBean>();

	}

	public VolumeContentBean(Parcel source) {
		// The list is read first because writeToParcel writes it first. VolumeBean's class loader
		// lets Parcel rebuild the elements as VolumeBean objects. The remaining reads follow the
		// write order field by field.
		mVolumeBeans = source.readArrayList(VolumeBean.class.getClassLoader());
		mJournalId = source.readString();
		mPublisherName = source.readString();
		mPublisherUrl = source.readString();
		mEditorChief = source.readString();
		mPrintIssn = source.readString();
		mElectronicIssn = source.readString();
		mJournalTitle = source.readString();
		mJournalSubTitle = source.readString();
		mJournalAbbTitle = source.readString();
		mTotalVolumeCount = source.readInt();
		mTotalIssuesCount = source.readInt();
		mTotalArticlesCount = source.readInt();
		mFirstVolumeId = source.readString();
		mEndVolumeId = source.readString();
		mStartYear = source.readString();
		mEndYear = source.readString();
	}

	/**
	 * Appends one volume, adds one to the volume count and adds the size of that volume's issue
	 * list to the issue count. Example: starting from zero, adding a volume with 3 issues and then
	 * one with 2 leaves counts of 2 volumes and 5 issues. volBean and its issue list must be
	 * non-null.
	 */
	public void addVolumeBeanToList(VolumeBean volBean) {
		mVolumeBeans.add(volBean);
		mTotalVolumeCount++;
		mTotalIssuesCount = mTotalIssuesCount + volBean.getIssueBeansList().size();

	}

	/**
	 * Returns the live list, so anything added to it directly bypasses the counters that
	 * addVolumeBeanToList maintains.
	 */
	public List<VolumeBean> getmVolumeBeans() {
		return mVolumeBeans;
	}

	public String getmJournalId() {
		return mJournalId;
	}

	public void setmJournalId(String mJournalId) {
		this.mJournalId = mJournalId;
	}

	public String getmPublisherName() {
		return mPublisherName;
	}

	public void setmPublisherName(String mPublisherName) {
		this.mPublisherName = mPublisherName;
	}

	public String getmPublisherUrl() {
		return mPublisherUrl;
	}

	public void setmPublisherUrl(String mPublisherUrl) {
		this.mPublisherUrl = mPublisherUrl;
	}

	public String getmEditorChief() {
		return mEditorChief;
	}

	public void setmEditorChief(String mEditorChief) {
		this.mEditorChief = mEditorChief;
	}

	public String getmPrintIssn() {
		return mPrintIssn;
	}

	public void setmPrintIssn(String mPrintIssn) {
		this.mPrintIssn = mPrintIssn;
	}

	public String getElectronicIssn() {
		return mElectronicIssn;
	}

	public void setmElectronicIssn(String mElectronicIssn) {
		this.mElectronicIssn = mElectronicIssn;
	}

	public String getmJournalTitle() {
		return mJournalTitle;
	}

	public void setmJournalTitle(String mJournalTitle) {
		this.mJournalTitle = mJournalTitle;
	}

	public String getmJournalSubTitle() {
		return mJournalSubTitle;
	}

	public void setmJournalSubTitle(String mJournalSubTitle) {
		this.mJournalSubTitle = mJournalSubTitle;
	}

	public String getmJournalAbbTitle() {
		return mJournalAbbTitle;
	}

	public void setmJournalAbbTitle(String mJournalAbbTitle) {
		this.mJournalAbbTitle = mJournalAbbTitle;
	}

	public static Parcelable.Creator<VolumeContentBean> getCreator() {
		return CREATOR;
	}

	/**
	 * Replaces the list without recomputing mTotalVolumeCount or mTotalIssuesCount, which keep
	 * their previous values.
	 */
	public void setmVolumeBeans(List<VolumeBean> mVolumeBeans) {
		this.mVolumeBeans = mVolumeBeans;
	}

	

	public int getmTotalVolumeCount() {
		return mTotalVolumeCount;
	}

	public int getmTotalIssuesCount() {
		return mTotalIssuesCount;
	}

	public void setmTotalVolumeCount(int mTotalVolumeCount) {
		this.mTotalVolumeCount = mTotalVolumeCount;
	}

	public void setmTotalIssuesCount(int mTotalIssuesCount) {
		this.mTotalIssuesCount = mTotalIssuesCount;
	}

	public int getmTotalArticlesCount() {
		return mTotalArticlesCount;
	}

	public void setmTotalArticlesCount(int mTotalArticlesCount) {
		this.mTotalArticlesCount = mTotalArticlesCount;
	}

	public String getmFirstVolumeId() {
		return mFirstVolumeId;
	}

	public void setmFirstVolumeId(String mFirstVolumeId) {
		this.mFirstVolumeId = mFirstVolumeId;
	}

	public String getmEndVolumeId() {
		return mEndVolumeId;
	}

	public void setmEndVolumeId(String mEndVolumeId) {
		this.mEndVolumeId = mEndVolumeId;
	}

	public String getmStartYear() {
		return mStartYear;
	}

	public void setmStartYear(String mStartYear) {
		this.mStartYear = mStartYear;
	}

	public String getmEndYear() {
		return mEndYear;
	}

	public void setmEndYear(String mEndYear) {
		this.mEndYear = mEndYear;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Journal Id: ").append(mJournalId).append("Editor chief : ")
				.append(mEditorChief).append("Print Issn  : ").append(mPrintIssn)
				.append("electronic issn :").append(mElectronicIssn)
				.append("Journal Title : ").append(mJournalTitle)
				.append("journal subtitle : ").append(mJournalSubTitle)
				.append("journal abb subtitle : ").append(mJournalAbbTitle);
		// Each volume's own toString output is appended straight after the journal fields; the
		// list must be non-null here.
		for (VolumeBean volBean : mVolumeBeans) {
			sb.append(volBean.toString());
		}
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The list goes first, then the strings and ints in the exact order the Parcel constructor
		// reads them, so any change here has to be mirrored there.
		dest.writeList(mVolumeBeans);
		dest.writeString(mJournalId);
		dest.writeString(mPublisherName);
		dest.writeString(mPublisherUrl);
		dest.writeString(mEditorChief);
		dest.writeString(mPrintIssn);
		dest.writeString(mElectronicIssn);
		dest.writeString(mJournalTitle);
		dest.writeString(mJournalSubTitle);
		dest.writeString(mJournalAbbTitle);
		dest.writeInt(mTotalVolumeCount);
		dest.writeInt(mTotalIssuesCount);
		dest.writeInt(mTotalArticlesCount);
		dest.writeString(mFirstVolumeId);
		dest.writeString(mEndVolumeId);
		dest.writeString(mStartYear);
		dest.writeString(mEndYear);
	}
}

/*
 * One volume of a journal's content: its start and end ids, its year as text, and its issues in
 * the order they were added. It can be parcelled, and its issues go into the same Parcel through
 * IssueBean.CREATOR, so IssueBean has to be Parcelable as well. The Parcel constructor and
 * writeToParcel must keep the same order.
 */
package springer.journal.beans;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * One volume: its id range, its year and its issues in document order.
 */
public class VolumeBean implements MainBean {

	private String startId;
	private String endId;
	private String year;
	/**
	 * Starts empty so addToIssueList works at once. The Parcel constructor replaces it.
	 */
	private List<IssueBean> issueBeansList = new ArrayList<IssueBean>();

	public static final Creator<VolumeBean> CREATOR = new Creator<VolumeBean>() {

		@Override
		public VolumeBean[] newArray(int size) {
			return new VolumeBean[size];
		}

		@Override
		public VolumeBean createFromParcel(Parcel source) {
			return new VolumeBean(source);
		}
	};

	/**
	 * Leaves the ids and year null until their setters run.
	 */
	public VolumeBean() {

	}

	public VolumeBean(Parcel source) {
		// Reads follow the order of writeToParcel.
		startId = source.readString();
		endId = source.readString();
		year = source.readString();
		// Reads the count and the items that writeTypedList wrote.
		issueBeansList = source.createTypedArrayList(IssueBean.CREATOR);
	}

	public String getStartId() {
		return startId;
	}

	public void setStartId(String startId) {
		this.startId = startId;
	}

	public String getEndId() {
		return endId;
	}

	public void setEndId(String endId) {
		this.endId = endId;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void addToIssueList(IssueBean issueBean) {
		issueBeansList.add(issueBean);
	}

	public List<IssueBean> getIssueBeansList() {
		// Returns the bean's own list, so changes made by callers change the bean.
		return issueBeansList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// No separators are added. A volume 3 to 3 of 2013 gives "StartId:- 3EndId:- 3year:-2013",
		// followed directly by each issue's text.
		builder.append("StartId:- ").append(startId).append("EndId:- ")
				.append(endId).append("year:-").append(year);
		for (IssueBean issueBean : issueBeansList) {
			builder.append(issueBean.toString());
		}
		return builder.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(startId);
		dest.writeString(endId);
		dest.writeString(year);
		// Must stay in the order the Parcel constructor reads.
		dest.writeTypedList(issueBeansList);
	}
}

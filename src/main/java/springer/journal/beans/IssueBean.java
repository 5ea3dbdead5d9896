/*
 * Describes one issue as seven strings (start and end ids, start and end pages, year, month,
 * title) and lets Android pass it between components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must always change together. The no-argument constructor leaves
 * every field null.
 */
package springer.journal.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IssueBean implements MainBean,Parcelable
{

	private String startId;
	private String endId;
	private String startPage;
	private String endPage;
	private String year;
	private String month;
	private String title;
	/**
	 * Parcelable requires this static field; Android looks it up by name to rebuild single
	 * instances and arrays when unparcelling.
	 */
	public static final Creator<IssueBean> CREATOR = new Creator<IssueBean>() {

		@Override
		public IssueBean[] newArray(int size) {
			return new IssueBean[size];
		}

		@Override
		public IssueBean createFromParcel(Parcel source) {
			return new IssueBean(source);
		}
	};

	public IssueBean(String startId, String endId, String startPage,
			String endPage, String year, String month, String title) {
		this.startId = startId;
		this.endId = endId;
		this.startPage = startPage;
		this.endPage = endPage;
		this.year = year;
		this.month = month;
		this.title = title;
	}
	/**
	 * Constructor
	 */
	public IssueBean(Parcel source)
	{
		// The read order must match writeToParcel exactly: Parcel strings are positional, so
		// swapping two lines here silently puts values into the wrong fields.
		startId=source.readString();
		endId=source.readString();
		startPage=source.readString();
		endPage=source.readString();
		year=source.readString();
		month=source.readString();
		title=source.readString();
	}

	public IssueBean() {
		
	}
	public String getEndId() {
		return endId;
	}

	public void setEndId(String endId) {
		this.endId = endId;
	}

	public String getEndPage() {
		return endPage;
	}

	public void setEndPage(String endPage) {
		this.endPage = endPage;
	}

	public String getStartId() {
		return startId;
	}

	public void setStartId(String startId) {
		this.startId = startId;
	}

	public String getStartPage() {
		return startPage;
	}

	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StartId:- ").append(startId).append("EndId:- ")
				.append(endId).append("StartPage:-").append(startPage)
				.append("endPage").append(endPage).append("year:-").append(year)
				.append("month:- ").append(month).append("Title:-")
				.append(title);
		return builder.toString();
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order defines the layout that the Parcel constructor reads back.
		dest.writeString(startId);
		dest.writeString(endId);
		dest.writeString(startPage);
		dest.writeString(endPage);
		dest.writeString(year);
		dest.writeString(month);
		dest.writeString(title);
	}

}

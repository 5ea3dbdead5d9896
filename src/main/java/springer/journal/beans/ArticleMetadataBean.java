/*
 * Holds one article's DOI, title, creators, publication date and download status, and can travel
 * between screens inside a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order. The status travels as its enum name and is rebuilt with valueOf. The status is the
 * only field that changes after construction.
 */
package springer.journal.beans;

import android.os.Parcel;

/**
 * One article of a search result. A new article starts at DOWNLOAD.
 */
public class ArticleMetadataBean implements MainBean {

	/**
	 * Where an article stands on the device: not yet fetched, being fetched, fetched, opened.
	 */
	public enum ArticleStatus {
		/**
		 * These names are written to the database and into broadcasts, so renaming a constant
		 * makes stored rows and sent statuses unreadable to valueOf.
		 */
		DOWNLOAD, DOWNLOADING, VIEW_ARTICLE, VIEWED_ARTICLE
	}

	private String doi;
	private String title;
	private String creators;
	private String pubDate;
	private ArticleStatus articleStatus = ArticleStatus.DOWNLOAD;

	/**
	 * Android uses this to rebuild beans from a Parcel, for example in
	 * getParcelableArrayListExtra.
	 */
	public static final Creator<ArticleMetadataBean> CREATOR = new Creator<ArticleMetadataBean>() {

		@Override
		public ArticleMetadataBean[] newArray(int size) {
			return new ArticleMetadataBean[size];
		}

		@Override
		public ArticleMetadataBean createFromParcel(Parcel source) {
			return new ArticleMetadataBean(source);
		}
	};

	/**
	 * Leaves the status at its DOWNLOAD default.
	 */
	public ArticleMetadataBean(String doi, String title, String creators, String pubDate) {
		this.doi = doi;
		this.title = title;
		this.creators = creators;
		this.pubDate = pubDate;
	}

	public ArticleMetadataBean(Parcel source) {
		// Reads follow the order of writeToParcel; the status travels as its name.
		doi = source.readString();
		title = source.readString();
		creators = source.readString();
		pubDate = source.readString();
		// valueOf throws if the Parcel holds a name that no constant has.
		articleStatus = ArticleStatus.valueOf(source.readString());
	}

	public String getDoi() {
		return doi;
	}

	public String getTitle() {
		return title;
	}

	public String getCreators() {
		return creators;
	}

	public String getPubDate() {
		return pubDate;
	}

	public ArticleStatus getArticleStatus() {
		return articleStatus;
	}

	public void setArticleStatus(ArticleStatus articleStatus) {
		this.articleStatus = articleStatus;
	}

	@Override
	public int describeContents() {
		// 0 because the bean holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A new field must be written here and read in the Parcel constructor at the same
		// position.
		dest.writeString(doi);
		dest.writeString(title);
		dest.writeString(creators);
		dest.writeString(pubDate);
		dest.writeString(articleStatus.name());
	}
}

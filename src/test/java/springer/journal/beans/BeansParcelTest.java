/*
 * Checks that journal beans survive a write to an Android Parcel and a rebuild through their
 * CREATOR, under Robolectric so Parcel runs on the JVM; both tests share one write-rewind-read
 * helper.
 */
package springer.journal.beans;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import springer.journal.beans.ArticleMetadataBean.ArticleStatus;

@RunWith(RobolectricTestRunner.class)
public class BeansParcelTest {

    /**
     * Writes with no flags and rebuilds from the same parcel; the creator must match the bean's
     * class.
     */
    private static <T> T roundTrip(Parcelable bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so without this rewind the creator would read
        // past the data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void volumeContentComesBackWithItsVolumesAndIssues() {
        VolumeBean volume = new VolumeBean();
        volume.setStartId("3");
        volume.setEndId("4");
        volume.setYear("2013");
        volume.addToIssueList(new IssueBean("2", "3", "101", "240", "2013", "3", "Spring"));
        // A null last argument checks that a missing value survives the trip.
        volume.addToIssueList(new IssueBean("1", "1", "1", "100", "2013", "1", null));
        VolumeContentBean content = new VolumeContentBean();
        content.addVolumeBeanToList(volume);
        // An empty default volume, so the list holds one filled and one empty entry.
        content.addVolumeBeanToList(new VolumeBean());
        content.setmJournalId("1001");
        content.setmPublisherName("Publisher");
        content.setmElectronicIssn("1234-5678");
        content.setmTotalArticlesCount(7);
        content.setmEndYear("2014");

        VolumeContentBean copy = roundTrip(content, VolumeContentBean.CREATOR);

        assertEquals(content.toString(), copy.toString());
        assertEquals(volume.toString(), copy.getmVolumeBeans().get(0).toString());
        assertEquals("Publisher", copy.getmPublisherName());
        // Volume and issue counts are never set, so these expect two volumes and two issues, both
        // issues in the first volume.
        assertEquals(2, copy.getmTotalVolumeCount());
        assertEquals(2, copy.getmTotalIssuesCount());
        assertEquals(7, copy.getmTotalArticlesCount());
        assertEquals("2014", copy.getmEndYear());
    }

    @Test
    public void articleComesBackWithItsStatus() {
        ArticleMetadataBean article = new ArticleMetadataBean("10.1000/a.1", "Title", "A. Author", "2013-03-15");
        article.setArticleStatus(ArticleStatus.VIEWED_ARTICLE);

        ArticleMetadataBean copy = roundTrip(article, ArticleMetadataBean.CREATOR);

        assertEquals("10.1000/a.1", copy.getDoi());
        assertEquals("Title", copy.getTitle());
        assertEquals("A. Author", copy.getCreators());
        assertEquals("2013-03-15", copy.getPubDate());
        assertEquals(ArticleStatus.VIEWED_ARTICLE, copy.getArticleStatus());
    }
}

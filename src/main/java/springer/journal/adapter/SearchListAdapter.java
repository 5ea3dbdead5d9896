/*
 * Shows article search results in a list, one row per article with a title, creators, a date and a
 * control that either starts a download or opens the article. getView draws each row from the
 * article's status and tags the control with the row position and DOI. onClick reads those tags
 * back. For an article not yet downloaded it swaps the control for a progress view, records the
 * download in the database on a background thread and submits it to PdfDownloader. For a
 * downloaded article it opens the PDF.
 */
package springer.journal.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.springer.SolarPhys.R;
import com.springer.ui.SpringerApplication;

import java.util.List;

import springer.journal.async.PdfDownloader;
import springer.journal.beans.ArticleMetadataBean;
import springer.journal.beans.ArticleMetadataBean.ArticleStatus;
import springer.journal.beans.JournalMatadataBean;
import springer.journal.db.SpringerDALAdapter;
import springer.journal.utils.FileUtils;
import springer.journal.utils.UtilsFunctions;

public class SearchListAdapter extends BaseAdapter implements OnClickListener{
	private List<ArticleMetadataBean> mArticleList = null;
	private Activity mContext = null;
	private LayoutInflater mInflater = null;
    /**
     * Static, so every instance shares it; onClick sets it to the position of the row whose
     * control was clicked last.
     */
    public static int currentIndex;
    
    
	public SearchListAdapter(List<ArticleMetadataBean> pArticleList, final Activity pContext) {
		mArticleList = pArticleList;
		mContext = pContext;
		mInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return mArticleList.size();
	}

	@Override
	public ArticleMetadataBean getItem(int position) {
		return mArticleList.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// The list position doubles as the id.
		return arg0;
	}

	/**
	 * Caches the row's view lookups in the row's tag, so a recycled row skips findViewById for
	 * these four views.
	 */
	private static class ViewHolder {
		TextView title;
		TextView creators;
		TextView pubDate;
		TextView download;
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		final ArticleMetadataBean bean  = mArticleList.get(position);
		// Rows that are not recycled are inflated without a parent; recycled rows get their holder
		// back from the tag set below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_search_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.title = convertView.findViewById(R.id.txtTitle);
			viewHolder.creators = convertView.findViewById(R.id.txtCreator);
			viewHolder.pubDate = convertView.findViewById(R.id.txtPubDate);
			viewHolder.download = convertView.findViewById(R.id.txt_download);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// The progress view is not in the holder, so it is looked up each time. Any status not
		// listed here leaves the visibility and text a recycled row already had.
		switch (bean.getArticleStatus()) {
		case DOWNLOAD :
			convertView.findViewById(R.id.in_progress).setVisibility(View.GONE);
			viewHolder.download.setVisibility(View.VISIBLE);
			viewHolder.download.setText(R.string.btn_download_stage_1);
			break;
		case DOWNLOADING : 
			viewHolder.download.setVisibility(View.GONE);
			convertView.findViewById(R.id.in_progress).setVisibility(View.VISIBLE);
			break;
		case VIEWED_ARTICLE :
		case VIEW_ARTICLE :
			convertView.findViewById(R.id.in_progress).setVisibility(View.GONE);
			viewHolder.download.setVisibility(View.VISIBLE);
			viewHolder.download.setText(R.string.btn_download_stage_3);
			break;
		default :
			break;
		}
		
		// The position and DOI stored here are what onClick reads back; the adapter itself is the
		// listener for every row.
		viewHolder.download.setTag(position);
		viewHolder.download.setTag(R.id.doi, bean.getDoi());
		viewHolder.download.setOnClickListener(this);
		
		viewHolder.title.setText(bean.getTitle());
		viewHolder.creators.setText(bean.getCreators());
		viewHolder.pubDate.setText("(" +UtilsFunctions.getArticalDateformat(bean.getPubDate()) + ")");
		
		return convertView;
	}

	/**
	 * Only swaps the reference; the list is not redrawn until the caller calls
	 * notifyDataSetChanged.
	 */
	public void setArticleMetadataBeanList(List<ArticleMetadataBean> pList){
		mArticleList = pList;
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_download :
		
			// The tag is a position in mArticleList, so the list must not have been replaced since
			// the row was drawn.
			final Integer inx = (Integer)v.getTag();
			currentIndex =inx;
			final ArticleMetadataBean articleMtdBean = mArticleList.get(inx);
			
			final ArticleStatus status = articleMtdBean.getArticleStatus();
			// A click on a row that is already DOWNLOADING starts nothing.
			if(status.equals(ArticleStatus.DOWNLOAD)) {
				
				final String doi = (String)v.getTag(R.id.doi);
				// The UI swap happens at once on the UI thread, before any background work starts.
				// It relies on the progress view sitting under the control's grandparent.
				v.setVisibility(View.GONE);
				final LinearLayout llInProgress = ((View)v.getParent().getParent()).findViewById(R.id.in_progress);
				llInProgress.setVisibility(View.VISIBLE);
				// The database insert and status update run on a separate thread, and the download
				// is submitted after them there, so the status stored when it ends comes last.
				new Thread() {
					public void run() {
						SpringerApplication app = SpringerApplication.getInstance();
						final JournalMatadataBean journalMatadataBean = app.getCurrentJournal();
						String journalId = null;
						if (journalMatadataBean != null) {
							journalId = journalMatadataBean.getJournalID();
						}
						// The DAL is set up before the insert and the status updates use it.
						SpringerDALAdapter.init(mContext.getApplicationContext());
						SpringerDALAdapter.insertDownloadArticle(articleMtdBean, journalId);
						SpringerDALAdapter.updateArticleStatus(doi, ArticleStatus.DOWNLOADING);
						try {
							PdfDownloader
							.getInstance(
									0,
									mContext.getApplicationContext()).submitFileForDownload(FileUtils.getApplicationDir(), doi, doi);
					
							// The in-memory status changes only if the submit call did not throw. If it
							// threw, the database row goes back to DOWNLOAD and the row shows why.
							articleMtdBean.setArticleStatus(ArticleStatus.DOWNLOADING);
					
						} catch (final Exception e) {
							e.printStackTrace();
							SpringerDALAdapter.updateArticleStatus(doi, ArticleStatus.DOWNLOAD);
							mContext.runOnUiThread(new Runnable() {
								public void run() {
									// The bean's status is still DOWNLOAD, so redrawing shows the
									// download control again and hides the progress view.
									notifyDataSetChanged();
									Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
								}
							});
						}
					};
				}.start();
			
			}else if (status.equals(ArticleStatus.VIEW_ARTICLE) || status.equals(ArticleStatus.VIEWED_ARTICLE)) {
				// Opens the PDF by DOI on the UI thread; if that fails, the error text is shown as
				// a toast.
				try {
					UtilsFunctions.openPdfFile(mContext, articleMtdBean.getDoi());
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			
			break;
		default :
			break;
		}
		
	}

}

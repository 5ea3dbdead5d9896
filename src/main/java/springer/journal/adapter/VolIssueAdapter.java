/*
 * Feeds an expandable list with the journal's volumes and their issues. A fixed "Online First
 * Articles" group sits at position 0 and has one text child. Each volume follows at position
 * index+1, with its issues as children. Every lookup method subtracts one from the group position
 * to reach mVolumeContentBean's volume list, and getGroupCount adds one. The group and child views
 * branch on position 0 to show plain strings; for other positions they build volume, issue and
 * date labels from the beans.
 */
package springer.journal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.springer.SolarPhys.R;

import java.text.DateFormatSymbols;
import java.util.Date;
import java.util.List;

import springer.journal.beans.IssueBean;
import springer.journal.beans.VolumeBean;
import springer.journal.beans.VolumeContentBean;
import springer.journal.utils.UtilsFunctions;

public class VolIssueAdapter extends BaseExpandableListAdapter {

	private VolumeContentBean mVolumeContentBean = null;
	private Context mContext = null;
	private DateFormatSymbols mDateFSymbols = null;
	private LayoutInflater mInflater = null;
	/**
	 * Fixed labels for the Online First group and its one child.
	 */
	private String parentOnlineFirst = null;
	private String childOnlineFirst = null;
	
	public  VolIssueAdapter(VolumeContentBean volumeContentBean , Context pContext) {
		this.mVolumeContentBean = volumeContentBean;
		this.mContext = pContext;
		this.mDateFSymbols=  new DateFormatSymbols();
		this.mInflater = LayoutInflater.from(mContext);
		parentOnlineFirst = "Online First Articles";
		childOnlineFirst = "View articles not yet assigned to an issue";
			
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Object result = null;
		
		// Group 0 has one child, the fixed string, so childPosition is not used there.
		if (groupPosition == 0) {
			result = childOnlineFirst;
		}else {
			List<VolumeBean> volumeBeanList = mVolumeContentBean.getmVolumeBeans();
			// Group 1 maps to volume 0, so this works only for groupPosition from 1 to the volume
			// count.
			VolumeBean volumeBean = volumeBeanList.get(groupPosition -1);
			List<IssueBean> issueBeanList = volumeBean.getIssueBeansList();
			result = issueBeanList.get(childPosition);
		}
		
		
		
		return result;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are only positions, yet hasStableIds reports true.
		return  childPosition;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_expandable_list_child, null); 
		}
		final TextView textView = convertView.findViewById(R.id.txt_exp_child);
		if (groupPosition == 0) {
			// Group 0 holds a String and every other group holds an IssueBean, so the casts depend
			// on this branch.
			textView.setText((String)getChild(groupPosition, childPosition));
		}else {
			final IssueBean issueBean = (IssueBean)getChild(groupPosition, childPosition);
			final StringBuilder childTitle = new StringBuilder();
			childTitle.append("Issue ");
			// Equal start and end ids give one number, as in "Issue 5". Otherwise a range is
			// shown, as in "Issue 5 - 6".
			if(issueBean.getStartId().equals(issueBean.getEndId())) {
				childTitle.append(issueBean.getStartId());
			}else{
				childTitle.append(issueBean.getStartId()).append(" - ").append(issueBean.getEndId());
			}
			// getMonth is 1-based: "1" gives index 0, January. A value that is not a number from 1
			// to 12 throws here.
			childTitle.append(" - ").append(this.mDateFSymbols.getMonths()[Integer.parseInt(issueBean.getMonth())-1]).append(" ").append(issueBean.getYear());
			textView.setText(childTitle);
		}
		
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Any group but group 0 has as many children as its volume has issues.
		int childCnt = 1;
		if (groupPosition !=0) {
			List<VolumeBean> volumeBeanList = mVolumeContentBean.getmVolumeBeans();
			VolumeBean volumeBean = volumeBeanList.get(groupPosition -1);
			List<IssueBean> issueBeanList = volumeBean.getIssueBeansList();
			childCnt = issueBeanList.size();
		}
		return childCnt;
	}

	@Override
	public Object getGroup(int groupPosition) {
		Object result = null;
		if (groupPosition == 0) {
			result = parentOnlineFirst;
		}else {
			List<VolumeBean> volumeBeanList = mVolumeContentBean.getmVolumeBeans();
			result = volumeBeanList.get(groupPosition -1);
		}
		return result;
	}

	@Override
	public int getGroupCount() {
		// One more than the number of volumes, for the Online First group.
		return mVolumeContentBean.getmVolumeBeans().size() + 1;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_expandable_list_group, null);
		}
		final TextView txtVolumeName = convertView.findViewById(R.id.text_volume_name);
		final TextView txtVolumeDateRange = convertView.findViewById(R.id.text_volume_date_range);
		if (groupPosition == 0) {
			txtVolumeName.setText((String)this.getGroup(groupPosition));
			// Group 0 hides the date line. A recycled view shown for a volume turns it back on.
			txtVolumeDateRange.setVisibility(View.GONE);
			
			
		}else {
			final VolumeBean volumeBean = (VolumeBean)this.getGroup(groupPosition);
			
			setVolumeName(volumeBean, txtVolumeName);
			setDateRange(volumeBean.getIssueBeansList(), txtVolumeDateRange);
			txtVolumeDateRange.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private void setVolumeName(final VolumeBean volumeBean, final TextView txtVolumeName) {
		final StringBuilder builder = new StringBuilder();
		builder.append("Volume ");
		
		
		
		if(volumeBean.getStartId().equals(volumeBean.getEndId())) {
			builder.append(volumeBean.getStartId());
		}else{
			builder.append(volumeBean.getStartId()).append(" - ").append(volumeBean.getEndId());
		}
		
		builder.append(" - ");
		// Example label: start 12 and end 12 with 4 issues gives "Volume 12 - 4 Issues ".
		builder.append(volumeBean.getIssueBeansList().size()).append(" Issues ");
		txtVolumeName.setText(builder);
	}

	private void setDateRange(final List<IssueBean> pIssueBeanList, final TextView txtVolumeDateRange) {
		
		final StringBuilder builder = new StringBuilder();
		builder.append("(");
		String startDate ;
		String endDate;
		Date date ;
		// Only the first and last issues in the list are read, so the range assumes the list is in
		// date order.
		if (pIssueBeanList.size() > 0) {
			IssueBean  issueBean = pIssueBeanList.get(0); 
			// Day 0 makes Date roll back to the last day of the month before. Month "3" is passed
			// as index 3, April, so the result falls on 31 March.
			date = new Date(Integer.parseInt(issueBean.getYear()), 
					Integer.parseInt(issueBean.getMonth()), 0);
			startDate = UtilsFunctions.getVolumeDateFormat(date);
			
			issueBean = pIssueBeanList.get(pIssueBeanList.size() -1);
			date = new Date(Integer.parseInt(issueBean.getYear()), 
					Integer.parseInt(issueBean.getMonth()), 0);
			endDate = UtilsFunctions.getVolumeDateFormat(date);
			
			// The last issue's date is written first, then the first issue's, as in "(end -
			// start)".
			builder.append(endDate).append(" - ").append(startDate).append(")");
		}else {
			// A volume with no issues shows the fixed placeholder "(00/00 - 00/00)".
			builder.append("00/00").append(" - ").append("00/00").append(")");
		}
		
		
		txtVolumeDateRange.setText(builder);
	}
	

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}

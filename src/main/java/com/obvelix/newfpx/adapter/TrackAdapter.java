/*
 * Lists tracking events with one row per TrackInfoDTO, highlighting rows that share the first
 * event's date. Each inner holder inflates its own row and stores itself as that row's tag.
 * getView therefore reuses a recycled row by reading the tag back and refilling it through
 * setData.
 */
package com.obvelix.newfpx.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.http.TrackInfoDTO;

import java.util.List;

public class TrackAdapter extends BaseAdapter {

	private Activity mActivity;
	private List<TrackInfoDTO> mDatas;
	public TrackAdapter(Activity activity,List<TrackInfoDTO> datas){
		this.mActivity = activity;
		this.mDatas = datas;
	}
	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		if(convertView == null){
			holder = new ViewHolder();
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.setData(position);
		return holder.getView();
	}
	
	
	class ViewHolder {
		
		private View parent;
		private TextView infoname; 
		private TextView infoall;
		private ImageView infoimg;

		public View getView(){
			return this.parent;
		}
		
		public ViewHolder(){
			// The row is inflated without a parent, and the holder is reachable from it through
			// the tag set next.
			parent = mActivity.getLayoutInflater().inflate(R.layout.info_item, null);
			this.parent.setTag(this);
			
			infoname = (TextView)this.parent.findViewById(R.id.info_item_action_name);
			infoall = (TextView)this.parent.findViewById(R.id.info_item_action_all);
			infoimg = (ImageView)this.parent.findViewById(R.id.imginfolog);
		}
		
		public void setData(int position){
			
			TrackInfoDTO dtoData = (TrackInfoDTO)getItem(position);
			// Every row is compared with entry 0, whose occurDate must be non-null. A row whose
			// occurDate equals it gets the current-state icon and dark text, so two events with
			// the same date are both highlighted.
			TrackInfoDTO dto = mDatas.get(0);
			if(dto.occurDate.equals(dtoData.occurDate)){
				infoimg.setBackgroundResource(R.drawable.info_log_cu);
				infoname.setTextColor(Color.parseColor("#333333"));
				infoall.setTextColor(Color.parseColor("#333333"));
			}else{
				infoimg.setBackgroundResource(R.drawable.info_log_nocu);
				infoname.setTextColor(Color.parseColor("#999999"));
				infoall.setTextColor(Color.parseColor("#999999"));
			}
				
			infoname.setText(dtoData.trackContent);
			// Address and date share one line, separated by two spaces.
			infoall.setText(dtoData.occurAddress + "  " + dtoData.occurDate);
		}
	} 
	
}

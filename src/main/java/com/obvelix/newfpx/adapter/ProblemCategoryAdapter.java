/*
 * Shows several categories of problems as one flat list with section headers. Positions run
 * through the categories in order, and each category takes getItemCount() slots, the first of
 * which is its header row. getItem and getItemViewType walk the categories the same way to turn a
 * position into a category and an offset. getView uses the resulting type to pick the header or
 * item layout, and headers are disabled so they cannot be clicked.
 */
package com.obvelix.newfpx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelix.newfpx.R;

import java.util.List;

public class ProblemCategoryAdapter extends BaseAdapter {
	
	 private static final int TYPE_CATEGORY_ITEM = 0;
	 private static final int TYPE_ITEM = 1;
	 private List<ProblemCategory> mListData;
	 private LayoutInflater mInflater;
	 
	 public ProblemCategoryAdapter(Context context,List<ProblemCategory> results) {
		 mListData = results;
	     mInflater = LayoutInflater.from(context);
    }
	
	@Override
	public int getCount() {
		// Total rows is the sum of all category sizes with headers included; a null list gives
		// zero.
		int count = 0;
		if(mListData != null)
		{
			for(ProblemCategory pc : mListData)
			{
				count += pc.getItemCount();
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object item = null;
		if(mListData != null && position >= 0 && position <= getCount())
		{
			// Running start position of the current category. Example: with sizes 3 and 2,
			// position 4 gives offset 4 in the first category, which is not below 3, so the start
			// becomes 3 and the offset 1 in the second.
			int categroyFirstIndex = 0;
			for(ProblemCategory pc : mListData)
			{
				int size = pc.getItemCount();
				int categoryIndex = position - categroyFirstIndex;
				if(categoryIndex < size)//在此section中
				{
					item = pc.getItem(categoryIndex);
					break;
				}
				categroyFirstIndex += size;
			}	
		}
		return item;
	}

	@Override
	public int getItemViewType(int position) {
		int type = TYPE_ITEM;
		if(mListData != null && position >= 0 && position <= getCount())
		{
			int categroyFirstIndex = 0;
			for(ProblemCategory pc : mListData)
			{
				int size = pc.getItemCount();
				int categoryIndex = position - categroyFirstIndex;
				// With sizes 3 and 2, positions 0 and 3 come out as headers and every other
				// position as an item.
				if(categoryIndex == 0)//section的第一项为标题
				{
					type = TYPE_CATEGORY_ITEM;
					break;
				}
				categroyFirstIndex += size;
			}	
		}
		
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// There are two types, matching the constants, so ListView only hands back a recycled view
		// of the same type.
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM:
                ViewHolder holder;
                if (convertView == null) {
                	// A recycled row of this type already carries its ViewHolder tag, so the three
                	// lookups happen once per inflated row.
                	convertView = mInflater.inflate(R.layout.problem_item, null);
                    holder = new ViewHolder();
                    holder.txtno = (TextView) convertView.findViewById(R.id.txt_code);
                    holder.txtpkcode = (TextView) convertView.findViewById(R.id.txt_ptCode);
                    holder.txtprolemnote = (TextView) convertView.findViewById(R.id.txt_probemnote);
                    convertView.setTag(holder);                   
                } else {
                	 holder = (ViewHolder) convertView.getTag();
                }
                ProblemInfo pi = (ProblemInfo) getItem(position);
				// Only pk_code is null-checked; the other two fields are trimmed directly and so
				// must be non-null.
				holder.txtno.setText(pi.isu_businesscode.trim());
				holder.txtpkcode.setText(pi.pk_code == null ? "" : pi.pk_code.trim());
				holder.txtprolemnote.setText(pi.ik_content.trim());
                break;
            case TYPE_CATEGORY_ITEM:
                if (convertView == null) {
                	convertView = mInflater.inflate(R.layout.problem_item_header, null);
                }
                TextView txtTitle = (TextView)convertView.findViewById(R.id.txt_typename);
                // Offset 0 of each category is cast to String and used as the title.
                String header=(String) getItem(position);
                txtTitle.setText(header);
                break;
        }
		return convertView;
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		 return getItemViewType(position) != TYPE_CATEGORY_ITEM;  
	}
	private class ViewHolder {
		TextView txtno;
		TextView txtpkcode;
		TextView txtprolemnote;
    }

}

/*
 * Feeds the main grid from a list of tiles: each row is reused or inflated from the given layout,
 * then filled with its tile's picture and title. Once a positive height has been set, that height
 * is forced on the row. The column count is only stored here for callers to read. setItemHeight
 * rebinds every visible row when the height changes, so all tiles take the new height together.
 */
package com.PririLia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds each tile's picture and title into the given layout. The number of columns and the tile
 * height are set by MainActivity once the grid knows its width.
 */
public class GridAdapter_Activity extends ArrayAdapter<GridItem_Activity> {

	int layoutResourceId;
	private int mNumColumns = 0;
	private int mItemHeight = 0;

	public GridAdapter_Activity(Context context, int layoutResourceId,
			ArrayList<GridItem_Activity> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row comes back through convertView, so a new layout is inflated only when
		// there is none to reuse.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		GridItem_Activity item = getItem(position);
		((ImageView) row.findViewById(R.id.photo)).setImageBitmap(item.getImage());
		((TextView) row.findViewById(R.id.title)).setText(item.getTitle());

		// 0 means the height has not been fitted yet; the layout's own height stands until then.
		if (mItemHeight > 0) {
			// Passing the parent to inflate gives the row layout params from the grid, so the
			// height can be written into them here.
			ViewGroup.LayoutParams params = row.getLayoutParams();
			params.height = mItemHeight;
			row.setLayoutParams(params);
		}
		return row;
	}

	public int getNumColumns() {
		return mNumColumns;
	}

	public void setNumColumns(int numColumns) {
		mNumColumns = numColumns;
	}

	/** Gives every tile this height and lays the grid out again. */
	public void setItemHeight(int height) {
		// Setting the same height again returns early, so no rows are rebound.
		if (height == mItemHeight) {
			return;
		}
		mItemHeight = height;
		notifyDataSetChanged();
	}
}

// Stand-in for the maker's com.mhm library (not served by any registry): the chapter list adapter.
package com.mhm.arbstandard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArbAdapterParts extends BaseAdapter {

	public static class TRow {
		public int Num;
		public String Name;
	}

	/** One row a non-empty line of the raw file; Num counts from 1. */
	public TRow[] Row;

	private int image, colorText, layout;
	private boolean isRight;

	public ArbAdapterParts(Context context, int rawId) throws IOException {
		List<TRow> rows = new ArrayList<>();
		for (String line : ArbFile.getFileText(context, rawId).split("\n")) {
			if (line.trim().isEmpty()) continue;
			TRow row = new TRow();
			row.Num = rows.size() + 1;
			row.Name = line.trim();
			rows.add(row);
		}
		Row = rows.toArray(new TRow[0]);
	}

	/** Sets how rows look; isRight puts the image on the right of the name. */
	public void Old(Context context, int rawId, int image, int colorText, int colorBack, int flags,
			int layout, String prefix, boolean isRight) {
		this.image = image;
		this.colorText = colorText;
		this.layout = layout;
		this.isRight = isRight;
	}

	@Override
	public int getCount() {
		return Row.length;
	}

	@Override
	public Object getItem(int position) {
		return Row[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
		view.setLayoutDirection(isRight ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
		((ImageView) view.findViewById(android.R.id.icon)).setImageResource(image);
		TextView name = view.findViewById(android.R.id.text1);
		name.setText(Row[position].Name);
		name.setTextColor(colorText);
		return view;
	}
}

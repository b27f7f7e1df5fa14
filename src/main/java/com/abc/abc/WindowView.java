package com.abc.abc;

import android.content.Context;
import android.view.View;

/** The game's floating window. */
public class WindowView extends View {

	/**
	 * There is no (Context, AttributeSet) constructor, so this view cannot be inflated from layout
	 * XML.
	 */
	public WindowView(Context context) {
		super(context);
	}
}

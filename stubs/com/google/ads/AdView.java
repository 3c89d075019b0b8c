// Stand-in for the ad network's SDK (com.google.ads), which no package registry serves: a plain
// View that layouts can inflate. loadAd loads and shows nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * This stub passes attrs only to View, so any ad size or ad unit attributes in the layout are
	 * ignored here, while the real SDK AdView reads them.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}

/*
 * Supplies ViewPager pages, each showing one image path from the list, loaded by Glide into an
 * image sized to the screen width. instantiateItem inflates and adds a page and returns its root
 * view as the page's key. isViewFromObject compares against that key and destroyItem removes it.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.peach.mosaicphoto.photoeffect.R;

import java.util.ArrayList;

/**
 * This adapter is used by a ViewPager for swiping images
 *
 */
public final class ImagePagerAdapter extends PagerAdapter {

	private Activity activity;
	private ArrayList<String> imagePaths;
	private LayoutInflater inflater;

	public ImagePagerAdapter(Activity activity, ArrayList<String> imagePaths) {
		this.activity = activity;
		this.imagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		return this.imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The cast requires the root of view_pager to be a RelativeLayout, as does destroyItem.
		return view == ((RelativeLayout) object);
	}

	// Positions are not kept, so pages are rebuilt when the data changes
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(R.layout.view_pager, container, false);
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The full display width in pixels is read again for every page.
		int width = metrics.widthPixels;
		ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.pagerimg);

		ViewGroup.LayoutParams params = imgDisplay.getLayoutParams();
		// The height is the width plus 40 pixels, so a screen 1080 pixels wide gives a 1080 by
		// 1120 image area.
		params.width = width;
		params.height = width + 40;

		Glide.with(activity)
				.load(this.imagePaths.get(position))
				.into(imgDisplay);

		((ViewPager) container).addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

}

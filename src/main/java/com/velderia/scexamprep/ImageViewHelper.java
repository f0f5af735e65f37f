package com.velderia.scexamprep;

import android.view.Display;
import android.widget.ImageView;

public final class ImageViewHelper {
	public static void SetImageViewProperties(ImageView imageView, Display display) {
		if (display == null || imageView == null) {
			return;
		}
		
		// For example, a 1200-pixel-tall display gives 400, so the view becomes 533 by 400. From a
		// height of 1440 up, the view keeps its layout size.
		int displayHeight = display.getHeight() / 3;

		// shrink the 640x480 image to a third of the screen height, keeping its aspect ratio
		if (480 <= displayHeight || imageView.getLayoutParams() == null) {
			return;
		}

		imageView.getLayoutParams().width = (int) ((double) displayHeight / 480 * 640);
		imageView.getLayoutParams().height = displayHeight;
	}
}

/*
 * Turns a photo's EXIF orientation tag into a clockwise angle that a caller can rotate the decoded
 * bitmap by; it is one static method and keeps no state.
 */
package com;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * 	This class reads how a photo must be turned to stand upright
 *
 */
public final class ImageOrientation {

	/**
	 * @param path the photo's file path
	 * @return the clockwise degrees (0, 90, 180 or 270) that its EXIF orientation asks for, 0 when
	 *         it has none or can't be read
	 */
	public static int getRotationDegrees(String path) {
		try {
			// A missing tag reads as normal and gives 0. Flipped or transposed values also fall to
			// the default, so mirroring is never reported.
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}
}

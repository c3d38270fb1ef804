package com;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;

import com.peach.mosaicphoto.photoeffect.R;

/**
 * 	This Class is used to manage the Image Related operation
 *
 */
public final class BitmapUtils {


	/**
	 * The tile is decoded on every call and repeated from the top-left corner. The result is
	 * exactly width x height in ARGB_8888, so both must be positive.
	 */
	public static Bitmap createTiledBackground(Context context, int width, int height) {
		Rect rect = new Rect(0, 0, width, height);

		Paint paint = new Paint();
		Bitmap tile = BitmapFactory.decodeResource(context.getResources(), R.drawable.tbg1, new BitmapFactory.Options());
		Shader shader = new BitmapShader(tile, Shader.TileMode.REPEAT,
				Shader.TileMode.REPEAT);
		paint.setShader(shader);

		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawRect(rect, paint);
		return b;
	}

	/**
	 * Crops the specified bitmap around its center
	 *
	 * @param bitmap
	 *            The bitmap to crop
	 * @param newWidth
	 *            The width to crop to, limited to the bitmap width
	 * @param newHeight
	 *            The height to crop to, limited to the bitmap height
	 * @return The cropped bitmap, or the bitmap itself when it is smaller in both dimensions
	 */
	public static Bitmap cropCenter(Bitmap bitmap, int newWidth, int newHeight) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// The same bitmap comes back only when it is smaller in both dimensions. A dimension that
		// is smaller on only one side is kept whole: 400x300 cropped to 200x500 gives x=100, y=0
		// and 200x300.
		if (width < newWidth && height < newHeight) {
			return bitmap;
		}

		int x = 0;
		int y = 0;
		if (width > newWidth) {
			// Integer halving puts an odd extra pixel on the right or bottom side.
			x = (width - newWidth) / 2;
		}
		if (height > newHeight) {
			y = (height - newHeight) / 2;
		}

		if (newWidth > width) {
			newWidth = width;
		}
		if (newHeight > height) {
			newHeight = height;
		}

		return Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight);
	}

	/**
	 * Convert from DP to PX
	 * @param context activity context
	 * @param value dp value
	 * @return the value in pixels
	 */
	public static int dpToPx(Context context, int value) {
		// System density is used, not the context's. At density 2.75, 10 dp is 27.5 and truncates
		// to 27 px.
		float px = value * Resources.getSystem().getDisplayMetrics().density;
		return (int) px;
	}

	/**
	 * Used to Decode Bitmap Scaled
	 * @param uri
	 * @param context
	 * @param requiredSize
	 * @return the scaled and rotated bitmap, or null on failure
	 */
	public static Bitmap decodeScaledBitmap(Uri uri, Context context, int requiredSize) {
		try {
			String filePath = getRealPathFromUri(uri,context);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			// The first pass reads only the dimensions, so the sample size is chosen before any
			// pixels are decoded.
			BitmapFactory.decodeFile(filePath, opt);
			BitmapFactory.Options decodeOpt = new BitmapFactory.Options();
			decodeOpt.inSampleSize = calculateInSampleSize(opt.outWidth, opt.outHeight, requiredSize);
			Bitmap bitmap = BitmapFactory.decodeFile(filePath, decodeOpt);
			// If decoding fails, bitmap is null and the catch below returns null.
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Matrix matrix = new Matrix();
			// Scaling happens only when either side exceeds requiredSize. Smaller images keep
			// their size.
			if (width > requiredSize || height > requiredSize) {
				// scale
				BitmapFactory.Options sizeOptions = calculateScaledOptions(width, height, requiredSize);
				float scaleX = sizeOptions.outWidth / (float)bitmap.getWidth();
				float scaleY = sizeOptions.outHeight / (float)bitmap.getHeight();
				matrix.postScale(scaleX, scaleY);
			}

			// rotate
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
				int rotateImage = ImageOrientation.getRotationDegrees(filePath);
				if (rotateImage != 0) {
					matrix.postRotate(rotateImage);
				}
			}

			// Scale and rotation are applied in one filtered copy.
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Calculate the sample size of the image for a given max size,
	 * i.e the largest sample that keeps the larger dimension at least maxSize.
	 *
	 * @param width
	 *            The original width
	 * @param height
	 *            The original height
	 * @param maxSize
	 *            The maximum size of the result
	 * @return The sample size, at least 1
	 */
	public static int calculateInSampleSize(int width, int height, int maxSize) {
		int size = Math.max(width, height);
		int sample;
		// With 4000x3000 and maxSize 1000, the loop stops at 5 (5000 > 4000) and steps back to 4,
		// decoding about 1000x750. An image smaller than maxSize stops at 1, drops to 0 and yields
		// 1.
		for (sample = 1; sample < Integer.MAX_VALUE; sample++) {
			if ((sample * maxSize) > size) {
				sample--;
				break;
			}
		}

		return sample > 0 ? sample : 1;
	}

	/**
	 * Get a set of options with a scaled size
	 *
	 * @param width
	 *            The original image width
	 * @param height
	 *            The original image height
	 * @param maxSize
	 *            The maximum size of either width or height
	 * @return The options
	 */
	public static BitmapFactory.Options calculateScaledOptions(final int width, final int height, final int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		float ratio;
		// Portrait images scale by height, and square or landscape ones by width.
		if (height > width) {
			ratio = maxSize / (float) height;
		} else {
			ratio = maxSize / (float) width;
		}

		// Adding 0.5 rounds to nearest for positive sizes. 3000x4000 at maxSize 1000 gives ratio
		// 0.25 and 750x1000.
		options.outWidth = (int) (0.5f + ratio * width);
		options.outHeight = (int) (0.5f + ratio * height);

		return options;
	}

	/**
	 * Get the real path from uri
	 * @param contentUri
	 * @param context
	 * @return the file path, or the uri text on failure
	 */
	public static String getRealPathFromUri(Uri contentUri,Context context) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(contentUri, null, null, null, null);
			// A null cursor falls back to the uri path. Any exception, such as a missing DATA
			// column giving index -1, closes the cursor and falls back to the full uri text below.
			if (cursor == null) {
				return contentUri.getPath();
			} else {
				cursor.moveToFirst();
				int index = cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA);
				String res = cursor.getString(index);
				cursor.close();
				return res;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (cursor != null) {
				cursor.close();
			}
		}
		return contentUri.toString();
	}
}

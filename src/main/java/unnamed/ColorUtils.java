/*
 * Blends two ARGB colors with the source-over rule and replaces a color's alpha byte.
 * compositeColors computes the combined alpha first, because compositeComponent divides each of
 * red, green and blue by that alpha.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {

	private static final ThreadLocal<double[]> TEMP_DOUBLE_ARRAY = new ThreadLocal<>();

	public static int compositeColors(int foreground,
			int background) {
		int bgAlpha = android.graphics.Color.alpha(background);
		int fgAlpha = android.graphics.Color.alpha(foreground);
		int a = compositeAlpha(fgAlpha, bgAlpha);
		int r = compositeComponent(android.graphics.Color.red(foreground), fgAlpha,
				android.graphics.Color.red(background), bgAlpha, a);
		int g = compositeComponent(android.graphics.Color.green(foreground), fgAlpha,
				android.graphics.Color.green(background), bgAlpha, a);
		int b = compositeComponent(android.graphics.Color.blue(foreground), fgAlpha,
				android.graphics.Color.blue(background), bgAlpha, a);

		return android.graphics.Color.argb(a, r, g, b);
	}

	private static int compositeAlpha(int foregroundAlpha, int backgroundAlpha) {
		// The result alpha is 255 minus the product of the two transparencies; for example,
		// foreground 128 over background 255 gives 255 - 0 * 127 / 255 = 255.
		return 255 - (255 - backgroundAlpha) * (255 - foregroundAlpha) / 255;
	}

	private static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
		// A combined alpha of 0 means both inputs are fully transparent, and returning 0 avoids
		// dividing by zero on the next line.
		if (a == 0) {
			return 0;
		}
		return (255 * fgC * fgA + bgC * bgA * (255 - fgA)) / (a * 255);
	}

	public static int setAlphaComponent(int color, int alphaComponent) {
		// Values outside 0..255 are rejected because they would not fit in the top byte.
		if (alphaComponent < 0 || alphaComponent > 255) {
			throw new IllegalArgumentException("alpha must be between 0 and 255.");
		}
		return (color & 0x00FFFFFF) | (alphaComponent << 24);
	}
}

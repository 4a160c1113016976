/*
 * Stand-in, test class path only: an empty android.app.wallpaper.WallpaperDescription.
 * Robolectric's WallpaperManager shadow names this class from Android 36, which the SDK 35
 * android-all jar lacks; without it WallpaperManager fails to load under the tests.
 */
package android.app.wallpaper;

/**
 * Declares nothing beyond Java's default constructor, unlike the platform class, which provides a
 * builder and accessors.
 */
public final class WallpaperDescription {
}

package app.camera.entry

/** A wallpaper to set: its picture's path. */
class WallpaperItem(val path: String)

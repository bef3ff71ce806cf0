package app.photo.model

import java.io.File

/** A picture written out by the photo module. */
class ImageItem(val file: File)

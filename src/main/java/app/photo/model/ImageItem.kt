package app.photo.model

/** A picture written out by the photo module. */
class ImageItem

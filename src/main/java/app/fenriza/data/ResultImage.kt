package app.fenriza.data

/** A transformed picture (base64; null when the service gave none) for the tile at [pos]. */
class ResultImage(val image: String?, val pos: Int)

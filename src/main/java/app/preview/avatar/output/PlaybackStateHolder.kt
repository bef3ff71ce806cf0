package app.preview.avatar.output

/** Holds the output view whose play icon and progress follow the player's state. */
interface PlaybackStateHolder {
    val avatarView: FaceFunOutputLayout
}

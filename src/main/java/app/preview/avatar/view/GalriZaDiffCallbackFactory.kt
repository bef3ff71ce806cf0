package app.preview.avatar.view

import app.galriza.list.GalriZaDiffCallback

/**
 * Each call returns a new GalriZaDiffCallback; it keeps no state.
 */
val GalriZaDiffCallbackFactory: () -> GalriZaDiffCallback = ::GalriZaDiffCallback

package app.camera.entry

/** A picture taken or picked for an effect: the magic camera's [PhotoRequest]. */
typealias CameraResult = app.camera.magic.data.entry.PhotoRequest

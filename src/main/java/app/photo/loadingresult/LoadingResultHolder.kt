package app.photo.loadingresult

/** The scan page whose views the scan's progress is written to. */
class LoadingResultHolder(val fragment: LoadingResultDialogFragment)

package com.app.core.home

/** State of the home screen over the app's life. */
object HomeState {
    /** True until the home screen has been shown once. */
    var firstLaunch = true
}

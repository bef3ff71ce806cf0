package app.ad.config

/** The switch that turns the app's ads off (for example by remote config); ads are on by default. */
object AdConfig {
    @Volatile
    var adDisabled = false

    fun isAdDisabled() = adDisabled
}

package app.ad.adapter

/**
 * Every callback has an empty default body, so implementers override only the events they care
 * about.
 */
interface AdListener {

    fun onNormal() {}

    fun onClick() {}

    fun onError(msg: String) {}

    /**
     * 视频广告加载
     */
    fun onLoadEnd() {}

    fun onLoadSuccess() {}

    fun onReward() {}

    fun onClose() {}
}

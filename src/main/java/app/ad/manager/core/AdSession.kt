package app.ad.manager.core

import lib.ad.option.load.AdOptions

/**
 * One ad that was loaded and shown; callers keep it to draw the same ad again.
 */
interface AdSession {

    /** Draws this session's ad again in [container], laid out as [options] say. */
    fun render(container: IAdContainer, options: AdOptions?)
}

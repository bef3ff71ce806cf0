package app.ad.manager.core

/**
 * One ad that was loaded and shown; callers keep it to draw the same ad again.
 */
interface AdSession

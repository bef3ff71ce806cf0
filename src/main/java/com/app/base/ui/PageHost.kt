package com.app.base.ui

/** A screen that hosts pages (the home screen's tab pages). */
interface PageHost

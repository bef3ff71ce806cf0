package com.common.widget.recycler.group.adapter

import android.view.ViewGroup

/** A list row's view group handed to the ad loader, which shows the ad in it. */
class GroupAdapter(val group: ViewGroup)

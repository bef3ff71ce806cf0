package com.common.widget.recycler.group.adapter

import android.view.ViewGroup
import app.ad.manager.container.ViewGroupAdContainer

/** A list row's view group handed to the ad loader, which shows the ad in it. */
class GroupAdapter(group: ViewGroup) : ViewGroupAdContainer(group)

// Stand-in for BaseRecyclerViewAdapterHelper 3.x: the marker an adapter with paged loading carries.
package com.chad.library.adapter.base.module

interface LoadMoreModule

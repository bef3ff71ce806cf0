package com.app.main.drawer

import android.view.View
import androidx.lifecycle.LiveData

/** One row of the settings drawer: its title, the value shown beside it, an arrow or not, and what a tap does. */
class DrawerMenuItem(
    val title: String,
    val value: LiveData<String>,
    val showArrow: Boolean,
    val action: View.OnClickListener
)

package com.mc.cpyr.lib_base.presenter

import androidx.fragment.app.Fragment

/** The magic-camera home's presenter; the page creates it lazily and asks nothing of it yet. */
class FenriZaPresenter(val fragment: Fragment)

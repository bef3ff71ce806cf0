package com.mc.cpyr.app.viewmodel

import app.base.vm.BaseViewModel

/** The magic-camera home's view model, shared by the fragments of its activity. */
class FenriZaViewModel : BaseViewModel()

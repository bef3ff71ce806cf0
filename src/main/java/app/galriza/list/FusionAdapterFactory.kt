/*
 * Supplies a no-argument factory where each call constructs a new PlayerAdapter.
 */
package app.galriza.list

import com.mc.cpyr.amazing.module_preview.facefun.view.adapter.PlayerAdapter as FusionAdapter

val FusionAdapterFactory: () -> FusionAdapter = ::FusionAdapter

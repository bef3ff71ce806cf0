package app.galriza.list

import app.main.feature.fusion.adapter.FusionAdapter

/**
 * Each call builds a new FusionAdapter with its no-argument constructor.
 */
val FusionAdapterFactory: () -> FusionAdapter = ::FusionAdapter

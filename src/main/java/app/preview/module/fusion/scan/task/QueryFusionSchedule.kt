package app.preview.module.fusion.scan.task

import app.preview.fusion.viewmodel.GalriZaQueryTask
import app.preview.fusion.viewmodel.QueryFusionScheduleUpdate

/** Polls [task]'s job until it ends, the first time after [intervalMillis]. */
suspend fun queryFusionScheduleUpdate(task: GalriZaQueryTask, intervalMillis: Long) =
    QueryFusionScheduleUpdate(task, intervalMillis)()

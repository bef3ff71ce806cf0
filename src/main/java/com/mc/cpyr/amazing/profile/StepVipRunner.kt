/*
 * Wraps a StepRunner and suspends until its execute call returns.
 */
package com.mc.cpyr.amazing.profile

import com.dn.vi.app.base.helper.StepRunner

class StepVipRunner(private val runner: StepRunner) {

    suspend fun run() {
        runner.execute()
    }
}

// Stand-in for a step of the private kit SDK's start-up helper (not served): a job run when asked.
package com.dn.vi.app.base.helper

interface StepRunner {
    suspend fun execute()
}

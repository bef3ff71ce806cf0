/*
 * Shared no-op callback for places that require a function returning Unit.
 */
package app.magic.camera.result

internal object ReturnUnitLambda : () -> Unit {

    override fun invoke() {}
}

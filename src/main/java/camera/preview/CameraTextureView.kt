/*
 * Wraps TextureView with a code-only constructor that passes null attributes and no default style.
 */
package camera.preview

import android.content.Context
import android.view.TextureView

class CameraTextureView(context: Context) : TextureView(context, null, 0)

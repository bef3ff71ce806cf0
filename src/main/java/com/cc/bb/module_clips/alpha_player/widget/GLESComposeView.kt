/*
 * Draws several ComposeRenderer instances, each keyed by an integer tag, onto one translucent GLES
 * 2.0 surface. addRenderer attaches a SurfaceListener to a renderer. When that renderer reports
 * its Surface, the listener stores it under the tag and hands it to the PlayerController, which is
 * then resumed. GL callbacks and the start, stop, layout and scale-type calls go to every renderer
 * in the order they were added. Frames are drawn only on request, and releaseSurfaces drops the
 * stored surfaces and listeners.
 */
package com.cc.bb.module_clips.alpha_player.widget

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Surface
import android.view.View
import com.cc.bb.module_clips.alpha_player.model.ScaleType
import lib.core.kit.util.ext.collection.forEachWith
import lib.media.video.gl.compose.controller.PlayerController
import lib.media.video.gl.compose.render.ComposeRenderer
import lib.media.video.gl.compose.view.IComposeView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * 多 Surface 合成 View
 * 核心：GLSurfaceView + 多个按 tag 区分的渲染器
 */
class GLESComposeView(
  context: Context, attributeSet: AttributeSet?
) : GLSurfaceView(context, attributeSet), GLSurfaceView.Renderer, IComposeView {

  /**
   * 渲染器列表
   */
  private val renderers by lazy { arrayListOf<ComposeRenderer>() }
  /**
   * 监听器列表
   */
  private val listeners by lazy { arrayListOf<SurfaceListener>() }

  /**
   * 播放控制
   */
  var mPlayerController: PlayerController? = null
  /**
   * surface 存储，按 tag 区分
   */
  val surfaces by lazy {
    // Keyed by renderer tag; a second surface reported for the same tag replaces the stored entry.
    SparseArray<Surface>()
  }
  /**
   * surface 准备完成
   */
  @Volatile
  private var surfaceReady = false

  /**
   * Last positive video size passed to updateVideoLayout, or 0 before one arrives; every
   * renderer's updateLayout receives it.
   */
  var mVideoWidth = 0F
  var mVideoHeight = 0F

  var mScaleType : ScaleType = ScaleType.ScaleAspectFill

  /**
   * GLSurfaceView needs the client version and config chooser set before setRenderer, and
   * renderMode can only be set after setRenderer, so these steps must stay in this order.
   */
  init {
    // 设置 GLES 版本
    setEGLContextClientVersion(2)
    // RGBA at 8 bits each, a 16-bit depth buffer and no stencil; the alpha channel lets cleared
    // areas stay transparent.
    setEGLConfigChooser(8, 8, 8, 8, 16, 0) // 颜色与半透明通道
    // 当 SurfaceView 下面也有一个 SurfaceView 时使用
    setZOrderOnTop(false)
    // 在 onPause 后保留 EGL 上下文
    preserveEGLContextOnPause = true
    // 告诉 GLSurfaceView 使用当前的渲染类
    setRenderer(this)
    // 设置渲染器模式
    // RENDERMODE_WHEN_DIRTY 仅在进行调用和 requestRender 的情况下才会重新渲染画面
    renderMode = RENDERMODE_WHEN_DIRTY
  }

  /**
   * 释放 Surface
   */
  override fun releaseSurfaces() {
    // Surfaces are released and cleared inside the listener loop, so nothing is released when no
    // listener was registered; listeners are dropped afterwards.
    listeners.forEach { listener ->
      with(surfaces) {
        for (i in 0 until size()) {
          valueAt(i)?.release()
        }
        clear()
        surfaceReady = false
      }
    }
    listeners.clear()
  }


  /**
   * 停止渲染
   */
  override fun stopRendering(progress:Int) {
    renderers.forEachWith {
      stopRender(progress)
    }
  }

  /**
   * 开始渲染
   */
  override fun startRendering(progress:Int) {
    renderers.forEachWith {
      startRender(progress)
    }
  }

  /**
   * 更新视频布局
   */
  override fun updateVideoLayout(step: Int, width: Float, height: Float, index: Int) {
    // A zero or negative dimension keeps the previous size; for example, (0, 720) leaves both the
    // old width and height in place.
    if (width > 0F && height > 0F){
      mVideoWidth = width
      mVideoHeight = height
    }
    renderers.forEachWith {
      updateLayout(
        step,
        measuredWidth,  // 画面以 View 宽度为主
        measuredHeight,// 画面以 View 高度为主
        mVideoWidth,// 视频宽度
        mVideoHeight,// 视频高度
        index
      )
    }
  }


  /**
   * 设置渲染器开关
   */
  fun setRendererEnabled(enabled: Boolean, tag: Int) {
    // Only the first renderer with this tag is switched, and an unknown tag does nothing.
    renderers.firstOrNull {
      it.tag == tag
    }?.setRenderEnabled(enabled)
  }

  override fun onDrawFrame(gl: GL10) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
    GLES20.glClearColor(0f, 0f, 0f, 0f)
    renderers.forEachWith { onDrawFrame(gl) }
  }

  override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
    renderers.forEachWith {
      onSurfaceChanged(gl, width, height)
    }
  }

  override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
    renderers.forEachWith {
      onSurfaceCreated(gl, config)
    }
  }

  override fun getView(): View {
    return this
  }

  /**
   * 添加渲染器，并为其注册 Surface 回调
   */
  override fun addRenderer(renderer: ComposeRenderer) {
    renderers.add(renderer)
    val tag = renderer.tag
    // If an earlier renderer has the same tag, this lookup finds that one, and the new listener is
    // attached to it instead.
    renderers.firstOrNull {
      it.tag == tag
    }?.let {
      val surfaceListener = SurfaceListener(tag)
      it.setSurfaceCallback(surfaceListener)
      listeners.add(surfaceListener)
    }
  }

  inner class SurfaceListener(val tag: Int) : ComposeRenderer.SurfaceCallback {
    override fun onSurfaceAvailable(surface: Surface) {
      // The surface is stored before it is handed to the controller, so surfaces already holds it
      // when the controller resumes.
      surfaces.put(tag, surface)
      surfaceReady = true
      mPlayerController?.setSurface(tag, surface)
      mPlayerController?.resume()
    }
  }

  override fun setPlayerController(playerController: PlayerController) {
    this.mPlayerController = playerController
  }

  override fun getScaleType(): ScaleType {
    return mScaleType
  }

  override fun setScaleType(scaleType: ScaleType) {
    this.mScaleType = scaleType
    // The value is kept for getScaleType, and each renderer present now receives it; renderers
    // added later do not get it from here.
    renderers.forEachWith {
      setScaleType(scaleType)
    }
  }



}

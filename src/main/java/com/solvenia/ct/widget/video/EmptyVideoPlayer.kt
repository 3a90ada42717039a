/*
 * A GSY standard video player that inflates its own control layout and, after the base class has
 * handled each event, forwards prepared, completion, drag progress and start-image updates to an
 * optional listener. Double taps are ignored, and drag gestures cannot change position, volume or
 * brightness.
 */
package com.solvenia.ct.widget.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.solvenia.ct.R

@SuppressLint("ViewConstructor")
class EmptyVideoPlayer : StandardGSYVideoPlayer {
    var listener: OnVideoListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video
    }

    fun getUrl(): String {
        return mOriginUrl
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    /**
     * Left empty without calling super, so a double tap does nothing.
     */
    override fun touchDoubleUp(e: MotionEvent?) {

    }

    override fun updateStartImage() {
        super.updateStartImage()
        listener?.updateStartImage()
    }

    override fun showDragProgressTextOnSeekBar(fromUser: Boolean, progress: Int) {
        super.showDragProgressTextOnSeekBar(fromUser, progress)
        // Reports the same progress value the seek bar shows while it is being dragged.
        listener?.onProgress(progress)
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // The base method decides which gesture a drag is; clearing all three flags afterwards
        // means the drag changes none of position, volume or brightness.
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun onCompletion() {
        super.onCompletion()
        listener?.onCompletion()
    }

    /**
     * Both this and onCompletion call the listener's onCompletion, so the listener cannot tell
     * which one fired.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        listener?.onCompletion()
    }

    override fun onPrepared() {
        super.onPrepared()
        listener?.onPrepared()
    }

    /**
     * Every method has an empty default body, so a listener overrides only the events it needs.
     */
    interface OnVideoListener {
        fun onPrepared() {}
        fun onCompletion() {}
        fun onProgress(progress:Int) {}
        fun updateStartImage() {}
    }

}

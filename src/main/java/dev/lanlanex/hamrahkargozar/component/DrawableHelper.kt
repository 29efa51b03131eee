/*
 * Builds circular GradientDrawables in code: an outlined circle, a filled circle, and a filled
 * circle with the check icon inset on top. Sizes are given in dp and converted through
 * SViewUtils.toPx, so they scale with screen density.
 */
package dev.lanlanex.hamrahkargozar.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import dev.lanlanex.hamrahkargozar.R

class DrawableHelper {

    fun createStrokeOvalDrawable(context: Context, color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Stroke width is 2 dp, truncated to whole pixels; for example, at 480 dpi the density
            // is 3, giving 6 px.
            val strokeWidth = SViewUtils.toPx(2, context)
            setStroke(strokeWidth, color)
        }
    }

    fun createOvalDrawable(color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    fun createCheckDrawable(context: Context, color: Int): Drawable {
        val ovalDrawable = createOvalDrawable(color)
        val checkDrawable = context.getDrawable(R.drawable.icon_check)
        // The oval is layer 0 and the icon is layer 1, so the icon draws over the circle, and
        // setLayerInset below targets index 1.
        val layerDrawable = LayerDrawable(arrayOf(ovalDrawable, checkDrawable))
        val padding = SViewUtils.toPx(15, context)
        // Insetting the icon by 15 dp on every side shrinks it inside the circle; at 320 dpi that
        // is 30 px per side.
        layerDrawable.setLayerInset(1, padding, padding, padding, padding)
        return layerDrawable
    }
}

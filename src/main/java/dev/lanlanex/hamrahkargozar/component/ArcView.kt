/*
 * A View subclass that draws nothing itself and only carries a mutable isHighlighted flag,
 * creatable from code or XML.
 */
package dev.lanlanex.hamrahkargozar.component

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ArcView : View {
    var isHighlighted: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}

package dev.lanlanex.hamrahkargozar.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

import dev.lanlanex.hamrahkargozar.R

/**
 * A row of numbered step nodes joined by [ArcView]s. The first step starts selected, and
 * [nextStep] moves the selection one step on. An undone step is a filled oval in colorInactive,
 * the selected undone one an outline in nodeColor, and a done step a check on nodeColor. An arc
 * takes arcColor once the step before it is done.
 *
 * With titlesEnabled the step numbers move from inside the nodes to titles below them, and the
 * selected step's title takes textNodeTitleColor.
 */
class StepProgressView : LinearLayout {

    private val drawableHelper = DrawableHelper()

    /**
     * These defaults hold only until readAttributes runs. stepsCount must be at least 1, since
     * init selects states[0].
     */
    private var stepsCount = 4
    private var nodeHeight = 0
    private var nodeColor = Color.BLUE
    private var colorInactive = Color.LTGRAY
    private var arcColor = Color.BLUE
    private var arcWidth = 0
    private var arcPadding = 0
    private var textNodeColor = Color.WHITE
    private var textNodeSize = 0f
    private var textNodeTitleColor = Color.BLACK
    private var textNodeTitleSize = 0f
    private var textTitlePadding = 0
    private var titlesEnabled = false
    private var textFont: Typeface? = null

    private val nodes = ArrayList<TextView>()
    private val titles = ArrayList<TextView>()
    private val arcs = ArrayList<ArcView>()
    /**
     * One entry per step, indexed like nodes and titles; arc i reads the state of step i.
     */
    private lateinit var states: Array<StepState>
    private var currentStep = 0

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /**
     * Marks the current step done or undone and selects the next one. On the last step only the
     * mark changes.
     */
    fun nextStep(isCurrentDone: Boolean) {
        if (currentStep < stepsCount - 1) {
            states[currentStep] = if (isCurrentDone) StepState.DONE else StepState.UNDONE
            currentStep++
            states[currentStep] = StepState.SELECTED_UNDONE
        } else {
            states[currentStep] = if (isCurrentDone) StepState.SELECTED_DONE else StepState.SELECTED_UNDONE
        }
        refresh()
    }

    /**
     * Keeps the selection and lights the arc after this step. A later nextStep replaces the mark
     * with DONE or UNDONE.
     */
    fun markCurrentAsDone() {
        states[currentStep] = StepState.SELECTED_DONE
        refresh()
    }

    private fun init(attrs: AttributeSet?) {
        // Must come first, because every size, colour and stepsCount below comes from the
        // attributes.
        readAttributes(attrs)
        orientation = HORIZONTAL
        states = Array(stepsCount) { StepState.UNDONE }
        // With stepsCount 0 this index throws; a negative count already fails in Array().
        states[0] = StepState.SELECTED_UNDONE

        for (i in 0 until stepsCount) {
            // Steps and arcs alternate, so n steps give n - 1 arcs, each added just before the
            // node to its right.
            if (i > 0) {
                val arc = ArcView(context)
                // Arcs share the free width and sit level with the middle of the nodes.
                val arcParams = LayoutParams(0, arcWidth, 1f)
                // The top margin centres the arc on the node: nodeHeight 135 px and arcWidth 6 px
                // give (135 - 6) / 2 = 64 px.
                arcParams.setMargins(arcPadding, (nodeHeight - arcWidth) / 2, arcPadding, 0)
                addView(arc, arcParams)
                arcs.add(arc)
            }

            val column = LinearLayout(context)
            column.orientation = VERTICAL
            column.gravity = Gravity.CENTER_HORIZONTAL

            val node = TextView(context)
            node.gravity = Gravity.CENTER
            node.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNodeSize)
            node.typeface = textFont
            column.addView(node, LayoutParams(nodeHeight, nodeHeight))
            nodes.add(node)

            if (titlesEnabled) {
                val title = TextView(context)
                title.text = (i + 1).toString()
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNodeTitleSize)
                title.typeface = textFont
                val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                titleParams.topMargin = textTitlePadding
                column.addView(title, titleParams)
                titles.add(title)
            }

            addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        refresh()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // With null attrs only theme values or the defaults below apply.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepProgressView)
        stepsCount = typedArray.getInt(R.styleable.StepProgressView_stepsCount, stepsCount)
        nodeHeight = typedArray.getDimensionPixelSize(
            R.styleable.StepProgressView_nodeHeight, SViewUtils.toPx(45, context)
        )
        nodeColor = typedArray.getColor(R.styleable.StepProgressView_nodeColor, nodeColor)
        colorInactive = typedArray.getColor(R.styleable.StepProgressView_colorInactive, colorInactive)
        // Falls back to the nodeColor just read, not to arcColor's own initial value, so nodeColor
        // must be read first.
        arcColor = typedArray.getColor(R.styleable.StepProgressView_arcColor, nodeColor)
        arcWidth = typedArray.getDimensionPixelSize(
            R.styleable.StepProgressView_arcWidth, SViewUtils.toPx(2, context)
        )
        arcPadding = typedArray.getDimensionPixelSize(
            R.styleable.StepProgressView_arcPadding, SViewUtils.toPx(4, context)
        )
        textNodeColor = typedArray.getColor(R.styleable.StepProgressView_textNodeColor, textNodeColor)
        // Text sizes stay float px for setTextSize with COMPLEX_UNIT_PX; the other dimensions are
        // rounded to int px.
        textNodeSize = typedArray.getDimension(
            R.styleable.StepProgressView_textNodeSize, SViewUtils.toPx(14f, context)
        )
        textNodeTitleColor =
            typedArray.getColor(R.styleable.StepProgressView_textNodeTitleColor, textNodeTitleColor)
        textNodeTitleSize = typedArray.getDimension(
            R.styleable.StepProgressView_textNodeTitleSize, SViewUtils.toPx(12f, context)
        )
        textTitlePadding = typedArray.getDimensionPixelSize(
            R.styleable.StepProgressView_textTitlePadding, SViewUtils.toPx(4, context)
        )
        titlesEnabled = typedArray.getBoolean(R.styleable.StepProgressView_titlesEnabled, titlesEnabled)
        // 0 is never a valid resource id, so it means no font and textFont stays null.
        val fontId = typedArray.getResourceId(R.styleable.StepProgressView_textFont, 0)
        if (fontId != 0) {
            textFont = ResourcesCompat.getFont(context, fontId)
        }
        typedArray.recycle()
    }

    private fun refresh() {
        for (i in nodes.indices) {
            val node = nodes[i]
            val isDone = states[i] == StepState.DONE || states[i] == StepState.SELECTED_DONE
            val isSelected =
                states[i] == StepState.SELECTED_DONE || states[i] == StepState.SELECTED_UNDONE
            // The when must cover every StepState, so a new state will not compile until it gets a
            // drawable here.
            node.background = when (states[i]) {
                StepState.UNDONE -> drawableHelper.createOvalDrawable(colorInactive)
                StepState.SELECTED_UNDONE -> drawableHelper.createStrokeOvalDrawable(context, nodeColor)
                StepState.DONE, StepState.SELECTED_DONE -> drawableHelper.createCheckDrawable(context, nodeColor)
            }
            // A done node shows only its check.
            node.text = if (isDone || titlesEnabled) "" else (i + 1).toString()
            // The outlined node has no fill under its number, so the number takes the outline's colour.
            node.setTextColor(if (states[i] == StepState.SELECTED_UNDONE) nodeColor else textNodeColor)
            if (titlesEnabled) {
                // titles is filled only when titlesEnabled, so this index is valid only inside the
                // guard.
                titles[i].setTextColor(if (isSelected) textNodeTitleColor else colorInactive)
            }
        }
        for (i in arcs.indices) {
            val arc = arcs[i]
            // Arc i joins node i to node i + 1.
            arc.isHighlighted = states[i] == StepState.DONE || states[i] == StepState.SELECTED_DONE
            // ArcView does not redraw itself, so its colour is set here.
            arc.setBackgroundColor(if (arc.isHighlighted) arcColor else colorInactive)
        }
    }
}

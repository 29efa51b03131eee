/*
 * Feeds a fixed list of StepModel pages to a RecyclerView-backed pager, inflating learn_item_step
 * for each page. Each holder shows its step's text and image plus a one-based counter whose
 * wording depends on TimeUtils.getCurrentLanguage.
 */
package dev.lanlanex.hamrahkargozar.view.learn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.data.model.StepModel
import dev.lanlanex.hamrahkargozar.utils.TimeUtils

class StepsAdapter(private val steps: List<StepModel>) :
    RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.learn_item_step, parent, false)
        return StepViewHolder(view)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        // Passes the index and list size so the holder can build the counter.
        holder.bind(steps[position], position, steps.size)
    }

    override fun getItemCount(): Int = steps.size

    inner class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once per holder and reused across rebinds.
         */
        val stepText: TextView = itemView.findViewById(R.id.stepText)
        val stepImage: ImageView = itemView.findViewById(R.id.stepImage)
        val titleText: TextView = itemView.findViewById(R.id.titleText)

        fun bind(step: StepModel, position: Int, totalSteps: Int) {
            stepText.text = step.text
            stepImage.setImageResource(step.imageResId)
            if(TimeUtils.getCurrentLanguage(titleText.context) == "fa"){
                // position is zero-based, so the third of five steps shows 3 and 5 in the counter.
                titleText.text = "${position + 1} از $totalSteps"
            }else{
                titleText.text = "${position + 1} of $totalSteps"
            }
        }
    }
}

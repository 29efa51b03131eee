/*
 * Shows a dismissible five-page tutorial dialog in a ViewPager2, picking the Persian or English
 * step list from TimeUtils.getCurrentLanguage. The chosen list is wrapped in a StepsAdapter. The
 * continue and previous buttons move currentItem, and a page-change callback feeds each new
 * position into updateNavigationButtons, which sets the previous button's visibility and the
 * continue label. That helper finds the buttons again from view and queries the language again, so
 * it must only run while the view exists and the fragment is attached.
 */
package dev.lanlanex.hamrahkargozar.view.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.data.model.StepModel
import dev.lanlanex.hamrahkargozar.utils.TimeUtils

class LearnDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.learn_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lists keep the same order and images, so a page index means the same step in either
        // language.
        val steps = listOf(
            StepModel("Step 1: First click on START to scan.", R.drawable.img_step_one),
            StepModel("Step 2: Scan your passport with camera.", R.drawable.img_step_two),
            StepModel("Step 3: Put passport behind your phone to read information.", R.drawable.img_step_three),
            StepModel("Step 4: Check the information, if they are all true click on approve.", R.drawable.img_step_four),
            StepModel("Step 5: Progress was successful and you can see the result in passport LIST.", R.drawable.img_step_five)
        )

        val stepsFa = listOf(
            StepModel("مرحله 1: ابتدا روی کلید شروع اسکن کلیک کنید.", R.drawable.img_step_one),
            StepModel("مرحله 2: با استفاده از دوربین ، اطلاعات پاسپورت را اسکن کنید.", R.drawable.img_step_two),
            StepModel("مرحله 3: پاسپورت را در پشت تلفن نگه دارید تا اسکن اطلاعات کامل شود.", R.drawable.img_step_three),
            StepModel("مرحله 4: اطلاعات را بررسی کنید در صورت صحیح بودن اطلاعات روی تایید کلیک کنید.", R.drawable.img_step_four),
            StepModel("مرحله 5: اسکن اطلاعات با موفقیت انجام شد ، میتوانید نتیجه را در صفحه لیست مشاهده کنید.", R.drawable.img_step_five)
        )

        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        val closeButton = view.findViewById<ImageView>(R.id.btn_close)
        val continueButton = view.findViewById<Button>(R.id.continueButton)
        val previousButton = view.findViewById<Button>(R.id.previousButton)


        // Only the step list and touch handling differ between the two branches; the button rules
        // are the same.
        if(TimeUtils.getCurrentLanguage(requireContext()) == "fa"){

            viewPager.adapter = StepsAdapter(stepsFa)
            (viewPager.getChildAt(0) as RecyclerView).setOnTouchListener { _, _ -> true }

            // The callback is registered below, so the first page's button state is set directly
            // here; at page 0 this hides previous.
            updateNavigationButtons(viewPager.currentItem, stepsFa.size)

            // Handle continue button click
            continueButton.setOnClickListener {
                // With five steps, a click on page 3 advances to 4, while a click on page 4, the
                // last index, dismisses the dialog instead.
                if (viewPager.currentItem < stepsFa.size - 1) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1)
                } else {
                    dismiss()
                }
            }

            previousButton.setOnClickListener {
                // Stops at page 0; the button is also hidden there by updateNavigationButtons.
                if (viewPager.currentItem > 0) {
                    viewPager.setCurrentItem(viewPager.currentItem - 1)
                }
            }

            closeButton.setOnClickListener { dismiss() }

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateNavigationButtons(position, stepsFa.size)
                }
            })

        }

        else{

            viewPager.adapter = StepsAdapter(steps)
            viewPager.getChildAt(0) as RecyclerView

            updateNavigationButtons(viewPager.currentItem, steps.size)

            // Handle continue button click
            continueButton.setOnClickListener {
                if (viewPager.currentItem < steps.size - 1) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1)
                } else {
                    dismiss()
                }
            }

            previousButton.setOnClickListener {
                if (viewPager.currentItem > 0) {
                    viewPager.setCurrentItem(viewPager.currentItem - 1)
                }
            }

            closeButton.setOnClickListener { dismiss() }

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateNavigationButtons(position, steps.size)
                }
            })

        }
    }

    /**
     * Derives the nav controls from a page index: previous is shown for any page after the first,
     * and continue shows the finish label only on the last one, e.g. page 4 of 5.
     */
    private fun updateNavigationButtons(currentPage: Int, totalPages: Int) {
        // view is null once the fragment's view is gone; the ?. calls then leave both buttons
        // untouched.
        val continueButton = view?.findViewById<Button>(R.id.continueButton)
        val previousButton = view?.findViewById<Button>(R.id.previousButton)

        if(TimeUtils.getCurrentLanguage(requireContext()) == "fa"){

            previousButton?.visibility = if (currentPage > 0) View.VISIBLE else View.GONE
            continueButton?.text = if (currentPage == totalPages - 1) "تمام" else "ادامه"

        }

        else{

            previousButton?.visibility = if (currentPage > 0) View.VISIBLE else View.GONE
            continueButton?.text = if (currentPage == totalPages - 1) "Finish" else "Continue"

        }
    }
}

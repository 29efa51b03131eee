/*
 * Splash-style screen that shows its inflated binding for two seconds and then navigates to the
 * home destination. The layout comes through BaseFragment via the bindingInflater property, and
 * the timed navigation starts only once the view exists.
 */
package dev.lanlanex.hamrahkargozar.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dev.lanlanex.hamrahkargozar.databinding.IntroFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroFragment : BaseFragment<IntroFragmentBinding>() {

    /**
     * Hands BaseFragment the generated inflate function so it can build the binding from a
     * LayoutInflater.
     */
    override val bindingInflater: (LayoutInflater) -> IntroFragmentBinding
        get() = IntroFragmentBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope cancels this coroutine if the fragment is destroyed during the 2000 ms
        // wait, so navigate is not reached in that case.
        lifecycleScope.launch {
            delay(2000)
            findNavController().navigate(IntroFragmentDirections.actionIntroFragmentToHomeFragment())
        }

    }

}

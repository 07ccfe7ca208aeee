/*
 * Builds the binding by hand on the inflated view with a null binding component, then sets the
 * view lifecycle owner so bound LiveData stops updating once the view is gone. The view model is
 * scoped to the fragment and survives view recreation, and wztb is handed to bindWebView.
 */
package com.melnefen.jxttn.djh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravator.client.ui.fragment.AbsBaseFragment
import com.melnefen.jxttn.djh.databinding.WzNewsfragmentLayoutBinding
import com.melnefen.jxttn.djh.databinding.WzNewsfragmentLayoutBindingImpl
import com.melnefen.jxttn.djh.model.WenzhangViewModel

/** The Wz news screen: its layout bound to a WenzhangViewModel, and its web view joined to the page callbacks. */
class WzNewsFragment : AbsBaseFragment() {
    lateinit var binding: WzNewsfragmentLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.wz_newsfragment_layout, container, false)
        binding = WzNewsfragmentLayoutBindingImpl(null, view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setWz(ViewModelProvider(this)[WenzhangViewModel::class.java])
        bindWebView(binding.wztb)
        return view
    }
}

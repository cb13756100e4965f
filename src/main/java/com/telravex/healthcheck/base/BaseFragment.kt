/*
 * Base fragment for data-binding screens. onCreateView inflates the binding from getLayoutId and
 * returns its root. onViewCreated then builds the loading popup and calls init(view), so
 * subclasses see both fmBinding and progressView ready.
 */
package com.telravex.healthcheck.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.telravex.healthcheck.R

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    lateinit var fmBinding: T

    lateinit var progressView: LoadingPopupView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        fmBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return fmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressView = XPopup.Builder(context)
            .asLoading(getString(R.string.loading))
        init(view)
    }

    abstract fun getLayoutId(): Int
    abstract fun init(view: View)
}

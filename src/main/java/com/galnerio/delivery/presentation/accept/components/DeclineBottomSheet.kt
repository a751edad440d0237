/*
 * Shows the delivery decline sheet and forwards its three button clicks to a view model stored in
 * the parent fragment, so the sheet and its parent share one instance. Accept and decline only
 * emit result actions. The close button emits a dismiss action, which the sheet observes and
 * answers by dismissing itself.
 */
package com.galnerio.delivery.presentation.accept.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.galnerio.delivery.R
import com.ui.common.base.BaseInjectionBottomSheet
import com.ui.common.widget.ThrottledButton
import javax.inject.Inject

internal class DeclineBottomSheet : BaseInjectionBottomSheet() {

    companion object {
        fun newInstance(): DeclineBottomSheet = DeclineBottomSheet()
    }

    /**
     * Must be injected before viewModel is first read, because the factory producer reads this
     * field lazily on first access. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to the parent fragment's view model store.
    private val viewModel by viewModels<DeclineBottomSheetViewModel>(ownerProducer = {
        requireParentFragment()
    }, factoryProducer = {
        viewModelFactory
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_delivery_decline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every click is routed through the view model instead of acting here, so no click
        // dismisses the sheet directly; only the observed action does.
        requireView().findViewById<ThrottledButton>(R.id.buttonDecline)
            .setOnClickListener(this::onDeclineClicked)
        requireView().findViewById<ThrottledButton>(R.id.buttonAccept)
            .setOnClickListener(this::onAcceptClicked)
        requireView().findViewById<ThrottledButton>(R.id.buttonCloseBottomSheet)
            .setOnClickListener(this::onDismissClicked)

        // Bound to viewLifecycleOwner so the observer is removed with the view and is not
        // registered twice when the view is recreated.
        viewModel.pendingAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                DeclineBottomSheetViewModel.Action.DismissBottomSheet -> dismiss()
            }
        }
    }

    private fun onDeclineClicked(view: View) = viewModel.onDeclineButtonClicked()

    private fun onAcceptClicked(view: View) = viewModel.onAcceptButtonClicked()

    private fun onDismissClicked(view: View) = viewModel.dismissBottomSheet()
}

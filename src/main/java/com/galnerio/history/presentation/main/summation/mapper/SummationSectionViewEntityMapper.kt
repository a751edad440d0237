/*
 * Wraps the day's summary values, in their given order, as the history screen's summation section.
 */
package com.galnerio.history.presentation.main.summation.mapper

import com.galnerio.history.domain.FetchHistoryUseCase
import com.galnerio.history.presentation.main.viewentity.SummationSection

class SummationSectionViewEntityMapper {
    fun map(from: List<FetchHistoryUseCase.Summary>) = SummationSection(from)
}

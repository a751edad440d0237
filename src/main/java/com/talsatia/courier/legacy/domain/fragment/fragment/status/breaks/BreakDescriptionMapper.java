package com.talsatia.courier.legacy.domain.fragment.fragment.status.breaks;

import java.util.Calendar;

import kotlin.Metadata;

@Metadata(mv = {1, 5, 1}, d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\u001a\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H&¨\u0006\b"}, d2 = {"Lcom/talsatia/courier/legacy/domain/fragment/fragment/status/usecases/BreakDescriptionViewMapper;", "", "showBreakDescription", "Lcom/talsatia/courier/legacy/domain/fragment/fragment/status/usecases/BreakDescriptionViewState;", "endBreakState", "Lcom/talsatia/courier/legacy/domain/fragment/fragment/status/usecases/EndBreakState;", "statusEndingTime", "Ljava/util/Calendar;", "app_talsatia"}, xi = 48)
public interface BreakDescriptionMapper
{
    BreakDescriptionViewState showBreakDescription(EndBreakState endBreakState, Calendar statusEndingTime);
}

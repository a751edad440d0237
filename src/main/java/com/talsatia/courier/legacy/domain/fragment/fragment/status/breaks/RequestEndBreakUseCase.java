package com.talsatia.courier.legacy.domain.fragment.fragment.status.breaks;

import com.talsatia.courier.breakrequest.presentation.endBreak.EndBreakStatus;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(mv = {1, 5, 1}, d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J0\u0010\u0002\u001a\u00020\u00032\u0012\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00030\u00052\u0012\u0010\u0007\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\u00030\u0005H&¨\u0006\t"}, d2 = {"Lcom/talsatia/courier/legacy/domain/fragment/fragment/status/usecases/RequestEndBreakUseCase;", "", "endBreak", "", "onSuccess", "Lkotlin/Function1;", "Lcom/talsatia/courier/breakrequest/presentation/endBreak/EndBreakStatus$Success;", "onError", "Lcom/talsatia/courier/breakrequest/presentation/endBreak/EndBreakStatus$Error;", "app_talsatia"}, xi = 48)
public interface RequestEndBreakUseCase
{
    void endBreak(Function1<? super EndBreakStatus.Success, Unit> onSuccess, Function1<? super EndBreakStatus.Error, Unit> onError);
}

package com.talsatia.courier.qrcodepayment.injection;

import com.talsatia.courier.qrcodepayment.presentation.QrcodePaymentActivity;

import kotlin.Metadata;

@Metadata(mv = {1, 5, 1}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\ba\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&J\u0010\u0010\u0006\u001a\u00020\n2\u0006\u0010\b\u001a\u00020\u000bH&J\u0010\u0010\u0006\u001a\u00020\f2\u0006\u0010\b\u001a\u00020\rH&\u00a8\u0006\u000e", d2 = {"Lcom/talsatia/courier/qrcodepayment/injection/QrcodePaymentActivityComponent;", "", "inject", "", "qrcodePaymentActivity", "Lcom/talsatia/courier/qrcodepayment/presentation/QrcodePaymentActivity;", "plus", "Lcom/talsatia/courier/qrcodepayment/injection/QrcodeCodeValidationFragmentComponent;", "module", "Lcom/talsatia/courier/qrcodepayment/injection/QrcodeCodeValidationFragmentModule;", "Lcom/talsatia/courier/qrcodepayment/injection/QrcodeDisplayFragmentComponent;", "Lcom/talsatia/courier/qrcodepayment/injection/QrcodeDisplayFragmentModule;", "Lcom/talsatia/courier/qrcodepayment/injection/QrcodePaidSuccessFragmentComponent;", "Lcom/talsatia/courier/qrcodepayment/injection/QrcodePaidSuccessFragmentModule;", "app_talsatia"}, xi = 48)
public interface QrcodePaymentActivityComponent {
   QrcodeCodeValidationFragmentComponent plus(QrcodeCodeValidationFragmentModule module);

   QrcodeDisplayFragmentComponent plus(QrcodeDisplayFragmentModule module);

   QrcodePaidSuccessFragmentComponent plus(QrcodePaidSuccessFragmentModule module);

   void inject(QrcodePaymentActivity qrcodePaymentActivity);
}

/*
 * Static setters that each write one dependency straight into a field of a given
 * PushTokenUpdateIntentService, with no null check and no return value. Each setter touches only
 * its own field, so they can be called in any order. A later call replaces the earlier value, and
 * a field whose setter is never called keeps whatever it held before.
 */
package com.talsatia.courier.push.tokenregistery.services;

import com.data.data.PushTokenProvider;
import com.talsatia.courier.storage.IUserStorageManager;
import com.talsatia.courier.push.tokenregistery.domain.UpdatePushTokenUseCase;
import com.talsatia.courier.push.analytics.PushLogger;
import com.galnerio.experience_tools.appboy.AppBoyManager;
import com.galnerio.dispatcherchat.DispatcherChat;
import com.data.device.IDeviceManager;
import com.galnerio.navigation.chat.legacy.initializer.LegacyCustomerChatInitializer;
import com.galnerio.customer_chat_util.sdk.core.CustomerChatInitializer;
import com.galnerio.remote_config.FirebaseRemoteConfig;

// Field injection helpers for PushTokenUpdateIntentService.
public final class PushTokenUpdateIntentServiceInjector {
   /**
    * The use case is stored by reference. Passing null leaves the field null, because nothing here
    * rejects it.
    */
   public static void setUpdatePushTokenUseCase(PushTokenUpdateIntentService service, UpdatePushTokenUseCase updatePushTokenUseCase) {
      service.updatePushTokenUseCase = updatePushTokenUseCase;
   }

   public static void setLogger(PushTokenUpdateIntentService service, PushLogger logger) {
      service.logger = logger;
   }

   public static void setStorageManager(PushTokenUpdateIntentService service, IUserStorageManager storageManager) {
      service.storageManager = storageManager;
   }

   public static void setAppBoyManager(PushTokenUpdateIntentService service, AppBoyManager appBoyManager) {
      service.appBoyManager = appBoyManager;
   }

   /**
    * The DispatcherChat argument is assigned unchanged to the field named freshChat.
    */
   public static void setFreshChat(PushTokenUpdateIntentService service, DispatcherChat freshChat) {
      service.freshChat = freshChat;
   }

   public static void setDeviceManager(PushTokenUpdateIntentService service, IDeviceManager deviceManager) {
      service.deviceManager = deviceManager;
   }

   public static void setLegacyCustomerChatInitializer(PushTokenUpdateIntentService service, LegacyCustomerChatInitializer legacyCustomerChatInitializer) {
      service.legacyCustomerChatInitializer = legacyCustomerChatInitializer;
   }

   public static void setCustomerChatInitializer(PushTokenUpdateIntentService service, CustomerChatInitializer customerChatInitializer) {
      service.customerChatInitializer = customerChatInitializer;
   }

   /**
    * Like the other setters, this is a plain assignment, so a second call on the same service
    * replaces the provider set by the first.
    */
   public static void setTokenProvider(PushTokenUpdateIntentService service, PushTokenProvider tokenProvider) {
      service.tokenProvider = tokenProvider;
   }

   public static void setRemoteConfig(PushTokenUpdateIntentService service, FirebaseRemoteConfig remoteConfig) {
      service.remoteConfig = remoteConfig;
   }
}

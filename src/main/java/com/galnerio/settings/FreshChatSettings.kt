package com.galnerio.settings

/** The chat's settings on this device. */
class FreshChatSettings

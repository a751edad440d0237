/*
 * Supplies app-wide settings such as country, currency, environment, version strings and policy
 * links, most of them read on each call from the config held by ConfigStore. Each config-backed
 * getter catches ApiException, logs an error and substitutes a fallback, so callers get a value
 * rather than an exception. The two policy links are built by prefixing resource-defined paths,
 * read once in the constructor, with the configured base URL. Version data is fixed in code rather
 * than read from the config.
 */
package com.talsatia.courier.legacy.appinfo;

import com.data.error.ApiException;
import com.talsatia.courier.storage.ConfigStore;
import com.logistics.rider.talsatia.R;
import com.ui.common.util.resources.IResourceManager;
import logging.core.Logger;

public class AppInfoProvider implements IConfigManager
{
    private final EnvironmentProvider environmentProvider;
    private final String locationPolicyUrl;
    private final String privacyPolicyUrl;
    private final ConfigStore configStore;
    
    public AppInfoProvider(final ConfigStore configStore, final IResourceManager resourceManager, final EnvironmentProvider environmentProvider) {
        this.configStore = configStore;
        this.environmentProvider = environmentProvider;
        this.privacyPolicyUrl = resourceManager.getString(R.string.url_privacy_policy);
        this.locationPolicyUrl = resourceManager.getString(R.string.url_privacy_location_policy);
    }
    
    /**
     * Always false, so getVersionName returns the plain version string without the code in
     * parentheses.
     */
    private boolean isDebugBuild() {
        return false;
    }
    
    private String getBaseUrl() {
        String url;
        try {
            url = this.configStore.getConfig().getUrl();
        }
        catch (ApiException ex) {
            Logger.error(new ApiException("endpoint"));
            url = null;
        }
        // A null URL from the config and a failed read both end up on the fallback host.
        if (url == null) {
            url = "logistics.delivery.example";
        }
        return url;
    }
    
    @Override
    public String getCountryCode() {
        String countryCode;
        try {
            countryCode = this.configStore.getConfig().getCountryCode();
        }
        catch (ApiException ex) {
            Logger.error(new ApiException("endpoint"));
            // Unlike currency there is no null fallback: a failed read gives an empty string,
            // while a null from the config is returned as null.
            countryCode = "";
        }
        return countryCode;
    }
    
    @Override
    public String getCurrency() {
        String currency;
        try {
            currency = this.configStore.getConfig().getCurrency();
        }
        catch (ApiException ex) {
            Logger.error(new ApiException("endpoint"));
            currency = null;
        }
        if (currency == null) {
            currency = "$";
        }
        return currency;
    }
    
    @Override
    public Environment getEnvironment() {
        try {
            // Any name containing "-st" counts as staging, e.g. "eu-st2"; every other name is
            // production. A NullPointerException, such as one from a null name, is caught below
            // and yields null instead of an environment.
            if (this.environmentProvider.getEnvironmentName().contains("-st")) {
                return Environment.STAGING;
            }
            return Environment.PRODUCTION;
        }
        catch (NullPointerException ex) {
            return null;
        }
    }
    
    @Override
    public String getLocationPolicyUrl() {
        // Plain concatenation with no separator added, so the resource path must carry any slash
        // that the base URL lacks.
        return this.getBaseUrl() + this.locationPolicyUrl;
    }
    
    @Override
    public String getPrivacyPolicyUrl() {
        return this.getBaseUrl() + this.privacyPolicyUrl;
    }
    
    @Override
    public String getVersionCode() {
        return String.valueOf(246);
    }
    
    @Override
    public String getVersionName() {
        if (!this.isDebugBuild()) {
            return "v3.2141.2";
        }
        return "v3.2141.2 (246)";
    }
    
    @Override
    public boolean isItalian() {
        boolean italian;
        try {
            // Compared upper-cased, so "it" counts too; a failed read or a null code counts as not
            // Italian.
            final String countryCode = this.configStore.getConfig().getCountryCode();
            italian = countryCode != null && countryCode.toUpperCase().equals("IT");
        }
        catch (ApiException ex) {
            Logger.error(new ApiException("endpoint"));
            italian = false;
        }
        return italian;
    }
}

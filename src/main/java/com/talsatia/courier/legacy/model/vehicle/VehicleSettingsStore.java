/*
 * Persists a courier's vehicle list and selected vehicle under two separate storage keys, whose
 * names come from string resources. Saving a new list also rewrites the stored selected vehicle
 * with the list entry that has the same id, keeping the selection in step with the list's data.
 * Reading the list for display puts a default Vehicle at index 0.
 */
package com.talsatia.courier.legacy.model.vehicle;

import android.app.Application;

import com.data.error.ApiException;
import com.talsatia.courier.legacy.model.entities.Vehicle;
import com.talsatia.courier.storage.StorageManager;
import com.logistics.rider.talsatia.R;

public class VehicleSettingsStore implements VehicleStore
{
    private final StorageManager.Storage storageManager;
    private final String vehicleKey;
    private final String vehiclesKey;
    private final Vehicle vehicleDefault;
    
    public VehicleSettingsStore(final Application application, final StorageManager.Storage storageManager) {
        this.vehicleDefault = new Vehicle();
        this.vehiclesKey = application.getString(R.string.CONFIG_SHARED_PREFS_VEHICLES);
        this.vehicleKey = application.getString(R.string.CONFIG_SHARED_PREFS_VEHICLE);
        this.storageManager = storageManager;
    }
    
    private void updateLastVehicle(final VehicleSettings vehicleSettings, final Vehicle vehicle) {
        // Takes the first entry whose id matches; if none matches, the stored selected vehicle
        // stays as it was.
        for (final Vehicle storedVehicle : vehicleSettings.getVehicles()) {
            if (storedVehicle.getId() == vehicle.getId()) {
                this.store(storedVehicle);
                break;
            }
        }
    }
    
    @Override
    public VehicleSettings loadAllForSpinner() throws ApiException {
        final VehicleSettings vehicleSettings = this.storageManager.read(this.vehiclesKey, VehicleSettings.class);
        // Inserts the same default instance on every call, ahead of the stored vehicles.
        vehicleSettings.getVehicles().add(0, this.vehicleDefault);
        return vehicleSettings;
    }
    
    @Override
    public Vehicle load() throws ApiException {
        return this.storageManager.read(this.vehicleKey, Vehicle.class);
    }
    
    @Override
    public void store(final Vehicle vehicle) {
        this.storageManager.write(this.vehicleKey, vehicle);
    }
    
    @Override
    public void store(final VehicleSettings vehicleSettings) {
        this.storageManager.write(this.vehiclesKey, vehicleSettings);
        // If no selected vehicle can be read, the ApiException is swallowed and only the list
        // write takes effect.
        try {
            this.updateLastVehicle(vehicleSettings, this.load());
        }
        catch (ApiException ex) {}
    }
}

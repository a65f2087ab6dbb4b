/*
 * Registers four garage screens with Dagger Android. Each abstract method makes Dagger generate a
 * subcomponent and an injector for that type, which is used when the screen calls the Dagger
 * Android inject hook, so a screen left out here cannot be injected.
 */
package com.accenture.myrenault.di;

import com.accenture.myrenault.features.deletevehicle.DeleteVehicleActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import unnamed.AddCarFragment;
import unnamed.CarMileageFragment;
import unnamed.CarStatusFragment;

/**
 * The garage screens that reach the start chain (SessionHelper -> LoginActivity, Router) and the
 * pairing and charge screens the car page opens.
 */
@Module
public abstract class GarageFlowModule {

    @ContributesAndroidInjector
    abstract CarStatusFragment carStatusFragment();

    @ContributesAndroidInjector
    abstract AddCarFragment addCarFragment();

    @ContributesAndroidInjector
    abstract CarMileageFragment carMileageFragment();

    @ContributesAndroidInjector
    abstract DeleteVehicleActivity deleteVehicleActivity();
}

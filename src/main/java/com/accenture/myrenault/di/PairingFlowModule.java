package com.accenture.myrenault.di;

import com.accenture.myrenault.features.accesspairing.DisconnectVehicleActivity;
import com.accenture.myrenault.features.accesspairing.PairCheckActivity;
import com.accenture.myrenault.features.accesspairing.PairingPresentationActivity;
import com.accenture.myrenault.features.accesspairing.ivi.IviCheckStep3Fragment;
import com.accenture.myrenault.features.accesspairing.ivi.IviCheckStep4Fragment;
import com.accenture.myrenault.features.accesspairing.ivi.IviCheckStep5Fragment;
import com.accenture.myrenault.features.accesspairing.ivi.IviConnectionSuccessActivity;
import com.accenture.myrenault.features.accesspairing.ivi.IviContractCheckFragment;
import com.accenture.myrenault.features.accesspairing.ivi.IviDataPrivacyFragment;
import com.accenture.myrenault.features.accesspairing.ivi.PairingConnectIviActivity;
import com.accenture.myrenault.features.accesspairing.ivi.PboCheckFragment;
import com.accenture.myrenault.features.accesspairing.ze.AddNumberFragment;
import com.accenture.myrenault.features.accesspairing.ze.PairingConnectZeActivity;
import com.accenture.myrenault.features.accesspairing.ze.ZeCheckStep4Fragment;
import com.accenture.myrenault.features.accesspairing.ze.ZeCheckStep5Fragment;
import com.accenture.myrenault.features.accesspairing.ze.ZeConnectionSuccessActivity;
import com.accenture.myrenault.features.accesspairing.ze.ZeContractCheckFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import unnamed.ZeCodeStepFragment;
import unnamed.ZeDataUseStepFragment;

/** The injectors of the pairing flow's screens and steps (J10) and of unpairing (J28). */
@Module
public abstract class PairingFlowModule {

    @ContributesAndroidInjector
    abstract PairingPresentationActivity pairingPresentationActivity();

    @ContributesAndroidInjector
    abstract PairingConnectIviActivity pairingConnectIviActivity();

    @ContributesAndroidInjector
    abstract PairingConnectZeActivity pairingConnectZeActivity();

    @ContributesAndroidInjector
    abstract PairCheckActivity pairCheckActivity();

    @ContributesAndroidInjector
    abstract IviConnectionSuccessActivity iviConnectionSuccessActivity();

    @ContributesAndroidInjector
    abstract ZeConnectionSuccessActivity zeConnectionSuccessActivity();

    @ContributesAndroidInjector
    abstract DisconnectVehicleActivity disconnectVehicleActivity();

    @ContributesAndroidInjector
    abstract PboCheckFragment pboCheckFragment();

    @ContributesAndroidInjector
    abstract IviContractCheckFragment iviContractCheckFragment();

    @ContributesAndroidInjector
    abstract IviDataPrivacyFragment iviDataPrivacyFragment();

    @ContributesAndroidInjector
    abstract IviCheckStep3Fragment iviCheckStep3Fragment();

    @ContributesAndroidInjector
    abstract IviCheckStep4Fragment iviCheckStep4Fragment();

    @ContributesAndroidInjector
    abstract IviCheckStep5Fragment iviCheckStep5Fragment();

    @ContributesAndroidInjector
    abstract ZeContractCheckFragment zeContractCheckFragment();

    @ContributesAndroidInjector
    abstract AddNumberFragment addNumberFragment();

    @ContributesAndroidInjector
    abstract ZeCheckStep4Fragment zeCheckStep4Fragment();

    @ContributesAndroidInjector
    abstract ZeCheckStep5Fragment zeCheckStep5Fragment();

    @ContributesAndroidInjector
    abstract ZeCodeStepFragment zeCodeStepFragment();

    @ContributesAndroidInjector
    abstract ZeDataUseStepFragment zeDataUseStepFragment();
}

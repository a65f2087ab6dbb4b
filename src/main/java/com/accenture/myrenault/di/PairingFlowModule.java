/*
 * Declares only Android injectors, with no providers, for the pairing, unpairing, PIN set-up and
 * remote-order screens. Each abstract method makes Dagger generate a subcomponent that injects
 * that one activity, fragment or dialog, using the bindings of the component that includes this
 * module. The screens therefore get their view models and repositories from other modules. The
 * order of the declarations has no effect on Dagger.
 */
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
import com.accenture.myrenault.features.enginestart.view.EngineControlFragment;
import com.accenture.myrenault.features.hornlights.HornLightPageActivity;
import com.accenture.myrenault.features.initpin.InitPinActivity;
import com.accenture.myrenault.features.initpin.InitPinPresentationActivity;
import com.accenture.myrenault.features.remotelockunlock.RemoteLockUnlockActivity;
import com.accenture.myrenault.features.remoteservices.RemoteServiceActivity;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import unnamed.AirConControlDialog;
import unnamed.InitPinStep2Fragment;
import unnamed.InitPinStep3Fragment;
import unnamed.InitPinStep4Fragment;
import unnamed.InitPinStepOneFragment;
import unnamed.PinEntryFragment;
import unnamed.RemoteCancelDialog;
import unnamed.ZeCodeStepFragment;
import unnamed.ZeDataUseStepFragment;

/**
 * The injectors of the pairing flow's screens and steps, unpairing, the PIN set-up,
 * the PIN entry of remote orders and the remote screens that start it.
 */
@Module
public abstract class PairingFlowModule {

    /**
     * The pairing entry, connection, check, success and disconnect activities. Each one must call
     * the Android injector before reading its injected fields.
     */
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

    /**
     * The IVI check steps are fragments, so each needs its own injector, separate from the
     * activity that hosts it.
     */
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

    /**
     * The ZE path's steps, including the number, code and data-use fragments. Their injectors are
     * independent of the IVI ones above.
     */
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

    /**
     * The PIN set-up screens: two activities and four step fragments. A step added to this flow
     * needs a matching declaration here, or its injection fails at run time.
     */
    @ContributesAndroidInjector
    abstract InitPinPresentationActivity initPinPresentationActivity();

    @ContributesAndroidInjector
    abstract InitPinActivity initPinActivity();

    @ContributesAndroidInjector
    abstract InitPinStepOneFragment initPinStepOneFragment();

    @ContributesAndroidInjector
    abstract InitPinStep2Fragment initPinStep2Fragment();

    @ContributesAndroidInjector
    abstract InitPinStep3Fragment initPinStep3Fragment();

    @ContributesAndroidInjector
    abstract InitPinStep4Fragment initPinStep4Fragment();

    /**
     * Remote-order screens and the PIN entry and cancel dialogs they use. A dialog or fragment
     * injected without an entry here fails when it asks for its injector.
     */
    @ContributesAndroidInjector
    abstract RemoteServiceActivity remoteServiceActivity();

    @ContributesAndroidInjector
    abstract PinEntryFragment pinEntryFragment();

    @ContributesAndroidInjector
    abstract RemoteCancelDialog remoteCancelDialog();

    @ContributesAndroidInjector
    abstract RemoteLockUnlockActivity remoteLockUnlockActivity();

    @ContributesAndroidInjector
    abstract HornLightPageActivity hornLightPageActivity();

    @ContributesAndroidInjector
    abstract EngineControlFragment engineControlFragment();

    /**
     * The air-conditioning dialog also needs its own injector, even when it is shown from a screen
     * that is already injected.
     */
    @ContributesAndroidInjector
    abstract AirConControlDialog airConControlDialog();
}

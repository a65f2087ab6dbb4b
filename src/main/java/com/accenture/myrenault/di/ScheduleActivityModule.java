/*
 * Declares injectors for the schedule fragments and dialogs, plus a qualified wording binding. The
 * nested Charge and Hvac modules include this module and each adds its own ScheduleConfig.
 * Whichever one an activity's injector installs decides the config seen by the fragments injected
 * under that activity.
 */
package com.accenture.myrenault.di;

import com.accenture.myrenault.features.schedule.ChargeScheduleEditFragment;
import com.accenture.myrenault.features.schedule.ChargeScheduleListFragment;

import java.util.Map;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import unnamed.ChargeScheduleConfigProvider;
import unnamed.DeleteScheduleDialogFragment;
import unnamed.HvacScheduleConfigProvider;
import unnamed.ScheduleConfig;
import unnamed.UnsavedScheduleDialog;
import unnamed.WordingProviders;
import unnamed.WordingType;

/**
 * The schedule planner's screens (list, edit, delete and unsaved-changes dialogs) are shared by the
 * charge and the HVAC schedule activities; each activity's subcomponent gives them its own
 * ScheduleConfig (ChargeScheduleConfigProvider or HvacScheduleConfigProvider).
 */
@Module
public abstract class ScheduleActivityModule {

    @ContributesAndroidInjector
    abstract ChargeScheduleListFragment chargeScheduleListFragment();

    @ContributesAndroidInjector
    abstract ChargeScheduleEditFragment chargeScheduleEditFragment();

    @ContributesAndroidInjector
    abstract DeleteScheduleDialogFragment deleteScheduleDialogFragment();

    @ContributesAndroidInjector
    abstract UnsavedScheduleDialog unsavedScheduleDialog();

    /** The product wording set: the app's one wording map. */
    @Provides
    @WordingType(WordingProviders.WORDING_PRODUCT)
    static Map<String, String> provideProductWording(Map<String, String> wording) {
        // Re-exposes the unqualified wording map under the WORDING_PRODUCT qualifier, so qualified
        // and unqualified requests get the same map.
        return wording;
    }

    @Module(includes = ScheduleActivityModule.class)
    public static class Charge {
        @Provides
        static ScheduleConfig provideScheduleConfig() {
            // A new ChargeScheduleConfigProvider is built on each request, and its config is
            // returned; nothing is cached between injections.
            return new ChargeScheduleConfigProvider().provideScheduleConfig();
        }
    }

    @Module(includes = ScheduleActivityModule.class)
    public static class Hvac {
        @Provides
        static ScheduleConfig provideScheduleConfig() {
            // The HVAC counterpart of Charge, with the same per-request construction; the Charge
            // and Hvac modules are never installed together.
            return new HvacScheduleConfigProvider().provideScheduleConfig();
        }
    }
}

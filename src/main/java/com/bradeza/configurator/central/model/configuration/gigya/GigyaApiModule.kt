/*
 * Declares an abstract provider that turns a GigyaApi into a GigyaApiConnect.
 */
package com.bradeza.configurator.central.model.configuration.gigya

abstract class GigyaApiModule {

    abstract fun provideGigyaApi(gigyaApi: GigyaApi): GigyaApiConnect

}
